/*
 * Shows a searchable list of billers taken from the launching intent, fetches one company's
 * billers from the server, and routes the reply to the next screen. onCreate binds the views, sets
 * the header from the menu extra, parses the biller extra into allItems, and binds it before it
 * attaches the item-touch listener and the search watcher. filterItems narrows allItems into
 * filteredItems by company name and rebinds the list through showItems. requestBillers builds
 * requestParams from the request extra plus company and menu codes and runs a NetworkTask whose
 * callback is this activity. accept then dismisses that task's dialog, sorts the reply, and opens
 * another screen or shows a dialog.
 */
package com.jalretix.postlogin.mb.bpay.generic;

import app.core.ActionRunnable;
import app.core.ActivityHelper;
import app.core.NetworkTask;
import app.core.AppConstants;
import app.core.AppKeys;
import app.core.AppUtils;
import app.core.BaseActivity;
import app.core.CompanyTables;
import app.core.MenuClickHandler2;
import app.core.JsonParser;
import app.core.AccountList;
import app.core.JsonObject;
import app.core.Navigator;
import app.core.RecyclerItemClickListener;
import app.core.RequestTables;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.SearchTextWatcher;
import app.core.ResponseParser;
import app.core.SessionGuard;
import app.core.StringDecoder;
import app.core.StringUtil;

import android.content.Intent;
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

public class BillerCompanyMenus extends BaseActivity implements ResponseListener, View.OnClickListener
{
    /**
     * It is assigned in the static block rather than inline, so it is not a compile-time constant
     * and is set when the class initializes.
     */
    public static final int DEFAULT_MODE;

    static
    {
        DEFAULT_MODE = 0;
    }

    /**
     * Sets up the fields that have no initializer, so every list and object field is non-null
     * before onCreate runs.
     */
    public BillerCompanyMenus()
    {
        StringDecoder.decodeString(-197216092987073L);
        StringDecoder.decodeString(-197220387954369L);
        menuType = StringDecoder.decodeString(-197224682921665L);
        menuId = StringDecoder.decodeString(-197228977888961L);
        // The parser built with mode 5 is shared by onCreate, filterItems and requestBillers; its
        // get result is cast to AccountList or JsonObject depending on the extra being read.
        cache = new JsonParser(5, (byte) 0);
        allItems = new AccountList();
        detailRecord = new JsonObject();
        billerList = new AccountList();
        filteredItems = new AccountList();
        displayItems = new AccountList();
        matchedItem = new JsonObject();
        StringDecoder.decodeString(-197233272856257L);
        requestParams = new JsonObject();
        StringDecoder.decodeString(-182909556924097L);
        companyCode = StringDecoder.decodeString(-197237567823553L);
        StringDecoder.decodeString(-197241862790849L);
        // The watcher is built with this activity and is only attached to the search field at the
        // end of onCreate.
        searchWatcher = new SearchTextWatcher(7, this);
    }

    // ResponseListener callback (response handler)
    @Override
    public final void accept(String responseJson)
    {
        try
        {
            // Dismissing first closes the progress dialog on every path, including the early
            // returns. It needs pendingRequest from requestBillers; if that is null, the catch
            // below shows a server error.
            pendingRequest.progressDialog.dismiss();
            // A null reply becomes empty, so both a null and an empty reply lead to the
            // server-error dialog.
            String jsonResponse = StringUtil.nullToEmpty(responseJson);

            if (jsonResponse.isEmpty() || jsonResponse.isEmpty())
            {
                AppUtils.showServerErrorDialog(this);
                return;
            }

            // Timeout marker received
            if (responseJson.equalsIgnoreCase(ResponseCodes.timeoutCode))
            {
                AppUtils.showTimeoutError(this);
                return;
            }

            // Parse response JSON
            response = new ResponseParser(this, responseJson);

            // Invalid response format
            if (StringUtil.nullToEmpty(response.getPrimaryValue()).isEmpty() && StringUtil.nullToEmpty(response.getTertiaryValue()).isEmpty())
            {
                AppUtils.showServerErrorDialog(this);
                return;
            }

            // Application update required
            if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.updateCode))
            {
                AppUtils.launchApplicationUpdate(this, response.getPrimaryValue());
                return;
            }

            // Success response – parse and navigate based on request type
            if (!response.getDefaultValue().isEmpty() && response.getSecondaryValue().isEmpty())
            {
                if (!response.getPreferredValue().isEmpty())
                {
                    // Load the biller list from the response
                    if (response.getDefaultValue().equals(ResponseCodes.billerListCode))
                    {
                        // The parser pulls the items stored under the biller key, using the name
                        // sub-key at slot 1.
                        billerList = response.getItemsFor(AppKeys.billerExtraKey, AppKeys.billerSubKeys[1]);

                        // Open the business menu list
                        if (companyCode.equalsIgnoreCase(CompanyTables.companyCodes[1]))
                        {
                            // An empty or missing list shows the biller-details error text instead
                            // of opening the next screen.
                            if (AppUtils.isNonEmpty(billerList))
                            {
                                String listText = AccountList.formatList(billerList);
                                String requestText = JsonObject.toJsonString(requestParams);

                                // The shared intent carries the menu name, the list text, and the
                                // exact request JSON that was sent, so the next screen can build
                                // on the same request.
                                Intent intent = Navigator.sharedIntent;
                                intent.setClass(this, BillerBusinessMenus.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra(AppKeys.menuExtraKey, menuName);
                                intent.putExtra(AppKeys.billerExtraKey, listText);
                                intent.putExtra(AppKeys.requestExtraKey, requestText);
                                startActivity(intent);
                                return;
                            }
                            AppUtils.showTypefaceText(this, getResources().getString(R.string.billerDetailsErr));
                            return;
                        }
                        // Open the dynamic biller form
                        else if (companyCode.equalsIgnoreCase(CompanyTables.companyCodes[3]))
                        {
                            String menuNameStr = menuName;
                            String requestJson = JsonObject.toJsonString(requestParams);
                            // The dynamic form receives the whole parsed reply rather than only
                            // billerList.
                            Navigator.startDynamicBillerForm(menuNameStr, response, requestJson, this);
                            return;
                        }
                        // For any other company code the list is parsed but nothing opens, and the
                        // progress dialog has already been closed.
                        return;
                    }
                    else
                    {
                        AppUtils.showSuccessDialog(this, response.getPreferredValue());
                        return;
                    }
                }
                else
                {
                    AppUtils.showServerErrorDialog(this);
                    return;
                }
            }

            // A reply that carries the logout code shows the logout dialog with the primary value.
            if (response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.logoutCode))
            {
                AppUtils.showLogoutDialog(this, response.getPrimaryValue());
                return;
            }
            // Any other reply shows its primary value as the message.
            AppUtils.showSuccessDialog(this, response.getPrimaryValue());
        }
        catch (Exception e)
        {
            e.getStackTrace();
            AppUtils.showServerErrorDialog(this);
        }
    }

    // Display items in the adapter
    public final void showItems(AccountList items)
    {
        try
        {
            String extraItems = StringUtil.nullToEmpty(AppUtils.getExtraString(this, AppKeys.itemsExtraKey));
            // displayItems always holds the last list handed to showItems, whether that is the
            // full list or a filtered one.
            displayItems = items;
            String listId = AppKeys.listIdKeys[21];
            boolean flag = AppKeys.boolFlags[0];
            boolean flag2 = AppKeys.boolFlags[1];
            int viewType = 3;
            // The list is bound with id slot 21, the first two flags and view type 3, and this
            // activity is passed in as the context.
            AppUtils.bindRecyclerList(recyclerView, items, listId, flag, flag2, viewType, this);
        }
        catch (Exception e)
        {
        }
    }

    // Filter items by search text
    public final void filterItems(String searchText)
    {
        try
        {
            // Each call starts a fresh result, so earlier matches never carry over between
            // keystrokes.
            filteredItems = new AccountList();
            if (searchText.isEmpty())
            {
                // Empty search text restores the full list, and filteredItems then refers to the
                // same object as allItems.
                filteredItems = allItems;
            }
            else
            {
                for (int i = 0; i < allItems.size(); i++)
                {
                    // Each entry is turned back into trimmed text and reparsed through the cache
                    // to get a JsonObject for the name lookup.
                    String currentItem = StringUtil.toTrimmedString(allItems.get(i));
                    matchedItem = (JsonObject) cache.get(currentItem);

                    String compName = StringUtil.toTrimmedString(matchedItem.get(AppKeys.billerSubKeys[1]));
                    // The name is lowercased with the default locale before the contains test. For
                    // example, a name "Kenya Power" becomes "kenya power", so the search text
                    // "power" matches it.
                    compName = StringUtil.nullToEmpty(compName).toLowerCase(Locale.getDefault());

                    if (compName.contains(searchText))
                    {
                        // matchedItem is overwritten on each pass and ends up holding the last
                        // entry inspected, not the last match.
                        filteredItems.add(matchedItem);
                    }
                }
            }
            showItems(filteredItems);
        }
        catch (Exception e)
        {
        }
    }

    public final void requestBillers(String code, String navTitle)
    {
        try
        {
            // Storing the code here is what lets accept decide which screen to open when the reply
            // arrives.
            companyCode = code;
            String requestJson = AppUtils.getExtraString(this, AppKeys.requestExtraKey);
            // Parsing the request extra replaces the empty object from the constructor, so each
            // call starts from the launching screen's request.
            requestParams = (JsonObject) cache.get(requestJson);

            String companyField = StringDecoder.decodeString(-197259042660033L);
            requestParams.put(companyField, code);

            // Add codes to the string-keyed request map
            String[] requestKeys = RequestTables.requestKeys;

            // The menu code and name always go into request slots 2 and 3. Only company code slot
            // 3 also adds the menu id and the menu name twice more.
            requestParams.put(requestKeys[2], menuCode);
            requestParams.put(requestKeys[3], menuName);

            if (companyCode.equalsIgnoreCase(CompanyTables.companyCodes[3]))
            {
                requestParams.put(requestKeys[4], menuId);
                requestParams.put(requestKeys[5], menuName);
                requestParams.put(requestKeys[6], menuName);
            }

            // Check network
            if (AppUtils.isNetworkUsable(this))
            {
                // The task is built with mode 1 and given this activity as both host and callback,
                // so its reply comes back through accept.
                pendingRequest = new NetworkTask(1);
                pendingRequest.activity = this;
                pendingRequest.callback = this;

                String innerJson = JsonObject.toJsonString(requestParams);
                pendingRequest.execute(innerJson);
            }
            else
            {
                AppUtils.showNetworkError(this);
            }

        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // The session is checked on every click before the view is looked at, and only the
            // header back button closes the screen.
            SessionGuard.check(this);
            if (view.getId() == R.id.hdrBack)
            {
                this.finish();
            }
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // App setup runs before super.onCreate, so it takes effect before the base activity
        // initializes.
        AppUtils.initializeApp(this);
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.postlogincommonrecylistlay);
        try
        {
            backButton = (ImageView) this.findViewById(R.id.hdrBack);
            headerTitle = (TextView) this.findViewById(R.id.hdrTitle);
            titleView = (TextView) this.findViewById(R.id.menusHeaderTitle);
            LinearLayout searchLay = (LinearLayout) this.findViewById(R.id.searchLay);
            searchEdit = (TextInputEditText) this.findViewById(R.id.edtDetailsSearch);
            recyclerView = (RecyclerView) this.findViewById(R.id.comRecyList);

            backButton.setOnClickListener(this);
            // A callback is registered with ActionRunnable mode 17 for this activity.
            ActivityHelper.registerCallback(this, new ActionRunnable(17, this));
        }
        catch (Exception e)
        {
            String[] fontEncodedTable = AppUtils.encodedStringArray;
            try
            {
                String fontKey = AppConstants.primaryKey;
            }
            catch (Exception ignored)
            {
            }
        }
        try
        {
            // Five typefaces are loaded, but only slots 2 and 7 are kept, as titleTypeface and
            // bodyTypeface.
            String fontCode = AppKeys.labelKeys[1];
            AppUtils.loadTypeface(this, fontCode);
            fontCode = AppKeys.labelKeys[2];
            titleTypeface = AppUtils.loadTypeface(this, fontCode);

            fontCode = AppKeys.labelKeys[5];
            AppUtils.loadTypeface(this, fontCode);
            fontCode = AppKeys.labelKeys[7];
            bodyTypeface = AppUtils.loadTypeface(this, fontCode);
            fontCode = AppKeys.labelKeys[6];
            AppUtils.loadTypeface(this, fontCode);

            // The menu extra becomes the company name in the header, and null becomes empty.
            companyName = AppUtils.getExtraString(this, AppKeys.menuExtraKey);
            companyName = StringUtil.nullToEmpty(companyName);
            headerTitle.setText(companyName);
            headerTitle.setTypeface(bodyTypeface);

            String template = getResources().getString(R.string.selBillTemp);
            billTemplate = template;
            String prefix = StringDecoder.decodeString(-197246157758145L);
            String fullCompanyName = prefix + companyName;
            String separator = AppKeys.templateDelimiter;
            // The template's delimiter token is replaced with the prefix joined to the company
            // name, using the first shared flag.
            billTemplate = StringUtil.replaceToken(template, separator, fullCompanyName, AppKeys.boolFlags[0]);
            titleView.setTypeface(titleTypeface);
            titleView.setText(billTemplate);
            // The built title is set but not shown.
            titleView.setVisibility(View.GONE);

            // The biller extra is parsed into allItems and shown in full before the search watcher
            // is attached.
            String allBillersJson = AppUtils.getExtraString(this, AppKeys.billerExtraKey);
            allBillersJson = StringUtil.nullToEmpty(allBillersJson);
            allItems = (AccountList) cache.get(allBillersJson);
            showItems(allItems);

            // Item touches go to MenuClickHandler2 mode 9, which is given this activity.
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new MenuClickHandler2(9, this)));
            searchEdit.addTextChangedListener(searchWatcher);
        }
        catch (Exception e)
        {

            String[] decoded = AppUtils.encodedStringArray;
            try
            {
                String message = AppConstants.primaryKey;
            }
            catch (Exception ignored)
            {
            }
        }
    }

    // Fields
    public NetworkTask pendingRequest;
    public ImageView backButton;
    public TextView headerTitle;
    public TextView titleView;
    public TextInputEditText searchEdit;
    public RecyclerView recyclerView;

    public final JsonParser cache;
    public Typeface titleTypeface;
    public Typeface bodyTypeface;

    public ResponseParser response;
    public JsonObject requestParams;

    /**
     * The default here is replaced in onCreate by the menu extra.
     */
    public String companyName = StringDecoder.decodeString(-197198913117889L);
    public String billTemplate = StringDecoder.decodeString(-197203208085185L);
    public String companyCode;
    /**
     * menuCode and menuName are written into each request by requestBillers, and menuName is also
     * passed on by accept.
     */
    public String menuCode = StringDecoder.decodeString(-197207503052481L);
    public String menuName = StringDecoder.decodeString(-197211798019777L);
    public String menuType;
    public String menuId;

    /**
     * allItems holds the full parsed list, filteredItems the latest search result, displayItems
     * whatever is bound now, and billerList the list from the last biller-list reply.
     */
    public AccountList allItems;
    public AccountList displayItems;
    public AccountList filteredItems;
    public AccountList billerList;

    public JsonObject matchedItem;
    public JsonObject detailRecord;

    // Filter watcher
    public final SearchTextWatcher searchWatcher;
}
