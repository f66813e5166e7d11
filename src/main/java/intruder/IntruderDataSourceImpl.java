/*
 * Implements IntruderDataSource by passing each operation straight to a LockSettingsRepository,
 * with no caching or conversion of its own.
 */
package intruder;

import app.lock.LockSettingsRepository;

import java.util.List;

class IntruderDataSourceImpl implements IntruderDataSource {

    private LockSettingsRepository repository;

    public IntruderDataSourceImpl(LockSettingsRepository repository) {
        this.repository = repository;
    }

    @Override
    public List getIntruders() {
        return repository.getAllIntruderDetails();
    }

    @Override
    public void reset() {
        // reset only clears the notified intruder photos; the intruder records stay.
        repository.clearNotifiedIntruderPhotos();
    }

    @Override
    public void deleteIntruders(List intruders) {
        repository.deleteIntruderDetails(intruders);
    }
}
