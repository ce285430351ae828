package com.jalretix.prelogin.promoscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.prelogin.login.LoginScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job A.1: the first-run intro (what the splash screen opens for a first run) shows its pages and leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class PromotionalScreensTest {

    @Test
    public void theThreePagesShowAndStartOpensTheLogin() {
        PromotionalScreens screen = Robolectric.buildActivity(PromotionalScreens.class).setup().get();
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.vpPromotionalScreens)).getAdapter().getCount());
        assertEquals(3, ((ViewGroup) screen.findViewById(R.id.viewPagerCountDots)).getChildCount());
        // the skip link is hidden on every page; the start button is the one a user taps
        screen.findViewById(R.id.btnstart).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(LoginScreen.class.getName(), next.getComponent().getClassName());
    }
}
