package com.jalretix.postlogin.mb.ft.trf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.core.ActivityNavigator;
import app.core.SameBankFragment;

import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job C.27: the same-bank transfer menu, as its launcher starts it (the funds transfer menu's row reaches it only
 * through the set-up's hidden service code): its tabs are the once-off and saved-beneficiary tabs, and the once-off
 * tab places its form.
 */
@RunWith(RobolectricTestRunner.class)
public class SameBankAccsMenusTest {

    @Test
    public void onceOffTabPlacesTheForm() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
        SameBankAccsMenus menu = TestServer.screenStartedFrom(host -> ActivityNavigator.startSameBankAccsMenus(host, "Same bank transfer", "", "", "", "", "", false, false), SameBankAccsMenus.class);
        assertEquals(2, menu.tabLayout.getTabCount());
        assertEquals("Once-off", menu.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Saved beneficiaries", menu.tabLayout.getTabAt(1).getText().toString());
        assertNotNull("no once-off form", TestServer.awaitFragment(menu, SameBankFragment.class));
    }
}
