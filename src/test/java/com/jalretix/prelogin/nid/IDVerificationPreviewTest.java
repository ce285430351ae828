package com.jalretix.prelogin.nid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import app.core.ButtonLayoutBinding;
import app.core.PreLoginNavigator2;
import app.core.ResourceKeys;
import app.core.StringConstants;

import bankserver.BankServer;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void documentPhotoIsSentAndTheFaceCheckFollows() throws Exception {
        Intent check = new Intent(app, IDVerification.class).putExtra(ResourceKeys.tokenKey, "KYC-0001");
        IDVerification host = Robolectric.buildActivity(IDVerification.class, check).setup().get();
        // what CameraActivity.showPreview does with a captured photo in the pre-login flow
        GlobalClass.instance.cachedBitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        PreLoginNavigator2.startIdVerificationPreview("Preview", "Please confirm the photo", StringConstants.captureTypes[0],
                "idfront.jpg", false, host);
        IDVerificationPreview preview = Robolectric.buildActivity(IDVerificationPreview.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ((ButtonLayoutBinding) preview.binding.buttonBinding).button.performClick();
        TestServer.awaitScreen(FaceLiveness.class);
        assertEquals(1, server.bank.where("kycDocuments", "token", "KYC-0001").size());
        assertEquals(StringConstants.captureTypes[0], server.bank.where("kycDocuments", "token", "KYC-0001").get(0).get("type"));
    }
}
