package com.jalretix.postlogin.mb.pdefault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.DashboardFragment;
import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.StringTables2;
import bankserver.BankServer;
import bankserver.DashboardHandlers;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.profile.updatekyc.ProfileInformation;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job B.17: the dashboard after login, with the drawer header and the footer tabs. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    @Before
    public void logIn() throws Exception {
        BankServer server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        // what PostLoginNavigator stores from the login reply
        ResourceKeys.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(StringTables2.decodedText04, server.bank.openSession(customer))
                .putString(ResourceKeys.customerNameKey, "Amina Wanjiru")
                .putString(ResourceKeys.unreadCountKey, "0")
                .putString(ResourceKeys.listKeys[0], DashboardHandlers.accounts(server.bank, customer).toString())
                .commit();
    }

    @Test
    public void dashboardShowsTheCustomerAndItsTabsLeadOn() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        CharSequence greeting = ((TextView) dashboard.findViewById(R.id.navHdrTitle)).getText();
        assertTrue(String.valueOf(greeting), greeting.toString().contains("Amina Wanjiru"));
        boolean hasBody = false;
        for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            hasBody |= fragment instanceof DashboardFragment;
        }
        assertTrue("the dashboard body is not shown", hasBody);

        BottomNavigationView footer = dashboard.findViewById(R.id.bottomNavigationView);
        footer.setSelectedItemId(R.id.btmprofile);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertNotNull("the profile tab started nothing", next);
        assertEquals(ProfileInformation.class.getName(), next.getComponent().getClassName());
    }
}
