package com.jalretix.postlogin.mb.profile.cusservlimits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.core.AccountList;
import app.core.Constants;
import app.core.JsonObject;
import app.core.LimitEditSheet;
import app.core.LimitsViewHolder;
import app.core.LimitsViewHolder2;
import app.core.MessageDialog;
import app.core.PinVerifyDialog;
import app.core.ProfileSubFragment;
import app.core.ResourceKeys;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.cards.CardLimitsActivity;
import com.jalretix.prelogin.login.LoginScreen;
import com.jalretix.postlogin.mb.othserv.res.OtherServicesSuccess;
import com.jalretix.postlogin.mb.profile.updatekyc.ProfileInformation;
import com.jalretix.postlogin.mb.settings.confirm.SettingsPinConfirm;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** Job H.68: a transaction limit edited from the limits list, confirmed with the TPIN. */
@RunWith(RobolectricTestRunner.class)
public class TransactionLimitsTest {
    private BankServer server;
    private JsonObject customer;
    private JsonObject limit;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        customer = server.bank.customerByMobile("254712345678");
        limit = server.bank.first("limits", "code", "LIM01");
        TestServer.logIn(customer);
    }

    /** The limits screen with the bank's list, laid out; its first row. */
    private LimitsViewHolder firstRow(MyLimitsActivity[] screen) throws Exception {
        // the profile menu's "Transaction limits" row sends the limits request (ProfileSubFragment.accept hands the bank's list to the limits screen)
        ProfileInformation profile = Robolectric.buildActivity(ProfileInformation.class).create().start().resume().get();
        TestServer.tap(TestServer.awaitFragment(profile, ProfileSubFragment.class).commonRecyclerView, 10);
        MyLimitsActivity limits = screen[0] = Robolectric.buildActivity(MyLimitsActivity.class, TestServer.awaitScreen(MyLimitsActivity.class)).setup().get();
        assertEquals("Transaction limits", limits.titleView.getText().toString()); // the row's title, handed on
        limits.limitsRecycler.measure(0, 0);
        limits.limitsRecycler.layout(0, 0, 1080, 4000);
        return (LimitsViewHolder) limits.limitsRecycler.getChildViewHolder(limits.limitsRecycler.getChildAt(0));
    }

    /** The first limit's edit (its daily limit 100000 before), the new daily limit typed and sent. */
    private TransactionsLimitChange typeFirstLimit(String daily) throws Exception {
        TransactionsLimitChange change = openFirstLimit(daily);
        change.findViewById(R.id.btnSub).performClick();
        return change;
    }

    /** The first limit's edit (its daily limit 100000 before), the new daily limit typed. */
    private TransactionsLimitChange openFirstLimit(String daily) throws Exception {
        limit.put("daily", 100000.0);
        MyLimitsActivity[] screen = new MyLimitsActivity[1];
        firstRow(screen).editView.performClick();

        TransactionsLimitChange change = Robolectric.buildActivity(TransactionsLimitChange.class, TestServer.awaitScreen(TransactionsLimitChange.class)).setup().get();
        EditText amount = (EditText) change.findViewById(R.id.edtAmount);
        amount.setText("");
        TestServer.type(amount, daily);
        return change;
    }

    /** A new daily limit of 150000 sent: the TPIN screen. */
    private SettingsPinConfirm changeFirstLimit() throws Exception {
        typeFirstLimit("150000");
        return Robolectric.buildActivity(SettingsPinConfirm.class, TestServer.awaitScreen(SettingsPinConfirm.class)).setup().get();
    }

    @Test
    public void limitAboveTheMaximumIsRefusedBeforeTheTpin() throws Exception {
        TransactionsLimitChange change = typeFirstLimit("900000");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("The limit must lie between the minimum and the maximum.");
        assertNull("the TPIN was asked for", shadowOf(change).getNextStartedActivity());
        assertEquals(100000.0, Bank.amount(limit, "daily"), 0.001);
    }

    @Test
    public void anExpiredSessionKeepsTheOldLimitAndIsNoSuccess() throws Exception {
        TransactionsLimitChange change = openFirstLimit("150000");
        server.bank.closeSession(ResourceKeys.prefs(change).getString(StringTables2.decodedText04, ""));
        change.findViewById(R.id.btnSub).performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your session has expired. Please log in again.", dialog.messageView.getText().toString());
        assertEquals(change.getString(R.string.note), dialog.titleView.getText().toString());
        assertNull("the TPIN was asked for", shadowOf(change).getNextStartedActivity());
        assertEquals(100000.0, Bank.amount(limit, "daily"), 0.001);
    }

    @Test
    public void newDailyLimitConfirmedByTheTpinIsKept() throws Exception {
        SettingsPinConfirm pin = changeFirstLimit();
        TestServer.type(pin.pinView, Bank.text(customer, "tpin"));
        OtherServicesSuccess result = Robolectric.buildActivity(OtherServicesSuccess.class, TestServer.awaitScreen(OtherServicesSuccess.class)).setup().get();
        assertEquals(150000.0, Bank.amount(limit, "daily"), 0.001);
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        assertEquals("Transaction limit changed", ((TextView) result.findViewById(R.id.restTitle)).getText().toString());
        assertEquals("Your transaction limit has been changed.", ((TextView) result.findViewById(R.id.resultMessage)).getText().toString());
    }

    /** The first limit switched off on the list and the list saved: the TPIN sheet that the save asks for, with the PIN typed. */
    private PinVerifyDialog firstLimitSwitchedOffAndSaved(String tpin) throws Exception {
        limit.put("enabled", true);
        MyLimitsActivity[] screen = new MyLimitsActivity[1];
        LimitsViewHolder row = firstRow(screen);
        assertTrue(row.limitSwitch.isChecked());
        // a finger on the switch, then its tap (the row only hears a change that a touch began)
        row.limitSwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        row.limitSwitch.performClick();
        screen[0].submitButton.performClick();
        PinVerifyDialog pinSheet = TestServer.awaitFragment(screen[0], PinVerifyDialog.class);
        assertNotNull("the TPIN is not asked for", pinSheet);
        TestServer.type((TextView) pinSheet.getView().findViewById(R.id.edtPin), tpin);
        return pinSheet;
    }

    /** Job 68's switch: the first limit switched off on the list, saved and confirmed with the TPIN. */
    @Test
    public void limitSwitchedOffAndSavedIsKept() throws Exception {
        PinVerifyDialog pinSheet = firstLimitSwitchedOffAndSaved(Bank.text(customer, "tpin"));
        pinSheet.getView().findViewById(R.id.btnSub).performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertFalse("the bank keeps the limit on", Bank.flag(limit, "enabled")); // the bank keeps the states before it replies
        assertEquals("Your transaction limits have been saved.", ((MessageDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
        limit.put("enabled", true);
    }

    @Test
    public void wrongTpinKeepsTheOldLimit() throws Exception {
        SettingsPinConfirm pin = changeFirstLimit();
        TestServer.type(pin.pinView, Bank.text(customer, "tpin").equals("0000") ? "1111" : "0000");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals("The TPIN is wrong.", ((MessageDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
        assertNull("a screen was started", shadowOf(pin).getNextStartedActivity());
        assertEquals(100000.0, Bank.amount(limit, "daily"), 0.001);
    }

    @Test
    public void aWrongTpinAtTheListsSaveKeepsTheLimitOn() throws Exception {
        PinVerifyDialog pinSheet = firstLimitSwitchedOffAndSaved(Bank.text(customer, "tpin").equals("0000") ? "1111" : "0000");
        pinSheet.getView().findViewById(R.id.btnSub).performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals("The TPIN is wrong.", ((MessageDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
        assertTrue("the bank switched the limit off", Bank.flag(limit, "enabled"));
    }

    @Test
    public void anExpiredSessionAtTheListsSaveKeepsTheLimitOnAndLeadsBackToLogin() throws Exception {
        PinVerifyDialog pinSheet = firstLimitSwitchedOffAndSaved(Bank.text(customer, "tpin"));
        TestServer.expireSession(server);
        pinSheet.getView().findViewById(R.id.btnSub).performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals("Your session has expired. Please log in again.", ((MessageDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
        assertTrue("the bank switched the limit off", Bank.flag(limit, "enabled"));
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
    }

    @Test
    public void anExpiredSessionAtTheProfilesLimitsRowLeadsBackToLogin() throws Exception {
        ProfileInformation profile = Robolectric.buildActivity(ProfileInformation.class).create().start().resume().get();
        ProfileSubFragment menu = TestServer.awaitFragment(profile, ProfileSubFragment.class);
        server.bank.closeSession(ResourceKeys.prefs(profile).getString(StringTables2.decodedText04, ""));
        TestServer.tap(menu.commonRecyclerView, 10);
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals("Your session has expired. Please log in again.", ((MessageDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
    }

    /** A card limit row's edit label: the change-limit sheet with the row's limits; its choice reaches the card limits screen, whose save then is on and carries them. */
    @Test
    public void cardLimitEditOpensTheChangeSheetAndItsChoiceGoesToTheSave() throws Exception {
        CardLimitsActivity card = cardLimitsWithOneRow();
        ((LimitsViewHolder2) card.limitsRecycler.getChildViewHolder(card.limitsRecycler.getChildAt(0))).editLabel.performClick();
        LimitEditSheet sheet = TestServer.awaitFragment(card, LimitEditSheet.class);
        assertNotNull("the change-limit sheet is not shown", sheet);
        assertEquals("Card purchases", sheet.titleView.getText().toString());
        // the limit switched off in the sheet and confirmed: the row's limits go to the screen
        sheet.limitSwitch.setChecked(false);
        sheet.confirmButton.performClick();
        assertTrue("the save stays off", card.submitButton.isEnabled());
        // what the save sends carries the row's limits from the sheet
        JsonObject saved = (JsonObject) card.limitsList.get(0);
        assertEquals("20000", saved.get(ResourceKeys.limitFieldKeys[8]));
        assertEquals("50000", saved.get(ResourceKeys.limitFieldKeys[7]));
    }

    /** A card limit row's switch turned off: the save's list carries the row's new state. */
    @Test
    public void cardLimitSwitchedOffGoesToTheSave() throws Exception {
        CardLimitsActivity card = cardLimitsWithOneRow();
        LimitsViewHolder2 row = (LimitsViewHolder2) card.limitsRecycler.getChildViewHolder(card.limitsRecycler.getChildAt(0));
        row.limitSwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        row.limitSwitch.performClick();
        assertTrue("the save stays off", card.submitButton.isEnabled());
        assertEquals(ResourceKeys.stringValues[1], ((JsonObject) card.limitsList.get(0)).get(ResourceKeys.limitExtraKeys[6]));
    }

    /** The card limits screen handed one enabled limit row as the card list would hand it, Save off. */
    private CardLimitsActivity cardLimitsWithOneRow() {
        JsonObject row = new JsonObject();
        String[] values = {"C1", "Card purchases", "10", "", "", Constants.typeNames[0], "", "50000", "20000", "50000", "100000"};
        for (int i = 0; i < values.length; i++) {
            row.put(Constants.itemKeys[i], values[i]);
            row.put(Constants.limitKeys[i], values[i]);
        }
        Intent intent = new Intent().putExtra(ResourceKeys.listDataKey, AccountList.toJsonString(Collections.singletonList(row)));
        CardLimitsActivity card = Robolectric.buildActivity(CardLimitsActivity.class, intent).setup().get();
        card.limitsRecycler.measure(0, 0);
        card.limitsRecycler.layout(0, 0, 1080, 4000);
        assertFalse(card.submitButton.isEnabled());
        return card;
    }
}
