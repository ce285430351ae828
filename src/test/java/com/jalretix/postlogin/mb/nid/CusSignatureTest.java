package com.jalretix.postlogin.mb.nid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.core.ButtonLayoutBinding;
import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.StringTables2;

import bankserver.BankServer;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Identity check after login: the captured signature, previewed and sent to the bank with the check's token, leads to the face check. */
@RunWith(RobolectricTestRunner.class)
public class CusSignatureTest {

    @Test
    public void signatureIsSentWithTheCheckAndTheFaceCheckFollows() throws Exception {
        BankServer server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        CusSignature signature = Robolectric.buildActivity(CusSignature.class,
                new Intent(app, CusSignature.class).putExtra(ResourceKeys.tokenKey, "KYC-0002")).setup().get();
        // what the camera screen leaves for the signature screen before it returns
        GlobalClass.instance.cachedBitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        signature.onActivityResult(0, Activity.RESULT_OK, null);
        IDVerificationPreview preview = Robolectric.buildActivity(IDVerificationPreview.class,
                TestServer.awaitScreen(IDVerificationPreview.class)).setup().get();
        assertEquals(app.getString(R.string.previewSignaure), preview.binding.host.titleView.getText().toString());
        ((ButtonLayoutBinding) preview.binding.buttonBinding).button.performClick();
        FaceLiveness liveness = Robolectric.buildActivity(FaceLiveness.class,
                TestServer.awaitScreen(FaceLiveness.class)).setup().get();
        assertEquals(app.getString(R.string.faceLiveness), liveness.binding.header.titleView.getText().toString());
        List<JsonObject> documents = server.bank.where("kycDocuments", "token", "KYC-0002");
        assertEquals(1, documents.size());
        assertEquals(StringTables2.decodedTable32[3], documents.get(0).get("type"));
        assertEquals(StringTables2.decodedTable30[4], documents.get(0).get("file"));
    }

    @Test
    public void aCancelledCaptureDoesNotPreviewAnEarlierPicture() throws Exception {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        CusSignature signature = Robolectric.buildActivity(CusSignature.class,
                new Intent(app, CusSignature.class).putExtra(ResourceKeys.tokenKey, "KYC-0002")).setup().get();
        // an earlier capture's picture is still in the shared field when the camera screen is cancelled
        GlobalClass.instance.cachedBitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the screen started before the capture
        }
        signature.onActivityResult(0, Activity.RESULT_CANCELED, null);
        TestServer.awaitReply(5);
        assertNull("a preview was opened", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aPictureFromTheGalleryOpensOnePreview() throws Exception {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        CusSignature signature = Robolectric.buildActivity(CusSignature.class,
                new Intent(app, CusSignature.class).putExtra(ResourceKeys.tokenKey, "KYC-0002")).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the screen started before the pick
        }
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(signature.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        signature.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picked));
        TestServer.awaitScreen(IDVerificationPreview.class);
        assertNull("the preview was opened twice", shadowOf(app).getNextStartedActivity());
    }
}
