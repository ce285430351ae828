package com.jalretix.postlogin.mb.profile.cusservlimits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.core.JsonObject;
import app.core.JsonParser;
import app.core.LimitsViewHolder;
import app.core.MessageDialog;
import app.core.PinVerifyDialog;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.StringTables;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.othserv.res.OtherServicesSuccess;
import com.jalretix.postlogin.mb.settings.confirm.SettingsPinConfirm;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job H.68: a transaction limit edited from the limits list, confirmed with the TPIN. */
@RunWith(RobolectricTestRunner.class)
public class TransactionLimitsTest {
    private BankServer server;
    private JsonObject customer;
    private JsonObject limit;
    private String session;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        customer = server.bank.customerByMobile("254712345678");
        limit = server.bank.first("limits", "code", "LIM01");
        session = TestServer.logIn(customer);
    }

    private static Intent next(Activity screen) throws InterruptedException {
        // the request runs on a background thread; its reply is handled on the main thread
        for (int i = 0; i < 100 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** The limits screen with the bank's list, laid out; its first row. */
    private LimitsViewHolder firstRow(MyLimitsActivity[] screen) throws Exception {
        // the profile menu's request; its list is handed to the limits screen as the menu does
        JsonObject request = new JsonObject();
        request.put(RemoteMessageData.ACTION_KEY, StringTables.encodedTable035[0]);
        request.put(RemoteMessageData.SESSION_KEY, session);
        JsonObject reply = (JsonObject) new JsonParser(this, 0).parse(server.answer(request.toString()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyLimitsActivity.class)
                .putExtra(ResourceKeys.LIMITS_DATA, String.valueOf(reply.get(ResourceKeys.LIMITS_DATA)))
                .putExtra(ResourceKeys.titleExtraKey, "Transaction limits");
        MyLimitsActivity limits = screen[0] = Robolectric.buildActivity(MyLimitsActivity.class, intent).setup().get();
        limits.limitsRecycler.measure(0, 0);
        limits.limitsRecycler.layout(0, 0, 1080, 4000);
        return (LimitsViewHolder) limits.limitsRecycler.getChildViewHolder(limits.limitsRecycler.getChildAt(0));
    }

    /** The first limit's edit (its daily limit 100000 before), the new daily limit typed and sent. */
    private TransactionsLimitChange typeFirstLimit(String daily) throws Exception {
        limit.put("daily", 100000.0);
        MyLimitsActivity[] screen = new MyLimitsActivity[1];
        firstRow(screen).editView.performClick();
        MyLimitsActivity limits = screen[0];

        TransactionsLimitChange change = Robolectric.buildActivity(TransactionsLimitChange.class, next(limits)).setup().get();
        EditText amount = (EditText) change.findViewById(R.id.edtAmount);
        amount.setText("");
        TestServer.type(amount, daily);
        change.findViewById(R.id.btnSub).performClick();
        return change;
    }

    /** A new daily limit of 150000 sent: the TPIN screen. */
    private SettingsPinConfirm changeFirstLimit() throws Exception {
        return Robolectric.buildActivity(SettingsPinConfirm.class, next(typeFirstLimit("150000"))).setup().get();
    }

    @Test
    public void limitAboveTheMaximumIsRefusedBeforeTheTpin() throws Exception {
        TransactionsLimitChange change = typeFirstLimit("900000");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        StringBuilder shown = new StringBuilder();
        TestServer.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("The limit must lie between the minimum and the maximum."));
        assertNull("the TPIN was asked for", shadowOf(change).getNextStartedActivity());
        assertEquals(100000.0, Bank.amount(limit, "daily"), 0.001);
    }

    @Test
    public void newDailyLimitConfirmedByTheTpinIsKept() throws Exception {
        SettingsPinConfirm pin = changeFirstLimit();
        TestServer.type(pin.pinView, Bank.text(customer, "tpin"));
        assertEquals(OtherServicesSuccess.class.getName(), next(pin).getComponent().getClassName());
        assertEquals(150000.0, Bank.amount(limit, "daily"), 0.001);
    }

    /** Job 68's switch: the first limit switched off on the list, saved and confirmed with the TPIN. */
    @Test
    public void limitSwitchedOffAndSavedIsKept() throws Exception {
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
        TestServer.type((TextView) pinSheet.getView().findViewById(R.id.edtPin), Bank.text(customer, "tpin"));
        pinSheet.getView().findViewById(R.id.btnSub).performClick();
        TestServer.awaitUntil(() -> !Bank.flag(limit, "enabled"));
        assertFalse("the bank keeps the limit on", Bank.flag(limit, "enabled"));
        shadowOf(Looper.getMainLooper()).idle();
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
}
