package com.jalretix.postlogin.mb.pdefault.frgtpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.core.JsonObject;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.settings.sec.SecuritySettingMenus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Reset TPIN: the security settings' row asks the bank for the customer's first two security questions (the one chosen,
 * else its list's first) and shows them, ready for
 * the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotTPinSecurityQuestionTest {

    @Test
    public void resetTpinRowShowsTheCustomersQuestions() throws Exception {
        JsonObject customer = TestServer.start().bank.customerByMobile("254712345678");
        ((JsonObject) customer.get("securityAnswers")).put("q2Id", "SQ22"); // the second question chosen, the first not
        TestServer.logIn(customer);
        SecuritySettingMenus menus = Robolectric.buildActivity(SecuritySettingMenus.class).create().start().resume().get();
        TestServer.tap(menus.menuRecycler, 4); // "Reset TPIN"
        ForgotTPinSecurityQuestion screen = Robolectric.buildActivity(ForgotTPinSecurityQuestion.class,
                TestServer.awaitScreen(ForgotTPinSecurityQuestion.class)).setup().get();
        assertEquals("In which town were you born?", ((TextView) screen.findViewById(R.id.tvSecQuesOne)).getText().toString());
        assertEquals("What is your favourite food?", ((TextView) screen.findViewById(R.id.tvSecQuesTwo)).getText().toString());
        // the answer fields' layouts are found as the screen reads them, so its set-up goes on to the submit button
        assertTrue(screen.findViewById(R.id.btnSub).hasOnClickListeners());
    }
}
