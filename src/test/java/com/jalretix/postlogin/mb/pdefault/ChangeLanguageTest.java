package com.jalretix.postlogin.mb.pdefault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import app.core.JsonObject;
import app.core.RequestCodes;
import app.core.ResourceKeys;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.settings.SettingsSuccess;
import com.jalretix.postlogin.mb.settings.sec.SecuritySettingMenus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job H.76: the security settings' row opens the language screen; the language picked from the list is kept by the
 * bank; an expired session keeps none and leads back to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageTest {

    /** Opens the language screen from the security settings' row, picks the list's first language and submits it. */
    private static ChangeLanguage submitTheFirstLanguage() throws Exception {
        SecuritySettingMenus menus = Robolectric.buildActivity(SecuritySettingMenus.class).create().start().resume().get();
        TestServer.tap(menus.findViewById(R.id.comRecyList), 2); // "Change language"
        ChangeLanguage screen = Robolectric.buildActivity(ChangeLanguage.class, TestServer.awaitScreen(ChangeLanguage.class)).setup().get();
        screen.findViewById(R.id.autoCompChLangSpin).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        screen.findViewById(R.id.btnSub).performClick();
        return screen;
    }

    @Test
    public void pickedLanguageIsKeptByTheBank() throws Exception {
        BankServer server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        customer.remove("language");
        TestServer.logIn(customer);

        ChangeLanguage screen = submitTheFirstLanguage();
        TestServer.awaitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(SettingsSuccess.class.getName(), next.getComponent().getClassName());
        // the result screen shows the bank's title (its reply's record), not its hidden default
        SettingsSuccess result = Robolectric.buildActivity(SettingsSuccess.class, next).setup().get();
        assertEquals("Language changed", ((TextView) result.findViewById(R.id.restTitle)).getText().toString());
        assertEquals(RequestCodes.encodedStrings40[0], Bank.text(customer, "language"));
        // and the phone keeps it
        assertEquals(RequestCodes.encodedStrings40[0], ResourceKeys.prefs(screen).getString(ResourceKeys.languagePrefKey, ""));
    }

    @Test
    public void anExpiredSessionKeepsNoLanguageAndLeadsBackToLogin() throws Exception {
        BankServer server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        customer.remove("language");
        TestServer.logIn(customer);
        TestServer.expireSession(server);

        submitTheFirstLanguage();
        TestServer.assertSessionExpiredLeadsToLogin();
        assertEquals("", Bank.text(customer, "language"));
    }
}
