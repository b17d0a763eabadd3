package lib.update.market.source;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

/**
 * An apk file, fetched by the system's download manager.
 */
public class FileUpdateItem extends UpdateItem {
    public String url;

    public FileUpdateItem(String url) {
        this.url = url;
    }

    @Override
    public void start(UpdateParams params, Activity activity) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(params.packageName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    @Override
    public String getName() {
        return "file";
    }

    @Override
    public String toString() {
        return "FileUpdateItem{" + url + "}";
    }
}
