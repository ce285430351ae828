package com.jalretix.postlogin.mb.pdefault.chuname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;

import app.core.JsonObject;
import app.core.MessageDialog;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.prelogin.login.LoginScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job H.73: change the user name, from the form to the bank's answer. */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserNameTest {
    private BankServer server;
    private JsonObject customer;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        customer = server.bank.customerByMobile("254712345678");
        TestServer.logIn(customer);
    }

    private String submit(String name, String confirm) throws Exception {
        ChangeUserName screen = Robolectric.buildActivity(ChangeUserName.class).setup().get();
        TestServer.type((EditText) screen.findViewById(R.id.edtNewUserName), name);
        TestServer.type((EditText) screen.findViewById(R.id.edtCNewUserName), confirm);
        screen.findViewById(R.id.btnSub).performClick();
        TestServer.awaitUntil(() -> answered());
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder texts = new StringBuilder();
        if (dialog != null) {
            TestServer.collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts.toString();
    }

    /** A dialog other than the request's progress dialog is showing. */
    private static boolean answered() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog);
    }

    @Test
    public void newNameIsKeptByTheBank() throws Exception {
        String shown = submit("amina_k", "amina_k");
        assertEquals("amina_k", Bank.text(customer, "username"));
        assertTrue(shown, shown.contains("Your user name is now amina_k."));
    }

    @Test
    public void nameOfAnotherCustomerIsRefused() throws Exception {
        server.bank.customerByMobile("254722000111").put("username", "brian");
        String shown = submit("brian", "brian");
        assertTrue(shown, shown.contains("The user name brian is taken."));
        assertTrue(!"brian".equals(Bank.text(customer, "username")));
    }

    @Test
    public void mismatchedNamesAreNotSent() {
        ChangeUserName screen = Robolectric.buildActivity(ChangeUserName.class).setup().get();
        TestServer.type((EditText) screen.findViewById(R.id.edtNewUserName), "amina_k");
        TestServer.type((EditText) screen.findViewById(R.id.edtCNewUserName), "amina_x");
        screen.findViewById(R.id.btnSub).performClick();
        assertEquals(screen.getString(R.string.newConfUnameMismatchErr), ShadowToast.getTextOfLatestToast());
        assertNull("a request was sent", ShadowDialog.getLatestDialog());
    }

    @Test
    public void anExpiredSessionKeepsTheOldNameAndLeadsBackToLogin() throws Exception {
        String before = Bank.text(customer, "username");
        TestServer.expireSession(server);
        String shown = submit("amina_w", "amina_w");
        assertTrue(shown, shown.contains("Your session has expired."));
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
        assertEquals(before, Bank.text(customer, "username"));
    }
}
