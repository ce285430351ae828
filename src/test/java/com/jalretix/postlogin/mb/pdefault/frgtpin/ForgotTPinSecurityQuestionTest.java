package com.jalretix.postlogin.mb.pdefault.frgtpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.ProfileSubFragment;
import app.core.TPinBottomSheetDialog;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.profile.updatekyc.ProfileInformation;
import com.jalretix.postlogin.mb.settings.sec.SecuritySettingMenus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reset TPIN: the security settings' row asks the bank for the customer's first two security questions (the one chosen,
 * else its list's first) and shows them; the right answers, then the login PIN, open the new TPIN's form.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotTPinSecurityQuestionTest {

    @Test
    public void rightAnswersAndTheLoginPinOpenTheNewTpinForm() throws Exception {
        ForgotTPinSecurityQuestion screen = answered("Nakuru", "simba");
        // the customer's questions, as the security settings' row fetched them
        assertEquals("In which town were you born?", ((TextView) screen.findViewById(R.id.tvSecQuesOne)).getText().toString());
        assertEquals("What is your favourite food?", ((TextView) screen.findViewById(R.id.tvSecQuesTwo)).getText().toString());
        TPinBottomSheetDialog sheet = TestServer.awaitFragment(screen, TPinBottomSheetDialog.class);
        // a wrong login PIN is refused and the sheet stays; the customer's opens the form
        TestServer.type(sheet.pinView, "9999");
        sheet.submitButton.performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("The login PIN is wrong.");
        sheet.pinView.setText("");
        TestServer.type(sheet.pinView, "1234");
        sheet.submitButton.performClick();
        TestServer.awaitScreen(ForgotTPinSetTPin.class);
    }

    @Test
    public void wrongAnswersAreRefusedAndNoPinIsAsked() throws Exception {
        JsonObject customer = TestServer.start().bank.customerByMobile("254712345678");
        customer.remove("tpinResetAnswered");
        ForgotTPinSecurityQuestion screen = answered("Nakuru", "chui");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("The answers do not match our records.");
        assertNull("the login PIN sheet opened", screen.loginPinDialog);
        assertFalse("the answers were taken", customer.containsKey("tpinResetAnswered"));
    }

    @Test
    public void profileMenusResetTpinRowShowsTheCustomersQuestions() throws Exception {
        logIn();
        ProfileInformation profile = Robolectric.buildActivity(ProfileInformation.class).create().start().resume().get();
        TestServer.tap(TestServer.awaitFragment(profile, ProfileSubFragment.class).commonRecyclerView, 4); // "Reset TPIN"
        ForgotTPinSecurityQuestion screen = Robolectric.buildActivity(ForgotTPinSecurityQuestion.class,
                TestServer.awaitScreen(ForgotTPinSecurityQuestion.class)).setup().get();
        assertEquals("What is your favourite food?", ((TextView) screen.findViewById(R.id.tvSecQuesTwo)).getText().toString());
    }

    /** Logs in (the customer's answers, the second question chosen, the first not) and opens the reset-TPIN questions from the security settings. */
    private static ForgotTPinSecurityQuestion questionsOfTheCustomer() throws Exception {
        logIn();
        SecuritySettingMenus menus = Robolectric.buildActivity(SecuritySettingMenus.class).create().start().resume().get();
        TestServer.tap(menus.menuRecycler, 4); // "Reset TPIN"
        return Robolectric.buildActivity(ForgotTPinSecurityQuestion.class,
                TestServer.awaitScreen(ForgotTPinSecurityQuestion.class)).setup().get();
    }

    /** Logs in the customer with the data file's answers (another test may have changed them), the second question chosen. */
    private static void logIn() throws Exception {
        JsonObject customer = TestServer.start().bank.customerByMobile("254712345678");
        TestServer.chooseSecondQuestion(customer);
        TestServer.logIn(customer);
    }

    /** The questions' screen with the two answers typed and submitted. */
    private static ForgotTPinSecurityQuestion answered(String first, String second) throws Exception {
        ForgotTPinSecurityQuestion screen = questionsOfTheCustomer();
        TestServer.type(screen.inputs[0], first);
        TestServer.type(screen.inputs[1], second);
        screen.mSubmit[0].performClick();
        return screen;
    }
}
