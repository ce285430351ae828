package com.jalretix.postlogin.mb.scanpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.widget.TextView;

import app.core.JsonObject;
import app.core.ListItem;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.pdefault.DefaultMoreMenus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 39: scan and pay by merchant code, from the More menu's row to the pay form of the bank's merchant. */
@RunWith(RobolectricTestRunner.class)
public class ScanAndPayTest {

    private ScanAndPayMain scanScreen;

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
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the camera permission's request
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
}
