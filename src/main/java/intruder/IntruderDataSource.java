/*
 * Abstracts the intruder record store: it reads all records, clears the notified-photo state, and
 * deletes a given list of records.
 */
package intruder;

import java.util.List;

public interface IntruderDataSource {
    List getIntruders();

    void reset();

    void deleteIntruders(List intruders);
}
