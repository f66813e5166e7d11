/*
 * Keeps the loaded intruder list and a set of selected list positions, and feeds rows to
 * IntruderItemView callbacks. loadIntruders must run first: until then the list is null,
 * getItemCount is 0 and bindView does nothing. Deletion turns the selected positions into records,
 * removes them from the data source, deletes their photo files and drops them from the in-memory
 * list. Export copies photos from external storage into the backup folder given by DeviceInfo,
 * then reloads.
 */
package intruder;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import app.lock.feature.DeviceInfo;
import com.bravofen.theapplock.data.local.localDB.model.IntruderDetails;
import com.snatik.storage.Storage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class IntruderPresenterImpl implements IntruderPresenter {

    private IntruderDataSource dataSource;
    private Context context;

    private DeviceInfo storage;

    private boolean selectionMode = false;
    /**
     * Boxed Integer indexes into intruders; add, contains and remove all rely on autoboxing of the
     * int positions.
     */
    private HashSet selectedPositions = new HashSet();

    /**
     * Null until loadIntruders runs; deleteSelected removes entries from this same list object.
     */
    private List intruders;

    public IntruderPresenterImpl(IntruderDataSource dataSource,Context context, DeviceInfo storage) {
        this.dataSource = dataSource;
        this.context = context;
        this.storage = storage;
    }
    @Override
    public boolean isSelectionMode() {
        return selectionMode;
    }
    @Override
    public void enterSelectionMode() {
        selectionMode = true;
    }
    @Override
    public void exitSelectionMode() {
        selectionMode = false;
    }
    @Override
    public void clearSelection() {
        selectedPositions.clear();
    }
    @Override
    public void selectAll() {
        // Adds every index from 0 to count-1, for example {0,1,2,3,4} for five items. Earlier
        // selections stay, since the set ignores duplicates.
        enterSelectionMode();
        for (int i = 0; i < getItemCount(); i++) {
            selectedPositions.add(i);
        }
    }
    @Override
    public HashSet getSelectedPositions() {
        return selectedPositions;
    }
    @Override
    public void loadIntruders() {
        intruders = dataSource.getIntruders();
        // reset runs right after each read, so the notified-photo state is cleared every time the
        // list loads, including the reload after export.
        dataSource.reset();
    }
    @Override
    public void exportPhotos() {
        Storage fileManager = new Storage(context);
        // The source folder is the external storage directory plus two fixed path segments.
        String internalPhotoDirPath = fileManager.getExternalStorageDirectory() + File.separator + ".Don't_Remove" + File.separator + "Intruder Photos";
        String deviceBackupDir = storage.getInternalIntruderPhotosPath();
        if (!fileManager.isDirectoryExists(deviceBackupDir)) {
            fileManager.createDirectory(deviceBackupDir);
        }
        List<File> files = fileManager.getNestedFiles(internalPhotoDirPath);
        // Copy each photo keeping its path relative to the internal photo folder
        for (File file : files) {
            // Strips the source prefix from each file path. For example, ".../Intruder
            // Photos/a/b.jpg" becomes "/a/b.jpg", which is then appended to the backup folder.
            // This assumes every nested file's absolute path starts with internalPhotoDirPath.
            String relativePath = file.getAbsolutePath().substring(internalPhotoDirPath.length());
            String deviceBackupFilePath = deviceBackupDir + relativePath;
            // The target's parent folder is created first, so that copies into nested subfolders
            // have somewhere to land.
            fileManager.createDirectory(new File(deviceBackupFilePath).getParent(), false);
            fileManager.copy(file.getAbsolutePath(), deviceBackupFilePath);
        }
        this.loadIntruders();
    }
    @Override
    public void deleteSelected() {
        // Positions must be turned into records before removeAll, because they index the list as
        // it is before removal.
        List selected = getSelectedIntruders();
        dataSource.deleteIntruders(selected);
        deleteImageFiles(selected);
        if (intruders != null) {
            intruders.removeAll(selected);
        }
    }
    @Override
    public void bindView(int position, IntruderItemView view) {
        // If nothing is loaded yet, the view is left untouched.
        if (intruders != null) {
            IntruderDetails details = (IntruderDetails) intruders.get(position);
            view.setContext(context);
            view.setPhotoPath(details.intruderPhotoPath);
            view.setAppIcon(getAppIcon(details.appPackageName));
            if (isSelected(position)) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }
    @Override
    public void onItemClick(int position, IntruderItemView view) {
        // In selection mode a click toggles the item; otherwise it opens the detail view.
        if (selectionMode) {
            toggleSelection(position, view);
        } else {
            view.openDetail(position);
        }
    }
    @Override
    public void toggleSelection(int position, IntruderItemView view) {
        // Flips the position's membership in the set and updates the view's highlight to match, so
        // the two stay in step.
        if (isSelected(position)) {
            selectedPositions.remove(position);
            view.setSelected(false);
        } else {
            selectedPositions.add(position);
            view.setSelected(true);
        }
    }
    @Override
    public int getItemCount() {
        return (intruders != null) ? intruders.size() : 0;
    }
    @Override
    public boolean hasStoragePermission() {
        return storage.hasIntruderPhotosScoped();
    }

    private boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }
    private List getSelectedIntruders() {
        List selected = new ArrayList();
        // Returns an empty list when nothing is loaded. The order follows HashSet iteration, not
        // position order.
        if (intruders != null) {
            Iterator it = selectedPositions.iterator();
            while (it.hasNext()) {
                int pos = (Integer)it.next();
                selected.add(intruders.get(pos));
            }
        }
        return selected;
    }
    private void deleteImageFiles(List intruders) {
        Storage fileManager = new Storage(context);
        for (int i = 0; i < intruders.size(); i++) {
            IntruderDetails details = (IntruderDetails) intruders.get(i);
            // Deletes one photo file per record, using the path stored in that record.
            fileManager.deleteFile(details.intruderPhotoPath);
        }
    }
    private Drawable getAppIcon(String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return ContextCompat.getDrawable(context, 2131755008);
        }
    }
}
