package app.core;

import android.view.MotionEvent;

import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.bpay.BillPayMenus;
import com.jalretix.postlogin.mb.cout.coutres.CashOutUnSuccess;
import com.jalretix.prelogin.login.LoginScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Timer;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

/**
 * The inactivity timeout (Preconditions3.restartTimer schedules PollingTask mode 0 on every screen
 * touch): once it fires while the app is in front, the user is sent back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PollingTaskTest {

    @Test
    public void anIdleSessionReturnsToTheLoginScreen() throws Exception {
        CashOutUnSuccess screen = Robolectric.buildActivity(CashOutUnSuccess.class).setup().get();

        new PollingTask(screen, screen, 0).run();

        TestServer.awaitScreen(LoginScreen.class);
    }

    /** A screen that extends BaseActivity2 (bill pay's menu) is a TimedActivity: a touch on it restarts the timeout. */
    @Test
    public void aTouchOnBillPaysMenuRestartsTheTimeout() throws Exception {
        TestServer.logInWithAccounts(TestServer.start().bank.customerByMobile("254712345678"));
        BillPayMenus menus = Robolectric.buildActivity(BillPayMenus.class).setup().get();
        Timer before = Preconditions3.timer;

        menus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));

        assertNotSame(before, Preconditions3.timer);
    }

    /** A screen finished after the next screen came to the front leaves the front screen's timeout running. */
    @Test
    public void aScreenFinishedBehindTheNextLeavesItsTimeout() throws Exception {
        ActivityController<CashOutUnSuccess> first = Robolectric.buildActivity(CashOutUnSuccess.class).setup().pause();
        Robolectric.buildActivity(CashOutUnSuccess.class).setup();
        Timer running = Preconditions3.timer;

        first.stop().destroy();

        assertSame(running, Preconditions3.timer);
    }
}
