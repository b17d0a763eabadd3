/*
 * An update source that ignores its params and hands its URL to DownloadHelper.
 */
package lib.update.market.source;

import android.app.Activity;

import lib.fragment.host.download.DownloadHelper;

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
        new DownloadHelper(activity).download(url);
    }

    @Override
    public String getName() {
        // The same word fromJson uses as this source's type.
        return "file";
    }

    @Override
    public String toString() {
        return "FileUpdateItem{" + url + "}";
    }
}
