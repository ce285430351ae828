package com.jalretix.prelogin.promoscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.prelogin.login.LoginScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job A.1: the first-run intro pages (what the splash screen opens for a first run) lead to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class PromotionalScreensTest {

    @Test
    public void skippingTheIntroOpensTheLogin() {
        PromotionalScreens screen = Robolectric.buildActivity(PromotionalScreens.class).setup().get();
        screen.findViewById(R.id.btnSkip).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(LoginScreen.class.getName(), next.getComponent().getClassName());
    }
}
