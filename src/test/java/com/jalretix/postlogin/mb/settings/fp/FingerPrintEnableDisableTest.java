package com.jalretix.postlogin.mb.settings.fp;

import static org.junit.Assert.assertTrue;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;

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
}
