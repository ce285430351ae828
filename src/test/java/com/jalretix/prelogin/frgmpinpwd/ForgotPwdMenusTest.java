package com.jalretix.prelogin.frgmpinpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ButtonConfigBuilder;
import app.core.DeviceInfo3;
import app.core.PreLoginNavigator2;
import app.core.ResourceKeys;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.prelogin.frgmpinpwd.mb.pwd.ForgotPwdMainForm;
import com.jalretix.prelogin.frgmpinpwd.mb.pwd.ForgotPwdViaCardForm;
import com.jalretix.prelogin.nid.IDVerification;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The forgot-password menu (as PreLoginNavigator2.startForgotPwdMenus opens it): each row opens its route, matched by the row's code. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPwdMenusTest {

    private static int tests;

    /** The app's double-click guard keeps the last click's time from an earlier test, whose clock started as this one's: each test's clock moves further. */
    @Before
    public void clockPastEarlierClicks() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10L * ++tests));
    }

    /** Taps the row, which shows its own title. */
    private static void tapRow(int row) {
        ForgotPwdMenus menus = Robolectric.buildActivity(ForgotPwdMenus.class).setup().get();
        RecyclerView rows = menus.findViewById(R.id.comRecyList);
        TestServer.tap(rows, row);
        StringBuilder texts = new StringBuilder("\n");
        TestServer.collect(rows.getLayoutManager().findViewByPosition(row), texts);
        assertTrue(texts.toString(), texts.toString().contains("\n" + ((DeviceInfo3) ButtonConfigBuilder.menuItems.get(row)).title + "\n"));
    }

    @Test
    public void cardRowOpensTheCardForm() throws Exception {
        tapRow(2);
        TestServer.awaitScreen(ForgotPwdViaCardForm.class);
    }

    @Test
    public void questionsRowOpensTheNumberForm() throws Exception {
        tapRow(0);
        TestServer.awaitScreen(ForgotPwdMainForm.class);
    }

    @Test
    public void cardFormsCodeScreenGetsNoTitleLeftByAnEarlierPreview() {
        // an ID check's photo preview opened before, then the card form's code screen
        PreLoginNavigator2.startIdVerificationPreview("Preview", "Please confirm the photo", "NID", "idfront.jpg", false,
                Robolectric.buildActivity(IDVerification.class).get());
        PreLoginNavigator2.startForgotPinOtpVerify("254712345678", "Jane", "712345678", "", "", "", "", "", "", "4111",
                Robolectric.buildActivity(ForgotPwdViaCardForm.class).get());
        Intent code = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            code = next;
        }
        assertEquals(ForgotPinOtpVerify.class.getName(), code.getComponent().getClassName());
        // the preview's title extra is not carried over to the code screen
        assertNull(code.getStringExtra(ResourceKeys.titleKey));
    }

    /** The card form's reply (title, message, description, seconds, heading, tries) as the form hands it on: the screen shows it and counts down. */
    @Test
    public void cardFormsCodeScreenShowsTheReplyAndCountsDown() throws Exception {
        PreLoginNavigator2.startForgotPinOtpVerify("254712345678", "Jane", "712345678", "Verify", "Enter the code sent to 0712***678", "It is valid for 90 seconds.",
                "90", "Verify", "3", "4111", Robolectric.buildActivity(ForgotPwdViaCardForm.class).get());
        ForgotPinOtpVerify code = Robolectric.buildActivity(ForgotPinOtpVerify.class, TestServer.awaitScreen(ForgotPinOtpVerify.class)).setup().get();
        assertEquals("Verify", code.confirmTitle.getText().toString());
        assertEquals("Enter the code sent to 0712***678", code.message.getText().toString());
        assertEquals("It is valid for 90 seconds.", code.messageDesc.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("01:00", code.timeValue.getText().toString());
    }

    @Test
    public void cardFormsCodeScreenHeaderBackLeadsToTheMenu() throws Exception {
        PreLoginNavigator2.startForgotPinOtpVerify("254712345678", "Jane", "712345678", "", "", "", "", "", "", "4111",
                Robolectric.buildActivity(ForgotPwdViaCardForm.class).get());
        ForgotPinOtpVerify code = Robolectric.buildActivity(ForgotPinOtpVerify.class, TestServer.awaitScreen(ForgotPinOtpVerify.class)).setup().get();
        code.findViewById(R.id.hdrBack).performClick();
        TestServer.awaitScreen(ForgotPwdMenus.class);
    }
}
