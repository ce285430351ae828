package com.jalretix.postlogin.mb.airtime.buyairime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BracketedList;
import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.TransferFormFragment;

import com.hbb20.CountryCodePicker;

import bankserver.Bank;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.pdefault.DefaultMoreMenus;
import com.jalretix.postlogin.mb.pdefault.DefaultPackageDetailsSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 40, airtime for the customer's own number: the services menu's "Buy airtime" row opens AirtimeMenus, whose
 * "My number" tab asks the bank for its providers and shows the airtime form with them (picking a provider then sends
 * the provider lookup, which brings the provider's bundle types and bundles; the bundle picked from the list fills the
 * package and its price as the amount; submitting stops at FormValidator.checkBalance's hidden amount literals).
 */
@RunWith(RobolectricTestRunner.class)
public class AirtimeMenusTest {

    private AirtimeMenus screen;

    private TransferFormFragment myNumberForm() throws Exception {
        return form(0, "My number");
    }

    private TransferFormFragment form(int tab, String title) throws Exception {
        TestServer.logInWithAccounts(TestServer.start().bank.customerByMobile("254712345678"));
        DefaultMoreMenus menus = Robolectric.buildActivity(DefaultMoreMenus.class).setup().get();
        TestServer.tap((RecyclerView) menus.findViewById(R.id.comRecyList), 0); // "Buy airtime"
        screen = Robolectric.buildActivity(AirtimeMenus.class, TestServer.awaitScreen(AirtimeMenus.class)).setup().get();
        assertEquals("the tab's title", title, screen.menuTabLayout.getTabAt(tab).getText().toString());
        screen.menuTabLayout.getTabAt(tab).select();
        TransferFormFragment form = TestServer.awaitFragment(screen, TransferFormFragment.class);
        assertNotNull("no airtime form was shown", form);
        return form;
    }

    /** Opens a dropdown's pick list and picks the row that shows the text; the list is returned. */
    private static ListView pick(View field, String text) throws Exception {
        field.performClick();
        TestServer.idle();
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < rows.getCount(); i++) {
            if (String.valueOf(rows.getItemAtPosition(i)).contains(text)) {
                rows.performItemClick(null, i, i);
                return rows;
            }
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            shown.append(rows.getItemAtPosition(i)).append('|');
        }
        throw new AssertionError("no row shows " + text + ": " + shown);
    }

    @Test
    public void bundlePickedFromTheProvidersListFillsTheForm() throws Exception {
        TransferFormFragment form = myNumberForm();
        StringBuilder providers = new StringBuilder();
        TestServer.collect(pick(form.providerSpinner, "Safaricom"), providers); // the provider lookup: its bundle types and bundles
        assertTrue("the bank's providers: " + providers, providers.toString().contains("Airtel"));
        TestServer.awaitUntil(() -> form.dataTypeItems != null && form.dataTypeItems.size() > 0);
        pick(form.dataTypeSpinner, "Daily bundles");
        while (shadowOf(screen).getNextStartedActivityForResult() != null) { // the starts before it
        }
        form.packageSpinner.performClick();
        ShadowActivity.IntentForResult list = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the bundle list was not opened", list);
        DefaultPackageDetailsSelection bundles = Robolectric.buildActivity(DefaultPackageDetailsSelection.class, list.intent).setup().get();
        TestServer.idle();
        TextView listHeader = bundles.findViewById(R.id.menusHeaderTitle);
        assertEquals("the list's header", screen.getString(R.string.selNetworkPackage), listHeader.getText().toString());
        RecyclerView rows = bundles.findViewById(R.id.commRecySpinnerLay);
        assertEquals("Safaricom's daily bundles", 1, rows.getAdapter().getItemCount());
        StringBuilder shown = new StringBuilder();
        TestServer.collect(rows, shown);
        assertTrue("the bundle's name and price in its row: " + shown, shown.toString().contains("1GB for 24 hours") && shown.toString().contains("99.00"));
        TestServer.tap(rows, 0);
        TestServer.idle();
        shadowOf(screen).receiveResult(list.intent, Activity.RESULT_OK, shadowOf(bundles).getResultIntent());
        assertEquals("1GB for 24 hours", form.packageSpinner.getText().toString());
        assertEquals("the bundle's price is the amount", "99.00", form.amountInput.getText().toString());

        pick(screen.sourceAccountSpinner, "0100012345678");
        double balance = Bank.amount(TestServer.start().bank.first("accounts", "number", "0100012345678"), "balance");
        assertEquals("the account's balance", String.format("KES %.2f", balance), form.balanceLabel.getText().toString());
        // Submitting stops in FormValidator.checkBalance (hidden amount literals), before the purchase is sent.
    }

    /** Another number typed after the bundle type was picked: its lookup reply leaves the provider's bundles in place. */
    @Test
    public void numberLookupAfterTheBundleTypeKeepsTheBundles() throws Exception {
        TransferFormFragment form = form(1, "Other number");
        pick(form.providerSpinner, "Safaricom");
        TestServer.awaitUntil(() -> form.dataTypeItems != null && form.dataTypeItems.size() > 0);
        pick(form.dataTypeSpinner, "Daily bundles");
        ((CountryCodePicker) form.countryCodePicker).setCountryForPhoneCode(254);
        form.mbNoInput.setText("712345678");
        form.onFocusChange(form.mbNoInput, false); // the number field loses focus: the number lookup
        TestServer.awaitUntil(() -> form.benNameInput.getText().length() > 0);
        assertTrue("the number's name was not looked up", form.benNameInput.getText().length() > 0);
        while (shadowOf(screen).getNextStartedActivityForResult() != null) { // the starts before it
        }
        form.packageSpinner.performClick();
        assertNotNull("the bundle list was not opened after the number lookup", shadowOf(screen).getNextStartedActivityForResult());
    }

    /** A contact's airtime form (BuyAirtime) offers the providers it is opened with, whose pick its submit maps to the code. */
    @Test
    public void contactFormOffersTheProvidersItIsOpenedWith() throws Exception {
        BracketedList providers = new BracketedList();
        for (String[] values : new String[][] {{"SAF", "Safaricom"}, {"AIR", "Airtel"}}) {
            JsonObject provider = new JsonObject();
            provider.put(ResourceKeys.summaryKeyTwo, values[0]);
            provider.put(ResourceKeys.summaryKey, values[1]);
            providers.add(provider);
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BuyAirtime.class);
        start.putExtra(ResourceKeys.mobileKey, BracketedList.formatList(providers));
        BuyAirtime form = Robolectric.buildActivity(BuyAirtime.class, start).setup().get();
        form.providerTypeSpinner.performClick();
        assertNotNull("the provider list did not open", ShadowDialog.getLatestDialog());
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, rows.getCount());
        rows.performItemClick(null, 1, 1);
        assertEquals("Airtel", form.providerTypeSpinner.getText().toString());
    }
}
