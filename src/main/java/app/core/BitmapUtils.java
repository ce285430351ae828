/*
 * Bitmap helpers for reading images from content URIs, writing them to cache files and storing
 * them in preferences. decodeSampledBitmap reads an image twice through the ContentResolver. The
 * first read gets only the size, and the second decodes with a power-of-two sample size that caps
 * the resolution near 1920x1080. saveToCache writes a full-quality JPEG to the activity's cache
 * directory, and saveImageAsBase64 stores the image shown in a circular view as Base64 text under
 * a preference key. The methods share no state; failures are caught and end in null, a fallback
 * value or nothing stored.
 */
package app.core;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Base64;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BitmapUtils {
    public static Matrix matrix;
    public static Bitmap placeholderBitmap;

    static {
        StringDecoder.decode(-500204560883393L);
    }

    public static String getDefaultName() {
        String fallback = StringDecoder.decode(-499878143368897L);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The bitmap is never set, so compressing fails and the fallback is returned.
            Bitmap bitmap = null;
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
            // Calling compress on a null reference throws, and the catch below turns that into the
            // fallback.
            bitmap.compress(compressFormat, 100, byteArrayOutputStream);
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            return fallback;
        }
    }

    public static Bitmap decodeSampledBitmap(ContentResolver contentResolver, Uri uri) {
        BitmapFactory.Options options;
        InputStream inputStream = null;
        try {
            try {
                inputStream = contentResolver.openInputStream(uri);
            } catch (FileNotFoundException e) {
                String[] encodedStrings = FontLoader.encodedStringArray;
                try {
                    String primaryKey = AppConstants2.primaryKey;
                } catch (Exception ignored) {
                }
            }
            options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
            // returns no bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            // The stream is closed after the bounds pass and the reference cleared, so only the
            // second stream is left to close after decoding.
            Timeouts2.closeQuietly(inputStream);
            inputStream = null;
            // The bounds pass consumed the stream, so it is opened again for the real decode.
            try {
                inputStream = contentResolver.openInputStream(uri);
            } catch (FileNotFoundException e) {
                String[] encodedStrings = FontLoader.encodedStringArray;
                try {
                    String primaryKey = AppConstants2.primaryKey;
                } catch (Exception ignored) {
                }
            }
            int sampleSize = 1;
            try {
                int height = options.outHeight;
                int width = options.outWidth;
                // Sampling applies only when the image exceeds 1080 in height or 1920 in width.
                if (height > 1080 || width > 1920) {
                    int halfHeight = height / 2;
                    int halfWidth = width / 2;
                    // The sample size doubles while both halved sides are still above the limits
                    // after dividing. For a 4000x3000 image, halves of 2000 and 1500 both exceed
                    // their limits at 1, giving 2. At 2 the height gives 750, so the loop stops
                    // and the decode is sampled at 2.
                    while (halfHeight / sampleSize > 1080 && halfWidth / sampleSize > 1920) {
                        sampleSize *= 2;
                    }
                }
            } catch (Exception e) {
                sampleSize = 0;
            }
            options.inSampleSize = sampleSize;
            // Decodes at 4 bytes per pixel with an alpha channel.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inJustDecodeBounds = false;
        } catch (Exception e) {
            options = null;
        }
        // The decode runs outside the try, so it still runs when setting up the options failed and
        // options is null.
        Bitmap decoded = BitmapFactory.decodeStream(inputStream, null, options);
        Timeouts2.closeQuietly(inputStream);
        return decoded;
    }

    public static File saveToCache(Bitmap bitmap, String name, BaseActivity baseActivity) {
        try {
            // The file name is the given name plus a fixed suffix, and an existing file of that
            // name is overwritten.
            File file = new File(baseActivity.getCacheDir(), name + StringDecoder.decode(-499921093041857L));
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            return file;
        } catch (IOException e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            return null;
        }
    }

    public static void saveImageAsBase64(CircleImageView circleImageView, String key, ProfilePicBaseActivity profilePicBaseActivity) {
        StringDecoder.decode(-499895323238081L);
        try {
            // Assumes the view's drawable is a BitmapDrawable; any other drawable throws, and the
            // catch skips the save.
            Bitmap bitmap = ((BitmapDrawable) circleImageView.getDrawable()).getBitmap();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // Base64.DEFAULT puts line breaks in the text.
            String encoded = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
            // The old value is removed before the new one is written under the same key.
            Prefs.remove(profilePicBaseActivity, key);
            Prefs.putString(profilePicBaseActivity, key, encoded);
        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
