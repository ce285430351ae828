package com.jalretix.postlogin.mb.settings.fp;

import static org.junit.Assert.assertTrue;

import app.core.ActionNames;
import app.core.AppUtils;
import app.core.PrefKeys;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.othserv.res.OtherServicesSuccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fingerprint on/off screen. */
@RunWith(RobolectricTestRunner.class)
public class FingerPrintEnableDisableTest {

    /** Cancel leaves the screen, as the back arrow does. */
    @Test
    public void cancelLeavesTheScreen() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
        FingerPrintEnableDisable screen = Robolectric.buildActivity(FingerPrintEnableDisable.class).setup().get();
        screen.findViewById(R.id.btnCancel).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Turned on and the finger read: the bank's success leaves fingerprint stored as on. */
    @Test
    public void turningFingerprintOnStoresItAsOn() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
        FingerPrintEnableDisable screen = Robolectric.buildActivity(FingerPrintEnableDisable.class).setup().get();
        screen.fpToggleSwitch.setChecked(true);
        // the finger read (the prompt needs the device's keyguard and fingerprint services): ConfigGate sends the change
        screen.submitRequest(ActionNames.encodedTable047[0]);
        TestServer.awaitScreen(OtherServicesSuccess.class);
        assertTrue(AppUtils.getBooleanPref(screen, PrefKeys.fingerprintKey()));
    }
}
