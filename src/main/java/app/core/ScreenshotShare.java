/*
 * Captures a LinearLayout as a bitmap, saves it as a JPEG and hands the file to a download
 * notification, printing or a share chooser. takeAndShare and takeAndShareNoButton run the flow:
 * captureLayout, then addBankLogo for two screen names, then saveToMediaStore above Android Q or
 * saveJpeg into getStorageDirectory otherwise, then a dispatch on shareType. The share and notify
 * outlets turn the file into a FileProvider content URI and grant read access to each package that
 * resolves their intent. Static fields hold state across calls: bitmap keeps the latest capture,
 * and notifyDownload rebuilds mNotificationHelper and mBuilder. Except overlayBitmap, each method
 * catches its own exceptions and fails by returning null or doing nothing.
 */
package app.core;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.jalretix.gblkenya.ui.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

public abstract class ScreenshotShare {

    /**
     * Created anew by each notifyDownload call, where its notificationManager registers the
     * download channel.
     */
    public static NotificationHelper mNotificationHelper;
    /**
     * Replaced and filled in by each notifyDownload call, with every field set before the
     * TaskRunner2 thread is started.
     */
    public static NotificationBuilder mBuilder;

    /**
     * captureLayout stores its result here and returns it. A capture that throws leaves it null.
     */
    public static Bitmap bitmap;
    public static final int defaultFlag = 1;

    static {
        StringDecoder.decode(-272803222429377L);
        // new Handler() with no arguments binds to the current thread's Looper, so this class must
        // first be loaded on a thread that has one, such as the main thread; otherwise class
        // initialization throws.
        new Handler();
    }

    /**
     * Shows a chooser over an intent whose action, type and extras come from StringDecoder, with
     * the file's content URI as one extra. getUriForFile throws for a file outside the decoded
     * provider authority's configured paths; that, like a null activity, ends in the catch, and
     * nothing is shown.
     */
    public static void shareWithChooser(File shareFile,Activity activity) {
        try {
            //Content uri to share
            Uri pdfUri = null;
            Objects.requireNonNull(activity);
            pdfUri = FileProvider.getUriForFile(activity, StringDecoder.decode(-268607039381185L), shareFile);

            // Share action intent
            Intent shareIntent = new Intent(StringDecoder.decode(-268735888400065L));
            shareIntent.setType(StringDecoder.decode(-268851852517057L));
            shareIntent.putExtra(StringDecoder.decode(-268869032386241L), pdfUri);
            shareIntent.putExtra(StringDecoder.decode(-268989291470529L), StringDecoder.decode(-269100960620225L));

            Intent shareChooser = Intent.createChooser(shareIntent,  StringDecoder.decode(-269105255587521L));

            //Get the list of apps and grant permissions to them.
            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(shareChooser, PackageManager.MATCH_DEFAULT_ONLY);
            // Grants go to the packages that resolve shareChooser itself, not shareIntent. An
            // empty list means no grants, and the chooser is still started.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, pdfUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            //Start share activity.
            activity.startActivity(shareChooser);

        } catch (Exception e) {
            String[] keys = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Gives the file a content URI, builds an intent carrying it as data, wraps that in a
     * PendingIntent, registers a high-importance channel and fills a new mBuilder with title,
     * text, icon, lights, vibration, auto-cancel and sound attributes, then starts a TaskRunner2
     * thread with 20 and the activity. A failure at any step, such as a file outside the
     * provider's paths, stops the sequence there and is swallowed.
     */
    public static void notifyDownload(final File shareFile,Activity activity) {
        try {
            //Content uri to share

            Uri appUri = null;
            Objects.requireNonNull(activity);
            appUri = FileProvider.getUriForFile(activity, StringDecoder.decode(-272524049555137L), shareFile);

            Intent intent = new Intent( StringDecoder.decode(-272652898574017L), appUri);
            // setDataAndType is used because Intent.setType on its own would clear the data URI
            // passed to the constructor.
            intent.setDataAndType(appUri,  StringDecoder.decode(-272768862691009L));

            //Get the list of apps and grant permissions to them.
            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // Each activity able to open the intent gets read access, since the PendingIntent
            // later launches it with this URI.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, appUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // The cast keeps the low 32 bits of the clock, giving each call a different request
            // code so its PendingIntent does not match one from an earlier call; two calls in the
            // same millisecond would share a code.
            int requestID = (int) System.currentTimeMillis();
            // FLAG_ONE_SHOT lets the pending intent be sent once; FLAG_IMMUTABLE meets the rule,
            // from Android 12 on, that every PendingIntent declare its mutability.
            PendingIntent pIntent = PendingIntent.getActivity(activity, requestID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            activity.getResources().getString(R.string.downCompleted);
            mNotificationHelper = new NotificationHelper(activity);
            String channelId;
            // NotificationChannel needs API 26 and is used here without a version check. Creating a
            // channel with an existing id again does not reset user settings.
            NotificationChannel channel = new NotificationChannel(channelId = ResourceKeys.notificationChannelId,
                    activity.getResources().getString(R.string.appName), NotificationManager.IMPORTANCE_HIGH);
            (mBuilder = new NotificationBuilder(activity, channelId)).channelId = channelId;
            // The channel is registered before the builder is handed on, since from Android 8 a
            // notification posted to a channel that does not exist is not shown.
            mNotificationHelper.notificationManager.createNotificationChannel(channel);
            mBuilder.contentTitle = NotificationBuilder.limitCharSequence(activity.getResources().getString(R.string.fileDown));
            mBuilder.contentText = NotificationBuilder.limitCharSequence(activity.getResources().getString(R.string.downProgress));
            Notification notification = mBuilder.notification;
            notification.icon = R.drawable.appicon;
            mBuilder.setLights(Color.GREEN, 300, 300);
            // The pattern alternates off and on times, so this waits 100 ms and then vibrates for
            // 250 ms; from Android 8 the channel's settings govern vibration, sound and lights
            // instead.
            notification.vibrate = new long[]{100, 250};
            mBuilder.setAutoCancel(true);
            mBuilder.notification.sound = null;
            mBuilder.notification.audioStreamType = Notification.STREAM_DEFAULT;
            mBuilder.notification.audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            mBuilder.contentIntent = pIntent;

            Thread t=new Thread(new TaskRunner2(20, activity));
            t.start();
        } catch (Exception e) {
            String[] keys = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }

    }

    /**
     * Returns a folder named by the bank string resource directly under external storage, creating
     * it with mkdir when absent, after a reflective StrictMode call whose failure is ignored. The
     * folder is returned even if mkdir fails; null comes back only when building the path throws,
     * as with a null activity. mkdir creates just the last level, which suffices because the
     * storage root exists.
     */
    public static File getStorageDirectory(Activity activity) {

        File folder = null;

        try {
            // getMethod with no parameter types finds only a public no-argument method, and
            // invoke(null) works only when it is static; either failing is caught so the folder
            // step still runs.
            Method m = StrictMode.class.getMethod(StringDecoder.decode(-271849739689665L));
            m.invoke(null);
        } catch (Exception e) {
            String[] keys = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }

        try {
            String path =
                    Environment.getExternalStorageDirectory().getAbsolutePath() + ResourceKeys.pathSeparators[12] + activity.getResources().getString(R.string.bank);
            folder = new File(path);
            if (!folder.exists()) {
                folder.mkdir();
            }

        } catch (Exception e) {
            String[] keys = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }

        return folder;

    }

    /**
     * Draws the layout into a new ARGB_8888 bitmap of the layout's size, also kept in the static
     * bitmap. For screenNames[5] the bitmap is 150 px taller and first filled with
     * ColorResolver.resolvedColor: a 1080x1920 layout gives 1080x2070, and rows 1920 to 2069 keep
     * that fill unless the white branch below repaints the canvas. Names compare ignoring case; a
     * null screenName throws and null is returned.
     */
    public static Bitmap captureLayout(LinearLayout linearLayout, String screenName, boolean hasBack, boolean hasTitle,Activity activity) {

        // The layout must already be measured, because a zero width or height makes createBitmap
        // throw. That lands in the catch below, and null is returned.
        try {

            if(screenName.equalsIgnoreCase(ResourceKeys.screenNames[5])) {
                bitmap = Bitmap.createBitmap(
                        linearLayout.getWidth(),
                        linearLayout.getHeight()+150, Bitmap.Config.ARGB_8888);

                String previousTheme = ColorResolver.themeName;
                try{
                    // themeName is set globally from the stored preference and stays set after
                    // capture; a failure here is swallowed and eraseColor still runs with whatever
                    // resolvedColor holds.
                    ColorResolver.themeName = ParseUtils.nullToEmpty(DialogUtils.getStringPref(activity, ResourceKeys.themeChoiceKey));
                    String key = AppConstants2.primaryKey;
                }catch (Exception e){
                    String[] keys = DialogUtils.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ex) {
                    }
                }

                bitmap.eraseColor(ColorResolver.resolvedColor);
            }else{
                bitmap = Bitmap.createBitmap(
                        linearLayout.getWidth(),
                        linearLayout.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas c = new Canvas(bitmap);

            Drawable bgDrawable = linearLayout.getBackground();
            // An existing background is drawn here and again by draw() below. Without one, a
            // drawable is set only so draw() paints it: screenNames[5] and screenNames[9] first
            // fill the whole canvas white and then use splashbg or screenbg, and every other case
            // uses splashbg.
            if (bgDrawable != null)
                bgDrawable.draw(c);
            else if(screenName.equalsIgnoreCase(ResourceKeys.screenNames[5])) {
                c.drawColor(Color.WHITE);
                linearLayout.setBackgroundResource(R.drawable.splashbg);
            } else if(screenName.equalsIgnoreCase(ResourceKeys.screenNames[9])) {
                c.drawColor(Color.WHITE);
                linearLayout.setBackgroundResource(R.drawable.screenbg);
            } else if (!hasBack) {
                linearLayout.setBackgroundResource(R.drawable.splashbg);
            } else if (hasTitle) {
                linearLayout.setBackgroundResource(R.drawable.splashbg);
            } else {
                linearLayout.setBackgroundResource(R.drawable.splashbg);
            }

            linearLayout.draw(c);

            // The layout's own background is put back after capture, so a later capture of the
            // same layout takes the same branch above.
            linearLayout.setBackground(bgDrawable);

        } catch (Exception e) {
            bitmap = null;
            String[] keys = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }


        return bitmap;
    }

    /**
     * Puts the logo above bitmap1 by wrapping the logo resource in an ImageView for overlayBitmap.
     * The view is never attached, so its 300x150 params and invisibility do not affect the result;
     * only its drawable is read. Any exception, including a null bitmap1 from a failed capture,
     * returns null, which takeAndShare reports as a capture error.
     */
    public static Bitmap addBankLogo(Bitmap bitmap1,Activity activity) {

        Bitmap bitmapLogo = null;
        try {
            ImageView imageView = new ImageView(activity);
            imageView.setImageResource(R.drawable.banklogo);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(300, 150));
            imageView.setVisibility(View.INVISIBLE);
            bitmapLogo = ScreenshotShare.overlayBitmap(bitmap1, imageView);
        } catch (Exception e) {
            String[] keys = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }

        return bitmapLogo;
    }

    /**
     * Sends the file to the print framework under the job name screenName, a decoded separator and
     * today's date, through a PdfPrintAdapter given the content URI, a MessengerIpcClient2 with
     * queueSize 1 and that same count. No URI grants are made here. PrintManager.print needs an
     * Activity context, which activity supplies; any failure is swallowed.
     */
    public static void printFile(Activity activity, File file, String screenName) {
        try {
            Uri pdfUri = null;
            Objects.requireNonNull(activity);
            pdfUri = FileProvider.getUriForFile(activity, StringDecoder.decode(-271712300736193L), file);
            MessengerIpcClient2 websiteWebViewClient = new MessengerIpcClient2(activity);
            int requestCount = 1;
            websiteWebViewClient.queueSize = requestCount;
            String jobName = screenName +  StringDecoder.decode(-271841149755073L) + DateUtils.today();
            PdfPrintAdapter pdfPrintAdapter = new PdfPrintAdapter(websiteWebViewClient, jobName, pdfUri, requestCount);
            PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
            builder.setMediaSize(PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE);
            printManager.print(jobName, pdfPrintAdapter, builder.build());
        } catch (Exception e) {
            String[] keys = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Returns a new white bitmap 210 px taller than the input, with the input drawn below the logo
     * band and the logo centred near the top. It catches nothing: a null bitmap or an ImageView
     * without a drawable throws to the caller.
     */
    public static Bitmap overlayBitmap(Bitmap bitmap, ImageView imageView) {

        Drawable drawable = imageView.getDrawable();
        Bitmap bitmap2 = null;
        // A BitmapDrawable's own bitmap is used at its native pixel size, so the 300x150 box
        // applies only to other drawable kinds, which are rasterized onto a white 300x150 bitmap.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap2 = bitmapDrawable.getBitmap();
        } else {
            bitmap2 = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888);
            Canvas dCanvas = new Canvas(bitmap2);
            drawable.setBounds(0, 0, dCanvas.getWidth(), dCanvas.getHeight());
            dCanvas.drawColor(Color.WHITE);
            drawable.draw(dCanvas);
        }


        // Create canvas
        Bitmap bmOverlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + 210, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawColor(Color.WHITE);
        // The screenshot starts 210 px down on a canvas 210 px taller, so none of its rows
        // are cut off. With a 1080x2070 input and a 300x150 logo, the logo sits at
        // x=(1080-300)/2=390, rows 30 to 180.
        canvas.drawBitmap(bitmap, 0, 210, null);
        // A logo wider than the screenshot gets a negative x and is clipped on both sides: 600 px
        // on a 400 px screenshot starts at x=-100. A logo taller than 180 px runs past row 210 and
        // covers the screenshot's top rows, since it is drawn last.
        canvas.drawBitmap(bitmap2, ((bmOverlay.getWidth() - bitmap2.getWidth()) / 2), 30, null);

        return bmOverlay;
    }

    /**
     * Follows the shareWithChooser path, except the action is set with setAction and two decoded
     * text extras are added beside the URI.
     */
    public static void shareGeneric(File file, Activity activity)  {
        try {
            Uri t = null;
            Objects.requireNonNull(activity);
            t = FileProvider.getUriForFile(activity, StringDecoder.decode(-270995041197761L), file);
            final Intent shareIntent = new Intent();
            shareIntent.setAction(StringDecoder.decode(-271123890216641L));
            shareIntent.setType(StringDecoder.decode(-271239854333633L));
            shareIntent.putExtra(StringDecoder.decode(-271274214072001L), t);
            shareIntent.putExtra(StringDecoder.decode(-271394473156289L), StringDecoder.decode(-271519027207873L));
            shareIntent.putExtra(StringDecoder.decode(-271523322175169L), StringDecoder.decode(-271634991324865L));

            Intent shareChooser = Intent.createChooser(shareIntent,  StringDecoder.decode(-271639286292161L));
            //Get the list of apps and grant permissions to them.
            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(shareChooser, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, t, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            //Start share activity.
            activity.startActivity(shareChooser);
        } catch (Exception e) {
            String[] keys = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }

    }

    /**
     * Shares like shareGeneric, but setPackage ties the inner intent to one decoded package;
     * grants still go to packages resolving the chooser intent, not to that package by name.
     */
    public static void shareToPackage(File file, Activity activity) {
        try {
            //Content uri to share
            Uri pdfUri = null;
            Objects.requireNonNull(activity);
           pdfUri = FileProvider.getUriForFile(activity, StringDecoder.decode(-270221947084481L), file);

            // Create share intent as described above
            Intent shareIntent = new Intent();
            shareIntent.setAction(StringDecoder.decode(-270350796103361L));
            shareIntent.setPackage( StringDecoder.decode(-270466760220353L));
            shareIntent.setType(StringDecoder.decode(-270522594795201L));
            shareIntent.putExtra(StringDecoder.decode(-270556954533569L), pdfUri);

            shareIntent.putExtra(StringDecoder.decode(-270677213617857L), StringDecoder.decode(-270801767669441L));
            shareIntent.putExtra(StringDecoder.decode(-270806062636737L), StringDecoder.decode(-270917731786433L));

            Intent shareChooser = Intent.createChooser(shareIntent,  StringDecoder.decode(-270922026753729L));
            //Get the list of apps and grant permissions to them.
            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(shareChooser, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, pdfUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            //Start share activity.
            activity.startActivity(shareChooser);
        } catch (Exception e) {
            String[] keys = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }

    }

    /**
     * Writes bitmap as a JPEG at quality 85 to a file named exactly screenName inside folder, so
     * the caller supplies the whole name with any extension, and an existing file of that name is
     * truncated and rewritten. Missing directories are made with mkdirs; a null folder returns
     * null.
     */
    public static File saveJpeg(Bitmap bitmap, String screenName,File folder) {

        File reportFile = null;
        try {
            File myDir = new File(folder.getAbsolutePath());
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            String fname = screenName;
            reportFile = new File(folder.getAbsolutePath(), fname);

        } catch (Exception e) {
            String[] keys = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
            return null;
        }

        try {
            FileOutputStream out = new FileOutputStream(reportFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);

            out.flush();
            out.close();

        } catch (Exception e) {
            // null is returned if writing failed
            return null;
        }

        return reportFile;
    }

    /**
     * Inserts an image row into MediaStore external images under three decoded keys, valued
     * filename, a decoded type and a DCIM folder named by the bank string, then writes bitmap as a
     * JPEG at quality 100 through the row's content URI. The returned File is built from a path
     * read back from that row. The reflective StrictMode call from getStorageDirectory runs first;
     * any later failure returns null.
     */
    public static File saveToMediaStore(Bitmap bitmap, String filename, Activity activity) {

        File file = null;

        try {
            Method m = StrictMode.class.getMethod(StringDecoder.decode(-271978588708545L));
            m.invoke(null);
        } catch (Exception e) {
            String[] keys = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }

        try {
            ContentValues contentValues = new ContentValues();
            ContentResolver resolver = activity.getContentResolver();

            contentValues.put(StringDecoder.decode(-272107437727425L), filename);
            contentValues.put(StringDecoder.decode(-272167567269569L), StringDecoder.decode(-272210516942529L));
            contentValues.put(StringDecoder.decode(-272257761582785L),Environment.DIRECTORY_DCIM + ResourceKeys.pathSeparators[12] + activity.getResources().getString(R.string.bank));

            // insert returns null when no row is created; the query then throws and the catch
            // returns null.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // Get the actual path of the inserted image
            Cursor cursor = null;
            String filePath;

            try {
                String[] proj = {StringDecoder.decode(-272317891124929L)};
                cursor = activity.getContentResolver().query(imageUri, proj, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(-272343660928705L));
                // On an empty cursor moveToFirst returns false and getString then throws, so the
                // method returns null.
                cursor.moveToFirst();
                filePath = cursor.getString(column_index);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // file is assigned before the JPEG is written; a failed write clears it below, so null
            // is returned as saveJpeg does.
            file = new File(filePath);

            // The JPEG goes through the content URI, not filePath, which only names the returned
            // File that callers pass to FileProvider.
            OutputStream outputStream = resolver.openOutputStream(imageUri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            file = null;
            String[] keys = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }

        return file;
    }

    /**
     * Captures layoutToImage with buttonHide hidden, adds the logo for screenNames[5] and
     * screenNames[9], saves the JPEG and routes it by shareType. Only CaptureOption ordinal 0
     * captures; any other mode, like a failed capture, leaves outputBitmap null and shows the
     * takeScreenShotErr text. screenTitle is set VISIBLE both before and after, so a title hidden
     * on entry ends up shown.
     */
    public static void takeAndShare(CaptureOption localPDFMode, final String shareType, String screenName, LinearLayout layoutToImage,
                                    ViewGroup screenTitle, Button buttonHide, boolean hasBack, boolean hasTitle, Activity activity) {
        try {

            Bitmap outputBitmap = null;

            // only the first mode produces a screenshot
            if (localPDFMode.ordinal() == 0) {
                screenTitle.setVisibility(View.VISIBLE);
                //hide the button to exempt it from screenshot
                buttonHide.setVisibility(View.GONE);

                // Capture runs at once with no layout pass, so if the button lies inside
                // layoutToImage, GONE only skips drawing it and its space stays as a gap.
                outputBitmap = captureLayout(layoutToImage,
                        screenName, hasBack, hasTitle,activity);
                // set the button back
                screenTitle.setVisibility(View.VISIBLE);
                buttonHide.setVisibility(View.VISIBLE);

                if(screenName.equalsIgnoreCase(ResourceKeys.screenNames[5]) || screenName.equalsIgnoreCase(ResourceKeys.screenNames[9])) {
                    outputBitmap = addBankLogo(outputBitmap,activity);
                }
            }


            if (outputBitmap != null) {
                Bitmap passingBitmap = outputBitmap;

                File reportFile = null;

                // Build.VERSION_CODES.Q is API 29, so API 29 itself takes the legacy file path and
                // only API 30 and up use MediaStore. Both name the file from the bank string,
                // screenName and today's date joined by decoded pieces.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    reportFile = saveToMediaStore(passingBitmap, activity.getResources().getString(R.string.bank) + StringDecoder.decode(-272369430732481L)
                            + screenName + StringDecoder.decode(-272378020667073L) + DateUtils.today() + StringDecoder.decode(-272386610601665L), activity);
                } else {
                    File folder = getStorageDirectory(activity);
                    reportFile = saveJpeg(passingBitmap, activity.getResources().getString(R.string.bank) + StringDecoder.decode(-272408085438145L)
                            + screenName + StringDecoder.decode(-272416675372737L) + DateUtils.today() + StringDecoder.decode(-272425265307329L), folder);
                }


                // reportFile is null after a failed save; each outlet catches its own exceptions.
                // shareTypes[1] and [5] notify, [2] prints, [6] and [4] share, and any other
                // value, compared ignoring case, falls to shareGeneric.
                if(shareType.equalsIgnoreCase(ResourceKeys.shareTypes[1])|| shareType.equalsIgnoreCase(ResourceKeys.shareTypes[5])) {
                    notifyDownload(reportFile, activity);
                }else if (shareType.equalsIgnoreCase(ResourceKeys.shareTypes[2])) {
                    //Print file
                    printFile(activity, reportFile, screenName);
                } else if (shareType.equalsIgnoreCase(ResourceKeys.shareTypes[6])) {
                    //SHOW SHARE OPTIONS DIALOG.
                    shareWithChooser(reportFile, activity);
                } else if (shareType.equalsIgnoreCase(ResourceKeys.shareTypes[4])) {
                    //SHARE TO A SPECIFIC APP.
                    shareToPackage(reportFile, activity);
                }else {
                    //SHOW SHARE OPTIONS DIALOG.
                    shareGeneric(reportFile, activity);
                }

            } else {
                DialogUtils.showTypefaceText(activity, activity.getResources().getString(R.string.takeScreenShotErr));
            }

        } catch (Exception e) {
            String[] keys = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }

    }

    /**
     * Runs the takeAndShare flow without a button to hide, so the whole layout is captured as it
     * stands.
     */
    public static void takeAndShareNoButton(CaptureOption localPDFMode, final String shareType, String screenName, LinearLayout layoutToImage,
                                    ViewGroup screenTitle, boolean hasBack, boolean hasTitle, Activity activity) {
        try {

            Bitmap outputBitmap = null;

            // only the first mode produces a screenshot
            if (localPDFMode.ordinal() == 0) {
                screenTitle.setVisibility(View.VISIBLE);

                outputBitmap = captureLayout(layoutToImage,
                        screenName, hasBack, hasTitle,activity);
                screenTitle.setVisibility(View.VISIBLE);


                if(screenName.equalsIgnoreCase(ResourceKeys.screenNames[5]) || screenName.equalsIgnoreCase(ResourceKeys.screenNames[9])) {
                    outputBitmap = addBankLogo(outputBitmap,activity);
                }
            }


            if (outputBitmap != null) {
                Bitmap passingBitmap = outputBitmap;

                File reportFile = null;

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    reportFile = saveToMediaStore(passingBitmap, activity.getResources().getString(R.string.bank) + StringDecoder.decode(-272446740143809L)
                            + screenName + StringDecoder.decode(-272455330078401L) + DateUtils.today() + StringDecoder.decode(-272463920012993L), activity);
                } else {
                    File folder = getStorageDirectory(activity);
                    reportFile = saveJpeg(passingBitmap, activity.getResources().getString(R.string.bank) + StringDecoder.decode(-272485394849473L)
                            + screenName + StringDecoder.decode(-272493984784065L) + DateUtils.today() + StringDecoder.decode(-272502574718657L), folder);
                }


                if(shareType.equalsIgnoreCase(ResourceKeys.shareTypes[1])|| shareType.equalsIgnoreCase(ResourceKeys.shareTypes[5])) {
                    notifyDownload(reportFile, activity);
                }else if (shareType.equalsIgnoreCase(ResourceKeys.shareTypes[2])) {
                    //Print file
                    printFile(activity, reportFile, screenName);
                } else if (shareType.equalsIgnoreCase(ResourceKeys.shareTypes[6])) {
                    //SHOW SHARE OPTIONS DIALOG.
                    shareWithChooser(reportFile, activity);
                } else if (shareType.equalsIgnoreCase(ResourceKeys.shareTypes[4])) {
                    //SHARE TO A SPECIFIC APP.
                    shareToPackage(reportFile, activity);
                }else {
                    //SHOW SHARE OPTIONS DIALOG.
                    shareGeneric(reportFile, activity);
                }

            } else {
                DialogUtils.showTypefaceText(activity, activity.getResources().getString(R.string.takeScreenShotErr));
            }

        } catch (Exception e) {
            String[] keys = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ex) {
            }
        }

    }
}
