package app.core;

import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.cout.coutres.CashOutUnSuccess;
import com.jalretix.prelogin.login.LoginScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
