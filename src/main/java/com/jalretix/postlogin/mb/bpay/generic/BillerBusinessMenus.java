/*
 * Lists biller items taken from an intent extra, lets them be filtered by text, and sends a biller
 * request whose successful reply opens a dynamic form. onCreate sets the header, builds the
 * subtitle by putting billerCode into a resource string, parses allItems and shows them through
 * displayItems, and then registers an item-touch callback and a search watcher that both receive
 * this activity. filterItems rebuilds filteredItems from allItems by substring match, and
 * displayItems binds a list to the recycler and records it in displayedItems. fetchBillerTemplates
 * builds billParams from another extra and runs a NetworkTask with accept as its callback. accept
 * sorts the reply the same way as other screens do, and on success passes the response and
 * billParams to ActivityNavigator.startDynamicBillerForm. Neither filterItems nor
 * fetchBillerTemplates is called from this class itself.
 */
package com.jalretix.postlogin.mb.bpay.generic;

import app.core.ActionRunnable;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.ActivityTracker;
import app.core.AppConstants2;
import app.core.BaseActivity;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.ActionCallback;
import app.core.DialogUtils;
import app.core.ItemClickListener;
import app.core.JsonObject;
import app.core.JsonParser;
import app.core.TextWatcherAdapter;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.Locale;

public class BillerBusinessMenus extends BaseActivity implements StringCallback, View.OnClickListener {

    public TextView headerTitle, menuTitle;
    public TextInputEditText searchInput;
    public ImageView backButton;
    public Typeface headerFont, menuTitleFont;
    public RecyclerView menuList;

    public NetworkTask serviceCall;
    public ConfigLoader benResponse;

    /**
     * Set in onCreate from the billerNameKey extra and used only to build the subtitle.
     */
    public String billerCode = StringDecoder.decodeString(-197009934556865L);
    public String subtitleText = StringDecoder.decodeString(-197014229524161L);
    /**
     * This class never reassigns channelTag or serviceTag; both are written into billParams, and
     * serviceTag is also passed to the form launch.
     */
    public String channelTag = StringDecoder.decodeString(-197018524491457L);
    public String serviceTag = StringDecoder.decodeString(-197022819458753L);

    {
        StringDecoder.decodeString(-197027114426049L);
        StringDecoder.decodeString(-197031409393345L);
    }

    /**
     * A single parser shared by onCreate, filterItems and fetchBillerTemplates; its results are
     * cast to BracketedList or JsonObject, so each string must have the matching top-level JSON
     * shape.
     */
    public final JsonParser lookupCache = new JsonParser(5, (byte) 0);

    /**
     * allItems is the full list from the extra, filteredItems is the result of the last filter,
     * and displayedItems is whatever list was bound last.
     */
    public BracketedList allItems = new BracketedList();
    public BracketedList filteredItems = new BracketedList();
    public BracketedList displayedItems = new BracketedList();

    public JsonObject requestParams = new JsonObject();
    /**
     * Holds the item parsed most recently during filtering and is overwritten on each loop pass.
     */
    public JsonObject currentItem = new JsonObject();

    public static final int defaultIndex = 0;

    {
        StringDecoder.decodeString(-197035704360641L);
    }

    /**
     * Built by fetchBillerTemplates and turned back into JSON in accept, so the form receives the
     * same parameters that were sent.
     */
    public JsonObject billParams = new JsonObject();

    {
        StringDecoder.decodeString(-182909556924097L);
        StringDecoder.decodeString(-197039999327937L);
        StringDecoder.decodeString(-197044294295233L);
    }

    public final TextWatcherAdapter searchWatcher = new TextWatcherAdapter(5, this);

    // Handles server response
    @Override public final void accept(String result) {
        try {
            serviceCall.progressDialog.dismiss();

            // Both checks are the same, so a null or empty reply goes to the server error dialog.
            if ( ! (ParseUtils.nullToEmpty(result).isEmpty() || ParseUtils.nullToEmpty(result).isEmpty())) {
                if (result.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(this);

                } else {
                    benResponse = new ConfigLoader(this, result);

                    // Same order as the other reply handlers: update, then logout or error, then
                    // success; errors are shown as plain alerts here.
                    if ( ! (ParseUtils.nullToEmpty(benResponse.getPrimaryValue()).isEmpty() && ParseUtils.nullToEmpty(benResponse.getTertiaryValue()).isEmpty())) {
                        if (benResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                            DialogUtils.launchApplicationUpdate(this, benResponse.getPrimaryValue());

                        } else if (benResponse.getPreferredValue().isEmpty() || ! (benResponse.getSecondaryValue().isEmpty())) {
                            if (benResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                DialogUtils.showLogoutDialog(this, benResponse.getPrimaryValue());

                            } else {
                                DialogUtils.showAlertDialog(this, benResponse.getPrimaryValue());
                            }

                        } else {
                            if ( ! benResponse.getResponseMessage().isEmpty()) {

                                if (benResponse.getDefaultValue().equals(StringKeys.stringKey4)) {
                                    // On success the form gets serviceTag, the parsed response and
                                    // billParams as a JSON string.
                                    ActivityNavigator.startDynamicBillerForm(serviceTag, benResponse, billParams.toJsonString(), this);

                                } else {
                                    DialogUtils.showAlertDialog(this, benResponse.getResponseMessage());
                                }

                            } else {
                                DialogUtils.showServerErrorDialog(this);
                            }
                        }

                    } else {
                        DialogUtils.showServerErrorDialog(this);
                    }
                }

            } else {
                DialogUtils.showServerErrorDialog(this);
            }

        } catch (Exception ignored) {
            ignored.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    // Displays dynamic list items
    public final void displayItems(BracketedList items) {
        try {
            ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.menuKey));
            // Recorded before binding, so displayedItems holds the new list even if binding
            // throws.
            displayedItems = items;

            DialogUtils.bindRecyclerList(menuList, items, ResourceKeys.menuLabels[22], ResourceKeys.menuFlags[0], ResourceKeys.menuFlags[1], 3, this);

        } catch (Exception ignored) {
        }
    }

    // Filters all items by the search text
    public final void filterItems(String searchText) {
        try {
            // Each call starts a new result list; an empty query reuses the allItems reference
            // rather than copying it.
            filteredItems = new BracketedList();

            // A null query throws here; the catch swallows it and the display is not changed.
            if (searchText.isEmpty()) {
                filteredItems = allItems;

            } else {
                for (int index = 0; index < allItems.size(); index++) {
                    // Each entry is turned into trimmed text and parsed again as a JsonObject; a
                    // parse failure stops the whole filter and leaves the old display.
                    currentItem = (JsonObject) lookupCache.parse(ParseUtils.toTrimmedString(allItems.get(index)));
                    String sourceValue = ParseUtils.nullToEmpty(ParseUtils.toTrimmedString(currentItem.get(ResourceKeys.menuItemKeys[2])));

                    // Only the item value is lowercased, with the default locale, and the query is
                    // used as given; for example, "Water Co" becomes "water co", which contains
                    // "water" but not "Water".
                    if (sourceValue.toLowerCase(Locale.getDefault()).contains(searchText)) {
                        filteredItems.add(currentItem);
                    }
                }
            }

            // Runs for both branches, so an empty query shows the full list again.
            displayItems(filteredItems);

        } catch (Exception ignored) {
        }
    }

    // Prepares and executes biller request
    public final void fetchBillerTemplates(String runtimeParam, String requestValue) {
        try {
            // Each call parses billParams again from the billerKey extra and then adds
            // runtimeParam, channelTag and serviceTag, with serviceTag stored under two keys.
            billParams = (JsonObject) lookupCache.parse(DialogUtils.getExtraString(this, ResourceKeys.billerKey));
            billParams.put(StringDecoder.decodeString(-197061474164417L), runtimeParam);

            billParams.put(StringTables2.decodedTable48[4], channelTag);
            billParams.put(StringTables2.decodedTable48[5], serviceTag);
            billParams.put(StringTables2.decodedTable48[6], serviceTag);

            // When the network is not usable, no task runs and accept is never called.
            if (DialogUtils.isNetworkUsable(this)) {
                serviceCall = new NetworkTask(1);
                serviceCall.activity = this;
                serviceCall.callback = this;
                serviceCall.execute(billParams.toJsonString());

            } else {
                DialogUtils.showNetworkError(this);
            }

        } catch (Exception ignored) {
        }
    }

    // Handles UI interaction
    @Override public void onClick(View v) {
        try {
            // Called on every click, before the view id is checked.
            ActivityTracker.trackActivity(this);
            if (v.getId() == R.id.hdrBack) {
                finish();
            }
        } catch (Exception ignored) {
        }
    }

    // Initializes activity
    @Override public final void onCreate(Bundle state) {
        DialogUtils.initializeApp(this);
        super.onCreate(state);
        setContentView(R.layout.postlogincommonrecylistlay);

        try {
            backButton = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            menuTitle = findViewById(R.id.menusHeaderTitle);
            LinearLayout searchBar = findViewById(R.id.searchLay);
            searchInput = findViewById(R.id.edtDetailsSearch);
            menuList = findViewById(R.id.comRecyList);

            backButton.setOnClickListener(this);

            // This sits inside the first try, so a failing view call above it skips the
            // registration.
            ActivityHelper.attachCallback(this, new ActionRunnable(15, this));

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        try {
            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
            menuTitleFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[5]);
            headerFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);

            // Empty when the extra is missing, which leaves only the prefix next to the token in
            // the subtitle.
            billerCode = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.billerNameKey));

            headerTitle.setText(getResources().getString(R.string.payBill));
            headerTitle.setTypeface(headerFont);

            subtitleText = getResources().getString(R.string.selBillTemp);
            // Replaces ResourceKeys.billerTemplateKey in the selBillTemp string with a prefix
            // followed by billerCode.
            subtitleText = ParseUtils.replaceToken(subtitleText, ResourceKeys.billerTemplateKey, StringDecoder.decodeString(-197048589262529L) + billerCode, ResourceKeys.menuFlags[0]);

            menuTitle.setTypeface(menuTitleFont);
            menuTitle.setText(subtitleText);

            // If this parse throws, the display and both listener registrations below are skipped.
            allItems = (BracketedList) lookupCache.parse(ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.billerListKey)));
            displayItems(allItems);

            // Listeners are added after the first display, so touches and typing work on an
            // already-bound list.
            menuList.addOnItemTouchListener(new ItemClickListener(this, new ActionCallback(7, this)));
            searchInput.addTextChangedListener(searchWatcher);

        } catch (Exception ignored) {
            String[] messages = DialogUtils.fallbackMessages;
            try {
                String text = AppConstants2.defaultText;
            } catch (Exception ignoredInner) {
            }
        }
    }
}
