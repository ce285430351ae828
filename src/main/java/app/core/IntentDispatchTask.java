package app.core;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.jalretix.postlogin.mb.cards.cardsres.CardsBasicServicesSuccess;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Shares a card receipt from CardsBasicServicesSuccess: kind 2 runs off the UI thread, downloads
 * the file at the given address with progress shown in the dialog, stores it in Downloads and
 * posts kind 3, which closes the dialog and offers the stored file to other apps.
 * This role (kinds 2 and 3) was moved here from the grab-bag CallbackTask2, under the name that
 * CardsBasicServicesSuccess uses, so that the screen compiles without CallbackTask2's library-copy
 * roles.
 */
public final class IntentDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public IntentDispatchTask(Object target, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        Object receiver = target;
        Object first = firstArg;
        Object second = secondArg;
        switch (kind) {
            case 2: {
                // Download the file with progress updates, store it through the MediaStore and hand it to case 3.
                final String address = (String) receiver;
                // Kind 2 runs off the UI thread and posts every UI change through runOnUiThread.
                int noValue = CardsBasicServicesSuccess.DEFAULT_STATE;
                try {
                    URL url = new URL(address);
                    URLConnection urlConnection = url.openConnection();
                    urlConnection.connect();
                    int contentLength = urlConnection.getContentLength();
                    InputStream inputStream = new BufferedInputStream(url.openStream());
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int total = 0;
                    CardsBasicServicesSuccess activity = (CardsBasicServicesSuccess) first;
                    ProgressDialog dialog = (ProgressDialog) second;
                    int read;
                    try {
                        while ((read = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, read);
                            total += read;
                            // The 100L widening keeps total*100 in long range for downloads past about
                            // 21 MB. For example, 512000 of 1024000 bytes gives 50.
                            int progress = contentLength > 0 ? (int) (total * 100L / contentLength) : 0;
                            // The dialog is updated on the UI thread after every chunk of up to 1024
                            // bytes.
                            activity.runOnUiThread(new ProgressTask(dialog, progress, 2));
                        }
                    } finally {
                        inputStream.close();
                    }
                    // The whole download is held in memory before it is written out.
                    final byte[] byteArray = outputStream.toByteArray();
                    String timestampedName = StringDecoder.decode(-203070133411521L) + System.currentTimeMillis()
                            + StringDecoder.decode(-203143147855553L);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(StringDecoder.decode(-203164622692033L), timestampedName);
                    contentValues.put(StringDecoder.decode(-203224752234177L), StringDecoder.decode(-203267701907137L));
                    // This value is set to 1 on insert and reset to 0 only after all bytes are
                    // written.
                    contentValues.put(StringDecoder.decode(-203336421383873L), Integer.valueOf(1));
                    ContentResolver contentResolver = activity.getContentResolver();
                    Uri collection = null;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // MediaStore.Downloads exists only from API 29.
                    if (sdkInt >= Build.VERSION_CODES.Q) {
                        collection = MediaStore.Downloads.getContentUri(StringDecoder.decode(-203383666024129L));
                    }
                    Uri uri = contentResolver.insert(collection, contentValues);
                    // If insert returns no uri, nothing is written and kind 3 is not posted.
                    if (uri != null) {
                        OutputStream openOutputStream = contentResolver.openOutputStream(uri);
                        try {
                            openOutputStream.write(byteArray);
                            openOutputStream.flush();
                        } catch (Exception writeError) {
                            contentResolver.delete(uri, null, null);
                            throw writeError;
                        } finally {
                            openOutputStream.close();
                        }
                        contentValues.clear();
                        contentValues.put(StringDecoder.decode(-203456680468161L), Integer.valueOf(0));
                        contentResolver.update(uri, contentValues, null, null);
                        // Hands the dialog, the new uri and the activity to kind 3 on the UI
                        // thread.
                        activity.runOnUiThread(new IntentDispatchTask(dialog, uri, activity, 3));
                    }
                } catch (Exception e) {
                    // A failure anywhere in the download or the write is printed, the dialog is
                    // closed, the server error dialog is shown and kind 3 is not posted.
                    e.printStackTrace();
                    final CardsBasicServicesSuccess failedActivity = (CardsBasicServicesSuccess) first;
                    final ProgressDialog failedDialog = (ProgressDialog) second;
                    failedActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            failedDialog.dismiss();
                            FontLoader.showServerErrorDialog(failedActivity);
                        }
                    });
                }
                return;
            }
            case 3: {
                int noValue = CardsBasicServicesSuccess.DEFAULT_STATE;
                ((ProgressDialog) receiver).dismiss();
                Intent intent = new Intent(StringDecoder.decode(-203503925108417L));
                intent.setType(StringDecoder.decode(-203619889225409L));
                intent.putExtra(StringDecoder.decode(-203688608702145L), (Uri) first);
                // Lets the chosen app read the content uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooser = Intent.createChooser(intent, StringDecoder.decode(-203808867786433L));
                ((CardsBasicServicesSuccess) second).startActivity(chooser);
                return;
            }
            default:
        }
    }
}
