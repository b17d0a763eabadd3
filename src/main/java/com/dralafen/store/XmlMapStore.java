package com.dralafen.store;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Key-value store kept in memory as a map and saved as XML. Reads and writes of data and ready
 * lock on this instance.
 */
final class XmlMapStore implements KeyValueStore {

    private final File file;

    private final File backupFile;

    private final int version;

    private boolean ready = false;

    Map data;

    /**
     * A null map starts the store empty. The backup file's name comes from StoreFiles.
     */
    XmlMapStore(File file, int version, Map data) {
        this.file = file;
        this.backupFile = StoreFiles.makeBackupFile(file);
        this.version = version;
        this.data = (data == null) ? new HashMap() : data;
    }

    /**
     * Same as regular FileOutputStream except that a missing parent
     * directory is created and the open is retried once.
     *
     * @param file The file to write to.
     * @return the stream, or null if the file could not be opened.
     */
    private FileOutputStream openOutputStream(File file) {
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            // Check to see if it failed because the directory is missing.  If
            // so, create it then retry.
            File parent = file.getParentFile();
            // mkdir creates only the immediate parent. If that fails, or the retry still fails,
            // the caller gets null.
            if (!parent.mkdir()) {
                return null;
            }
            try {
                stream = new FileOutputStream(file);
            } catch (FileNotFoundException retryFailure) {
                // Nah, we really failed.
                return null;
            }
        }
        return stream;
    }

    /**
     * Writes the map to the file as XML. The old file is kept as a backup
     * until the write has succeeded.
     *
     * @return true if the map was written.
     */
    final boolean writeToDisk() {
        boolean success = false;

        // The old file is moved to the backup before writing, so a crash mid-write leaves the
        // backup in place. If a backup already exists it is kept as the last good copy, and the
        // current file is deleted instead.
        if (file.exists()) {
            if (!backupFile.exists()) {
                if (!file.renameTo(backupFile)) {
                    return false;
                }
            } else {
                file.delete();
            }
        }

        FileOutputStream out = null;
        try {
            out = openOutputStream(file);
            if (out != null) {
                XmlMapWriter.writeMap(data, out);
                out.close();
                // The backup is removed only after the new file is closed, so a failed write
                // leaves it behind.
                backupFile.delete();
                success = true;
            }
        } catch (XmlPullParserException | IOException e) {
            // Clean up an unsuccessfully written file
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
            if (file.exists()) {
                file.delete();
            }
        }
        return success;
    }

    @Override
    public long getLong(String key, long defValue) {
        synchronized (this) {
            // A value stored under another type throws ClassCastException instead of returning the
            // default.
            Long v = (Long) data.get(key);
            return v != null ? v : defValue;
        }
    }

    @Override
    public String getString(String key, String defValue) {
        synchronized (this) {
            String v = (String) data.get(key);
            return v != null ? v : defValue;
        }
    }

    public void setData(Map data) {
        if (data != null) {
            synchronized (this) {
                this.data = data;
            }
        }
    }

    public void setReady(boolean ready) {
        synchronized (this) {
            this.ready = ready;
        }
    }

    /**
     * Check if the given storage already exist.
     *
     * @return True if the storage exist (already initialized), False otherwise.
     */
    @Override
    public boolean exists() {
        if (file == null) {
            return false;
        }
        return new File(file.getAbsolutePath()).exists();
    }

    @Override
    public Map getAll() {
        synchronized (this) {
            // Returns a copy, so callers cannot change data through it.
            return new HashMap(data);
        }
    }

    @Override
    public Editor edit() {

        return new StoreEditor(this);
    }

    public boolean isReady() {
        synchronized (this) {
            return ready;
        }
    }
}
