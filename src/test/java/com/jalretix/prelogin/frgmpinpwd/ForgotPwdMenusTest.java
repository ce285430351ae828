package com.jalretix.prelogin.frgmpinpwd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ButtonConfigBuilder;
import app.core.DeviceInfo3;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.prelogin.frgmpinpwd.mb.pwd.ForgotPwdMainForm;
import com.jalretix.prelogin.frgmpinpwd.mb.pwd.ForgotPwdViaCardForm;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
