package com.jalretix.postlogin.mb.pdefault.chpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.core.JsonObject;
import app.core.MessageDialog;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.settings.SettingsSuccess;
import com.jalretix.prelogin.login.LoginScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job H.69: change the login password, from the form to the settings result screen. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private JsonObject customer;
    private String session;

    @Before
    public void logIn() throws Exception {
        BankServer server = TestServer.start();
        customer = server.bank.customerByMobile("254712345678");
        customer.put("password", "Ab12");
        session = TestServer.logIn(customer);
    }

    /** The form filled and submitted; the screen's own checks run before anything is sent. */
    private static ChangePassword fill(String current, String next, String confirm) {
        ChangePassword screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
        TestServer.type((EditText) screen.findViewById(R.id.edtCuPwd), current);
        TestServer.type((EditText) screen.findViewById(R.id.edtNewPwd), next);
        TestServer.type((EditText) screen.findViewById(R.id.edtCNewPwd), confirm);
        screen.findViewById(R.id.btnSub).performClick();
        return screen;
    }

    private ChangePassword submit(String current, String next) throws Exception {
        ChangePassword screen = fill(current, next, next);
        TestServer.awaitUntil(() -> answered() || shadowOf(screen).peekNextStartedActivity() != null);
        return screen;
    }

    /** A dialog other than the request's progress dialog is showing. */
    private static boolean answered() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog);
    }

    @Test
    public void newPasswordLeadsToTheResultScreen() throws Exception {
        ChangePassword screen = submit("Ab12", "Cd34");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(SettingsSuccess.class.getName(), next.getComponent().getClassName());
        assertEquals("Cd34", Bank.text(customer, "password"));
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        SettingsSuccess result = Robolectric.buildActivity(SettingsSuccess.class, next).setup().get();
        assertEquals("Password changed", ((TextView) result.findViewById(R.id.restTitle)).getText().toString());
        assertEquals("Your password has been changed.", ((TextView) result.findViewById(R.id.resultMessage)).getText().toString());
    }

    @Test
    public void wrongCurrentPasswordIsRefused() throws Exception {
        submit("Zz99", "Cd34");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no answer was shown", dialog);
        TestServer.assertDialogShows("The current password is wrong.");
        assertEquals("Ab12", Bank.text(customer, "password"));
    }

    @Test
    public void mismatchedOrUnchangedPasswordIsNotSent() {
        ChangePassword screen = fill("Ab12", "Cd34", "Cd35");
        assertEquals(screen.getString(R.string.newConfPwdMismatchErr), ShadowToast.getTextOfLatestToast());
        fill("Ab12", "Ab12", "Ab12");
        assertEquals(screen.getString(R.string.cuNewPwdMismatchErr), ShadowToast.getTextOfLatestToast());
        assertNull("a request was sent", ShadowDialog.getLatestDialog());
    }

    @Test
    public void expiredSessionLeadsBackToLogin() throws Exception {
        TestServer.start().bank.sessions.remove(session);
        ChangePassword screen = submit("Ab12", "Cd34");
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the login screen was not started", next);
        assertEquals(LoginScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("Ab12", Bank.text(customer, "password"));
    }
}
