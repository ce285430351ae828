package com.jalretix.postlogin.mb.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DialogUtils;
import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.NotificationViewHolder;
import app.core.ResourceKeys;
import app.core.StringConstants;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;
import bankserver.DashboardHandlers;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.payments.PaymentMenus;
import com.jalretix.postlogin.mb.pdefault.DashBoardActivity;
import com.jalretix.postlogin.mb.profile.updatekyc.ProfileInformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job I.78: the notification messages, listed by the bank and marked read. */
@RunWith(RobolectricTestRunner.class)
public class NotificationMessagesTest {
    private JsonObject customer;

    @Before
    public void logIn() throws Exception {
        BankServer server = TestServer.start();
        customer = server.bank.customerByMobile("254712345678");
        for (Object note : DashboardHandlers.notes(customer)) {
            ((JsonObject) note).put("read", Boolean.FALSE);
            ((JsonObject) note).put("archived", Boolean.FALSE);
        }
        TestServer.logIn(customer);
    }

    /** The messages screen's recent tab, once the bank's list is shown. */
    private static RecyclerView recentList() throws Exception {
        NotificationMessages screen = Robolectric.buildActivity(NotificationMessages.class).setup().get();
        screen.findViewById(R.id.tabMenuOne).performClick();
        RecyclerView list = screen.findViewById(R.id.commRecLay);
        TestServer.awaitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() != 0);
        return list;
    }

    @Test
    public void recentTabListsTheMessagesMarkedReadAndATappedOneShowsItsDialogAndIsArchived() throws Exception {
        RecyclerView list = recentList();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("the bank marks the listed messages read", 0, DashboardHandlers.unread(customer));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        Dialog before = ShadowDialog.getLatestDialog();
        NotificationViewHolder row = (NotificationViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("the row shows the message's title", "Salary received", row.subjectView.getText().toString());
        row.containerView.performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Salary received");
        TestServer.assertDialogShows("KES 85,000.00 was credited to 0100012345678.");
        // the bank archives the tapped message only
        assertTrue(Bank.flag((JsonObject) DashboardHandlers.notes(customer).get(0), "archived"));
        assertFalse(Bank.flag((JsonObject) DashboardHandlers.notes(customer).get(1), "archived"));
    }

    /** A row bound again is drawn in its own place: the next row keeps its message. */
    @Test
    public void aRowBoundAgainLeavesTheOtherRowsText() throws Exception {
        RecyclerView list = recentList();
        list.setItemAnimator(null);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.getAdapter().notifyItemChanged(0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        NotificationViewHolder first = (NotificationViewHolder) list.findViewHolderForAdapterPosition(0);
        NotificationViewHolder second = (NotificationViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Salary received", first.subjectView.getText().toString());
        assertEquals("New card limits", second.subjectView.getText().toString());
    }

    @Test
    public void archivedTabArchivesNoMessage() throws Exception {
        NotificationMessages screen = Robolectric.buildActivity(NotificationMessages.class).setup().get();
        screen.findViewById(R.id.tabMenuTwo).performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals("the archived tab lists no message", 0, ((RecyclerView) screen.findViewById(R.id.commRecLay)).getAdapter().getItemCount());
        for (Object note : DashboardHandlers.notes(customer)) {
            assertFalse("the archived tab archived a message", Bank.flag((JsonObject) note, "archived"));
        }
    }

    @Test
    public void customerWithoutMessagesGetsTheNoMessagesNote() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254722000111"));
        NotificationMessages screen = Robolectric.buildActivity(NotificationMessages.class).setup().get();
        screen.findViewById(R.id.tabMenuOne).performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows(screen.getString(R.string.notificationDataErr));
        assertEquals(View.GONE, screen.findViewById(R.id.commRecLay).getVisibility());
    }

    @Test
    public void unreadMessagesLightTheProfileScreensBell() throws Exception {
        // the login stores the bank's unread count (2), which the profile screen's drawer bell shows
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        customer.put("failedTries", 0L);
        assertTrue(TestServer.logInOnScreen("254712345678", "1234").contains(DashBoardActivity.class.getName()));
        ProfileInformation profile = Robolectric.buildActivity(ProfileInformation.class).create().start().resume().get();
        assertEquals(R.drawable.notifunread, shadowOf(profile.navNotifIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bellOfNavigationOnesDrawerOpensTheMessages() throws Exception {
        // the drawer of NavigationOne's screens (payments, discover, security settings menus)
        PaymentMenus screen = Robolectric.buildActivity(PaymentMenus.class).create().start().resume().get();
        screen.findViewById(R.id.navNtf).performClick();
        TestServer.awaitScreen(NotificationMessages.class);
    }

    @Test
    public void anExpiredSessionListsNoMessageAndLeadsBackToLogin() throws Exception {
        TestServer.start().bank.closeSession(ResourceKeys.prefs(RuntimeEnvironment.getApplication()).getString(StringTables2.decodedText04, ""));
        NotificationMessages screen = Robolectric.buildActivity(NotificationMessages.class).setup().get();
        screen.findViewById(R.id.tabMenuOne).performClick();
        TestServer.assertSessionExpiredLeadsToLogin();
        assertEquals(2, DashboardHandlers.unread(customer));
    }

    @Test
    public void withNoUnreadCountStoredTheProfilePictureIsRemovedUnderTheCustomersKey() throws Exception {
        // the login stored no unread count; a picture is stored for the customer's profile
        String picture = ResourceKeys.profilePicPrefix + DialogUtils.getStringPref(RuntimeEnvironment.getApplication(), ResourceKeys.profileIdKey);
        ResourceKeys.storeValue(RuntimeEnvironment.getApplication(), picture, "aGVsbG8=");
        ProfileInformation profile = Robolectric.buildActivity(ProfileInformation.class).create().start().resume().get();
        profile.handleMenuAction(StringConstants.encodedStrings35[2]);
        assertEquals("", DialogUtils.getStringPref(profile, picture));
    }
}
