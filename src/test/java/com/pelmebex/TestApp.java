/*
 * Starts the stub server once, writes its address to the host file, then runs the normal start-up;
 * the static await and Answers let tests wait for and collect results that arrive asynchronously.
 */
package com.pelmebex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelmebex.common.ApplicationBase;
import com.pelmebex.core.lottery.HostCallback;
import com.pelmebex.stub.ApiServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * The program's own Application, started against the stub API server (one per test run, so that
 * addresses the app keeps in static fields stay valid): before the real start-up runs, it only
 * writes the host file that points the app at that server.
 */
public class TestApp extends ApplicationBase {

    /**
     * Static, so it outlives each application instance Robolectric creates in one JVM; only the
     * first onCreate starts it.
     */
    public static ApiServer server;

    @Override
    public void onCreate() {
        try {
            // The port the server reports through getPort is the one written to the host file.
            if (server == null)
                server = ApiServer.start(0);
            // An existing host file is kept; writing happens before super.onCreate so start-up
            // reads it.
            if (!getFileStreamPath("host_file_name").exists())
                writeHostFile("127.0.0.1:" + server.getPort());
        } catch (IOException e) {
            // An I/O failure becomes unchecked and fails the creation of the application.
            throw new RuntimeException(e);
        }
        super.onCreate();
    }

    public void writeHostFile(String hosts) throws IOException {
        FileOutputStream out = openFileOutput("host_file_name", MODE_PRIVATE);
        out.write(hosts.getBytes("UTF-8"));
        out.close();
    }

    /**
     * Collects what the server answers, by request code; an error under -1.
     */
    public static class Answers implements HostCallback {
        public final HashMap<Integer, Object> got = new HashMap<Integer, Object>();

        @Override
        public void onResponse(int code, Object data) {
            // A later answer with the same code replaces the earlier one.
            got.put(code, data);
        }

        @Override
        public void onError(Object error) {
            // Only the last error is kept.
            got.put(-1, error);
        }
    }

    /**
     * Runs the main looper until the condition holds (answers from the server arrive on it), for at most 30 s.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Runs every task queued on the main looper, where server answers are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call())
                return;
            // The deadline is checked after the condition, so a condition met at the last moment
            // still passes.
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting");
            // The short sleep gives background network threads time before the next idle.
            Thread.sleep(20);
        }
    }
}
