/*
 * Builds one DownloadManager request per call and queues it; the system service does the fetching,
 * so this class keeps nothing but the activity.
 */
package lib.fragment.host.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

/**
 * Hands a file a web page offers to the system's download manager.
 */
public class DownloadHelper {
    private final Activity activity;

    public DownloadHelper(Activity activity) {
        this.activity = activity;
    }

    public void download(String url) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The notification shows while downloading and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file goes to the app's own external Downloads folder, named after the last path
        // segment: a URL ending in /app.apk saves as app.apk.
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The toast confirms only that the request was queued, not that it finished.
        Toast.makeText(activity, "开始下载", Toast.LENGTH_SHORT).show();
    }
}
