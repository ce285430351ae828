package com.jalretix.postlogin.mb.pdefault.chpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.core.JsonObject;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.settings.SettingsSuccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job H.69: change the login password, from the form to the settings result screen. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private JsonObject customer;

    @Before
    public void logIn() throws Exception {
        BankServer server = TestServer.start();
        customer = server.bank.customerByMobile("254712345678");
        customer.put("password", "Ab12");
        TestServer.logIn(customer);
    }

    private ChangePassword submit(String current, String next) throws Exception {
        ChangePassword screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
        TestServer.type((EditText) screen.findViewById(R.id.edtCuPwd), current);
        TestServer.type((EditText) screen.findViewById(R.id.edtNewPwd), next);
        TestServer.type((EditText) screen.findViewById(R.id.edtCNewPwd), next);
        screen.findViewById(R.id.btnSub).performClick();
        TestServer.awaitUntil(() -> answered() || shadowOf(screen).peekNextStartedActivity() != null);
        return screen;
    }

    /** A dialog other than the request's progress dialog is showing. */
    private static boolean answered() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void newPasswordLeadsToTheResultScreen() throws Exception {
        ChangePassword screen = submit("Ab12", "Cd34");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(SettingsSuccess.class.getName(), next.getComponent().getClassName());
        assertEquals("Cd34", Bank.text(customer, "password"));
    }

    @Test
    public void wrongCurrentPasswordIsRefused() throws Exception {
        submit("Zz99", "Cd34");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no answer was shown", dialog);
        StringBuilder texts = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.toString().contains("The current password is wrong."));
        assertEquals("Ab12", Bank.text(customer, "password"));
    }
}
