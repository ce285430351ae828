package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.cards.CardServiceMenus;
import com.jalretix.prelogin.login.LoginScreen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job H.81: log out from the drawer; the bank ends the session and the login screen starts. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void drawerLogoutEndsTheSession() throws Exception {
        BankServer server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        String session = server.bank.openSession(customer);
        ResourceKeys.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(StringTables2.decodedText04, session).commit();
        // a drawer screen that runs without the dashboard's drawer list (see MyCardsTest)
        CardServiceMenus screen = Robolectric.buildActivity(CardServiceMenus.class).create().start().resume().get();
        for (int i = 0; i < 100 && screen.viewPager.getAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        screen.findViewById(R.id.navFtrLogOut).performClick();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        dialog.confirmButton.performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(screen).getNextStartedActivity();
        }

        assertNotNull(next);
        assertEquals(LoginScreen.class.getName(), next.getComponent().getClassName());
        assertNull(server.bank.customerBySession(session));
    }
}
