/*
 * Shows a pay-bill screen that lists billers, narrows the list as the user types, and sends a
 * category request to the server when a biller category is picked. onCreateView inflates the
 * layout, styles the header and buttons, binds billerList through setRecyclerList, shows
 * recentList, and attaches the search watcher and item-touch handler. requestBillers stores the
 * chosen category, builds requestMap and runs a NetworkTask whose reply comes back through accept.
 * accept parses the reply with ConfigLoader and, from its status values and selectedCategory,
 * opens a biller menu, a dynamic form or a dialog. requestMap and selectedCategory are shared by
 * the request and its reply, so accept acts on whichever request was sent last.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.bpay.frg.BillPayBenDetails;

import java.util.Locale;

/**
 * Serves as the network callback (accept) and as the click listener for the back and
 * manage-beneficiary buttons, so one instance holds the state of a single pending request.
 */
public class BillerCategoryFragment extends BaseFragment implements StringCallback, View.OnClickListener {
    public ConfigLoader response;
    public NetworkTask progressDialog;
    /**
     * Set once by each constructor and read only when onClick opens the beneficiary screen.
     */
    public final String keyOne;
    /**
     * Filled by the constructors; requestBillers puts keyTwo, keyFour and keyFive into the
     * request, and keyFive is also handed to the screens opened from accept.
     */
    public String keyTwo, keyThree, keyFour, keyFive;
    /**
     * Used by filterList to parse each biller entry back into a JsonObject before it is matched.
     */
    public final JsonParser accountCache;
    public AccountList billerList;
    /**
     * Billers for the chosen category, taken from the last successful reply; empty until a reply
     * arrives.
     */
    public BracketedList categoryBillers;

    /**
     * filteredList always holds the list most recently bound to the RecyclerView; searchResults is
     * rebuilt on every filterList call.
     */
    public AccountList searchResults, filteredList;
    /**
     * Overwritten on each loop pass in filterList, so after a search it holds the last entry
     * parsed.
     */
    public JsonObject searchItem;
    public AccountList recentList;
    public Button addBenButton;
    public Typeface headerTypeface, secondaryTypeface;
    public TextInputEditText searchEditText;
    /**
     * Built in both constructors with this fragment and registered on searchEditText in
     * onCreateView.
     */
    public final TextWatcherAdapter searchWatcher;
    public LinearLayout recentTrxLayout;

    public RecyclerView recyclerView;
    public Button manageBenButton;
    public TextView headerTitle, menusHeaderTitle;
    public JsonObject paramMap;
    public ImageView backButton;

    /**
     * Replaced on every requestBillers call; accept serialises this same map into the next screen,
     * so it must still describe the request that produced the reply.
     */
    public JsonObject requestMap;
    /**
     * Set by requestBillers before sending, so accept can choose which screen the reply opens.
     */
    public String selectedCategory;
    public final RemoteMessageData requestBuilder;

    /**
     * Gives every field an empty default first and only then takes the caller's lists, so the
     * placeholder billerList and recentList created above are replaced.
     */
    public BillerCategoryFragment(AccountList billerList, AccountList recentList) {
        keyOne = StringDecoder.decodeString(-197151668477633L);
        keyTwo = StringDecoder.decodeString(-197155963444929L);
        keyThree = StringDecoder.decodeString(-197160258412225L);
        keyFour = StringDecoder.decodeString(-197164553379521L);
        keyFive = StringDecoder.decodeString(-197168848346817L);
        StringDecoder.decodeString(-197173143314113L);
        StringDecoder.decodeString(-197177438281409L);
        accountCache = new JsonParser(5, (byte) 0);
        this.billerList = SessionFactory.createAccountList();
        this.recentList = new BracketedList();
        paramMap = new JsonObject();
        categoryBillers = new BracketedList();
        searchResults = new BracketedList();
        filteredList = new BracketedList();
        searchItem = new JsonObject();
        StringDecoder.decodeString(-197181733248705L);
        requestMap = new JsonObject();
        requestBuilder = new RemoteMessageData();
        selectedCategory = StringDecoder.decodeString(-197186028216001L);
        StringDecoder.decodeString(-197190323183297L);
        this.searchWatcher = new TextWatcherAdapter(6, this);
        // These assignments come last, so the caller's lists win over the defaults built above.
        this.billerList = billerList;
        this.recentList = recentList;

    }

    /**
     * Sets the same defaults as the two-list constructor but keeps the empty billerList and
     * recentList, so the list starts empty and showRecentTrx leaves the recent-transactions layout
     * hidden or as inflated.
     */
    public BillerCategoryFragment() {
        keyOne = StringDecoder.decodeString(-197108718804673L);
        keyTwo = StringDecoder.decodeString(-197113013771969L);
        keyThree = StringDecoder.decodeString(-197117308739265L);
        keyFour = StringDecoder.decodeString(-197121603706561L);
        keyFive = StringDecoder.decodeString(-197125898673857L);
        StringDecoder.decodeString(-197130193641153L);
        StringDecoder.decodeString(-197134488608449L);
        accountCache = new JsonParser(5, (byte) 0);
        billerList = SessionFactory.createAccountList();
        recentList = new BracketedList();
        paramMap = new JsonObject();
        categoryBillers = new BracketedList();
        searchResults = new BracketedList();
        filteredList = new BracketedList();
        searchItem = new JsonObject();
        StringDecoder.decodeString(-197138783575745L);
        requestMap = new JsonObject();
        requestBuilder = new RemoteMessageData();
        selectedCategory = StringDecoder.decodeString(-197143078543041L);
        StringDecoder.decodeString(-197147373510337L);
        searchWatcher = new TextWatcherAdapter(6, this);
    }

    /**
     * Handles the reply to requestBillers. It dismisses the progress dialog, stops early on an
     * empty reply or the timeout marker, then checks the parsed values in a fixed order: no
     * primary and no tertiary value means a server error; a tertiary value matching stringKey21
     * opens the update prompt; a default value with no secondary value is the normal path; a
     * secondary value matching stringKey19 shows the logout dialog; anything else shows the
     * primary value as a message. Any exception ends in the server-error dialog.
     */
    @Override
    public final void accept(String response) {
        try {
            // progressDialog is assigned in requestBillers; if it is still null here, the
            // exception is caught below and the server-error dialog is shown.
            progressDialog.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(response).isEmpty()) {
                DialogUtils.showServerErrorDialog(getHostActivity());
                return;

            }
            if (StringUtils.nullToEmpty(response).isEmpty()) {
                DialogUtils.showServerErrorDialog(getHostActivity());
                return;
            }
            // The timeout marker is checked before parsing, so it never reaches ConfigLoader.
            if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(getHostActivity());
                return;
            }
            this.response = new ConfigLoader(getHostActivity(), response);
            if (StringUtils.nullToEmpty(this.response.getPrimaryValue()).isEmpty() && StringUtils.nullToEmpty(this.response.getTertiaryValue()).isEmpty()) {
                DialogUtils.showServerErrorDialog(getHostActivity());
            } else if (this.response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                String model = this.response.getPrimaryValue();
                DialogUtils.launchApplicationUpdate(getHostActivity(), model);
            } else if (!this.response.getDefaultValue().isEmpty() && this.response.getSecondaryValue().isEmpty()) {
                if (!this.response.getPreferredValue().isEmpty()) {
                    // Only a default value equal to stringKey4 carries billers; any other default
                    // value is shown to the user as the preferred-value message.
                    if (this.response.getDefaultValue().equals(StringKeys.stringKey4)) {
                        categoryBillers = this.response.getItemsFor(ResourceKeys.categoryItemsKey, ResourceKeys.categoryArray[1]);
                        // Branches on the category that requestBillers saved: entry 1 of the table
                        // opens the company menus when billers came back (otherwise the
                        // billerDetailsErr text is shown), entry 3 opens the dynamic form from the
                        // whole reply, and any other category does nothing.
                        if (this.selectedCategory.equalsIgnoreCase(StringTables.encodedTable137[1])) {
                            if (DialogUtils.isNonEmpty(this.categoryBillers)) {
                                ActivityNavigator.startBillerCompanyMenus(this.keyFive, BracketedList.formatList(this.categoryBillers), JsonObject.toJsonString(requestMap)
                                        , getHostActivity());
                            } else {
                                String error = getResourcesContext().getString(R.string.billerDetailsErr);
                                DialogUtils.showTypefaceText(getHostActivity(), error);
                            }
                        } else if (this.selectedCategory.equalsIgnoreCase(StringTables.encodedTable137[3]))
                            ActivityNavigator.startDynamicBillerForm(this.keyFive, this.response, JsonObject.toJsonString(requestMap), getHostActivity());
                    } else {
                        String s = this.response.getPreferredValue();
                        DialogUtils.showSuccessDialog(getHostActivity(), s);
                    }
                } else {
                    DialogUtils.showServerErrorDialog(getHostActivity());
                }
            } else if (this.response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                String s = this.response.getPrimaryValue();
                DialogUtils.showLogoutDialog(getHostActivity(), s);
            } else {
                String s = this.response.getPrimaryValue();
                DialogUtils.showSuccessDialog(getHostActivity(), s);
            }
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(getHostActivity());
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        DialogUtils.initializeApp(getHostActivity());
        final View layout = inflater.inflate(R.layout.billercatmenus, parent, false);
        try {


            // Only the header container is hidden; the back button and title inside it are still
            // looked up and configured.
            layout.findViewById(R.id.hdrLay).setVisibility(View.GONE);
            backButton = layout.findViewById(R.id.hdrBack);
            headerTitle = layout.findViewById(R.id.hdrTitle);
            LinearLayout footerLay = layout.findViewById(R.id.ftrLay);
            menusHeaderTitle = layout.findViewById(R.id.menusHeaderTitle);
            LinearLayout searchLay = layout.findViewById(R.id.searchLay);
            searchEditText = layout.findViewById(R.id.edtDetailsSearch);
            recyclerView = layout.findViewById(R.id.comRecyList);
            recentTrxLayout = layout.findViewById(R.id.recentTrxLay);
            manageBenButton = layout.findViewById(R.id.btnServOne);
            addBenButton = layout.findViewById(R.id.btnServTwo);


            // Only the manage-beneficiary button gets a listener; the add button is hidden further
            // down and has none.
            layout.findViewById(R.id.btnServOne).setOnClickListener(this);

            backButton.setOnClickListener(this);
            ActivityHelper.postSafely(getHostActivity(), new ActionRunnable(16, this));
        } catch (Exception ignored) {
            String[] messages = DialogUtils.fallbackMessages;
            try {
                String message = ErrorText.message;
            } catch (Exception inner) {
            }
        }
        try {
            String defaultSecondaryColor = ResourceKeys.headerStrings[1];
            DialogUtils.loadTypeface(getHostActivity(), defaultSecondaryColor);
            String iconFont = ResourceKeys.headerStrings[2];
            DialogUtils.loadTypeface(getHostActivity(), iconFont);

            // Of the typefaces loaded here, only entries 5 and 7 are stored; they style the
            // header, the manage button and the menus title, and the add button.
            headerTypeface = DialogUtils.loadTypeface(getHostActivity(), ResourceKeys.headerStrings[5]);
            secondaryTypeface = DialogUtils.loadTypeface(getHostActivity(), ResourceKeys.headerStrings[7]);
            DialogUtils.loadTypeface(getHostActivity(), ResourceKeys.headerStrings[6]);

            headerTitle.setText(getResourcesContext().getString(R.string.payBill));
            headerTitle.setTypeface(headerTypeface);
            manageBenButton.setTypeface(headerTypeface);
            addBenButton.setTypeface(secondaryTypeface);
            manageBenButton.setText(getResourcesContext().getString(R.string.billmanageBen));
            addBenButton.setText(getResourcesContext().getString(R.string.addBen));
            manageBenButton.setVisibility(View.VISIBLE);
            addBenButton.setVisibility(View.GONE);
            menusHeaderTitle.setTypeface(headerTypeface);
            menusHeaderTitle.setText(getResourcesContext().getString(R.string.BillServTitle));
            // The full biller list is bound before the search watcher is attached, so the screen
            // opens unfiltered and filterList replaces the binding later.
            this.setRecyclerList(this.billerList);
            this.showRecentTrx();


            recyclerView.addOnItemTouchListener(new ItemClickListener(getHostActivity(), new MenuClickHandler3(8, this)));
            searchEditText.addTextChangedListener(this.searchWatcher);

        } catch (Exception ignored) {
            String[] messages = DialogUtils.fallbackMessages;
            try {
                String message = ErrorText.message;
            } catch (Exception inner) {
            }
        }
        return layout;
    }

    /**
     * Builds requestMap with requestBuilder.fetchSync, adds keyTwo and keyFive under the first two
     * table keys and, for the category at table entry 3, keyFour and keyFive under three more
     * keys. With a usable network it runs a NetworkTask that carries the JSON map and reports back
     * to accept; otherwise it shows the network-error dialog. Exceptions are swallowed and no
     * dialog is shown.
     */
    public final void requestBillers(final String request, final String package2) {
        try {
            // Stored before the request is built, because accept runs later and compares against
            // this value.
            selectedCategory = request;

            requestMap = this.requestBuilder.fetchSync(this.getHostActivity(), request);
            this.requestMap.put(StringTables2.decodedTable48[0], keyTwo);
            this.requestMap.put(StringTables2.decodedTable48[1], keyFive);
            if (selectedCategory.equalsIgnoreCase(StringTables.encodedTable137[3])) {
                this.requestMap.put(StringTables2.decodedTable48[4], keyFour);
                this.requestMap.put(StringTables2.decodedTable48[5], keyFive);
                this.requestMap.put(StringTables2.decodedTable48[6], keyFive);
            }

            if (DialogUtils.isNetworkUsable(this.getHostActivity())) {
                // Each request gets a new task; this field is the one accept dismisses, so a
                // second request replaces the first one's handle.
                progressDialog = new NetworkTask(1);
                progressDialog.activity = getHostActivity();
                progressDialog.callback = this;
                progressDialog.execute(JsonObject.toJsonString(requestMap));
            } else {
                DialogUtils.showNetworkError(getHostActivity());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Records the list in filteredList and binds it to recyclerView with a fixed style and flags;
     * any exception, such as a missing recyclerView, is ignored and the previous content stays.
     */
    public final void setRecyclerList(AccountList itemList) {
        try {
            StringUtils.nullToEmpty(DialogUtils.getExtraString(this.getHostActivity(), ResourceKeys.serviceKey));
            filteredList = itemList;
            DialogUtils.bindRecyclerList(recyclerView, itemList, ResourceKeys.listStyles[20], ResourceKeys.flagArray[0], ResourceKeys.flagArray[0], 2, this.getHostActivity());
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the recent-transactions block only when recentList has entries; with an empty list the
     * layout keeps its inflated visibility.
     */
    public final void showRecentTrx() {
        try {
            if (DialogUtils.isNonEmpty(this.recentList)) {
                recentTrxLayout.setVisibility(View.VISIBLE);
                RecentTransactionsHelper recentTransactionsHelper = new RecentTransactionsHelper();
                recentTransactionsHelper.showTypedTransactions(recentTrxLayout, ResourceKeys.menuKeys[3], StringTables2.decodedTable64[12], BracketedList.formatList(this.recentList), getHostActivity());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Empty text binds billerList itself; any other text keeps the entries whose field
     * fieldKeys[1], lower-cased with the default locale, contains the text as given. For example,
     * "po" matches "Power" (lower-cased to "power"), but "Po" does not. Null text throws at
     * isEmpty, the exception is swallowed, and the old list stays shown.
     */
    public final void filterList(final String text) {
        try {
            // A new list on each call, so matches from an earlier query do not carry over.
            searchResults = new BracketedList();
            // check if the searchText is empty or not
            if (text.isEmpty()) {
                // search text is empty, so show the whole original list
                searchResults = this.billerList;
            } else {
                // search text is not empty, so add all the item with in the original list with the search text
                String searchText;
                for (int i = 0; i < this.billerList.size(); i++) {
                    // Each entry is turned into a trimmed string and parsed again, so every match
                    // added is a newly parsed object, not the original list element.
                    searchItem = (JsonObject) accountCache.parse(StringUtils.toTrimmedString(this.billerList.get(i)));
                    searchText = StringUtils.nullToEmpty(StringUtils.toTrimmedString(searchItem.get(ResourceKeys.fieldKeys[1])))
                            .toLowerCase(Locale.getDefault());
                    if (searchText.contains(text)) {
                        searchResults.add(searchItem);
                    }
                }
            }
            this.setRecyclerList(searchResults);
        } catch (final Exception e) {
        }
    }

    @Override
    public final void onClick(final View view) {
        try {
            final int id = view.getId();
            if (id == R.id.hdrBack) {
                ActivityNavigator.startDashboard(getHostActivity());
            } else if (id == R.id.btnServOne) {
                String keyOne = this.keyOne;
                String keyFive = this.keyFive;
                String keyTwo = this.keyTwo;
                Activity activity = getHostActivity();
                // sharedIntent is a static field reused across navigations; setClass and setFlags
                // overwrite its target and flags, while extras from earlier uses stay unless the
                // same keys are put again.
                Intent intent = ActivityNavigator.sharedIntent;
                intent.setClass(activity, BillPayBenDetails.class);
                // NEW_TASK is set because the start goes through the intent shared with other
                // navigations.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ResourceKeys.extraKeyOne, keyOne);
                intent.putExtra(ResourceKeys.extraKeyFive, keyFive);
                intent.putExtra(ResourceKeys.extraKeyTwo, keyTwo);
                activity.startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    }
}
