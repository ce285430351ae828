/*
 * Builds a dashboard screen. createView binds the views, applies fonts, loads account details and
 * the service menu, and reads stored promotion JSON to drive the account slider and its custom
 * page indicator. requestService and requestAction record the chosen action in actionType, build a
 * request object with requestBuilder, and start the static activeProgress task with this fragment
 * as callback. accept later receives the response string, checks it through ConfigLoader, fills
 * the lists from it, and branches on actionType to open another screen or call showResult. accept
 * therefore depends on a request having been started first, since it dismisses activeProgress
 * before anything else.
 */
package app.core;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class DashboardFragment extends BaseFragment implements StringCallback, View.OnClickListener
{

    /**
     * Computed once when the class loads, and passed only as an argument to
     * routeMobileMoneyTransfer in accept.
     */
    public static final String placeholderValue = StringDecoder.decode(-243292502138561L);

    /**
     * Shown only when there is more than one promotion; see setupAccountSlider.
     */
    public CircleIndicator bannerIndicator;
    public ViewPager accountPager;

    /**
     * Rebuilt on each setupAccountSlider call from the promoList parsed there.
     */
    public AccountSliderAdapter pagerAdapter;
    /**
     * Emptied and refilled by addIndicatorDot each time the page indicator is drawn.
     */
    public LinearLayout customIndicatorLayout;



    // service list in menu
    public RecyclerView comRecyclerView;
    public ArrayList menuItems;

    public boolean flagEnabled;


    /**
     * Bound in createView; each gets a typeface in its second try block.
     */
    public TextView myAccountLabel, quickServLabel, viewAllLabel,recentTrxViewLabel,recentTrxLabel;
    public RecyclerView recentRecycler;
    /**
     * Made visible only when showResult adds an EmptyStateFragment for an empty recent-activity
     * result.
     */
    public FrameLayout screenFrame;
    /**
     * sessionToken is sent in the request for the encodedTable100[3] action and is passed as the
     * token to every navigation call in accept; selectedAccount is replaced from preferences in
     * loadAccountDetails.
     */
    public String selectedAccount, userName,sessionToken;

    public String[] labelNames;
    public Typeface  labelTypeface,bodyTypeface,headerTypeface;
    /**
     * Request object for the current action; requestService adds keys to it, and accept serialises
     * it again for some navigation targets.
     */
    public JsonObject accountSelector;
    /**
     * Static, so it is shared by every instance; accept dereferences it first, so it must have
     * been set by requestService or requestAction.
     */
    public static ProgressDialog2 activeProgress;
    /**
     * Used only in createView to parse the stored promotion JSON.
     */
    public final JsonParser dataStore = new JsonParser(5, (byte) 0);

    /**
     * Apart from promoList, these start empty and are replaced in accept from the items of the
     * latest response; promoList stays null until createView parses the stored promotions.
     */
    public BracketedList recentActivityList= new BracketedList(), promoList= null, payeeList = SessionFactory.create(), serviceList= new BracketedList(), trxDetailsList= new BracketedList(), transactionDetails= new BracketedList(), reviewList= new BracketedList(), airtimeList= new BracketedList();
    /**
     * Builds the base request object for a given action type through fetchSync.
     */
    public final RemoteMessageData requestBuilder = new RemoteMessageData();
    /**
     * Holds the most recent response that accept parsed; accept's later branches read flags and
     * settings from it.
     */
    public ConfigLoader billerResponse;

    /**
     * actionType and pendingAction are set by requestService; accept and showResult choose their
     * branch by comparing actionType, ignoring case.
     */
    public   String actionType = StringDecoder.decode(-243210897759937L);

    /**
     * Filled from the billerIdKey items of a response and passed to the beneficiary and
     * mobile-money routes.
     */
    public BracketedList  selectedItems = new BracketedList();
    public String pendingAction = StringDecoder.decode(-243215192727233L);

    /**
     * Sets the starting values of flagEnabled, selectedAccount, userName and sessionToken before
     * any view exists.
     */
    public DashboardFragment()
    {
        StringDecoder.decode(-243163653119681L);
        StringDecoder.decode(-243167948086977L);
        StringDecoder.decode(-243172243054273L);
        StringDecoder.decode(-243176538021569L);
        flagEnabled = ResourceKeys.flags[1];
        String str = StringDecoder.decode(-243180832988865L);
        selectedAccount = StringDecoder.decode(-243185127956161L);
        str = StringDecoder.decode(-243189422923457L);
        userName = StringDecoder.decode(-243193717890753L);
        sessionToken = StringDecoder.decode(-243198012858049L);
        String str2 = StringDecoder.decode(-243202307825345L);
        boolean bool1 = ResourceKeys.flags[0];
        boolean bool2 = ResourceKeys.flags[1];
        String str3 = StringDecoder.decode(-243206602792641L);

    }

    /**
     * The view is returned even if either try block throws. A failure while binding leaves fields
     * null, so the font and data setup in the second block then stops at its first null field and
     * falls into its catch.
     */
    @Override
    public final View createView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        DialogUtils.initializeApp(getHostActivity());
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        final View localView = paramLayoutInflater.inflate(R.layout.dbsublay, paramViewGroup, false);
        try
        {
            final TextView localTextView = localView.findViewById(R.id.tvPromos);
            final RecyclerView promosRecycler = localView.findViewById(R.id.recyclePromotions);
            final CircleIndicator bannerIndicatorView = localView.findViewById(R.id.bannerIndicator);


            this.quickServLabel = localView.findViewById(R.id.quickServ);

            this.myAccountLabel = localView.findViewById(R.id.tvMyAccount);
            this.viewAllLabel = localView.findViewById(R.id.tvViewAll);

            // define objects for menu list
            this.comRecyclerView = localView.findViewById(R.id.comRecyList);

            this.recentTrxLabel = localView.findViewById(R.id.tvRecentTrx);
            this.recentTrxViewLabel = localView.findViewById(R.id.tvRecentTrxView);

            LinearLayout recentYTrxViewLay = localView.findViewById(R.id.recentYTrxViewLay);
            this.recentRecycler = localView.findViewById(R.id.recentActOrFavDetailsLay);
            this.screenFrame = localView.findViewById(R.id.screenFrameLay);

            ViewPager menuViewPagerList = localView.findViewById(R.id.menuViewPagerList);
            LinearLayout sliderDots = localView.findViewById(R.id.SliderDots);


            accountPager =  localView.findViewById(R.id.accDetailsViewPager);
            bannerIndicator = localView.findViewById(R.id.indicator);

            customIndicatorLayout = localView.findViewById(R.id.customIndicatorLayout);

            TextView tvPageIndicator = localView.findViewById(R.id.tvPageIndicator);

            // Clicks on tvRecentTrx also reach onClick, which records the session there but opens
            // a screen only for viewAll.
            localView.findViewById(R.id.viewAll).setOnClickListener(this);
            localView.findViewById(R.id.tvRecentTrx).setOnClickListener(this);

        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        try
        {

            // The fontNames indexes pick the typeface used for each label role: label, header and
            // body.
            labelTypeface = DialogUtils.loadTypeface(getHostActivity(),  ResourceKeys.fontNames[1] );
            headerTypeface = DialogUtils.loadTypeface(getHostActivity(),  ResourceKeys.fontNames[5] );
            Typeface fontAswanPoster = DialogUtils.loadTypeface(getHostActivity(), ResourceKeys.fontNames[2]);
            bodyTypeface = DialogUtils.loadTypeface(getHostActivity(),  ResourceKeys.fontNames[7] );
            Typeface fontAvenir = DialogUtils.loadTypeface(getHostActivity(), ResourceKeys.fontNames[6]);

            //   Apply font to xml
            quickServLabel.setTypeface(headerTypeface);
            myAccountLabel.setTypeface(bodyTypeface);
            viewAllLabel.setTypeface(bodyTypeface);
            recentTrxLabel.setTypeface(bodyTypeface);
            recentTrxViewLabel.setTypeface(labelTypeface);



            // Adds a fragment through the host fragment manager, so it needs the host activity to
            // be attached.
            loadAccountDetails();


            menuItems =  ButtonConfigBuilder.loadDashboardServices(comRecyclerView,getHostActivity());
            menuItems =  ButtonConfigBuilder.loadDashboardServices(comRecyclerView,getHostActivity());
            // Taps on service items are passed through ItemClickListener to an ActionCallback
            // bound to this fragment.
            comRecyclerView.addOnItemTouchListener(new ItemClickListener(getHostActivity(), new ActionCallback(20, this)));

            // nullToEmpty turns a missing stored value into an empty string before parsing.
            final String promotionJson = StringUtils.nullToEmpty(DialogUtils.loadStoredValue(getHostActivity(), ResourceKeys.storedValueKey));
            promoList = (BracketedList) dataStore.get(promotionJson);
            // Must run after accountPager, bannerIndicator, viewAllLabel and customIndicatorLayout
            // are bound; it reads the same stored value again and replaces promoList.
            setupAccountSlider();


        }
        catch (Exception localException)
        {
            // The exception is not rethrown or logged here; the inflated view is still returned
            // below.
            final String[] stringArray =  DialogUtils.encodedStringArray;
            try
            {
                final String str = AppConstants2.primaryKey;

            }
            catch (Exception e1)
            {
            }
        }
        return localView;
    }


    /**
     * Records the action and the selected item, builds the request, then adds keys for particular
     * action types. For the encodedTable100[1] airtime action, sessionToken is overwritten with
     * the airtimeTopUp string, and that value stays for later navigation calls in accept.
     */
    public final void requestService(String actionType, String selectedItem) {
        try{

            this.actionType = actionType;
            this.pendingAction = selectedItem;
            // fetchSync returns a fresh request for this action; the puts below add keys to it.
            accountSelector = requestBuilder.fetchSync(getHostActivity(), actionType);

            this.accountSelector.put(StringTables2.decodedTable42[15], pendingAction);

            // The three checks are separate ifs, so each matching action type adds its own keys.
            if (this.actionType.equalsIgnoreCase(StringTables.encodedTable100[0])) {
                this.accountSelector.put(StringTables2.decodedTable53[4], pendingAction);
            }

            if (this.actionType.equalsIgnoreCase(StringTables.encodedTable100[3])) {
                this.accountSelector.put(StringTables2.decodedTable48[4], StringTables2.decodedTable47[0]);
                this.accountSelector.put(StringTables2.decodedTable48[5], sessionToken);
            }

            // airtime top-up service
            if(this.actionType.equalsIgnoreCase(StringTables.encodedTable100[1])){
                this.sessionToken   = getHostActivity().getResources().getString(R.string.airtimeTopUp);

                this.accountSelector.put(StringTables2.decodedTable48[0], StringTables2.decodedTable47[1]);
                this.accountSelector.put(StringTables2.decodedTable48[1], sessionToken);
            }


            // When offline, nothing is sent and no dialog is created, so accept is never called
            // for this request.
            if (DialogUtils.isNetworkUsable(getHostActivity())) {
                DashboardFragment.activeProgress = new ProgressDialog2(1);
                DashboardFragment.activeProgress.activity = (getHostActivity());
                // Setting callback to this routes the response string to accept.
                DashboardFragment.activeProgress.callback = this;
                DashboardFragment.activeProgress.execute(JsonObject.toJsonString(this.accountSelector));
            }
            else {
                DialogUtils.showNetworkError(getHostActivity());
            }
        }catch (Exception e){

            final String[] stringArray =  DialogUtils.encodedStringArray;
            try
            {
                final String str = AppConstants2.primaryKey;

            }
            catch (Exception e2)
            {

            }
        }
    }

    /**
     * Handles a response as a chain of checks, each ending with a dialog or navigation. It first
     * rejects an empty response, a timeout marker, a response with neither a primary nor a
     * tertiary value, an update request and a non-success response. It then loads the lists from
     * the response and runs every action-type branch that matches.
     */
    @Override
    public final void accept(String paramString)
    {
        try
        {
            // The dialog is dismissed and cleared before any branch, so each outcome after this
            // line runs with it closed.
            activeProgress.progressDialog.dismiss();
            activeProgress = null;
            // When the clock check fails, the response is dropped without any message.
            if (!DialogUtils.isClockTampered())
            {
                String text = StringUtils.nullToEmpty(paramString);
                // A null or empty response counts as a server error.
                if ((text.isEmpty()) || (StringUtils.nullToEmpty(paramString).length() == 0))
                {
                    DialogUtils.showServerErrorDialog(getHostActivity());
                    return;
                }
                if (paramString.equalsIgnoreCase(StringKeys.stringKey1))
                {
                    DialogUtils.showTimeoutError(getHostActivity());
                    return;
                }
                this.billerResponse = new ConfigLoader(getHostActivity(), paramString);
                text = StringUtils.nullToEmpty(billerResponse.getPrimaryValue());
                // A usable response must carry a primary or a tertiary value; for example, with
                // both empty the server error dialog is shown.
                if ((text.length() == 0) && (StringUtils.nullToEmpty(billerResponse.getTertiaryValue()).length() == 0)) {
                    DialogUtils.showServerErrorDialog(getHostActivity());
                    return;
                }
                // This update code hands the primary value to launchApplicationUpdate instead of
                // handling the response.
                if (billerResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21))
                {
                    String primaryValue = billerResponse.getPrimaryValue();
                    DialogUtils.launchApplicationUpdate(getHostActivity(), primaryValue);
                    return;
                }
                // An empty default value or any secondary value takes the message path: the alert
                // code shows an alert, and anything else shows the primary value through
                // showResult.
                if ((this.billerResponse.getDefaultValue().length() == 0) || (this.billerResponse.getSecondaryValue().length() != 0))
                {
                    if (this.billerResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.secondaryAlertCode))
                    {
                        String primaryValue = billerResponse.getPrimaryValue();
                        DialogUtils.showAlertMessage(getHostActivity(), primaryValue);
                        return;
                    }
                    this.showResult(this.billerResponse.getPrimaryValue());
                    return;
                }
                // From here the default value is non-empty and the secondary value is empty.
                if (this.billerResponse.getPreferredValue().length() == 0)
                {
                    DialogUtils.showServerErrorDialog(getHostActivity());
                    return;
                }
                // Only a default value equal to stringKey4 goes on to the action branches; any
                // other value shows the preferred value as a message.
                if (!this.billerResponse.getDefaultValue().equals(StringKeys.stringKey4))
                {
                    this.showResult(this.billerResponse.getPreferredValue());
                    return;
                }
                // payeeList and reviewList are both read from billerCodeKey items.
                this.selectedItems = this.billerResponse.getItems(ResourceKeys.billerIdKey);
                this.payeeList = this.billerResponse.getItems(ResourceKeys.billerCodeKey);
                this.recentActivityList = this.billerResponse.getItems(ResourceKeys.billerNameKey);
                this.serviceList = this.billerResponse.getItems(ResourceKeys.billerProviderKey);
                this.trxDetailsList = this.billerResponse.getItems(ResourceKeys.billerDueKey);
                this.transactionDetails = this.billerResponse.getItems(ResourceKeys.billerAmountKey);
                this.reviewList = this.billerResponse.getItems(ResourceKeys.billerCodeKey);
                if (!this.actionType.equalsIgnoreCase(StringTables.encodedTable056[0])) {
                    this.actionType.equalsIgnoreCase(StringTables.altActionTypes[0]);
                }

                // The branches below are separate ifs, not else-ifs, so each one whose table entry
                // matches actionType runs.
                if (this.actionType.equalsIgnoreCase(StringTables.encodedTable100[0]))
                {
                    String status = this.billerResponse.findValue(ResourceKeys.statusKey);
                    this.reviewList = this.billerResponse.getItems(ResourceKeys.billerCodeKey);
                    // Bill payment opens only when the status matches this value and reviewList
                    // has items; otherwise billerDetailsErr is shown.
                    if (status.equalsIgnoreCase(StringDecoder.decode(-243245257498305L)))
                    {
                        if (!this.reviewList.isEmpty())
                        {
                            String token = this.sessionToken;
                            boolean bool1 = DialogUtils.isNonEmpty(this.transactionDetails);
                            String transactionDetailsText = BracketedList.formatList(this.transactionDetails);
                            String payeeListText = BracketedList.formatList(this.payeeList);
                            // The same token is passed for both token parameters, and the amount
                            // and payee lists are passed as formatted strings.
                            ActivityNavigator.startBillPayMain( token, token, bool1, transactionDetailsText,  payeeListText, StringDecoder.decode(-243266732334785L), StringDecoder.decode(-243271027302081L),GlobalClass.currentActivity);


                        }
                        else
                        {
                            final String errorText = getFragmentResources().getString(R.string.billerDetailsErr);
                            DialogUtils.showTypefaceText(getHostActivity(), errorText);
                        }
                    }
                    else
                    {
                        final String errorText = getFragmentResources().getString(R.string.billerDetailsErr);
                        DialogUtils.showTypefaceText(getHostActivity(), errorText);
                    }

                }
                // The biller form gets the whole parsed response together with the request JSON
                // that produced it.
                if (this.actionType.equalsIgnoreCase(StringTables.encodedTable100[3]))
                {
                    String token = this.sessionToken;
                    ConfigLoader localBillerResponse = this.billerResponse;
                    String accountSelectorJson = JsonObject.toJsonString(this.accountSelector);
                    HostActivity localSessionManager = this.getHostActivity();
                    ActivityNavigator.startDynamicBillerForm(token, localBillerResponse, accountSelectorJson, localSessionManager);
                }
                if (this.actionType.equalsIgnoreCase(StringTables.encodedTable100[1]))
                {
                    // Keeps only the items whose billerTypeKey equals listTypes[1]; an empty
                    // result shows billerDetailsErr instead of the company menus.
                    this.airtimeList =this.billerResponse.getItemsFor(ResourceKeys.billerTypeKey, ResourceKeys.listTypes[1]);

                    if (DialogUtils.isNonEmpty(this.airtimeList)) {
                        String token = this.sessionToken;
                        String airtimeListText = BracketedList.formatList(this.airtimeList);
                        String accountSelectorJson = JsonObject.toJsonString(this.accountSelector);
                        HostActivity localHostActivity = this.getHostActivity();
                        ActivityNavigator.startBillerCompanyMenus( token, airtimeListText, accountSelectorJson, localHostActivity);
                    }
                    else {
                        String errorText = this.getFragmentResources().getString(R.string.billerDetailsErr);
                        DialogUtils.showTypefaceText(this.getHostActivity(), errorText);
                    }
                }
                // showResult then shows the list itself or an empty state; the message text chosen
                // here is what the empty state displays.
                if (this.actionType.equalsIgnoreCase(StringTables.encodedTable029[0])) {
                    if (DialogUtils.isNonEmpty(this.recentActivityList)) {
                        this.showResult(this.getFragmentResources().getString(R.string.success));
                    } else {
                        this.showResult(this.getFragmentResources().getString(R.string.recentActivityEmptyErr));
                    }
                }
                if (this.actionType.equalsIgnoreCase(StringTables.encodedTable062[0])) {
                    // The pendingAction recorded by requestService chooses between the data and
                    // the airtime beneficiary routes.
                    if (this.pendingAction.equalsIgnoreCase(StringTables2.decodedTable77[0])) {
                        final String sessionToken2 = this.sessionToken;
                        final String sessionToken3 = this.sessionToken;
                        final String stringPref = DialogUtils.getStringPref(this.getHostActivity(), ResourceKeys.prefKeyA);
                        final String stringPref2 = DialogUtils.getStringPref(this.getHostActivity(), ResourceKeys.prefKeyB);
                        ActivityNavigator.routeDataBeneficiary(sessionToken2, sessionToken3, this.selectedItems, StringTables2.decodedTable76[0], this.getHostActivity());
                    } else {
                        final String sessionToken4 = this.sessionToken;
                        final String sessionToken5 = this.sessionToken;
                        final String stringPref3 = DialogUtils.getStringPref(this.getHostActivity(), ResourceKeys.prefKeyA);
                        final String stringPref4 = DialogUtils.getStringPref(this.getHostActivity(), ResourceKeys.prefKeyB);
                        ActivityNavigator.routeAirtimeBeneficiary(sessionToken4, sessionToken5, this.selectedItems, StringTables2.decodedTable76[0], this.getHostActivity());
                    }
                }
                // serviceList holds the billerProviderKey items and must be non-empty to open the
                // other-bank menus.
                if (this.actionType.equalsIgnoreCase(StringTables.encodedTable067[3])) {
                    if (this.serviceList.size() != 0) {
                        final String sessionToken6 = this.sessionToken;
                        final String sessionToken7 = this.sessionToken;
                        final String userName = this.userName;
                        ActivityNavigator.startOtherBankMenus(sessionToken6, sessionToken7, userName, BracketedList.formatList(this.serviceList), StringDecoder.decode(-243275322269377L), this.getHostActivity());
                    } else {
                        final String errorText = this.getFragmentResources().getString(R.string.servListEmptyErr);
                        DialogUtils.showTypefaceText(this.getHostActivity(), errorText);
                    }
                }
                if (this.actionType.equalsIgnoreCase(StringTables.encodedTable062[1])) {
                    // This route runs without checking whether selectedItems is empty.
                    ActivityNavigator.routeMobileMoneyTransfer(this.sessionToken, this.sessionToken, this.selectedItems, DashboardFragment.placeholderValue, this.getHostActivity());
                }
                if (this.actionType.equalsIgnoreCase(StringTables.encodedTable030[1])) {
                    // Both the due list and the amount list must have items before transaction
                    // history opens.
                    if (DialogUtils.isNonEmpty(this.transactionDetails) && DialogUtils.isNonEmpty(this.trxDetailsList)) {
                        final String sessionToken8 = this.sessionToken;
                        final String formatList4 = BracketedList.formatList(this.trxDetailsList);
                        final String formatList5 = BracketedList.formatList(this.transactionDetails);
                        final boolean flag = ResourceKeys.flags[1];
                        // These read a flag and a customer setting from the same response.
                        final boolean b = this.billerResponse.isTrue(ResourceKeys.flagKey);
                        final String findSetting = this.billerResponse.findSetting(ResourceKeys.customerKey);
                        final HostActivity hostActivity4 = this.getHostActivity();
                        ActivityNavigator.startTransactionHistory(hostActivity4, sessionToken8, formatList4, formatList5, findSetting, flag, b);
                    } else {
                        final String errorText = getFragmentResources().getString(R.string.trxDetailsErr);
                        DialogUtils.showTypefaceText(getHostActivity(), errorText);
                    }
                }
            }
        }
        catch (Exception e) {
            // This catch shows the server error dialog, so a failure anywhere in handling the
            // response still gives the user feedback.
            final String[] encodedStringArray = DialogUtils.encodedStringArray;
            final String defaultKey = AppConstants2.primaryKey;
            DialogUtils.showServerErrorDialog(getHostActivity());
        }

    }

    /**
     * For the encodedTable029[0] action, shows the recent-activity list when it has items, or else
     * adds an EmptyStateFragment carrying str. For every other action it shows str in the success
     * dialog.
     */
    public final void showResult(String str)
    {
        try
        {
            if (this.actionType.equalsIgnoreCase(StringTables.encodedTable029[0]))
            {
                if (DialogUtils.isNonEmpty(this.recentActivityList))
                {
                    this.recentRecycler.setVisibility(View.VISIBLE);



                    // listNames[25] is passed for both type arguments; the list is handed over as
                    // its formatted string.
                    DialogUtils.setupAdapterForType(recentRecycler, BracketedList.formatList(this.recentActivityList),  ResourceKeys.listNames[25] ,  ResourceKeys.listNames[25], getHostActivity());


                    return;
                }
                // The frame is made visible before the fragment is added into it.
                this.screenFrame.setVisibility(View.VISIBLE);
                DialogUtils.addFragment(getHostFragmentManager(),
                        new EmptyStateFragment(str, StringDecoder.decode(-243279617236673L)), this.getFragmentResources().getString(R.string.appName));
                return;
            }
            if (this.actionType.equalsIgnoreCase(StringTables.encodedTable029[0]))
            {
                DialogUtils.showErrorDialog(getHostActivity(), str);
                return;
            }
            DialogUtils.showSuccessDialog(getHostActivity(), str);
        }
        catch (Exception e1)
        {
            final String[] stringArray = DialogUtils.encodedStringArray;
            try
            {
                final String str2 = AppConstants2.primaryKey;
            }
            catch (Exception localException2) {}
        }
    }

    /**
     * Reads the stored account string from prefKeyC and collects its non-empty recordFields[3]
     * values. If there are none, it adds a noRecordFound empty state; otherwise it adds a
     * CommonViewPagerFragment that starts on page 0.
     */
    public final void loadAccountDetails()
    {
        try
        {
            this.selectedAccount = DialogUtils.getStringPref(getHostActivity(),  ResourceKeys.prefKeyC );
            String[] arrayOfString = AccountDataHelper.collectNonEmptyValues(this.selectedAccount, ResourceKeys.recordFields[3]);
            if (arrayOfString.length == 0)
            {
                DialogUtils.addFragment(getHostFragmentManager(), new EmptyStateFragment(this.getFragmentResources().getString(R.string.noRecordFound), StringDecoder.decode(-243240962531009L)), this.getFragmentResources().getString(R.string.appName));
                return;
            }
            final CommonViewPagerFragment commonViewPagerFragment = new CommonViewPagerFragment(0);
            commonViewPagerFragment.currentPage = 0;
            new BracketedList();
            commonViewPagerFragment.sourceKey = StringDecoder.decode(-243155063185089L);
            StringDecoder.decode(-243159358152385L);
            commonViewPagerFragment.items = new BracketedList();
            // This replaces the sourceKey set a few lines above, so the pager fragment receives
            // the raw stored account string.
            commonViewPagerFragment.sourceKey = this.selectedAccount;
            DialogUtils.addFragment(getHostFragmentManager(), commonViewPagerFragment, this.getFragmentResources().getString(R.string.appName));
        }
        catch (Exception e1)
        {
            final String[] stringArray = DialogUtils.encodedStringArray;
            try
            {
                final String str = AppConstants2.primaryKey;
            }
            catch (Exception localException2) {}
            return;
        }
    }

    /**
     * Parses the stored promotions again and sizes the slider to them. The banner indicator is
     * shown only from two promotions up: for example, a size of 1 hides it and a size of 3 shows
     * it.
     */
    public final void setupAccountSlider()
    {
        try
        {
            String promotionJson = StringUtils.nullToEmpty( DialogUtils.loadStoredValue(getHostActivity(), ResourceKeys.storedValueKey));
            this.promoList = StringUtils.parseObject(promotionJson);
            if (this.promoList.size() <= 1)
            {
                this.bannerIndicator.setVisibility(View.INVISIBLE);
                this.viewAllLabel.setVisibility(View.INVISIBLE);
            }
            else
            {
                this.bannerIndicator.setVisibility(View.VISIBLE);
                this.viewAllLabel.setVisibility(View.INVISIBLE);
            }
            pagerAdapter = new AccountSliderAdapter(promoList, getHostActivity());

            // A limit equal to the count keeps every page's view alive; ViewPager raises values
            // below 1 to 1, so an empty list still gives 1.
            accountPager.setOffscreenPageLimit(this.promoList.size());
            this.accountPager.setCurrentItem(0);
            this.accountPager.setAdapter(this.pagerAdapter);

            // With clipToPadding off, pages also draw inside the horizontal padding set below.
            this.accountPager.setClipToPadding(false);
            float density = getFragmentResources().getDisplayMetrics().density;
            // Rounds to the nearest pixel. For example, a dimension of 20.0 px plus 0.5, truncated,
            // gives 20.
            int pageMargin = (int) (getFragmentResources().getDimension(R.dimen.margTopLess) + 0.5f);

            // Several promotions get a fixed 20-pixel side padding; a single one uses the
            // margTopLess dimension, rounded to whole pixels.
            if (promoList.size() > 1) {

                accountPager.setPadding(20, 0, 20, 0);

            } else {
                accountPager.setPadding(pageMargin, 0, pageMargin, 0);

            }
            // Draws the indicator for the first page; the page-change listener is added only after
            // the adapter is set.
            addIndicatorDot(0,getHostActivity());
            this.accountPager.addOnPageChangeListener(new PageSelectedListener(2, this));
        }
        catch (Exception e1)
        {
            final String[] stringArray = DialogUtils.encodedStringArray;
            try
            {
                final String str3 = AppConstants2.primaryKey;
            }
            catch (Exception localException2) {}
        }
    }

    /**
     * Rebuilds the indicator from nothing each call as a dot, a page label and a second dot. The
     * label is selectedPage + 1, a separator string, then the promotion count: with selectedPage 0
     * and three promotions it starts with "1" and ends with "3".
     */
    public final void addIndicatorDot(int selectedPage, HostActivity ctx){
        customIndicatorLayout.removeAllViews();

        // promoList must already be parsed, so this is called only after setupAccountSlider has
        // set it.
        int numPages = promoList.size();

        // Dot, page number, dot
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(16, 16);
        // The size and margins are raw pixels, so their on-screen size varies with screen density.
        layoutParams.setMargins(12, 0, 12, 0);
        View dot = new View(ctx);
        dot.setLayoutParams(layoutParams);

        dot.setBackgroundResource(R.drawable.dashboard_active_dot);

        customIndicatorLayout.addView(dot);
        TextView pageNumberTextView = new TextView(ctx);
        String pager_text = (selectedPage + 1)+StringDecoder.decode(-243283912203969L)+ numPages;
        pageNumberTextView.setText(pager_text);
        pageNumberTextView.setTextSize(14);
        pageNumberTextView.setTypeface(bodyTypeface);
        pageNumberTextView.setTextColor(Color.WHITE);
        pageNumberTextView.setBackground(ctx.getDrawable(R.drawable.customindiatorbg));
        pageNumberTextView.setPadding(24, 8, 24, 8);
        customIndicatorLayout.addView(pageNumberTextView);


        View secondDot = new View(ctx);
        // Both dots share one LayoutParams object, so they always get the same size and margins.
        secondDot.setLayoutParams(layoutParams);
        secondDot.setBackgroundResource(R.drawable.dashboard_active_dot);

        customIndicatorLayout.addView(secondDot);

    }
    /**
     * Works like requestService but adds no extra keys and leaves pendingAction unchanged;
     * failures here show no dialog.
     */
    public final void requestAction(String gotValue)
    {
        try
        {
            this.actionType = gotValue;
            this.accountSelector = requestBuilder.fetchSync(getHostActivity(), gotValue);
            if (DialogUtils.isNetworkUsable(getHostActivity()))
            {
                activeProgress = new ProgressDialog2(1);
                activeProgress.activity = (getHostActivity());
                activeProgress.callback = this;
                activeProgress.execute( JsonObject.toJsonString(accountSelector));
                return;
            }
            DialogUtils.showNetworkError(this.getHostActivity());
            return;
        }
        catch (Exception localException)
        {
            localException.getStackTrace();
        }
    }
    /**
     * Records the session through SessionGuard before anything else. After that, only the viewAll
     * id opens a screen, and only when the clock check passes.
     */
    @Override
    public final void onClick(View paramView)
    {

        try
        {
            SessionGuard.track(getHostActivity());
            if (!DialogUtils.isClockTampered())
            {
                final int viewId = paramView.getId();

                if (viewId == R.id.viewAll)
                {
                    ActivityNavigator.startDefaultMoreMenus(getHostActivity());
                    return;
                }
                return;
            }
        }
        catch (Exception e1)
        {
            final String[] stringArray =  DialogUtils.encodedStringArray;
            try
            {
                final String b = AppConstants2.primaryKey;
            }
            catch (Exception e2) {}
        }
    }


}
