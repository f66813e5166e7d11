/*
 * Presenter contract for the vault photo list: load, bind by position, export, delete and count.
 */
package vault.photos;

public interface VaultPhotoPresenter {
    void dispose();
    void loadPhotos();
    void bindItem(int i, PhotoItemView photoVH);
    void exportPhoto(int position);
    void setListener(VaultPhotoListener listener);

    void deletePhoto(int position);
    int getPhotoCount();
}
