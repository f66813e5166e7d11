// Stand-in for snatik storage's Storage: plain java.io file work on device storage (create,
// write, copy, move, delete, list recursively, sizes and free space).
package com.snatik.storage;

import android.content.Context;
import android.os.Environment;

import com.snatik.storage.helpers.SizeUnit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Storage {

    public Storage(Context context) {
    }

    /** The root of the shared external storage. */
    public String getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** A public folder of the external storage, such as Environment.DIRECTORY_PICTURES. */
    public String getExternalStorageDirectory(String publicDirectory) {
        return Environment.getExternalStoragePublicDirectory(publicDirectory).getAbsolutePath();
    }

    public boolean isDirectoryExists(String path) {
        return new File(path).exists();
    }

    /** Creates the folder and any missing parents; true when it exists afterwards. */
    public boolean createDirectory(String path) {
        File directory = new File(path);
        return directory.isDirectory() || directory.mkdirs();
    }

    /** As createDirectory(path); with override an existing folder is emptied and made anew. */
    public boolean createDirectory(String path, boolean override) {
        File directory = new File(path);
        if (override && directory.exists()) {
            deleteRecursively(directory);
        }
        return createDirectory(path);
    }

    /** Writes the text (UTF-8) to the file, replacing what was there. */
    public boolean createFile(String path, String content) {
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /** Copies the file's bytes to toPath, replacing what was there. */
    public boolean copy(String fromPath, String toPath) {
        try (InputStream in = new FileInputStream(fromPath);
             OutputStream out = new FileOutputStream(toPath)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Renames the file, or copies and deletes it when a rename is not possible. */
    public boolean move(String fromPath, String toPath) {
        File from = new File(fromPath);
        if (from.renameTo(new File(toPath))) {
            return true;
        }
        return copy(fromPath, toPath) && from.delete();
    }

    /** All files (not folders) below the folder, at any depth; empty if it does not exist. */
    public List<File> getNestedFiles(String path) {
        List<File> files = new ArrayList<>();
        collectFiles(new File(path), files);
        return files;
    }

    /** The size of the file (of all files below it, for a folder) in the unit. */
    public double getSize(File file, SizeUnit unit) {
        return (double) sizeInBytes(file) / unit.inBytes();
    }

    /** The space free for this app in the folder's file system, in whole units. */
    public long getFreeSpace(String dir, SizeUnit sizeUnit) {
        File existing = new File(dir).getAbsoluteFile();
        while (existing != null && !existing.exists()) {
            existing = existing.getParentFile();
        }
        long bytes = existing == null ? 0L : existing.getUsableSpace();
        return bytes / sizeUnit.inBytes();
    }

    private static void collectFiles(File directory, List<File> out) {
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child, out);
            } else {
                out.add(child);
            }
        }
    }

    private static long sizeInBytes(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeInBytes(child);
            }
        }
        return total;
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
