package com.jalretix.postlogin.mb.cards.visacard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import app.core.AccountItem;
import app.core.AppConstants;
import app.core.AuthResultHandler;
import app.core.IssueCardFragment;
import app.core.MessageDialog;
import app.core.ResourceKeys;
import app.core.UpdateMailFragment;
import app.core.UpdateMobileFragment;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.cards.visacard.direct.VisaDirectMain;
import com.jalretix.postlogin.mb.cards.visacard.info.VisaCardInfoMenus;
import com.jalretix.postlogin.mb.cards.visacard.manage.VisaCardManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job E.55: the Visa card menu, started as ActivityNavigator.startVisaCardMenus starts it; each row that leads on opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class VisaCardMenusTest {

    static VisaCardMenus open() throws Exception {
        TestServer.logInWithAccounts(TestServer.start().bank.customerByMobile("254712345678"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisaCardMenus.class);
        intent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[2]);
        return Robolectric.buildActivity(VisaCardMenus.class, intent).setup().get();
    }

    @Test
    public void requestRowOpensTheRequestMenu() throws Exception {
        VisaCardMenus menus = open();
        TestServer.tap(menus.menuList, 0);
        StringBuilder shown = new StringBuilder();
        TestServer.collect(menus.menuList.getLayoutManager().findViewByPosition(0), shown);
        // the row shows the title part of its visaCardServArray entry
        assertTrue(shown.toString(), shown.toString().startsWith("Visa card request\n"));
        // its tabs, under their titles: the request tab asks the bank, the issue tab places the new card form
        VisaCardRequestMenus menu = Robolectric.buildActivity(VisaCardRequestMenus.class, TestServer.awaitScreen(VisaCardRequestMenus.class)).setup().get();
        assertEquals("Issue new card", menu.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Visa card request", menu.tabLayout.getTabAt(1).getText().toString());
        menu.tabLayout.getTabAt(1).select();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("This service is not available.");
        menu.tabLayout.getTabAt(0).select();
        IssueCardFragment form = TestServer.awaitFragment(menu, IssueCardFragment.class);
        // the form offers the bank's card types, the first chosen
        TestServer.awaitTask(form.networkTask); // its request for the bank's card types
        assertEquals("Visa Classic", form.serviceOneButton.getText().toString());
        assertTrue(form.serviceOneButton.isChecked());
        assertEquals("Visa Gold", form.serviceTwoButton.getText().toString());
        // its own header back arrow goes back as the menu's back does
        TestServer.assertFormsHeaderBackGoesBack(menu, IssueCardFragment.class);
    }

    @Test
    public void managementRowOpensTheFormWithTheBanksServices() throws Exception {
        TestServer.tap(open().menuList, 1);
        Intent next = TestServer.awaitScreen(VisaCardManagement.class);
        assertTrue(next.getStringExtra(ResourceKeys.listKey), next.getStringExtra(ResourceKeys.listKey).contains("Block card"));
        assertEquals("Visa card management", next.getStringExtra(ResourceKeys.referenceKey));
        // the form's types dropdown offers the services by name and takes the one picked
        VisaCardManagement form = Robolectric.buildActivity(VisaCardManagement.class, next).setup().get();
        form.typesDropdown.performClick();
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, types.getCount());
        assertEquals("Unblock card", String.valueOf(types.getItemAtPosition(1)));
        types.performItemClick(null, 1, 1);
        assertEquals("Unblock card", form.typesDropdown.getText().toString());
    }

    /** The customer info row's menu: its tabs, under their titles, place the mobile number's and the e-mail's update forms. */
    @Test
    public void infoRowOpensTheMenuWhoseTabsPlaceTheMobileAndMailForms() throws Exception {
        TestServer.tap(open().menuList, 2);
        VisaCardInfoMenus menu = Robolectric.buildActivity(VisaCardInfoMenus.class, TestServer.awaitScreen(VisaCardInfoMenus.class)).setup().get();
        assertEquals("Mobile number", menu.tabLayout.getTabAt(1).getText().toString());
        menu.tabLayout.getTabAt(1).select();
        TestServer.idle();
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay) instanceof UpdateMobileFragment);
        // each form's own header back arrow goes back as the menu's back does
        TestServer.assertFormsHeaderBackGoesBack(menu, UpdateMobileFragment.class);
        assertEquals("E-mail", menu.tabLayout.getTabAt(0).getText().toString());
        menu.tabLayout.getTabAt(0).select();
        TestServer.idle();
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay) instanceof UpdateMailFragment);
        // the e-mail form's too, on the menu opened again
        VisaCardInfoMenus again = Robolectric.buildActivity(VisaCardInfoMenus.class, menu.getIntent()).setup().get();
        again.tabLayout.getTabAt(1).select();
        again.tabLayout.getTabAt(0).select();
        TestServer.assertFormsHeaderBackGoesBack(again, UpdateMailFragment.class);
    }

    @Test
    public void visaDirectRowOpensTheFormWithTheCustomersAccountsAndCurrencies() throws Exception {
        TestServer.tap(open().menuList, 3);
        Intent next = TestServer.awaitScreen(VisaDirectMain.class);
        VisaDirectMain form = Robolectric.buildActivity(VisaDirectMain.class, next).setup().get();
        assertEquals("the row's title", "Visa direct", ((TextView) form.findViewById(R.id.hdrTitle)).getText().toString());
        assertEquals("Select credit account number", ((TextView) form.findViewById(R.id.autoComSrcAccsSpin)).getHint().toString());
        assertEquals(2, form.accountList.size());
        assertEquals("USD", ((AccountItem) form.accountList.get(1)).currencyCode);
        // the credit account dropdown lists the accounts the login stored, and takes the one picked
        TextView account = form.findViewById(R.id.autoComSrcAccsSpin);
        account.performClick();
        ListView accounts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, accounts.getCount());
        assertEquals("0100098765432", String.valueOf(accounts.getItemAtPosition(1)));
        accounts.performItemClick(null, 1, 1);
        assertEquals("0100098765432", account.getText().toString());
        TestServer.awaitTask(AuthResultHandler.otpDialog); // the form's account balance request
    }
}
