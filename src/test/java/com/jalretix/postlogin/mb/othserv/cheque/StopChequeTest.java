package com.jalretix.postlogin.mb.othserv.cheque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.PinVerifyDialog;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.othserv.cheque.confirm.ChequeConfirmation;
import com.jalretix.postlogin.mb.othserv.res.OtherServicesSuccess;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job G.61: stop a cheque, confirmed with the TPIN, recorded by the bank. */
@RunWith(RobolectricTestRunner.class)
public class StopChequeTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
    }

    /** Stops the cheque (or the range "first-last") through the form, the confirmation and the PIN sheet; the screen the PIN opens, or null. */
    private Intent stop(String cheque, String pin) throws Exception {
        enter(untilThePin(cheque), pin);
        return TestServer.awaitStart();
    }

    private static void enter(PinVerifyDialog pinSheet, String pin) {
        TestServer.type((TextView) pinSheet.getView().findViewById(R.id.edtPin), pin);
        pinSheet.getView().findViewById(R.id.btnSub).performClick();
    }

    /** The form and the confirmation of the cheque's stop: the PIN sheet. */
    private static PinVerifyDialog untilThePin(String cheque) throws Exception {
        submit(cheque);
        Intent preview = TestServer.awaitScreen(ChequeConfirmation.class);

        ChequeConfirmation confirm = Robolectric.buildActivity(ChequeConfirmation.class, preview).setup().get();
        String rows = TestServer.confirmationRows(confirm);
        assertTrue(rows, rows.contains(cheque.split("-")[0]) && rows.contains("0100012345678"));
        confirm.findViewById(R.id.btnConfirmSub).performClick();
        PinVerifyDialog pinSheet = TestServer.awaitFragment(confirm, PinVerifyDialog.class);
        assertNotNull("the TPIN is not asked for", pinSheet);
        return pinSheet;
    }

    /** The form filled with the account, the cheque (a number, or a range "first-last") and the reason, and submitted. */
    private static void submit(String cheque) {
        StopChequefrmActivity form = Robolectric.buildActivity(StopChequefrmActivity.class).setup().get();
        TestServer.type((TextView) form.findViewById(R.id.autoComSrcAccsSpin), "0100012345678");
        String[] range = cheque.split("-");
        if (range.length == 1) {
            TestServer.type((TextView) form.findViewById(R.id.edtChequenum), cheque);
        } else {
            TestServer.type((TextView) form.findViewById(R.id.chequepartone), range[0]);
            TestServer.type((TextView) form.findViewById(R.id.chequeparttwo), range[1]);
        }
        TestServer.type((TextView) form.findViewById(R.id.autoComReasonSpin), "Lost");
        form.findViewById(R.id.btnSub).performClick();
    }

    @Test
    public void chequeIsStoppedAfterThePin() throws Exception {
        Intent result = stop("100231", "4321");
        assertNotNull("the confirmation opened no screen", result);
        assertEquals(OtherServicesSuccess.class.getName(), result.getComponent().getClassName());
        List<JsonObject> stopped = server.bank.where("chequeRequests", "first", "100231");
        assertEquals(1, stopped.size());
        assertTrue(Bank.text(stopped.get(0), "type").equals("stop") && Bank.text(stopped.get(0), "account").equals("0100012345678"));
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        OtherServicesSuccess screen = Robolectric.buildActivity(OtherServicesSuccess.class, result).setup().get();
        assertEquals("Cheque stopped", ((TextView) screen.findViewById(R.id.restTitle)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.resultMessage)).getText().toString().startsWith("Cheque 100231 of 0100012345678 stopped."));
    }

    @Test
    public void wrongPinStopsNothing() throws Exception {
        assertNull("a wrong PIN opened a screen", stop("100232", "9999"));
        assertEquals("Wrong PIN.", ShadowToast.getTextOfLatestToast());
        assertTrue(server.bank.where("chequeRequests", "first", "100232").isEmpty());
    }

    @Test
    public void anExpiredSessionStopsNothing() throws Exception {
        PinVerifyDialog pinSheet = untilThePin("100233");
        TestServer.expireSession(server);
        enter(pinSheet, "4321");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Your session has expired.");
        assertNull("a screen was started", TestServer.awaitStart());
        assertTrue(server.bank.where("chequeRequests", "first", "100233").isEmpty());
    }

    @Test
    public void aChequeOfAStoppedRangeIsNotStoppedAgain() throws Exception {
        assertNotNull("the confirmation opened no screen", stop("100260-100265", "4321"));
        List<JsonObject> stopped = server.bank.where("chequeRequests", "first", "100260");
        assertEquals(1, stopped.size());
        assertEquals("100265", Bank.text(stopped.get(0), "last"));
        assertNull("a second stop opened a screen", stop("100263", "4321"));
        assertEquals("Cheque 100263 is already stopped.", ShadowToast.getTextOfLatestToast());
        assertTrue(server.bank.where("chequeRequests", "first", "100263").isEmpty());
    }

    @Test
    public void aRangeWithItsEndsSwappedIsRefusedBeforeThePin() throws Exception {
        submit("100275-100270");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Please enter a 6-digit cheque number, or the first and last numbers of a range.");
        assertNull("the confirmation opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The form's FormTextWatcher: submit is enabled by one cheque number or by both ends of a range, once both dropdowns hold a value. */
    @Test
    public void submitNeedsOneChequeOrAWholeRangeAndBothDropdowns() {
        StopChequefrmActivity form = Robolectric.buildActivity(StopChequefrmActivity.class).setup().get();
        TestServer.type(form.sourceAccountSpinner, "0100012345678");
        TestServer.type(form.reasonSpinner, "Lost");
        TestServer.type(form.chequeNumberInput, "100234");
        assertTrue(form.submitButton.isEnabled());

        form.chequeNumberInput.setText("");
        TestServer.type(form.chequePartOneInput, "100200");
        assertFalse("a range needs both ends", form.submitButton.isEnabled());
        TestServer.type(form.chequePartTwoInput, "100250");
        assertTrue(form.submitButton.isEnabled());

        form.reasonSpinner.setText("");
        assertFalse("no reason chosen", form.submitButton.isEnabled());
    }
}
