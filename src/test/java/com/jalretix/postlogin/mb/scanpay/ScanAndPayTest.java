package com.jalretix.postlogin.mb.scanpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;

import app.core.AuthResultHandler;
import app.core.ContactPermissions;
import app.core.JsonObject;
import app.core.ListItem;
import app.core.MessageDialog;
import bankserver.BankServer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.pdefault.DefaultMoreMenus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Job 39: scan and pay by merchant code or by a QR code picked from the gallery, from the More menu's row to the pay form of the bank's merchant. */
@RunWith(RobolectricTestRunner.class)
public class ScanAndPayTest {

    private ScanAndPayMain scanScreen;
    private Intent permissionRequest;

    @Before
    public void openScanAndPay() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
        // the scan screen's layout holds the camera preview, which needs a device with a camera
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        DefaultMoreMenus menu = Robolectric.buildActivity(DefaultMoreMenus.class).setup().get();
        for (int i = 0; i < menu.currentItems.size(); i++) {
            if ("Scan and pay".equals(((ListItem) menu.currentItems.get(i)).title)) {
                TestServer.tap(menu.recyclerList, i);
            }
        }
        scanScreen = Robolectric.buildActivity(ScanAndPayMain.class, TestServer.awaitScreen(ScanAndPayMain.class)).setup().get();
        permissionRequest = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the camera permission's request
    }

    private void submitMerchantCode(String code) {
        TestServer.type((TextView) scanScreen.findViewById(R.id.edtMerCd), code);
        scanScreen.findViewById(R.id.btnSub).performClick();
    }

    @Test
    public void merchantCodeOpensThePayFormOfThatMerchant() throws Exception {
        submitMerchantCode("5550001234");
        ScanAndPaySubForm form = Robolectric.buildActivity(ScanAndPaySubForm.class, TestServer.awaitScreen(ScanAndPaySubForm.class)).setup().get();
        assertEquals("5550001234", form.edtMerCode.getText().toString());
        // the scan screen's title and the QR content read from the lookup's answer (the payment carries it) are handed on
        assertEquals(scanScreen.getString(R.string.scanPay), form.hdrTitle.getText().toString());
        assertEquals(scanScreen.qrContent, form.sessionId);
        TestServer.awaitTask(AuthResultHandler.otpDialog); // the pay form's account balance request
    }

    @Test
    public void unknownMerchantCodeOpensNoForm() throws Exception {
        submitMerchantCode("5559999999");
        assertNull("a pay form opened", TestServer.awaitStart());
        TestServer.assertDialogShows("No merchant has the code 5559999999.");
    }

    @Test
    public void aMerchantCodeOverTwentyFiveCharactersIsNotSent() throws Exception {
        String code = "55500012345678901234567890";
        BankServer server = TestServer.start();
        // a merchant that the bank would find under that code
        JsonObject merchant = new JsonObject(server.bank.first("merchants", "code", "5550001234"));
        merchant.put("code", code);
        server.bank.list("merchants").add(merchant);
        try {
            submitMerchantCode(code);
            assertNull("the code was sent", TestServer.awaitStart());
        } finally {
            server.bank.list("merchants").remove(merchant);
        }
    }

    @Test
    public void grantingThePermissionAskedAtStartOpensNoGallery() throws Exception {
        // the customer's grant, as the system hands it back
        String[] asked = ContactPermissions.getStoragePermissions();
        shadowOf(scanScreen).receiveResult(permissionRequest, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]));
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals("the gallery opened unasked", MediaStore.Images.Media.EXTERNAL_CONTENT_URI, next.getData());
        }
    }

    @Test
    public void aCameraReadOfNoMerchantsCodeLetsTheNextCodeBeRead() throws Exception {
        scanScreen.startScanner(); // as the granted permission starts it
        scanScreen.onQrRead("not a merchant's code");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("No merchant has the code");
        scanScreen.onQrRead(TestServer.start().bank.first("merchants", "code", "5550001234").get("qr").toString());
        ScanAndPaySubForm form = Robolectric.buildActivity(ScanAndPaySubForm.class, TestServer.awaitScreen(ScanAndPaySubForm.class)).setup().get();
        assertEquals(scanScreen.getString(R.string.scanPay), form.hdrTitle.getText().toString());
        TestServer.awaitTask(AuthResultHandler.otpDialog); // the pay form's account balance request
    }

    /** The device's media store, as the gallery's pick hands it over: its one image is the file the test drew. */
    public static class Gallery extends ContentProvider {
        static File image;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] arguments, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            java.util.Arrays.fill(row, image.getPath());
            cursor.addRow(row);
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] arguments) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] arguments) { return 0; }
    }

    @Test
    public void aMerchantsQrCodePickedFromTheGalleryOpensThePayFormOfThatMerchant() throws Exception {
        // the picture in the gallery: the QR code that the bank issued to its merchant
        String qr = TestServer.start().bank.first("merchants", "code", "5550001234").get("qr").toString();
        BitMatrix code = new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        Gallery.image = File.createTempFile("merchant", ".png");
        Gallery.image.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(Gallery.image)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        scanScreen.findViewById(R.id.scanGrallay).performClick();
        Intent pick = TestServer.awaitStart();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        shadowOf(scanScreen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(pick.getData(), "1")));

        // the screen decodes the picture and the bank finds the merchant by the QR text read
        ScanAndPaySubForm form = Robolectric.buildActivity(ScanAndPaySubForm.class, TestServer.awaitScreen(ScanAndPaySubForm.class)).setup().get();
        assertEquals(scanScreen.getString(R.string.scanPay), form.hdrTitle.getText().toString());
        TestServer.awaitTask(AuthResultHandler.otpDialog); // the pay form's account balance request
    }
}
