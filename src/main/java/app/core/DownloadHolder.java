package app.core;

/**
 * What a statement download (DownloadTask's download mode) works with: the screen that started it
 * (host, a BaseActivity2) and the progress dialog shown while it runs. fileName is the name of the
 * last file asked for, which the finished download's message names.
 */
public final class DownloadHolder {
    public static String fileName;
    public Object host;
    public Object progressDialog;
}
