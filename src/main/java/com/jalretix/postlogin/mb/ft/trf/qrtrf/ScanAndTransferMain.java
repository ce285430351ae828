/*
 * Reads a QR code, either from the live camera preview or from an image picked from the gallery,
 * and then either opens a follow-on transfer form or sends the code to the server and reacts to
 * the reply. Camera reads arrive in onQRCodeRead. Gallery images come back through
 * onActivityResult and pass through scanBitmap and then scanBitmapOrFail. Both paths end in
 * handleScanResult, which uses the static AppConstants2.featureFlag27 to choose between local
 * parsing and a server request. The static AppConstants2.featureFlag7 works as a busy latch across
 * these paths: the first camera read sets it, and startScanner, parseAndTransfer, a missing
 * network and the server reply clear it. onCreate binds views, then setupViews starts the scanner,
 * then initScanScreen asks for the media permission; permission grants come back through request
 * codes 209 and 210.
 */
package com.jalretix.postlogin.mb.ft.trf.qrtrf;

import app.core.ActionNames;
import app.core.AppConstants2;
import app.core.ConfigParser;
import app.core.DialogUtils;
import app.core.JsonObject;
import app.core.LayoutListener;
import app.core.Navigator;
import app.core.NetworkTask;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.QrReadCallback;
import app.core.RecentTransactionsHelper;
import app.core.RequestBuilder2;
import app.core.ResourceKeys;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.SessionFactory;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringTables2;
import app.core.TimedActivity;
import app.core.ParseUtils;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.jalretix.gblkenya.ui.R;

import java.io.FileDescriptor;
import java.util.Hashtable;

/**
 * Takes three callback roles: accept receives the network result, onQRCodeRead receives decoded
 * camera text, and onClick handles the header and scanner controls.
 */
public class ScanAndTransferMain extends TimedActivity implements StringCallback,
        QrReadCallback, View.OnClickListener {
    /**
     * Replaced by the scanPay string in setupViews; parseAndTransfer passes it to the sub-form as
     * the title.
     */
    public String screenTitle = StringDecoder.decode(-221207780302529L);
    public TextView titleText, noteText, overlapText, galleryText;
    public Button submitButton;
    public LinearLayout scannerLayout, scannerBar, recentTrxLayout;
    public QRCodeReaderView qrCodeReaderView;
    public ImageView flashButton;
    public Typeface regularTypeface, boldTypeface;
    /**
     * Tracks torch state so onClick knows which way to toggle and onPause knows whether to switch
     * it off; it changes only after setTorchEnabled returns without throwing.
     */
    public Boolean flashOn = false;
    /**
     * Holds the last raw QR text; the server request sends it, and parseAndTransfer passes it to
     * the sub-form.
     */
    public String scannedData = StringDecoder.decode(-221212075269825L);
    public JsonObject parsedQr = new JsonObject();
    /**
     * Filled by parseAndTransfer; it must be non-empty, together with merchantCode, before
     * navigation happens.
     */
    public String merchantName;
    public String merchantCode;
    /**
     * Assigned once in the instance initializer and passed unchanged to the sub-form.
     */
    public final String reference;
    public ResponseParser qrData;
    /**
     * Kept as a field so accept can dismiss the progress dialog of the task that delivered the
     * result.
     */
    public NetworkTask progressHelper;
    public JsonObject requestParams;
    public ObjectAnimator scanAnimator;
    /**
     * Created once per activity instance and used by submitQrRequest to build the base request
     * map.
     */
    public final RequestBuilder2 requestBuilder;

    {
        // Runs at construction, before onCreate, and gives merchantName, merchantCode, reference,
        // requestParams and requestBuilder their starting values.
        new JsonObject();
        new JsonObject();
        StringDecoder.decode(-221216370237121L);
        merchantName = StringDecoder.decode(-221220665204417L);
        StringDecoder.decode(-221224960171713L);
        merchantCode = StringDecoder.decode(-221229255139009L);
        reference = StringDecoder.decode(-221233550106305L);
        StringDecoder.decode(-221237845073601L);
        requestParams = new JsonObject();
        requestBuilder = SessionFactory.createBuilder();
        StringDecoder.decode(-221242140040897L);
        StringDecoder.decode(-221246435008193L);
    }

    /**
     * The reader view may call this for every frame it decodes; the latch check makes only the
     * first read go on, until something clears the latch. Any exception shows the invalid-QR
     * dialog.
     */
    @Override
    public final void onQRCodeRead(String text) {
        try {
            if (AppConstants2.featureFlag7) return;
            AppConstants2.featureFlag7 = true;
            handleScanResult(text);
        } catch (Exception e) {
            DialogUtils.showSuccessDialog(this, getResources().getString(R.string.invalidQrError));
        }
    }

    /**
     * Clears the latch first so the next decoded frame is accepted, then starts the preview on
     * camera id 0 with a 2000 ms autofocus interval. Exceptions are swallowed, so a camera failure
     * leaves the screen without a preview and without a message.
     */
    public final void startScanner() {
        try {
            AppConstants2.featureFlag7 = false;
            qrCodeReaderView.startCamera();
            qrCodeReaderView.setAutofocusInterval(2000L);
            qrCodeReaderView.setOnQRCodeReadListener(this);
            qrCodeReaderView.setQRDecodingEnabled(true);
            qrCodeReaderView.setPreviewCameraId(0);
            scanAnimator = null;
            scannerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(5, this));
        } catch (Exception e) {
        }
    }

    /**
     * Only issues the request; when the media permission is already held, the method does nothing.
     */
    public final void initScanScreen() {
        try {
            // Without the media permission, the request uses code 210. Its result handler calls
            // this method again.
            if (!PermissionUtils.hasMediaPermission(this)) {
                requestPermissions(PermissionUtils.getStoragePermissions(), 210);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null on any failure, and onActivityResult treats null as a silent stop with no
     * dialog.
     */
    public final Bitmap loadBitmapFromUri(Uri uri) {
        Bitmap image = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor = this.getContentResolver().openFileDescriptor(uri, StringDecoder.decode(-221280794746561L));
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
        } catch (Exception e) {
        }
        return image;
    }

    /**
     * Without the permission that PermissionUtils.hasNotificationPermission checks, the legacy
     * storage permissions are requested with code 209, and a full grant calls this method again.
     * Otherwise the picker starts with request code 9, which onActivityResult matches.
     */
    public final void openGallery() {
        try {
            if (!PermissionUtils.hasNotificationPermission(this)) {
                requestPermissions(PermissionUtils.getLegacyStoragePermissions(), 209);
            } else {
                try {
                    Intent pickPhoto = new Intent(StringDecoder.decode(-221555672653505L), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, 9);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * If the system feature named by the decoded string is absent, the error text is shown and the
     * icon is reset. With a null reader view the method returns and leaves flashOn unchanged.
     */
    public final void turnFlashOn() {
        try {
            if (!getPackageManager().hasSystemFeature(StringDecoder.decode(-221297974615745L))) {
                DialogUtils.showTypefaceText(this,
                        getResources().getString(R.string.flashLightErr));
                flashButton.setImageResource(R.drawable.flash);
                return;
            }
            if (qrCodeReaderView == null) {
                return;
            }
            qrCodeReaderView.setTorchEnabled(true);
            flashOn = true;
            flashButton.setImageResource(R.drawable.flashoff);
        } catch (Exception e) {
        }
    }

    /**
     * Mirror of turnFlashOn; onPause also calls it, so after a pause flashOn is false whenever the
     * torch call succeeded.
     */
    public final void turnFlashOff() {
        try {
            if (!getPackageManager().hasSystemFeature(StringDecoder.decode(-221426823634625L))) {
                DialogUtils.showTypefaceText(this,
                        getResources().getString(R.string.flashLightErr));
                flashButton.setImageResource(R.drawable.flash);
                return;
            }
            if (qrCodeReaderView == null) {
                return;
            }
            qrCodeReaderView.setTorchEnabled(false);
            flashOn = false;
            flashButton.setImageResource(R.drawable.flash);
        } catch (Exception e) {
        }
    }

    /**
     * Handles only picker result code 9 with RESULT_OK and non-null data. The cursor lookup runs
     * before decoding, and any exception in it or later shows the invalid-QR dialog. A bitmap that
     * fails to load ends the flow without feedback.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9 && resultCode == RESULT_OK && data != null) {
            Uri galleryPhotoUri = null;
            try {
                galleryPhotoUri = data.getData();
                String[] columns = {StringDecoder.decode(-221255024942785L)};
                Cursor cursor = this.getContentResolver().query(galleryPhotoUri, columns,
                        null, null, null);
                try {
                    int columnIndex = cursor.getColumnIndex(columns[0]);
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        String imagePath = cursor.getString(columnIndex);
                    }
                } finally {
                    cursor.close();
                }
                // A null bitmap returns here with no dialog.
                Bitmap galleryPhoto = loadBitmapFromUri(galleryPhotoUri);
                if (galleryPhoto == null) return;
                scanBitmap(galleryPhoto);
            } catch (Exception e) {
                DialogUtils.showSuccessDialog(this, getResources().getString(R.string.invalidQrError));
            }
        }
    }

    /**
     * Wraps the default back behaviour so exceptions from it are swallowed.
     */
    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    /**
     * First decode pass: the image is scaled to 256x256 without filtering, so a 1080x1920 photo
     * becomes 65,536 pixels instead of 2,073,600, and ZXing runs with TRY_HARDER.
     */
    public final void scanBitmap(Bitmap galleryPhoto) {
        StringDecoder.decode(-221289384681153L);
        try {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(galleryPhoto, 256, 256, false);
            int width = scaledBitmap.getWidth();
            int height = scaledBitmap.getHeight();
            int[] pixels = new int[width * height];
            scaledBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            RGBLuminanceSource launchImageSource = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(launchImageSource));

            Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

            QRCodeReader reader = new QRCodeReader();

            Result scanResult = null;
            // Decode failures leave scanResult null instead of throwing, which sends control to
            // the full-size retry below.
            try {
                scanResult = reader.decode(binaryBitmap, hints);
            } catch (FormatException e) {
            } catch (NotFoundException e) {
            } catch (ChecksumException e) {
            }
            if (scanResult != null) {
                handleScanResult(scanResult.getText());
            } else {
                // The retry gets the original bitmap, not the scaled one, so it runs at full
                // resolution.
                scanBitmapOrFail(galleryPhoto);
            }
        } catch (Exception e) {
            scanBitmapOrFail(galleryPhoto);
        }
    }

    /**
     * Second and last pass: it uses the full-resolution pixels and no hints, so TRY_HARDER is not
     * set here. The pixel array holds width*height ints, for example 12,000,000 for a 4000x3000
     * image. If this pass fails too, the invalid-QR dialog is shown.
     */
    public final void scanBitmapOrFail(Bitmap galleryPhoto) {
        StringDecoder.decode(-221293679648449L);
        try {
            Hashtable<DecodeHintType, Object> hints = new Hashtable<>();

            QRCodeReader reader = new QRCodeReader();
            Result scanResult = null;
            RGBLuminanceSource launchImageSource = null;
            int[] pixels;

            pixels = new int[galleryPhoto.getWidth() * galleryPhoto.getHeight()];
            galleryPhoto.getPixels(pixels, 0, galleryPhoto.getWidth(), 0, 0, galleryPhoto.getWidth(), galleryPhoto.getHeight());

            launchImageSource = new RGBLuminanceSource(galleryPhoto.getWidth(), galleryPhoto.getHeight(), pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(launchImageSource));

            try {
                scanResult = reader.decode(binaryBitmap, hints);
            } catch (FormatException e) {
            } catch (NotFoundException e) {
            } catch (ChecksumException e) {
            }
            if (scanResult != null) {
                handleScanResult(scanResult.getText());
            } else {
                DialogUtils.showSuccessDialog(this,
                        getResources().getString(R.string.invalidQrError));
            }
        } catch (Exception e) {
            DialogUtils.showSuccessDialog(this,
                    getResources().getString(R.string.invalidQrError));
        }
    }

    /**
     * Any exception in here shows the invalid-QR dialog.
     */
    public final void parseAndTransfer(String qr) {
        try {
            scannedData = qr;
            // ConfigParser.parse turns the raw text into a map keyed by ConfigParser.keyNames.
            parsedQr = ConfigParser.parse(qr);
            ParseUtils.toTrimmedString(parsedQr.get(ConfigParser.keyNames[7]));
            merchantName = ParseUtils.toTrimmedString(parsedQr.get(ConfigParser.keyNames[10]));
            ParseUtils.toTrimmedString(parsedQr.get(ConfigParser.keyNames[11]));
            // The value under keyNames[13] is parsed again as its own map, and its sectionNames[2]
            // entry, trimmed, becomes the merchant code.
            merchantCode = ParseUtils.toTrimmedString(ConfigParser.parse(ParseUtils.toTrimmedString(parsedQr.get(ConfigParser.keyNames[13]))).get(ConfigParser.sectionNames[2]));
            // If either value is empty, the merDetailsErr dialog is shown and no navigation
            // happens.
            if (merchantCode.length() != 0 && merchantName.length() != 0) {
                // The latch is cleared before navigating, so camera reads are accepted again if
                // this screen receives them later.
                AppConstants2.featureFlag7 = false;
                Navigator.startScanAndTransferSubForm(screenTitle, merchantName, merchantCode, reference, ActionNames.encodedTable168[0], scannedData, this);
            } else {
                DialogUtils.showSuccessDialog(this, getResources().getString(R.string.merDetailsErr));
            }
        } catch (Exception e) {
            DialogUtils.showSuccessDialog(this, getResources().getString(R.string.invalidQrError));
        }
    }

    /**
     * Null or empty text shows the invalid-QR dialog. On the camera path the latch stays set in
     * that case, so later frames are ignored until startScanner runs.
     */
    public final void handleScanResult(String text) {
        try {
            if (ParseUtils.nullToEmpty(text).length() != 0) {
                scannedData = ParseUtils.nullToEmpty(text);
                if (AppConstants2.featureFlag27) {
                    parseAndTransfer(text);
                } else {
                    // The first argument is the ActionNames entry, not the scanned text; the text
                    // reaches the request through the scannedData field set above.
                    submitQrRequest(ActionNames.encodedTable168[0], StringTables2.decodedTable81[2]);
                }
            } else {
                DialogUtils.showSuccessDialog(this,
                        getResources().getString(R.string.invalidQrError));
            }
        } catch (Exception e) {
            DialogUtils.showSuccessDialog(this,
                    getResources().getString(R.string.invalidQrError));
        }
    }

    /**
     * The base map comes from requestBuilder.fetchSync for the given action. jsonStr and
     * scannedData are then added under keys 15 and 17 of StringTables2.decodedTable42.
     */
    public final void submitQrRequest(String qr, String jsonStr) {
        try {
            requestParams = requestBuilder.fetchSync(this, qr);
            requestParams.put(StringTables2.decodedTable42[15], jsonStr);
            requestParams.put(StringTables2.decodedTable42[17], this.scannedData);
            if (DialogUtils.isNetworkUsable(this)) {
                // NetworkTask receives this activity both as host and as callback, so its result
                // comes back through accept; the map is sent as one JSON string.
                progressHelper = new NetworkTask(1);
                progressHelper.activity = this;
                progressHelper.callback = this;
                progressHelper.execute(JsonObject.toJsonString(requestParams));
            } else {
                // The latch is cleared here because accept will not run when no request is sent.
                AppConstants2.featureFlag7 = false;
                // Any exception in this method is swallowed with no dialog, and the latch keeps
                // its current value.
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads four typefaces but keeps only the regular and bold ones for the labels and the button.
     * The views are styled before the scanner starts, so a null view from onCreate throws first
     * and skips both the scanner and the recent-transactions list.
     */
    public final void setupViews() {
        try {
            DialogUtils.loadTypeface(this,
                    ResourceKeys.resourceKeys1[1]);
            this.regularTypeface = DialogUtils.loadTypeface(this,
                    ResourceKeys.resourceKeys1[2]);
            this.boldTypeface = DialogUtils.loadTypeface(this,
                            ResourceKeys.resourceKeys1[7]);
            DialogUtils.loadTypeface(this,
                    ResourceKeys.resourceKeys1[6]);

            this.screenTitle = this.getResources().getString(R.string.scanPay);

            this.titleText.setTypeface(this.regularTypeface);
            this.titleText.setText(this.screenTitle);
            this.noteText.setTypeface(this.regularTypeface);
            this.overlapText.setTypeface(this.regularTypeface);
            this.galleryText.setTypeface(this.regularTypeface);
            this.submitButton.setTypeface(this.boldTypeface);


            // The scanner starts here, before initScanScreen requests the media permission.
            this.startScanner();
            RecentTransactionsHelper recentTransactionsHelper = new RecentTransactionsHelper();
            // Fills recentTrxLayout, passing resourceKeys2[4] for both of its first two keys.
            recentTransactionsHelper.showTypedTransactions(this.recentTrxLayout,
                    ResourceKeys.resourceKeys2[4],
                    ResourceKeys.resourceKeys2[4],
                    StringDecoder.decode(-221250729975489L), this);
        } catch (Exception e) {
        }
    }

    /**
     * Stops the preview first and then switches the torch off, so flashOn is false when the screen
     * comes back.
     */
    @Override
    public final void onPause() {
        try {
            super.onPause();
            if (qrCodeReaderView != null) {
                qrCodeReaderView.stopCamera();
            }
            if (flashOn) {
                turnFlashOff();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Restarts only the preview: it neither clears the latch nor turns the torch back on. On first
     * launch it runs after setupViews, which has already started the camera.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (qrCodeReaderView != null) {
                qrCodeReaderView.startCamera();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The session check runs before any click is handled, and a tampered-clock result drops the
     * click. Back calls super.onBackPressed directly, which skips this class's
     * exception-swallowing override.
     */
    @Override
    public void onClick(View view) {
        try {
            SessionGuard.checkSession(this);
            if (DialogUtils.isClockTampered())
                return;
            if (view.getId() == R.id.hdrBack) {
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                }
            } else if (view.getId() == R.id.tvScanPayFrmGallery) {
                // The gallery label itself has no action
            } else if (view.getId() == R.id.scanGrallay) {
                openGallery();
            } else if (view.getId() == R.id.onOffFlash) {
                if (flashOn) {
                    turnFlashOff();
                } else {
                    turnFlashOn();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears the latch and dismisses the progress dialog before reading the reply, so each outcome
     * below leaves the scanner able to take a new read. An empty result, or any exception while
     * reading it, shows the server-error dialog.
     */
    @Override
    public final void accept(String result) {
        try {
            AppConstants2.featureFlag7 = false;
            progressHelper.progressDialog.dismiss();
            if (!ParseUtils.nullToEmpty(result).isEmpty() && ParseUtils.nullToEmpty(result).length() != 0) {
                // A result equal to ResponseCodes.stringKey1, ignoring case, shows the timeout
                // dialog and stops there.
                if (result.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    DialogUtils.showTimeoutError(this);
                    return;
                }
                qrData = new ResponseParser(this, result);
                // The reply is checked in order: both primary and tertiary empty gives a server
                // error; tertiary equal to stringKey21 starts the update flow; default set with
                // secondary empty enters the nested checks; secondary equal to stringKey19 logs
                // out; anything else shows the primary value.
                if (ParseUtils.nullToEmpty(qrData.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(qrData.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if (qrData.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(this, qrData.getPrimaryValue());
                } else if (qrData.getDefaultValue().length() != 0 && qrData.getSecondaryValue().length() == 0) {
                    // With a preferred value present and the default equal to stringKey4, a reply
                    // that has statusKey returns with no dialog, and one without it shows
                    // merDetailsErr. For example, a default value other than stringKey4 with the
                    // preferred value "X" shows "X".
                    if (qrData.getPreferredValue().length() != 0) {
                        if (qrData.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                            if (qrData.hasValue(ResourceKeys.statusKey)) {
                                AppConstants2.featureFlag7 = false;
                                return;
                            } else {
                                DialogUtils.showSuccessDialog(this, getResources().getString(R.string.merDetailsErr));
                            }
                        } else {
                            DialogUtils.showSuccessDialog(this, qrData.getPreferredValue());
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(this);
                    }
                } else if (qrData.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                    DialogUtils.showLogoutDialog(this, qrData.getPrimaryValue());
                } else {
                    DialogUtils.showSuccessDialog(this, qrData.getPrimaryValue());
                }
            } else {
                DialogUtils.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * initializeApp runs before super.onCreate. A failure while binding views only prints a stack
     * trace, and setupViews and initScanScreen still run.
     */
    @Override
    public final void onCreate(Bundle retainedBundle) {
        DialogUtils.initializeApp(this);
        super.onCreate(retainedBundle);
        setContentView(R.layout.scanpaymainfrmlay);
        try {
            ImageView ivBack = findViewById(R.id.hdrBack);
            this.titleText = findViewById(R.id.hdrTitle);
            this.noteText = findViewById(R.id.tvScanPayNote);
            this.overlapText = findViewById(R.id.overlapText);
            this.galleryText = findViewById(R.id.tvScanPayFrmGallery);
            this.submitButton = findViewById(R.id.btnSub);
            ImageView galleryButton = findViewById(R.id.scanGrallay);
            this.flashButton = findViewById(R.id.onOffFlash);
            this.scannerLayout = findViewById(R.id.scannerLayout);
            this.scannerBar = findViewById(R.id.scannerBar);
            this.qrCodeReaderView = findViewById(R.id.qrCodeReaderView);
            this.recentTrxLayout = findViewById(R.id.recentTrxLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.scanGrallay).setOnClickListener(this);
            // The gallery label gets this listener, but onClick takes no action for it; only the
            // icon opens the gallery.
            findViewById(R.id.tvScanPayFrmGallery).setOnClickListener(this);
            findViewById(R.id.onOffFlash).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupViews();
        initScanScreen();
    }

    /**
     * A grant counts only if every entry in grantResults is PERMISSION_GRANTED. Code 209 then
     * reopens the gallery flow and code 210 reruns initScanScreen; other codes are ignored.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty grantResults array, as when the request is interrupted, counts as not granted.
            boolean isGranted = grantResults.length > 0;
            if (grantResults.length > 0) {
                isGranted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false;
                    }
                }
            }
            if (isGranted) {
                switch (requestCode) {
                    case 209:
                        openGallery();
                        break;
                    case 210:
                        initScanScreen();
                        break;
                }
                return;
            }
            // Example: with two permissions where the first is denied without a rationale and the
            // second can show one, anyDenied becomes true on the first and the loop breaks on the
            // second. If all are granted and none can show a rationale, no dialog is shown.
            boolean anyDenied = false;
            for (String permission : permissions) {
                // If any permission can still show a rationale, the settings dialog is shown.
                if (PermissionChecker.shouldShowRationale(this, permission)) {
                    anyDenied = true;
                    break;
                }
                if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    anyDenied = true;
                }
            }
            // This is reached when a rationale can be shown or a permission is still denied.
            if (anyDenied) {
                DialogUtils.showPermissionDialog(this, this.getResources().getString(R.string.camAndStoragePermission));
            }
        } catch (Exception e) {
        }
    }
}
