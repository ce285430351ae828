package app.core;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

/**
 * Downloads the file behind a reply's link (a statement or receipt) into the public Downloads
 * folder through the system DownloadManager, which shows its progress and completion as a
 * notification. Constructing it starts the download.
 */
public final class CallHolder {
    public final String first;
    public final Activity second;

    public CallHolder(String url, Activity activity) {
        this.first = url;
        this.second = activity;
        Uri uri = Uri.parse(url);
        String fileName = URLUtil.guessFileName(url, null, null);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
