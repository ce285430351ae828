package com.jalretix.prelogin.nid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;

import app.core.ButtonLayoutBinding;
import app.core.CameraSetup;
import app.core.JsonObject;
import app.core.PermissionUtils;
import app.core.PreLoginNavigator2;
import app.core.ResourceKeys;
import app.core.SignatureDialog;
import app.core.StringConstants;
import app.core.StringTables2;

import bankserver.BankServer;

import com.jalretix.application.GlobalClass;
import com.jalretix.cam.CameraActivity;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.List;

import io.fotoapparat.view.CameraView;

/** Identity check: the captured document photo, previewed and sent to the bank, leads to the face check. */
@RunWith(RobolectricTestRunner.class)
public class IDVerificationPreviewTest {
    private BankServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** A document photo of the check, previewed and sent, as the pre-login capture flow does it. */
    private void sendPhoto(String token, String type, String file) {
        Intent check = new Intent(app, IDVerification.class).putExtra(ResourceKeys.tokenKey, token);
        IDVerification host = Robolectric.buildActivity(IDVerification.class, check).setup().get();
        // what CameraActivity.showPreview does with a captured photo in the pre-login flow
        GlobalClass.instance.cachedBitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        PreLoginNavigator2.startIdVerificationPreview("Preview", "Please confirm the photo", type, file, false, host);
        IDVerificationPreview preview = Robolectric.buildActivity(IDVerificationPreview.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ((ButtonLayoutBinding) preview.binding.buttonBinding).button.performClick();
    }

    @Test
    public void documentPhotoIsSentAndTheFaceCheckFollows() throws Exception {
        sendPhoto("KYC-0001", StringConstants.captureTypes[0], "idfront.jpg");
        TestServer.awaitScreen(FaceLiveness.class);
        assertEquals(1, server.bank.where("kycDocuments", "token", "KYC-0001").size());
        assertEquals(StringConstants.captureTypes[0], server.bank.where("kycDocuments", "token", "KYC-0001").get(0).get("type"));
    }

    @Test
    public void cancelledCameraRequestIsNotAskedAgain() {
        IDVerification check = Robolectric.buildActivity(IDVerification.class).setup().get();
        // a request that the user cancels ends with empty arrays
        check.onRequestPermissionsResult(210, new String[0], new int[0]);
        assertNull(shadowOf(check).getLastRequestedPermission());
    }

    @Test
    public void cameraIsReleasedWhenTheCaptureScreenIsLeft() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        try {
            // the signature's capture type, under the name the screen reads it
            Intent capture = new Intent(app, CameraActivity.class).putExtra(ResourceKeys.imagePathExtra, StringTables2.decodedTable32[3]);
            ActivityController<CameraActivity> screen = Robolectric.buildActivity(CameraActivity.class, capture).setup();
            // the user grants the camera when the screen asks for it
            screen.get().onRequestPermissionsResult(1, PermissionUtils.getStoragePermissions(), new int[]{PackageManager.PERMISSION_GRANTED});
            CameraSetup started = screen.get().cameraController;
            ((CameraView) screen.get().layoutViews.primaryView).onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
            TestServer.awaitUntil(() -> started.host.deviceFuture.isCompleted() && started.host.awaitSelectedDevice().camera != null
                    && shadowOf(started.host.awaitSelectedDevice().camera).isPreviewing());
            Camera camera = started.host.awaitSelectedDevice().camera;
            screen.pause();
            TestServer.awaitUntil(() -> shadowOf(camera).isReleased());
            assertTrue(shadowOf(camera).isReleased());
        } finally {
            ShadowCamera.clearCameraInfo();
        }
    }

    @Test
    public void almostDoneReplyAsksForTheSignatureWhichIsSentWithTheCheck() throws Exception {
        // the check already holds a document, so the bank answers the next one "almost done"
        JsonObject earlier = new JsonObject();
        earlier.put("token", "KYC-0003");
        server.bank.list("kycDocuments").add(earlier);
        sendPhoto("KYC-0003", StringConstants.captureTypes[1], "idback.jpg");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof SignatureDialog);
        TestServer.assertDialogShows(app.getString(R.string.almostDone));
        ShadowDialog.getLatestDialog().findViewById(R.id.acceptBtn).performClick();
        CusSignature signature = Robolectric.buildActivity(CusSignature.class,
                TestServer.awaitScreen(CusSignature.class)).setup().get();
        // a signature picked from the gallery
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(new byte[64]));
        signature.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picked));
        IDVerificationPreview signaturePreview = Robolectric.buildActivity(IDVerificationPreview.class,
                TestServer.awaitScreen(IDVerificationPreview.class)).setup().get();
        ((ButtonLayoutBinding) signaturePreview.binding.buttonBinding).button.performClick();
        TestServer.awaitScreen(FaceLiveness.class);
        List<JsonObject> documents = server.bank.where("kycDocuments", "token", "KYC-0003");
        assertEquals(3, documents.size());
        assertEquals(StringTables2.decodedTable32[3], documents.get(2).get("type"));
    }
}
