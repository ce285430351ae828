package com.jalretix.prelogin.frgmpinpwd.mb.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.core.DialogUtils;
import app.core.JsonObject;
import app.core.ListHelper;
import app.core.LoginFragment;
import app.core.MessageDialog;
import app.core.PinVerifyDialog;
import app.core.ResourceKeys;
import app.core.SpinnerViewHolder2;

import bankserver.BankServer;
import bankserver.SettingsHandlers;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.prelogin.login.LoginScreen;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Forgot MPIN: the login screen's link, the number form, the bank's security questions for that number, their answers and the code sent, up to the new MPIN's form. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPwdMainFormTest {

    private static int tests;

    /** The app's double-click guard keeps the last click's time from an earlier test, whose clock started as this one's: each test's clock moves further. */
    @Before
    public void clockPastEarlierClicks() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10L * ++tests));
    }

    /** From the login screen's link, the number form filled with the customer's number, up to the question screen. */
    private static ForgotPwdSecurityQuestion questionsOfTheCustomer() throws Exception {
        submitNumber("712345678");
        Intent next = TestServer.awaitScreen(ForgotPwdSecurityQuestion.class);
        return Robolectric.buildActivity(ForgotPwdSecurityQuestion.class, next).setup().get();
    }

    /** The number form, opened from the login screen's link. */
    private static ForgotPwdMainForm openForm() throws Exception {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        ((LoginFragment) login.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay)).forgotMpinLabel.performClick();
        ForgotPwdMainForm form = Robolectric.buildActivity(ForgotPwdMainForm.class, TestServer.awaitScreen(ForgotPwdMainForm.class)).setup().get();
        // the screens' permission requests are left unanswered
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return form;
    }

    /** From the login screen's link, the number form filled with the number (without the country code) and sent. */
    private static void submitNumber(String number) throws Exception {
        ForgotPwdMainForm form = openForm();
        form.countryCodePicker.setCountryForPhoneCode(254);
        TestServer.type(form.mobileInputs[0], number);
        // the app drops a second click within 600 ms of the link's
        TestServer.awaitReply(7);
        form.submitButtons[0].performClick();
    }

    @Test
    public void thePickedCountryCodeIsShownAndTheStoredListKept() throws Exception {
        TestServer.start();
        ForgotPwdMainForm form = openForm();
        TestServer.awaitReply(7);
        // nothing is stored yet: the prefix picker fetches the bank's countries (CountryCodePicker2.fetchCountries)
        form.findViewById(R.id.mbNoPrefixLay).performClick();
        ListHelper list = TestServer.awaitFragment(form, ListHelper.class);
        assertEquals(3, list.items.size());
        String stored = DialogUtils.getStringPref(form, ResourceKeys.settingKey);
        list.listView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.listView.layout(0, 0, 1000, 2000);
        ((SpinnerViewHolder2) list.listView.findViewHolderForAdapterPosition(2)).radio.performClick();
        list.submitButton.performClick();
        assertEquals("256", form.countryCodeLabel.getText().toString());
        // the next tap (after a restart too) shows the fetched list from there
        assertTrue(stored.contains("Uganda"));
        assertEquals(stored, DialogUtils.getStringPref(form, ResourceKeys.settingKey));
    }

    @Test
    public void unregisteredNumberGetsTheBanksRefusalAndNoQuestions() throws Exception {
        TestServer.start();
        submitNumber("799000111");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("The mobile number is not registered for mobile banking.");
        assertNull("a screen was started", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void registeredNumberAnswersItsQuestionsUpToTheNewMpinForm() throws Exception {
        BankServer server = TestServer.start();
        // the data file's answers, the second list's second question chosen: that one is asked, the first list's first
        JsonObject customer = server.bank.customerByMobile("254712345678");
        Object kept = TestServer.chooseSecondQuestion(customer);
        try {
            checkQuestionsUpToTheNewMpinForm(server);
        } finally {
            customer.put("securityAnswers", kept);
        }
    }

    private static void checkQuestionsUpToTheNewMpinForm(BankServer server) throws Exception {
        ForgotPwdSecurityQuestion questions = questionsOfTheCustomer();
        assertEquals(((JsonObject) SettingsHandlers.questionList(server.bank, "q1").get(0)).get("text"), questions.tvSecQuesOne.getText().toString());
        assertEquals(((JsonObject) SettingsHandlers.questionList(server.bank, "q2").get(1)).get("text"), questions.tvSecQuesTwo.getText().toString());
        assertEquals("254712345678", questions.userId);
        // the customer's answers, then the code the bank sent to the phone, lead to the new MPIN's form
        TestServer.type(questions.editTexts[0], "nakuru");
        TestServer.type(questions.editTexts[1], "simba");
        TestServer.awaitReply(7);
        questions.buttons[0].performClick();
        PinVerifyDialog codeSheet = TestServer.awaitFragment(questions, PinVerifyDialog.class);
        TestServer.type((TextView) codeSheet.getView().findViewById(R.id.edtPin), (String) server.bank.customerByMobile("254712345678").get("otp"));
        codeSheet.getView().findViewById(R.id.btnSub).performClick();
        Intent newMpin = TestServer.awaitScreen(ForgotPwdSetNewPwd.class);
        assertEquals(server.bank.customerByMobile("254712345678").get("resetToken"), newMpin.getStringExtra(ResourceKeys.keyGuid));
    }

    @Test
    public void wrongAnswersAreRefusedAndNoCodeIsSent() throws Exception {
        JsonObject customer = TestServer.start().bank.customerByMobile("254712345678");
        customer.remove("otp");
        ForgotPwdSecurityQuestion questions = questionsOfTheCustomer();
        TestServer.type(questions.editTexts[0], "nakuru");
        TestServer.type(questions.editTexts[1], "chui");
        TestServer.awaitReply(7);
        questions.buttons[0].performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("The answers do not match our records.");
        assertNull("the code sheet opened", questions.verificationDialog);
        assertFalse("a code was sent", customer.containsKey("otp"));
    }
}
