package com.jalretix.prelogin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;


import app.core.CommonYesNoDialog;
import app.core.JsonObject;
import app.core.LoginFragment;
import app.core.MessageDialog;
import app.core.PinDialogFragment;
import app.core.ResourceKeys;
import app.core.StringTables2;

import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.pdefault.DashBoardActivity;
import com.jalretix.postlogin.mb.pdefault.imei.RegisterNewDeviceSecurityQuestionVerify;
import com.jalretix.preposlogincommon.ApplicationUpdate;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Login with mobile number and MPIN through LoginScreen and its LoginFragment, against the bank
 * server: the right MPIN opens the dashboard, a wrong one is refused and counted. Through it, the path
 * every job's request and reply take (NetworkTask -> ConfigLoader.requestData ->
 * AppEndpoints.getReachableUrl -> the screen's checks of the reply): the reply's update flag, and what
 * the app does with a broken server's reply.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static final String MOBILE = "254712345678";
    private BankServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.bank.customerByMobile(MOBILE).put("failedTries", 0L);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The bank's server is replaced, on its own address, by one that answers every request with status and body. */
    private void serverAnswers(int status, String body) {
        server.http.removeContext("/");
        server.http.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    private void bankAnswersAgain() {
        server.http.removeContext("/");
        server.http.createContext("/", server::serve);
    }

    /** Logs in through the login screen; whether the reply opened the dashboard. */
    private boolean login(String mpin) throws InterruptedException {
        return TestServer.logInOnScreen(MOBILE, mpin).contains(DashBoardActivity.class.getName());
    }

    @Test
    public void rightMpinOpensTheDashboard() throws Exception {
        assertTrue(login("1234"));
        // the app keeps the session the bank opened for the customer, for its next requests
        String session = ResourceKeys.prefs(app).getString(StringTables2.decodedText04, "");
        assertSame(server.bank.customerByMobile(MOBILE), server.bank.customerBySession(session));
        // and the customer's accounts from the reply, which the dashboard and the account forms read
        assertTrue(ResourceKeys.prefs(app).getString(ResourceKeys.listKeys[0], "").contains("0100012345678"));
    }

    @Test
    public void clearingTheMpinDisablesTheLoginButtonAgain() {
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        LoginFragment form = (LoginFragment) screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay);
        form.countryCodePicker.setCountryForPhoneCode(254);
        TestServer.type(form.inputFields[0], MOBILE);
        TestServer.type(form.inputFields[1], "1234");
        assertTrue(form.loginButton.isEnabled());
        form.inputFields[1].setText("");
        assertFalse(form.loginButton.isEnabled());
    }

    @Test
    public void wrongMpinIsRefusedAndCounted() throws Exception {
        assertFalse(login("9999"));
        TestServer.assertDialogShows("Wrong MPIN or password.");
        assertEquals(1L, Bank.number(server.bank.customerByMobile(MOBILE), "failedTries"));
    }

    @Test
    public void anMpinShorterThanFourDigitsIsNotSent() throws Exception {
        assertFalse(login("123"));
        assertEquals(0L, Bank.number(server.bank.customerByMobile(MOBILE), "failedTries"));
    }

    @Test
    public void withoutANetworkTheLoginSendsNothing() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(login("9999"));
        TestServer.assertDialogShows(app.getString(R.string.netWorkErr));
        assertEquals(0L, Bank.number(server.bank.customerByMobile(MOBILE), "failedTries"));
    }

    @Test
    public void behindAProxyTheLoginSendsNothing() throws Exception {
        // a system proxy that would hand the request on to the bank
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            assertFalse(login("9999"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        assertEquals(0L, Bank.number(server.bank.customerByMobile(MOBILE), "failedTries"));
    }

    @Test
    public void lastWrongMpinLocksTheAccess() throws Exception {
        JsonObject customer = server.bank.customerByMobile(MOBILE);
        customer.put("failedTries", 2L);
        try {
            assertFalse(login("9999"));
            TestServer.assertDialogShows("your access is locked");
            // the can't-sign-in note of a blocked login leads back to a new login screen
            ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
            assertEquals(LoginScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            customer.put("locked", Boolean.FALSE);
        }
    }

    /** Job A.7: the phone registered as the customer's new device, through the bank's security questions and the code it sends. */
    @Test
    public void otherPhoneIsRegisteredThroughTheSecurityQuestionsAndTheCode() throws Exception {
        JsonObject customer = server.bank.customerByMobile(MOBILE);
        customer.put("device", "another-phone");
        assertFalse(login("1234"));
        // the yes/no question whose yes registers this phone
        TestServer.assertDialogShows("This phone is not registered for your account.");
        ((CommonYesNoDialog) ShadowDialog.getLatestDialog()).acceptButton.performClick();
        RegisterNewDeviceSecurityQuestionVerify screen = Robolectric.buildActivity(RegisterNewDeviceSecurityQuestionVerify.class,
                TestServer.awaitScreen(RegisterNewDeviceSecurityQuestionVerify.class)).setup().get();
        assertEquals("In which town were you born?", screen.questionOneView.getText().toString());
        TestServer.type(screen.editSecQuesRoot[0], "nakuru");
        TestServer.type(screen.editSecQuesRoot[1], "simba");
        screen.btnSub[0].performClick();
        PinDialogFragment sheet = TestServer.awaitFragment(screen, PinDialogFragment.class);
        TestServer.type(sheet.pinView, Bank.text(customer, "otp"));
        sheet.submitButton.performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("This phone is now registered.");
        assertFalse(customer.get("device").equals("another-phone"));
    }

    @Test
    public void aForcedUpdateOpensTheUpdateScreenAndLogsNothingIn() throws Exception {
        server.bank.data.put("forcedUpdate", true);
        try {
            assertEquals(List.of(ApplicationUpdate.class.getName()), TestServer.logInOnScreen(MOBILE, "1234"));
            assertEquals("", ResourceKeys.prefs(app).getString(StringTables2.decodedText04, ""));
        } finally {
            server.bank.data.put("forcedUpdate", false);
        }
    }

    @Test
    public void anHttpErrorIsAServerErrorAndNotTheLastReply() throws Exception {
        login("9999"); // a reply (a refusal) that the next request must not give again
        serverAnswers(500, "Internal Server Error");
        try {
            assertFalse(login("1234"));
            TestServer.assertDialogShows(app.getString(R.string.servErr));
        } finally {
            bankAnswersAgain();
        }
    }

    @Test
    public void anEmptyReplyIsShownAsATimeOut() throws Exception {
        serverAnswers(200, "");
        try {
            assertFalse(login("1234"));
            TestServer.assertDialogShows(app.getString(R.string.timedOutErr));
        } finally {
            bankAnswersAgain();
        }
    }
}
