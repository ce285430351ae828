package app.core;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.cards.CardServiceMenus;
import com.jalretix.postlogin.mb.cards.activecrd.CardActivation;
import com.jalretix.postlogin.mb.payments.PaymentMenus;
import com.jalretix.postlogin.mb.pdefault.DashBoardActivity;
import com.jalretix.postlogin.mb.pdefault.LoginOTPVerify;
import com.jalretix.prelogin.login.LoginScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job H.81: log out from the drawer or a screen's header; the bank ends the session and the login screen starts. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void drawerLogoutEndsTheSession() throws Exception {
        BankServer server = TestServer.start();
        String session = TestServer.logIn(server.bank.customerByMobile("254712345678"));
        // a drawer screen that runs without the dashboard's drawer list (see MyCardsTest)
        CardServiceMenus screen = Robolectric.buildActivity(CardServiceMenus.class).create().start().resume().get();
        TestServer.awaitUntil(() -> screen.viewPager.getAdapter() != null);

        logOutThrough(screen, R.id.navFtrLogOut, server, session);
    }

    @Test
    public void theOtherDrawersLogoutEndsTheSessionToo() throws Exception {
        BankServer server = TestServer.start();
        String session = TestServer.logIn(server.bank.customerByMobile("254712345678"));
        // the drawer of NavigationOne's screens (payments, discover, security settings menus)
        PaymentMenus screen = Robolectric.buildActivity(PaymentMenus.class).create().start().resume().get();
        logOutThrough(screen, R.id.navFtrLogOut, server, session);
    }

    @Test
    public void cardActivationsHeaderLogoutIconEndsTheSession() throws Exception {
        BankServer server = TestServer.start();
        String session = TestServer.logIn(server.bank.customerByMobile("254712345678"));
        CardActivation screen = Robolectric.buildActivity(CardActivation.class).setup().get();
        logOutThrough(screen, R.id.hdrLogOut, server, session);
    }

    @Test
    public void loginCodeScreensHeaderLogoutIconEndsTheSession() throws Exception {
        BankServer server = TestServer.start();
        String session = TestServer.logIn(server.bank.customerByMobile("254712345678"));
        LoginOTPVerify screen = Robolectric.buildActivity(LoginOTPVerify.class).setup().get();
        logOutThrough(screen, R.id.hdrLogOut, server, session);
    }

    @Test
    public void dashboardsHeaderLogoutIconEndsTheSession() throws Exception {
        BankServer server = TestServer.start();
        String session = TestServer.logIn(server.bank.customerByMobile("254712345678"));
        DashBoardActivity screen = Robolectric.buildActivity(DashBoardActivity.class).create().start().resume().get();
        logOutThrough(screen, R.id.navLogOut, server, session);
    }

    /** Taps the screen's log-out control and confirms; the bank ends the session and the login screen starts. */
    private static void logOutThrough(Activity screen, int logoutId, BankServer server, String session) throws Exception {
        screen.findViewById(logoutId).performClick();
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
        assertNull(server.bank.customerBySession(session));
    }
}
