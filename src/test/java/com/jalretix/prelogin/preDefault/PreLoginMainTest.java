package com.jalretix.prelogin.preDefault;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.prelogin.login.LoginScreen;
import com.jalretix.prelogin.reg.acc.SelfRegisterMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pre-login main menu: log in, or register as an individual. */
@RunWith(RobolectricTestRunner.class)
public class PreLoginMainTest {

    @Test
    public void menuLeadsToLoginAndToSelfRegistration() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(PreLoginMain.class).setup().get().findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(PreLoginMain.class).setup().get().findViewById(R.id.individualBtn).performClick();
        assertEquals(SelfRegisterMain.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
