/*
 * Runs one of two background jobs, chosen by mode: a timed autofocus restart, or an HTTPS file
 * download into device storage. For a download, onPreExecute stores a progress dialog in the
 * DownloadHolder payload. doInBackground writes the file and returns a path or a decoded marker,
 * and onPostExecute dismisses the dialog, then posts a notification or shows an error. Output
 * state passes between these steps through static fields in OutputHolder and DownloadHolder, so
 * onPostExecute sees what the latest doInBackground stored.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.jalretix.gblkenya.ui.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class DownloadTask extends AsyncTask {
    /**
     * Mode 0 is autofocus; doInBackground downloads for every other value, while the pre and post
     * hooks add their steps only for 1.
     */
    public final int mode;
    /**
     * An AutoFocusManager for mode 0, a DownloadHolder for the download; each branch casts it
     * unchecked, so a mismatch throws ClassCastException.
     */
    public final Object payload;

    public DownloadTask(int mode, Object payload) {
        super();
        this.mode = mode;
        this.payload = payload;
    }

    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            default: {
                // The first argument serves as both the URL to fetch and the stored file name, and
                // is kept for onPostExecute.
                String fname = ((String[]) params)[0];
                DownloadHolder.fileName = fname;
                BaseActivity2 it = (BaseActivity2) ((DownloadHolder) this.payload).host;
                String currentDir = OutputHolder.displayName;
                try {
                    // Calls a static no-argument StrictMode method looked up reflectively by a
                    // decoded name; any failure is swallowed so the download still proceeds.
                    StrictMode.class.getMethod(StringDecoder.decode(-188286855978689L)).invoke(null);
                } catch (Exception e) {
                    String[] messages = DialogUtils.messages;
                    try {
                        String tag = AppLog.TAG;
                    } catch (Exception e2) {
                    }
                }
                try {
                    // Above Android 10 (Q) the file goes through a MediaStore insert; on Q and
                    // below it is written with a FileOutputStream under the external storage root.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        ContentResolver contentResolver = it.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(StringDecoder.decode(-188415704997569L), fname);
                        contentValues.put(StringDecoder.decode(-188475834539713L), StringDecoder.decode(-188518784212673L));
                        // The third value joins Environment.DIRECTORY_DOCUMENTS, a decoded string
                        // and the bank string resource.
                        contentValues.put(StringDecoder.decode(-188587503689409L), Environment.DIRECTORY_DOCUMENTS + StringDecoder.decode(-188647633231553L) + it.getResources().getString(R.string.bank));
                        Uri scopedStorageUri = contentResolver.insert(MediaStore.Files.getContentUri(StringDecoder.decode(-188656223166145L)), contentValues);
                        // Kept in OutputHolder.uri so onPostExecute can point the notification
                        // intent at this entry.
                        OutputHolder.uri = scopedStorageUri;
                        OutputHolder.outputStream = contentResolver.openOutputStream(scopedStorageUri);
                    } else {
                        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + it.getResources().getString(R.string.bank);
                        OutputHolder.displayName = filePath;
                        File legacyDir = new File(OutputHolder.displayName);
                        if (!legacyDir.exists()) {
                            legacyDir.mkdirs();
                        }
                        // The name is everything after the last slash, e.g. a URL ending in
                        // /docs/stmt.pdf gives stmt.pdf; with no slash, lastIndexOf returns -1 and
                        // the whole string is used.
                        OutputHolder.mimeType = fname.substring(fname.lastIndexOf('/') + 1);
                        OutputHolder.file = new File(legacyDir, OutputHolder.mimeType);
                        OutputHolder.fileStream = new FileOutputStream(OutputHolder.file);
                    }
                    // The cast expects an https URL; an http URL yields a plain HttpURLConnection,
                    // the cast throws, and the catch below returns the failure marker.
                    HttpsURLConnection downloadConnection = (HttpsURLConnection) new URL(fname).openConnection();
                    downloadConnection.setRequestMethod(StringDecoder.decode(-188694877871809L));
                    downloadConnection.setDoOutput(true);
                    downloadConnection.connect();
                    InputStream inputStream = downloadConnection.getInputStream();
                    byte[] dataBuffer = new byte[1024];
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        // Copies in 1024-byte chunks until read returns -1, or 0.
                        for (int bytesRead; (bytesRead = inputStream.read(dataBuffer)) > 0; ) {
                            OutputHolder.outputStream.write(dataBuffer, 0, bytesRead);
                        }
                        OutputHolder.outputStream.flush();
                        OutputHolder.outputStream.close();
                    } else {
                        for (int bytesRead; (bytesRead = inputStream.read(dataBuffer)) > 0; ) {
                            OutputHolder.fileStream.write(dataBuffer, 0, bytesRead);
                        }
                        OutputHolder.fileStream.close();
                    }
                    int mutableDoc = Build.VERSION.SDK_INT;
                    // 29 is the API level of Build.VERSION_CODES.Q, so this test matches the write
                    // branch: newer devices return a decoded marker, older ones the written file's
                    // path.
                    return mutableDoc > 29 ? StringDecoder.decode(-188712057740993L) : OutputHolder.file.toString();
                } catch (Exception e5) {
                    // Closes whichever stream this SDK level would have opened, if set, ignoring
                    // errors from close, then returns a decoded failure marker for onPostExecute.
                    try {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            if (OutputHolder.outputStream != null) {
                                OutputHolder.outputStream.close();
                            }
                        } else if (OutputHolder.fileStream != null) {
                            OutputHolder.fileStream.close();
                        }
                    } catch (Exception e6) {
                    }
                    String[] messages = DialogUtils.messages;
                    try {
                        String tag = AppLog.TAG;
                    } catch (Exception e) {
                    }
                    return StringDecoder.decode(-188729237610177L);
                }
            }
            // Autofocus mode: waits for the manager's interval off the main thread, then starts
            // focusing; an interrupt only ends the wait early.
            case 0: {
                AutoFocusManager autoFocusManager = (AutoFocusManager) this.payload;
                try {
                    Thread.sleep(autoFocusManager.autoFocusIntervalMs);
                } catch (InterruptedException interruptedException) {
                }
                autoFocusManager.startFocus();
                return null;
            }
        }
    }

    public void onPostExecute(Object object) {
        switch (this.mode) {
            default: {
                super.onPostExecute(object);
                break;
            }
            case 1: {
                String pdfPath = (String)object;
                DownloadHolder holder = (DownloadHolder)this.payload;
                super.onPostExecute(pdfPath);
                boolean exists = true;
                try {
                    try {
                        // The dialog stored by onPreExecute is dismissed only while showing; a
                        // missing dialog throws here and is swallowed so the result is still
                        // handled.
                        if (((ProgressDialog)holder.progressDialog).isShowing()) {
                            ProgressDialog backToLoginDialog = (ProgressDialog)holder.progressDialog;
                            if (backToLoginDialog != null) {
                                backToLoginDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        String[] messages = DialogUtils.messages;
                        try {
                            String tag = AppLog.TAG;
                        } catch (Exception e2) {
                        }
                    }
                    // The result is compared with a decoded marker; a match leads to the error
                    // dialog instead of a notification.
                    exists = pdfPath.equalsIgnoreCase(StringDecoder.decode(-187947553562305L));
                } catch (Exception e) {
                    DialogUtils.showError((BaseActivity2)holder.host);
                    return;
                }
                BaseActivity2 hostActivity = (BaseActivity2)holder.host;
                try {
                    if (!exists) {
                        File pdfFile = new File(pdfPath);
                        // When the result equals this decoded marker the MediaStore Uri from
                        // OutputHolder is used; otherwise the result is treated as a file path and
                        // wrapped with Uri.fromFile.
                        Uri fileUri = pdfPath.equalsIgnoreCase(StringDecoder.decode(-187951848529601L)) ? OutputHolder.uri : Uri.fromFile(pdfFile);
                        if (pdfPath.equalsIgnoreCase(StringDecoder.decode(-187951848529601L))) {
                            pdfPath = hostActivity.getString(R.string.completeDetailsGenStmt) + DownloadHolder.fileName;
                        }
                        Intent intent = new Intent(StringDecoder.decode(-187969028398785L), fileUri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The request code is the current time cut to an int, so it changes
                        // between calls; both branches set FLAG_IMMUTABLE.
                        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(hostActivity, (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_IMMUTABLE) :  PendingIntent.getActivity(hostActivity, (int)System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        String channelId = StringDecoder.decode(-188084992515777L);
                        NotificationChannel channel = new NotificationChannel(channelId, StringDecoder.decode(-188145122057921L), 4);
                        NotificationBuilder builder = new NotificationBuilder(hostActivity, channelId);
                        Notification request = builder.notification;
                        CharSequence bigText = NotificationBuilder.limitCharSequence(pdfPath.toString());
                        builder.contentText = bigText;
                        bigText = NotificationBuilder.limitCharSequence(hostActivity.getResources().getString(R.string.downCompleted));
                        builder.contentTitle = bigText;
                        request.icon = R.drawable.appicon;
                        int ledArgb = -16711936;
                        int ledOnMs = 300;
                        int ledOffMs = 300;
                        builder.setLights(ledArgb, ledOnMs, ledOffMs);
                        long[] pattern = new long[]{100L, 250L};
                        request.vibrate = pattern;
                        builder.channelId = channelId;
                        int defaults = 1;
                        builder.setDefaults(defaults);
                        boolean autoCancel = true;
                        builder.setAutoCancel(autoCancel);
                        builder.contentIntent = pendingIntent;
                        Notification notification = builder.build();
                        String downPath = StringDecoder.decode(-188162301927105L);
                        Object service = hostActivity.getSystemService(downPath);
                        NotificationManager notificationManager = (NotificationManager)service;
                        // The channel has to exist before notify on Android 8 and later, so it is
                        // created first with the same id the builder uses.
                        notificationManager.createNotificationChannel(channel);
                        int autoCancelFlag = 16;
                        // 16 is Notification.FLAG_AUTO_CANCEL, set again on the built notification
                        // so tapping it removes it.
                        notification.flags = notification.flags | autoCancelFlag;
                        // A fixed id of 0 means each new download notification replaces the
                        // previous one.
                        notificationManager.notify(0, notification);
                        DialogUtils.showMessage(hostActivity, hostActivity.getResources().getString(R.string.smtDownPdfPathMeg) + pdfPath.toString(), DialogUtils.defaultErrorMessage);
                    } else {
                        DialogUtils.showError(hostActivity);
                    }
                } catch (Exception ex) {
                    DialogUtils.showError((BaseActivity2)holder.host);
                }
                break;
            }
        }
    }

    public void onPreExecute() {
        switch (this.mode) {
            default: {
                super.onPreExecute();
                break;
            }
            case 1: {
                super.onPreExecute();
                DownloadHolder holder = (DownloadHolder)this.payload;
                try {
                    BaseActivity2 hostActivity = (BaseActivity2)holder.host;
                    // Stored in the holder so onPostExecute can dismiss it; the title and message
                    // come from decoded strings.
                    ProgressDialog progressDialog = ProgressDialog.show(hostActivity, StringDecoder.decode(-188278266044097L), StringDecoder.decode(-188282561011393L));
                    holder.progressDialog = progressDialog;
                    progressDialog.setContentView(R.layout.customprogress);
                    ((ProgressDialog)holder.progressDialog).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView progressLoadImage = (ImageView) ((ProgressDialog)holder.progressDialog).findViewById(R.id.progressLoad);
                    AnimationDrawable progressLoadAnimation = (AnimationDrawable) progressLoadImage.getDrawable();
                    // Started through post so the animation begins after the dialog has been shown
                    // rather than during this call.
                    progressLoadImage.post(new AnimationStarter(progressLoadAnimation, 5));
                } catch (Exception ee) {
                    String[] messages = DialogUtils.messages;
                    try {
                        String tag = AppLog.TAG;
                    } catch (Exception e) {
                    }
                }
                break;
            }
        }
    }
}
