package com.jalretix.postlogin.mb.settings.sec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.EditText;

import app.core.JsonObject;
import app.core.PinVerifyDialog;
import app.core.ProfileSubFragment;
import app.core.ResourceKeys;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.profile.updatekyc.ProfileInformation;
import com.jalretix.postlogin.mb.settings.SettingsSuccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job H.74: new security questions, answered, then confirmed with the code the bank sends. */
@RunWith(RobolectricTestRunner.class)
public class ManageSecurityQuestionsTest {
    private BankServer server;
    private JsonObject customer;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        customer = server.bank.customerByMobile("254712345678");
        TestServer.logIn(customer);
    }

    /** The form filled with one question of each list and the given answers, submitted. */
    private static void fill(ManageSecurityQuestions screen, String... typed) {
        int[] dropdowns = {R.id.autoCompSecQuesOneSpin, R.id.autoCompSecQuesTwoSpin, R.id.autoCompSecQuesThreeSpin};
        String[] texts = {"In which town were you born?", "What is your favourite food?", "What is your favourite colour?"};
        int[] answers = {R.id.edtSecQuesOneAns, R.id.edtSecQuesTwoAns, R.id.edtSecQuesThreeAns};
        for (int i = 0; i < 3; i++) {
            ((AutoCompleteTextView) screen.findViewById(dropdowns[i])).setText(texts[i], false);
            TestServer.type((EditText) screen.findViewById(answers[i]), typed[i]);
        }
        screen.findViewById(R.id.btnSub).performClick();
    }

    /** The form filled with three different answers and submitted: the code sheet. */
    private PinVerifyDialog submitAnswers(ManageSecurityQuestions screen) throws Exception {
        fill(screen, "eldoret", "ugali", "orange");
        PinVerifyDialog sheet = TestServer.awaitFragment(screen, PinVerifyDialog.class);
        assertNotNull("no code was asked for", sheet);
        return sheet;
    }

    /** ManageSecurityQuestions as the profile menu's first row, "Security questions", opens it with the bank's three question lists. */
    private ManageSecurityQuestions open() throws Exception {
        ProfileInformation profile = Robolectric.buildActivity(ProfileInformation.class).create().start().resume().get();
        TestServer.tap(TestServer.awaitFragment(profile, ProfileSubFragment.class).commonRecyclerView, 0);
        Intent intent = TestServer.awaitScreen(ManageSecurityQuestions.class);
        return Robolectric.buildActivity(ManageSecurityQuestions.class, intent).setup().get();
    }

    @Test
    public void securitySettingsRowOpensTheBanksQuestionLists() throws Exception {
        SecuritySettingMenus menus = Robolectric.buildActivity(SecuritySettingMenus.class).create().start().resume().get();
        TestServer.tap(menus.menuRecycler, 0); // "Security questions"
        String lists = TestServer.awaitScreen(ManageSecurityQuestions.class).getStringExtra(ResourceKeys.questionsKey);
        assertTrue(lists, lists.contains("In which town were you born?") && lists.contains("What is your favourite colour?"));
    }

    @Test
    public void answersConfirmedByTheCodeAreKept() throws Exception {
        ManageSecurityQuestions screen = open();
        PinVerifyDialog sheet = submitAnswers(screen);
        TestServer.type(sheet.pinView, Bank.text(customer, "otp"));
        sheet.submitButton.performClick();
        TestServer.awaitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(SettingsSuccess.class.getName(), next.getComponent().getClassName());
        JsonObject kept = (JsonObject) customer.get("securityAnswers");
        assertEquals("ugali", Bank.text(kept, "q2"));
        assertEquals("SQ22", Bank.text(kept, "q2Id"));
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        SettingsSuccess result = Robolectric.buildActivity(SettingsSuccess.class, next).setup().get();
        assertEquals("Security questions updated", ((TextView) result.findViewById(R.id.restTitle)).getText().toString());
        assertEquals("Your security questions have been updated.", ((TextView) result.findViewById(R.id.resultMessage)).getText().toString());
    }

    @Test
    public void wrongCodeKeepsTheOldAnswers() throws Exception {
        Object before = customer.get("securityAnswers");
        ManageSecurityQuestions screen = open();
        PinVerifyDialog sheet = submitAnswers(screen);
        String code = Bank.text(customer, "otp");
        TestServer.type(sheet.pinView, code.startsWith("0") ? "111111" : "000000");
        sheet.submitButton.performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        TestServer.assertDialogShows("The code is wrong.");
        assertNull("a screen was started", shadowOf(screen).getNextStartedActivity());
        assertSame(before, customer.get("securityAnswers"));
    }

    @Test
    public void sameAnswerTwiceIsNotSent() throws Exception {
        ManageSecurityQuestions screen = open();
        Dialog menusRequest = ShadowDialog.getLatestDialog();
        fill(screen, "eldoret", "ugali", "ugali");
        assertEquals(screen.getString(R.string.ansnotsame), ShadowToast.getTextOfLatestToast());
        assertSame("a request was sent", menusRequest, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anExpiredSessionKeepsTheOldAnswersAndLeadsBackToLogin() throws Exception {
        Object before = customer.get("securityAnswers");
        ManageSecurityQuestions screen = open();
        PinVerifyDialog sheet = submitAnswers(screen);
        String code = Bank.text(customer, "otp");
        TestServer.expireSession(server);
        TestServer.type(sheet.pinView, code);
        sheet.submitButton.performClick();
        TestServer.assertSessionExpiredLeadsToLogin();
        assertSame(before, customer.get("securityAnswers"));
    }
}
