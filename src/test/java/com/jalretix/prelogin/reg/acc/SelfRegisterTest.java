package com.jalretix.prelogin.reg.acc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import app.core.JsonObject;
import app.core.PinDialogFragment;

import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.prelogin.preDefault.PreLoginSuccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Self-registration with a bank account: the form, the bank's one-time code, the code typed in the PIN sheet. */
@RunWith(RobolectricTestRunner.class)
public class SelfRegisterTest {
    private BankServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    static void await(AsyncTask<?, ?, ?> task) throws InterruptedException {
        for (int i = 0; i < 100 && task != null && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean started(Class<?> type) {
        boolean found = false;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            found |= next.getComponent() != null && next.getComponent().getClassName().equals(type.getName());
        }
        return found;
    }

    @Test
    public void accountHolderRegistersWithTheCodeSentToHerPhone() throws Exception {
        JsonObject customer = server.bank.customerByMobile("254744000333");
        customer.put("mpin", "");
        SelfRegisterMain form = Robolectric.buildActivity(SelfRegisterMain.class).setup().get();
        form.countryCodePicker.setCountryForPhoneCode(254);
        TestServer.type(form.inputFields[0], "0100077788899");
        TestServer.type(form.inputFields[1], "744000333");
        TestServer.type(form.inputFields[2], "halima@example.com");
        form.termsCheckBoxes[0].setChecked(true);
        form.submitButtons[0].performClick();
        await(SelfRegisterMain.progressDialog);
        PinDialogFragment sheet = (PinDialogFragment) form.getSupportFragmentManager().getFragments().get(0);
        TestServer.type(sheet.pinView, Bank.text(customer, "otp"));
        sheet.submitButton.performClick();
        await(SelfRegisterMain.progressDialog);
        assertTrue(started(PreLoginSuccess.class));
        assertEquals(4, Bank.text(customer, "mpin").length());
    }
}
