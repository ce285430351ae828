package com.jalretix.postlogin.mb.ft.trf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import app.core.ActivityNavigator;
import app.core.ExtraKeys;
import app.core.HostActivity;
import app.core.SameBankFragment;
import app.core.TransferFormFragment5;

import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Job C.27: the same-bank transfer menu, as its launcher starts it (the funds transfer menu's row reaches it only
 * through the set-up's hidden service code): its tabs are the once-off and saved-beneficiary tabs, and the once-off
 * tab places its form, whose verify button shows the typed account's holder; started as dispatchFundsTransfer starts it with the set-up's reply (the bank's same-bank
 * beneficiaries and the same-bank transfer type), its saved-beneficiary tab places the transfer form offering them, and a picked one's name is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SameBankAccsMenusTest {

    @Test
    public void onceOffTabPlacesTheFormAndTheSavedTabTheBanksBeneficiaries() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
        String beneficiaries = TestServer.beneficiariesOfTheSetUp(0);
        SameBankAccsMenus menu = TestServer.screenStartedFrom(host -> ActivityNavigator.startSameBankAccsMenus(host, "Same bank transfer", "", "", beneficiaries, "", ExtraKeys.TRANSFER_TYPES[1], false, false), SameBankAccsMenus.class);
        assertEquals(2, menu.tabLayout.getTabCount());
        assertEquals("Once-off", menu.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Saved beneficiaries", menu.tabLayout.getTabAt(1).getText().toString());
        SameBankFragment once = TestServer.awaitFragment(menu, SameBankFragment.class);
        assertNotNull("no once-off form", once);
        // its verify button looks the typed account up: the bank's holder's name is shown (the amount field then stops it)
        TestServer.type(once.benAccountInput, "0100055566677");
        once.verifyButton.performClick();
        TestServer.awaitUntil(() -> "Brian Otieno".equals(once.benNameInput.getText().toString()));
        assertEquals("Brian Otieno", once.benNameInput.getText().toString());
        menu.tabLayout.getTabAt(1).select();
        TransferFormFragment5 form = TestServer.awaitFragment(menu, TransferFormFragment5.class);
        assertNotNull("no saved-beneficiary form", form);
        assertArrayEquals(new String[]{"0100055566677"}, form.accToListSet);
        assertArrayEquals(new String[]{"Brian Otieno"}, form.benNameListSet);
        // a picked beneficiary shows its name (the amount field then stops the job: its number pattern is hidden)
        form.autoComToAccsSpin.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Brian Otieno", form.edtBenName.getText().toString());
        // its own header back arrow goes back as the menu's back does
        TestServer.assertFormsHeaderBackGoesBack(menu, TransferFormFragment5.class);
    }

    /** The menu, re-created (a rotation) with its once-off form placed, restores it. */
    @Test
    public void recreatedMenuRestoresItsOnceOffForm() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ActivityNavigator.startSameBankAccsMenus(host, "Same bank transfer", "", "", "", "", ExtraKeys.TRANSFER_TYPES[1], false, false);
        ActivityController<SameBankAccsMenus> menu = Robolectric.buildActivity(SameBankAccsMenus.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        TestServer.awaitFragment(menu.get(), SameBankFragment.class);
        assertNotNull(TestServer.awaitFragment(menu.recreate().get(), SameBankFragment.class));
    }
}
