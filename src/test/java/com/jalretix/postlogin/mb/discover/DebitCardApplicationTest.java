package com.jalretix.postlogin.mb.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.ConfirmBottomSheet3;
import app.core.JsonObject;
import app.core.PinVerifyDialog;
import app.core.ResourceKeys;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;
import bankserver.DashboardHandlers;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.settings.SettingsSuccess;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job E.54: a debit card application, confirmed on the sheet and with the TPIN, makes the bank issue a card. */
@RunWith(RobolectricTestRunner.class)
public class DebitCardApplicationTest {

    private static <T> T await(DebitCardApplicationActivity screen, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return type.cast(fragment);
                }
            }
        }
        return null;
    }

    @Test
    public void newDebitCardIsIssuedOnTheAccount() throws Exception {
        BankServer server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        // what PostLoginNavigator stores from the login reply
        ResourceKeys.prefs(app).edit()
                .putString(StringTables2.decodedText04, server.bank.openSession(customer))
                .putString(ResourceKeys.listKeys[0], DashboardHandlers.accounts(server.bank, customer).toString())
                .commit();
        int cardsBefore = server.bank.where("cards", "account", "0100012345678").size();

        DebitCardApplicationActivity form = Robolectric.buildActivity(DebitCardApplicationActivity.class).setup().get();
        TestServer.type((TextView) form.findViewById(R.id.autoComSrcAccsSpin), "0100012345678");
        form.findViewById(R.id.btnSub).performClick();
        ConfirmBottomSheet3 sheet = await(form, ConfirmBottomSheet3.class);
        assertNotNull(sheet);
        sheet.getView().findViewById(R.id.btnConfirmSub).performClick();
        PinVerifyDialog pin = await(form, PinVerifyDialog.class);
        assertNotNull(pin);
        TestServer.type((TextView) pin.getView().findViewById(R.id.edtPin), "4321");
        pin.getView().findViewById(R.id.btnSub).performClick();
        Intent result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            result = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(SettingsSuccess.class.getName(), result.getComponent().getClassName());
        List<JsonObject> cards = server.bank.where("cards", "account", "0100012345678");
        assertEquals(cardsBefore + 1, cards.size());
        assertEquals("INACTIVE", Bank.text(cards.get(cards.size() - 1), "state"));
    }
}
