/*
 * Feeds the RecyclerView from the presenter: it inflates a binding for each new row, while the
 * item count and each row's content come from the presenter by position.
 */
package vault.photos;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.PhotoViewBinding;

public class VaultPhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

    private final VaultPhotoPresenter presenter;

    public VaultPhotoAdapter(VaultPhotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        presenter.bindItem(position, holder);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PhotoViewBinding binding = PhotoViewBinding.inflate(inflater, parent, false);
        return new PhotoViewHolder(binding, presenter);
    }

    @Override
    public int getItemCount() {
        // Reads the presenter's loaded list, so loadPhotos must have run before the list asks for
        // its size.
        return presenter.getPhotoCount();
    }
}
