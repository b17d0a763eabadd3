/*
 * Keeps an empty marker file named push.pid in the app's files directory: createPidFile makes it
 * only when absent, and pidFileExists reports it. A null context leaves pidPath null, so both
 * calls do nothing and pidFileExists returns false.
 */
package com.melvirex.pid;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class PushPidFile {

    private String pidPath;

    public PushPidFile(Context context) {
        if(context == null) {
            return;
        }
        pidPath = new File(context.getFilesDir(), "push.pid").getPath();
    }

    public void createPidFile() {
        if(pidFileExists() || pidPath == null) {
            return;
        }
        try {
            new File(pidPath).createNewFile();
        } catch (IOException e) {
        }
    }

    public boolean pidFileExists() {
        if(pidPath == null) {
            return false;
        }
        return new File(pidPath).exists();
    }
}
