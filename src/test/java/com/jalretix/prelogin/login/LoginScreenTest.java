package com.jalretix.prelogin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.core.LoginFragment;
import app.core.LoginSubFragment;
import app.core.MpinLoginFragment;

import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.pdefault.DashBoardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * LoginScreen's other ways in: the remembered user's MPIN login (MpinLoginFragment), switching to
 * another user, and the agent tab (LoginSubFragment), each against the bank server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    private BankServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.bank.customerByMobile(LoginTest.MOBILE).put("failedTries", 0L);
        server.bank.sessions.values().removeIf("C003"::equals);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static void await(AsyncTask<?, ?, ?> task) throws InterruptedException {
        for (int i = 0; i < 100 && task != null && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether one of the activities started since the last call is named type; forgets them all. */
    private boolean started(Class<?> type) {
        boolean found = false;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            found |= next.getComponent() != null && next.getComponent().getClassName().equals(type.getName());
        }
        return found;
    }

    private Fragment openLogin() {
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        return screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay);
    }

    /** A full login with mobile number and MPIN, after which the app remembers the user. */
    private void fullLogin() throws Exception {
        LoginFragment form = (LoginFragment) openLogin();
        form.countryCodePicker.setCountryForPhoneCode(254);
        TestServer.type(form.inputFields[0], LoginTest.MOBILE);
        TestServer.type(form.inputFields[1], "1234");
        form.loginButton.performClick();
        await(form.progressTask);
        assertTrue(started(DashBoardActivity.class));
    }

    @Test
    public void rememberedUserLogsInWithMpinAlone() throws Exception {
        fullLogin();
        MpinLoginFragment quick = (MpinLoginFragment) openLogin();
        TestServer.type(quick.mpinFields[0], "1234");
        quick.loginButton.performClick();
        await(MpinLoginFragment.progressDialog);
        assertTrue(started(DashBoardActivity.class));
        assertEquals(0L, Bank.number(server.bank.customerByMobile(LoginTest.MOBILE), "failedTries"));
    }

    @Test
    public void switchUserBringsBackTheFullLogin() throws Exception {
        fullLogin();
        MpinLoginFragment quick = (MpinLoginFragment) openLogin();
        quick.switchUserText.performClick();
        assertTrue(started(LoginScreen.class));
        assertTrue(openLogin() instanceof LoginFragment);
    }

    @Test
    public void agentLogsInWithUserIdAndMpin() throws Exception {
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        screen.findViewById(R.id.agentLoginLay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginSubFragment agent = (LoginSubFragment) screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay);
        TestServer.type(agent.userIdInput, "8800112233");
        TestServer.type(agent.mpinInput, "2580");
        agent.loginButton.performClick();
        await(LoginSubFragment.progressDialog);
        assertTrue(started(DashBoardActivity.class));
        assertTrue(server.bank.sessions.containsValue("C003"));
    }
}
