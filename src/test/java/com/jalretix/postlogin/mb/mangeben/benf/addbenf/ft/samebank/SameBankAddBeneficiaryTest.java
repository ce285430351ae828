package com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.samebank;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.ResourceKeys;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.benconfim.AddBeneficiaryPinConfirm;
import com.jalretix.postlogin.mb.mangeben.benres.AddBeneficiarySuccess;
import com.jalretix.postlogin.mb.pdefault.DefaultQRScanner;
import com.jalretix.prelogin.login.LoginScreen;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job F.56: add a same-bank beneficiary: the form looks the account up, the PIN confirms, the bank saves it. */
@RunWith(RobolectricTestRunner.class)
public class SameBankAddBeneficiaryTest {
    private BankServer server;
    private JsonObject customer;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        customer = server.bank.customerByMobile("254712345678");
        server.bank.list("beneficiaries").removeAll(saved());
        // the form takes ten-digit account numbers: an account of the other customer
        TestServer.addAccountOfTheOtherCustomer("0100055566", "KES");
        TestServer.logIn(customer);
    }

    /** The customer's beneficiaries with the other customer's account. */
    private List<JsonObject> saved() {
        List<JsonObject> found = server.bank.where("beneficiaries", "account", "0100055566");
        found.removeIf(b -> !Bank.text(b, "customer").equals(Bank.text(customer, "id")));
        return found;
    }

    /** Fills the form for the other customer's account and submits it; the PIN screen's intent. */
    private static Intent submitForm() throws Exception {
        fillAndSubmit();
        Intent pinScreen = TestServer.awaitScreen(AddBeneficiaryPinConfirm.class);
        return pinScreen;
    }

    /** Looks the other customer's account up on the form, names it and submits it. */
    private static void fillAndSubmit() throws Exception {
        SameBankAddBeneficiary form = Robolectric.buildActivity(SameBankAddBeneficiary.class).setup().get();
        TestServer.typeAndVerify(form, R.id.edtBenAcc, "0100055566");
        assertEquals("Brian Otieno", ((TextView) form.findViewById(R.id.edtBenName)).getText().toString());
        TestServer.typeNicknameAfterTheLookUp(form, "Brian");
        TestServer.type((TextView) form.findViewById(R.id.edtAddress), "Nairobi");
        form.findViewById(R.id.btnSub).performClick();
    }

    @Test
    public void beneficiaryIsAddedAfterThePin() throws Exception {
        AddBeneficiaryPinConfirm confirm = Robolectric.buildActivity(AddBeneficiaryPinConfirm.class, submitForm()).setup().get();
        assertEquals("the PIN screen's message is the bank's second value", "Brian", ((TextView) confirm.findViewById(R.id.cnfMsg)).getText().toString());
        TestServer.type((TextView) confirm.findViewById(R.id.edtPin), "4321");
        Intent result = TestServer.awaitScreen(AddBeneficiarySuccess.class);
        assertEquals(1, saved().size());
        assertEquals("Brian", Bank.text(saved().get(0), "nickname"));
    }

    @Test
    public void wrongPinSavesNothing() throws Exception {
        AddBeneficiaryPinConfirm confirm = Robolectric.buildActivity(AddBeneficiaryPinConfirm.class, submitForm()).setup().get();
        // the login MPIN is not the TPIN that this PIN screen asks for
        TestServer.type((TextView) confirm.findViewById(R.id.edtPin), Bank.text(customer, "mpin"));
        TestServer.assertNoScreenStartsAndDialogShows("Wrong PIN.");
        assertTrue(saved().isEmpty());
    }

    @Test
    public void anExpiredSessionSavesNothingAndEndsAtTheLoginScreen() throws Exception {
        AddBeneficiaryPinConfirm confirm = Robolectric.buildActivity(AddBeneficiaryPinConfirm.class, submitForm()).setup().get();
        server.bank.closeSession(ResourceKeys.prefs(confirm).getString(StringTables2.decodedText04, ""));
        TestServer.type((TextView) confirm.findViewById(R.id.edtPin), "4321");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
        assertTrue(saved().isEmpty());
    }

    /**
     * The account field's scan icon (its right-hand drawable, TouchListener kind 10) opens the ZXing scanner under the
     * form's scan title; the scanner asks for the camera (210) and, refused, says it needs it.
     */
    @Test
    public void scanIconOpensTheQrScanner() throws Exception {
        SameBankAddBeneficiary form = Robolectric.buildActivity(SameBankAddBeneficiary.class).setup().get();
        TextView account = form.findViewById(R.id.edtBenAcc);
        long now = SystemClock.uptimeMillis();
        account.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, account.getRight(), 1, 0));
        DefaultQRScanner scanner = Robolectric.buildActivity(DefaultQRScanner.class, TestServer.awaitScreen(DefaultQRScanner.class)).setup().get();
        assertEquals(form.getString(R.string.sameBankScan), scanner.titleText);
        assertEquals(210, shadowOf(scanner).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(scanner).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked);
        // refused for good (no rationale left): the scanner says it needs the camera
        scanner.onRequestPermissionsResult(210, asked, new int[]{-1});
        TestServer.assertDialogShows(scanner.getString(R.string.camAndStoragePermission));
    }

    /** Leaving the account field looks the account up, as the verify button does (onFocusChange). */
    @Test
    public void leavingTheAccountFieldLooksItUp() throws Exception {
        SameBankAddBeneficiary form = Robolectric.buildActivity(SameBankAddBeneficiary.class).setup().get();
        TestServer.typeAndLeaveForTheNickname(form, R.id.edtBenAcc, "0100055566");
        TextView name = form.findViewById(R.id.edtBenName);
        TestServer.awaitUntil(() -> name.getText().toString().equals("Brian Otieno"));
        assertEquals("Brian Otieno", name.getText().toString());
    }

    @Test
    public void anAccountTheBankDoesNotKnowIsRefused() throws Exception {
        SameBankAddBeneficiary form = Robolectric.buildActivity(SameBankAddBeneficiary.class).setup().get();
        TestServer.typeAndVerify(form, R.id.edtBenAcc, "0100099999");
        TestServer.assertDialogShows("Account 0100099999 was not found.");
    }

    @Test
    public void anAccountAlreadySavedIsRefusedBeforeThePin() throws Exception {
        TestServer.addBeneficiary("BDUP", "samebank", "Brian Otieno", "Brian", "0100055566");
        fillAndSubmit();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("0100055566 is already a beneficiary.");
        assertNull("a screen was opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, saved().size());
    }
}
