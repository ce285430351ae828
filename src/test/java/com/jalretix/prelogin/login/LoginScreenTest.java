package com.jalretix.prelogin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.core.CommonYesNoDialog;
import app.core.JsonObject;
import app.core.LoginFragment;
import app.core.LoginSubFragment;
import app.core.MenuLoader;
import app.core.MpinLoginFragment;
import app.core.ResourceKeys;
import app.core.StringTables2;

import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.pdefault.DashBoardActivity;
import com.jalretix.postlogin.mb.pdefault.DefaultSetSecurityQuestions;
import com.jalretix.postlogin.mb.pdefault.NewLoginCustomerSuccess;
import com.jalretix.postlogin.mb.pdefault.chMpin.DefaultChangeMPinNew;
import com.jalretix.postlogin.mb.pdefault.chTpin.DefaultSetTpin;
import com.jalretix.prelogin.preDefault.DefaultChangeCountry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * LoginScreen's other ways in: the remembered user's MPIN login (MpinLoginFragment), switching to
 * another user or country, the agent tab (LoginSubFragment), and the set-up step a customer still owes, which
 * comes before the dashboard; each against the bank server.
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

    /**
     * The user as an earlier login on this phone left it remembered. Each login form sends its own
     * device id, which is a hidden default while the Firebase token is absent, so the customer's
     * binding is cleared for this phone and restored afterwards.
     */
    @Test
    public void rememberedUserLogsInWithMpinAlone() throws Exception {
        quickLoginWithTheBankBindingTheUserTo("");
        assertTrue(started(DashBoardActivity.class));
        assertSame(server.bank.customerByMobile(LoginTest.MOBILE), server.bank.customerBySession(ResourceKeys.prefs(app).getString(StringTables2.decodedText04, "")));
    }

    /** The remembered user's quick login (MPIN 1234) while the bank binds the user to the given device; the binding is restored after the reply. */
    private void quickLoginWithTheBankBindingTheUserTo(String device) throws InterruptedException {
        JsonObject customer = server.bank.customerByMobile(LoginTest.MOBILE);
        Object bound = customer.put("device", device);
        try {
            quickLogin("1234");
        } finally {
            customer.put("device", bound);
        }
    }

    /** The remembered user's MPIN typed into the quick login form and sent; waits for the reply. */
    private void quickLogin(String mpin) throws InterruptedException {
        ResourceKeys.putBoolean(app, MenuLoader.getQuaternaryValue(), true);
        ResourceKeys.putString(app, MenuLoader.getSecondaryValue(), LoginTest.MOBILE);
        MpinLoginFragment quick = (MpinLoginFragment) openLogin();
        TestServer.type(quick.mpinFields[0], mpin);
        quick.loginButton.performClick();
        TestServer.awaitTask(MpinLoginFragment.progressDialog);
    }

    @Test
    public void rememberedUserWithAWrongMpinIsRefusedAndCounted() throws Exception {
        quickLogin("9999");
        assertFalse(started(DashBoardActivity.class));
        TestServer.assertDialogShows("Wrong MPIN or password.");
        assertEquals(1L, Bank.number(server.bank.customerByMobile(LoginTest.MOBILE), "failedTries"));
    }

    @Test
    public void rememberedUserWithoutANetworkSendsNothing() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        quickLogin("9999");
        TestServer.assertDialogShows(app.getString(R.string.netWorkErr));
        assertEquals(0L, Bank.number(server.bank.customerByMobile(LoginTest.MOBILE), "failedTries"));
    }

    @Test
    public void rememberedUserOnAnotherPhoneIsAskedToRegisterIt() throws Exception {
        quickLoginWithTheBankBindingTheUserTo("another-phone");
        assertFalse(started(DashBoardActivity.class));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonYesNoDialog);
        TestServer.assertDialogShows("This phone is not registered for your account.");
    }

    @Test
    public void switchUserBringsBackTheFullLogin() throws Exception {
        // a full login with mobile number and MPIN, after which the app remembers the user
        assertTrue(TestServer.logInOnScreen(LoginTest.MOBILE, "1234").contains(DashBoardActivity.class.getName()));
        MpinLoginFragment quick = (MpinLoginFragment) openLogin();
        quick.switchUserText.performClick();
        assertEquals("the switched-away customer's name is kept", "", ResourceKeys.prefs(app).getString(ResourceKeys.customerNameKey, ""));
        assertTrue(started(LoginScreen.class));
        assertTrue(openLogin() instanceof LoginFragment);
    }

    @Test
    public void changeCountryLeadsBackToLogin() {
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        screen.findViewById(R.id.switchCountry).performClick();
        assertTrue(started(DefaultChangeCountry.class));
        DefaultChangeCountry country = Robolectric.buildActivity(DefaultChangeCountry.class).setup().get();
        country.uaeRadio.setChecked(true);
        country.submitButton.performClick();
        assertTrue(started(LoginScreen.class));
    }

    @Test
    public void owedMpinChangeComesBeforeTheDashboard() throws Exception {
        ((JsonObject) server.bank.customerByMobile("254722000111").get("setup")).put("changeMpin", Boolean.TRUE);
        assertTrue(TestServer.logInOnScreen("254722000111", "5678").contains(DefaultChangeMPinNew.class.getName()));
    }

    /** The owed MPIN change keeps submit off while the new MPIN is short, though its confirmation is whole. */
    @Test
    public void owedMpinChangeKeepsSubmitOffForAShortNewMpin() {
        DefaultChangeMPinNew screen = Robolectric.buildActivity(DefaultChangeMPinNew.class).setup().get();
        TestServer.type(screen.findViewById(R.id.edtNewMPin), "12");
        TestServer.type(screen.findViewById(R.id.edtCNewMPin), "4321");
        assertFalse(screen.submitButton.isEnabled());
    }

    /** With another PIN form opened after it (the TPIN set-up), the owed MPIN change's PINs still turn its own submit off and on. */
    @Test
    public void owedMpinChangeSubmitFollowsItsPinsWithAnotherPinFormOpenAfterIt() {
        DefaultChangeMPinNew screen = Robolectric.buildActivity(DefaultChangeMPinNew.class).setup().get();
        Robolectric.buildActivity(DefaultSetTpin.class).setup();
        TestServer.type(screen.findViewById(R.id.edtNewMPin), "4321");
        TestServer.type(screen.findViewById(R.id.edtCNewMPin), "43");
        assertFalse("a short confirmation", screen.submitButton.isEnabled());
        TestServer.type(screen.findViewById(R.id.edtCNewMPin), "21");
        assertTrue(screen.submitButton.isEnabled());
    }

    /** A case run on the security questions screen, given the customer and the security answers it held before. */
    private interface SecurityQuestionsCase {
        void run(JsonObject customer, Object answersBefore, DefaultSetSecurityQuestions screen) throws Exception;
    }

    /**
     * Logs in on the login screen a customer who owes security questions (its device binding cleared) and runs the
     * case on the security questions screen that the login leads to; gives the customer back its device, answers and
     * setup afterwards.
     */
    private void onOwedSecurityQuestions(SecurityQuestionsCase questionsCase) throws Exception {
        JsonObject customer = server.bank.customerByMobile("254733000222");
        JsonObject setup = (JsonObject) customer.get("setup");
        Object answersBefore = customer.get("securityAnswers");
        Object bound = customer.put("device", "");
        setup.put("securityQuestions", Boolean.TRUE);
        try {
            assertTrue(TestServer.logInOnScreen("254733000222", "2580").contains(DefaultSetSecurityQuestions.class.getName()));
            questionsCase.run(customer, answersBefore, Robolectric.buildActivity(DefaultSetSecurityQuestions.class).setup().get());
        } finally {
            customer.put("device", bound);
            customer.put("securityAnswers", answersBefore);
            setup.put("securityQuestions", Boolean.FALSE);
        }
    }

    /** Picks the first list's first question, the second list's second and the third list's first, and types the answers. */
    private static void pickQuestionsAndTypeAnswers(DefaultSetSecurityQuestions screen, String... typed) {
        String[] picked = {screen.accountBalanceText[0], screen.Session2[1], screen.BitmapDecodeHelper[0]};
        for (int i = 0; i < 3; i++) {
            screen.accountBalance[i].setText(picked[i], false);
            TestServer.type(screen.benAccNoLabel[i], typed[i]);
        }
    }

    @Test
    public void anExpiredSessionSetsNoSecurityQuestionsAndLeadsBackToLogin() throws Exception {
        onOwedSecurityQuestions((customer, answersBefore, screen) -> {
            pickQuestionsAndTypeAnswers(screen, "answer0", "answer1", "answer2");
            TestServer.expireSession(server);
            screen.benAccNoInput[0].performClick();
            TestServer.assertSessionExpiredLeadsToLogin();
            assertSame(answersBefore, customer.get("securityAnswers"));
        });
    }

    /** A customer who owes security questions sets them from the bank's three lists before the dashboard; the bank keeps them. */
    @Test
    public void owedSecurityQuestionsAreSetFromTheBanksLists() throws Exception {
        onOwedSecurityQuestions((customer, answersBefore, screen) -> {
            assertEquals("What is your favourite food?", screen.Session2[1]);
            pickQuestionsAndTypeAnswers(screen, "mombasa", "pilau", "yellow");
            screen.benAccNoInput[0].performClick();
            Intent done = TestServer.awaitScreen(NewLoginCustomerSuccess.class);
            NewLoginCustomerSuccess result = Robolectric.buildActivity(NewLoginCustomerSuccess.class, done).setup().get();
            result.secondaryButton.performClick();
            TestServer.awaitTask(NewLoginCustomerSuccess.progressDialog);
            // the screen's own button handler sends its request (the result helper leaves it in place); the bank logs the customer out
            TestServer.assertDialogShows("You have logged out.");
            JsonObject kept = (JsonObject) customer.get("securityAnswers");
            assertEquals("pilau", Bank.text(kept, "q2"));
            assertEquals("SQ22", Bank.text(kept, "q2Id"));
            assertFalse(Bank.flag((JsonObject) customer.get("setup"), "securityQuestions"));
        });
    }

    /**
     * The notification request answered with Allow asks once more (it checks another name than it
     * asks for); the platform answers that repeat, made while the first is open, with empty results,
     * which end the asking instead of starting it over until the stack overflows.
     */
    @Test
    public void allowedNotificationRequestEndsTheAsking() {
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay) instanceof LoginFragment);
    }

    /** The customer tab, when picked, is the underlined one, as the agent tab is when picked. */
    @Test
    public void pickedCustomerTabIsUnderlined() {
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        screen.findViewById(R.id.cusLoginLay).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cusLoginLine).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.agentLoginLine).getVisibility());
    }

    @Test
    public void agentLogsInWithUserIdAndMpin() throws Exception {
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        screen.findViewById(R.id.agentLoginLay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginSubFragment agent = (LoginSubFragment) screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay);
        // the form fills its fields with placeholder text (hidden values: on start, and in the MPIN
        // field while the user id changes), which the user deletes before typing
        agent.userIdInput.setText("");
        TestServer.type(agent.userIdInput, "8800112233");
        agent.mpinInput.setText("");
        TestServer.type(agent.mpinInput, "2580");
        agent.loginButton.performClick();
        TestServer.awaitTask(LoginSubFragment.progressDialog);
        assertTrue(started(DashBoardActivity.class));
        assertTrue(server.bank.sessions.containsValue("C003"));
    }
}
