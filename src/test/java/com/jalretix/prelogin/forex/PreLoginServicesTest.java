package com.jalretix.prelogin.forex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.core.BracketedList;
import app.core.LoginFragment;
import app.core.PreLoginNavigator;
import app.core.ResourceKeys;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.prelogin.login.LoginScreen;
import com.jalretix.prelogin.preDefault.ContactUsActivity;
import com.jalretix.prelogin.preDefault.PreFAQ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The services strip under the login form: FAQ, and the forex rates row that opens the rates screen with the bank's
 * rates (the screen itself stops before it lists them, on a hidden date pattern: PreLoginForexRatesDetails.java:94).
 */
@RunWith(RobolectricTestRunner.class)
public class PreLoginServicesTest {

    private static LoginFragment loginForm() {
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        return (LoginFragment) screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay);
    }

    @Test
    public void faqRowOpensTheFaq() {
        loginForm().servicesLayout.getChildAt(2).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PreFAQ.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void contactUsRowOpensContactUsWithTheBanksChannels() throws Exception {
        TestServer.start();
        loginForm().servicesLayout.getChildAt(0).performClick();
        TestServer.awaitTask(PreLoginNavigator.loader);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && next.getComponent() == null) { // the login screen's permission request
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(ContactUsActivity.class.getName(), next.getComponent().getClassName());
        // the channels travel as one formatted list (ContactUsActivity then reads its extras under hidden names)
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("Call us")
                && String.valueOf(next.getExtras()).contains("care@bank.example"));
        // its social grid names the bank's pages, as the icons beside them show them
        ContactUsActivity contactUs = Robolectric.buildActivity(ContactUsActivity.class, next).setup().get();
        contactUs.socialList.measure(0, 0);
        contactUs.socialList.layout(0, 0, 1080, 4000);
        String[] titles = {"Facebook", "X", "Instagram", "LinkedIn", "Website"};
        assertEquals(titles.length, contactUs.socialList.getAdapter().getItemCount());
        for (int row = 0; row < titles.length; row++) {
            StringBuilder shown = new StringBuilder();
            TestServer.collect(contactUs.socialList.getChildAt(row), shown);
            assertTrue(shown.toString(), shown.toString().startsWith(titles[row] + "\n"));
        }
    }

    @Test
    public void forexRowOpensTheRatesScreenWithTheBanksRates() throws Exception {
        TestServer.start();
        loginForm().servicesLayout.getChildAt(3).performClick();
        TestServer.awaitTask(PreLoginNavigator.loader);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PreLoginForexRatesDetails.class.getName(), next.getComponent().getClassName());
        String rates = next.getStringExtra(ResourceKeys.titleText);
        assertTrue(rates.contains("USD") && rates.contains("Buy 128.40") && rates.contains("Sell 131.90"));
    }

    @Test
    public void noRatesAtTheBankGetTheEmptyRatesNoteAndNoScreen() throws Exception {
        BracketedList rates = TestServer.start().bank.list("forexRates");
        BracketedList kept = new BracketedList();
        kept.addAll(rates);
        rates.clear();
        try {
            loginForm().servicesLayout.getChildAt(3).performClick();
            TestServer.awaitTask(PreLoginNavigator.loader);
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                assertNull("a screen was started", next.getComponent()); // the login screen's permission request has none
            }
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.frxDataEmptyErr), ShadowToast.getTextOfLatestToast());
        } finally {
            rates.addAll(kept);
        }
    }
}
