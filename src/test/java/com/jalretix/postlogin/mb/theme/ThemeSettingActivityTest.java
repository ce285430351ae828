package com.jalretix.postlogin.mb.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ToggleButton;

import app.core.AccountSliderAdapter;
import app.core.DashboardFragment;
import app.core.JsonObject;
import app.core.ResourceKeys;

import bankserver.Bank;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.pdefault.DashBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job H.77: the app theme, chosen on its screen and kept once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSettingActivityTest {

    @Test
    public void confirmedLightModeIsKept() {
        SharedPreferences prefs = ResourceKeys.prefs(RuntimeEnvironment.getApplication());
        prefs.edit().remove(ResourceKeys.lightThemeKey).remove(ResourceKeys.themeKey).commit();
        ThemeSettingActivity screen = Robolectric.buildActivity(ThemeSettingActivity.class).setup().get();
        ((ToggleButton) screen.findViewById(R.id.themeSwiEnbDsp)).performClick();
        screen.findViewById(R.id.btnSub).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs.getBoolean(ResourceKeys.lightThemeKey, false));
        assertEquals(ResourceKeys.themeCodes[1], prefs.getString(ResourceKeys.themeKey, ""));
    }

    /** A kept choice is what the screen shows when opened again: black with the light strip. */
    @Test
    public void keptChoiceIsShownWhenTheScreenOpensAgain() {
        ResourceKeys.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(ResourceKeys.themeKey, ResourceKeys.themeCodes[1]).putBoolean(ResourceKeys.lightThemeKey, true).commit();
        ThemeSettingActivity screen = Robolectric.buildActivity(ThemeSettingActivity.class).setup().get();

        assertTrue("the black theme is not ticked", screen.blackRadioButton.isChecked());
        assertFalse("the red theme is ticked", screen.redRadioButton.isChecked());
        assertTrue("the light switch is off", screen.themeSwitch.isChecked());
        assertEquals(screen.getColor(R.color.white), ((ColorDrawable) screen.serviceLayout.getBackground()).getColor());
    }

    /** The screen's header greets the customer by the name that the login stored. */
    @Test
    public void headerGreetsTheLoggedInCustomer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        JsonObject customer = TestServer.start().bank.customerByMobile("254712345678");
        customer.put("failedTries", 0L);
        assertTrue(TestServer.logInOnScreen("254712345678", "1234").contains(DashBoardActivity.class.getName()));
        ThemeSettingActivity screen = Robolectric.buildActivity(ThemeSettingActivity.class).setup().get();

        String name = Bank.text(customer, "name");
        assertTrue(screen.navHeaderTitle.getText() + " does not end with " + name, screen.navHeaderTitle.getText().toString().endsWith(name));
    }

    /** The screen previews the account card that the dashboard's account pages last built. */
    @Test
    public void accountCardShowsTheDashboardsAccount() throws Exception {
        TestServer.logInWithAccounts(TestServer.start().bank.customerByMobile("254712345678"));
        ActivityController<DashBoardActivity> dashboard = Robolectric.buildActivity(DashBoardActivity.class).create().start().resume();
        // as DashboardAccountPagesTest: the drawer's list stays out of the layout that builds the pages
        dashboard.get().findViewById(R.id.navMenuList).setVisibility(View.GONE);
        AccountSliderAdapter pages = TestServer.awaitFragment(dashboard.visible().get(), DashboardFragment.class).pagerAdapter;
        ThemeSettingActivity screen = Robolectric.buildActivity(ThemeSettingActivity.class).setup().get();

        String last = pages.accountNoTexts[pages.accountNoTexts.length - 1].getText().toString();
        assertFalse("the dashboard built no account page", last.isEmpty());
        assertEquals(last, screen.accountNoText.getText().toString());
    }
}
