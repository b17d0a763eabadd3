package com.melvirex.pid;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class PushPidFile {

    private String ensureFile;

    /**
     * With a null context the path stays null, so createPidFile does nothing and pidFileExists
     * always returns false.
     */
    public PushPidFile(Context context) {
        if(context == null) {
            return;
        }
        ensureFile = new File(context.getFilesDir(), "push.pid").getPath();
    }

    public void createPidFile() {
        // Does nothing if the file already exists or no path was set.
        if(pidFileExists() || ensureFile == null) {
            return;
        }
        File pidFile = new File(ensureFile);
        try {
            pidFile.createNewFile();
        } catch (IOException e) {
        }
    }

    public boolean pidFileExists() {
        if(ensureFile == null) {
            return false;
        }
        File file = new File(ensureFile);
        return file.exists();
    }
}
