package com.jalretix.postlogin.mb.cards.crdpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.core.JsonObject;
import app.core.ResourceKeys;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.cards.cardsres.CardsBasicServicesSuccess;
import com.jalretix.postlogin.mb.cards.cardsres.CardsSuccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs E.50 and E.51: set a card's PIN after activation, change a card PIN; the bank keeps the card's PIN. */
@RunWith(RobolectricTestRunner.class)
public class CardPinTest {
    private BankServer server;
    private JsonObject card;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        card = server.bank.first("cards", "number", "4111111111111111");
        card.put("pin", "2468");
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
    }

    private static void type(Activity screen, int confirmField, String pin, String confirm) {
        TestServer.type((EditText) screen.findViewById(R.id.edtNewPin), pin);
        TestServer.type((EditText) screen.findViewById(confirmField), confirm);
        screen.findViewById(R.id.btnSub).performClick();
    }

    /** Waits for the reply: a started screen or a message dialog. */
    private static Intent awaitReply() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the progress dialog shows while the request runs
        TestServer.awaitUntil(() -> shadowOf(app).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return shadowOf(app).getNextStartedActivity();
    }

    private static String dialogText() {
        StringBuilder texts = new StringBuilder();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            TestServer.collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts.toString();
    }

    @Test
    public void newPinIsSetOnTheCard() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SetCardPin.class)
                .putExtra(ResourceKeys.cardValueKey, "4111111111111111");
        SetCardPin screen = Robolectric.buildActivity(SetCardPin.class, start).setup().get();
        type(screen, R.id.edtCNewPin, "1357", "1357");
        Intent next = awaitReply();
        assertNotNull(dialogText(), next);
        String target = next.getComponent().getClassName();
        assertTrue(target, target.equals(CardsBasicServicesSuccess.class.getName()) || target.equals(CardsSuccess.class.getName()));
        assertEquals("1357", Bank.text(card, "pin"));
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        Activity result = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), next).setup().get();
        assertEquals("Card PIN set", ((TextView) result.findViewById(R.id.restTitle)).getText().toString());
        assertEquals("The PIN of card 4111111111111111 has been set.", ((TextView) result.findViewById(R.id.resultMessage)).getText().toString());
    }

    @Test
    public void pinsThatDifferAreNotSent() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SetCardPin.class)
                .putExtra(ResourceKeys.cardValueKey, "4111111111111111");
        SetCardPin screen = Robolectric.buildActivity(SetCardPin.class, start).setup().get();
        type(screen, R.id.edtCNewPin, "1357", "7531");
        assertNull(awaitReply());
        assertEquals("2468", Bank.text(card, "pin"));
    }

    @Test
    public void aPinShorterThanFourDigitsIsNotSent() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SetCardPin.class)
                .putExtra(ResourceKeys.cardValueKey, "4111111111111111");
        SetCardPin screen = Robolectric.buildActivity(SetCardPin.class, start).setup().get();
        type(screen, R.id.edtCNewPin, "135", "135");
        // the bank would refuse it too: the form must not send it at all
        assertNull("the PIN was sent", screen.progressDialog);
    }

    @Test
    public void changeWithoutTheCurrentPinIsRefused() throws Exception {
        ChangeCardPin screen = Robolectric.buildActivity(ChangeCardPin.class).setup().get();
        type(screen, R.id.edtCNewTPin, "1357", "1357");
        assertNull(awaitReply());
        assertTrue(dialogText(), dialogText().contains("Wrong card PIN."));
        assertEquals("2468", Bank.text(card, "pin"));
    }
}
