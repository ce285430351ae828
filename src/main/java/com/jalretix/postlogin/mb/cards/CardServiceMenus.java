/*
 * Requests the user's cards from the server when the screen is created and shows them in a
 * swipeable pager with a page counter, plus a list of card service options. onCreate binds the
 * views, hides the pager, wires footer navigation and menu taps, then calls fetchCards, which
 * serializes a request built by helper and runs a NetworkTask whose reply comes back through
 * accept. accept sorts the reply into error, timeout, update, logout or success paths; on success
 * it calls loadMenu and setupPager, and setupPager calls addPageIndicator. Those later methods
 * rely on the view fields set in onCreate and on loader set in fetchCards.
 */
package com.jalretix.postlogin.mb.cards;

import app.core.AccountList;
import app.core.ActionRunnable;
import app.core.ActivityHelper;
import app.core.ItemClickListener;
import app.core.NavDrawerActivity;
import app.core.AccountDataHelper;
import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.CardPagerAdapter;
import app.core.DialogUtils;
import app.core.FooterNavController;
import app.core.IconGroups;
import app.core.JsonObject;
import app.core.MenuClickHandler3;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.ResponseParser;
import app.core.SelectionListener;
import app.core.SessionFactory;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class CardServiceMenus extends NavDrawerActivity implements StringCallback {
    /**
     * Evaluates to 0 ((int) 0L is 0, and 0 ^ 0 is 0); used as the first page index, as an index
     * into ResourceKeys arrays and as the start position given to addPageIndicator and
     * SelectionListener.
     */
    public static final int DEFAULT_INDEX = (int) 0L ^ 0;
    /**
     * Set to this in onCreate before the font loads that pass it as the context.
     */
    public CardServiceMenus self;
    public LinearLayout footerLayout;
    public RecyclerView menuList2;
    /**
     * Holds the options built by the last loadMenu call, the same list that is bound to menuList2.
     */
    public ArrayList items;
    /**
     * serviceNames and iconIds stay null until loadMenu runs with a true flag; the constructor
     * sets iconIds to null explicitly.
     */
    public String[] serviceNames;
    public int[] iconIds;
    public FrameLayout screenFrame;
    public View cardStroke;
    public TextView titleView;
    /**
     * Request payload; replaced in fetchCards by the result of helper.fetchSync and then
     * serialized as the NetworkTask argument.
     */
    public JsonObject benName;
    public final RemoteMessageData helper;
    public String subtitleText;
    /**
     * Created in fetchCards; accept reads its progressDialog, so accept expects fetchCards to have
     * run first.
     */
    public NetworkTask loader;
    /**
     * Keeps the parsed form of the latest reply for the branches in accept.
     */
    public ResponseParser responseParser;
    public ViewPager viewPager;
    /**
     * Starts as the list from SessionFactory.createList and is replaced in accept by the card
     * items parsed from a successful reply.
     */
    public BracketedList cardList;
    public String[] menuLabels;
    public String selectedKey;
    public CircleIndicator indicator;
    public LinearLayout indicatorLayout;
    public Typeface boldFont2;
    public Typeface regularFont2;

    /**
     * Gives iconIds, subtitleText, cardList, benName and helper their starting values before
     * onCreate runs; iconIds starts null, so only a loadMenu call with a true flag supplies icons.
     */
    public CardServiceMenus() {
        StringDecoder.decode(-247063483424449L);
        StringDecoder.decode(-247067778391745L);
        StringDecoder.decode(-247072073359041L);
        StringDecoder.decode(-202894039752385L);
        iconIds = null;
        subtitleText = StringDecoder.decode(-202898334719681L);
        cardList = SessionFactory.createList(-202902629686977L);
        benName = new JsonObject();
        helper = new RemoteMessageData();
        StringDecoder.decode(-202906924654273L);
        StringDecoder.decode(-202911219621569L);
    }

    /**
     * Receives the raw server reply from the NetworkTask started in fetchCards. The progress
     * dialog is dismissed before any check so each branch below runs with it closed. Checks run in
     * a fixed order, each returning or branching before the next: empty reply, timeout marker, no
     * primary or tertiary value, update marker, error or logout status, missing message, then the
     * success code.
     */
    @Override
    public final void accept(String message) {
        try {

            loader.progressDialog.dismiss();
            // A null reply becomes "" through nullToEmpty, so null and empty replies both reach
            // the server error dialog.
            if (ParseUtils.nullToEmpty(message).isEmpty() || ParseUtils.nullToEmpty(message).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            // A reply equal, ignoring case, to this decoded marker is treated as a timeout and is
            // never parsed.
            if (message.equalsIgnoreCase(StringDecoder.decode(-202919809556161L))) {
                DialogUtils.showTimeoutError(this);
                return;
            }

            responseParser = new ResponseParser(this, message);

            // The reply is rejected only when both the primary and tertiary values are empty;
            // either one alone lets processing continue.
            if (ParseUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            // This tertiary check comes before every status check below, so a matching reply only
            // hands the primary value to launchApplicationUpdate, even if it also carries card
            // data.
            if (responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {

                DialogUtils.launchApplicationUpdate(this, responseParser.getPrimaryValue());

            } else {
                // Error path: taken when the default value is empty or the secondary value is
                // non-empty. For example, default "" with secondary "" still lands here; a
                // secondary equal to stringKey19 selects the logout dialog instead of showError,
                // and both show the primary value.
                if (responseParser.getDefaultValue().length() == 0 || responseParser.getSecondaryValue().length() != 0) {
                    if (responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {

                        DialogUtils.showLogoutDialog(this, responseParser.getPrimaryValue());


                    } else {

                        showError(responseParser.getPrimaryValue());

                    }


                } else {
                    // Here the default value is non-empty and the secondary empty; an empty
                    // preferred value is still treated as a server error.
                    if (responseParser.getPreferredValue().length() == 0) {

                        DialogUtils.showServerErrorDialog(this);


                    } else {

                        // Only a default value equal to stringKey4 counts as success; any other
                        // code shows the preferred value as the error message.
                        if (StringKeys.stringKey4.equals(responseParser.getDefaultValue())) {

                            cardList = responseParser.getItems(ResourceKeys.cardListKey);
                            // A non-empty card list loads the menu with the flag at DEFAULT_INDEX
                            // and then fills the pager; an empty one loads the menu with the flag
                            // at index 1 and shows the empty-cards message, so the pager stays
                            // hidden.
                            if (DialogUtils.isNonEmpty(cardList)) {

                                loadMenu(ResourceKeys.boolFlags[DEFAULT_INDEX]);
                                setupPager(cardList);

                            } else {

                                loadMenu(ResourceKeys.boolFlags[1]);
                                showError(getResources().getString(R.string.crdDetailsEmptyErr));

                            }


                        } else {

                            loadMenu(ResourceKeys.boolFlags[1]);
                            showError(responseParser.getPreferredValue());

                        }


                    }

                }

            }

        } catch (Exception e) {

            // Any exception above, such as a null field when onCreate or fetchCards did not
            // finish, ends in the server error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);

        }


    }

    /**
     * Shows the pager with one page per card through CardPagerAdapter, then adds the page counter
     * and the page change listener. Any exception is swallowed, leaving the pager in whatever
     * state it had reached.
     */
    public final void setupPager(BracketedList cardList) {

        try {


            // The dot indicator is hidden for zero or one card and shown for two or more;
            // INVISIBLE keeps its space in the layout. For example, 1 card gives an invisible
            // indicator and 3 cards a visible one.
            if (cardList.size() <= 1) {
                indicator.setVisibility(View.INVISIBLE);
                viewPager.setVisibility(View.VISIBLE);

            } else {

                viewPager.setVisibility(View.VISIBLE);

                indicator.setVisibility(View.VISIBLE);
            }

            CardPagerAdapter adapter = new CardPagerAdapter(this, cardList);

            // The limit equals the card count so pages stay created while swiping; with 3 cards,
            // up to 3 pages on each side of the current one are kept.
            viewPager.setOffscreenPageLimit(cardList.size());

            viewPager.setCurrentItem(DEFAULT_INDEX); // reset page

            viewPager.setAdapter(adapter);

            // With clipping off, pages draw into the padding area, so the next card shows in the
            // 80 px right padding.
            viewPager.setClipToPadding(false);

            final float density = getResources().getDisplayMetrics().density;

            // getDimension already gives pixels: a 25.0 px dimension plus 0.5, truncated, gives 25.
            // The right padding stays a fixed 80 px.
            int paddingFixDp = (int) (getResources().getDimension(R.dimen.margTopLess) + 0.5f);
            viewPager.setPadding(paddingFixDp, 0, 80, 0);

            // The counter starts at page DEFAULT_INDEX, shown as 1 of the card count.
            addPageIndicator(DEFAULT_INDEX, cardList, this);

            // The listener gets the same start index and card list as the counter.
            viewPager.addOnPageChangeListener(new SelectionListener(this, DEFAULT_INDEX, cardList));


        } catch (Exception e) {

        }


    }

    /**
     * Builds the card service options and binds them to menuList2. A true flag loads names and
     * icons from resources first; a false flag hides the list but still rebuilds items from
     * whatever serviceNames and iconIds hold, which are null if no true call came before.
     * Exceptions are caught and end the method quietly.
     */
    public final void loadMenu(boolean status) {


        try {

            if (status) {
                serviceNames = this.getResources().getStringArray(R.array.cardServArray);
                iconIds = IconGroups.cardMenuIcons;
            } else {

                menuList2.setVisibility(View.GONE);

            }
            // items is set before binding, so it holds the new options even if the binding call
            // throws.
            ArrayList serviceOptions = AccountDataHelper.buildFilteredOptions(serviceNames, iconIds, ResourceKeys.labelNames[2], ResourceKeys.boolFlags[DEFAULT_INDEX], ResourceKeys.boolFlags[0], this);
            items = serviceOptions;

            int extraValue = ResourceKeys.extraValues[0];
            DialogUtils.setupTransactionList(menuList2, serviceOptions,
                    ResourceKeys.boolFlags[DEFAULT_INDEX],
                    ResourceKeys.boolFlags[DEFAULT_INDEX],
                    ResourceKeys.boolFlags[DEFAULT_INDEX],
                    ResourceKeys.intValues[3],
                    ResourceKeys.boolFlags[DEFAULT_INDEX],
                    ResourceKeys.boolFlags[1],
                    this);

        } catch (Exception e) {

            String[] strings = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }

        }

    }


    /**
     * Order matters: setContentView must run before any findViewById, and self is set before the
     * font loads that use it. The pager starts GONE and only setupPager makes it visible.
     * fetchCards runs last so every view the reply handlers touch is already bound.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.cardsrecyfraglistlay);
        self = this;


        // The runnable with code 29 is handed to ActivityHelper.attach for this activity.
        ActionRunnable activityLifecycle = new ActionRunnable(29, this);

        ActivityHelper.attach(this, activityLifecycle);
        footerLayout = findViewById(R.id.ftrLay);
        try {

            Typeface extraBoldFont = DialogUtils.loadTypeface(self, ResourceKeys.fontKeys[1]);
            boldFont2 = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[5]);
            Typeface semiBoldFont = DialogUtils.loadTypeface(self, ResourceKeys.fontKeys[2]);
            regularFont2 = DialogUtils.loadTypeface(self, ResourceKeys.fontKeys[7]);
            Typeface boldFont = DialogUtils.loadTypeface(self, ResourceKeys.fontKeys[6]);
            GlobalClass globals = (GlobalClass) this.getApplicationContext();
            String title = this.getResources().getString(R.string.cards);
            // headerTitle is not declared in this class, so it comes from NavDrawerActivity or a
            // class above it.
            headerTitle.setText(title);
            viewPager = findViewById(R.id.viewpagercards);
            menuList2 = findViewById(R.id.comRecyList);
            footerLayout = (LinearLayout) findViewById(R.id.ftrLay);
            titleView = (TextView) findViewById(R.id.cardservTitle);
            titleView.setTypeface(boldFont2);
            screenFrame = (FrameLayout) findViewById(R.id.screenFrameLay);
            cardStroke = findViewById(R.id.cardStroke);
            indicatorLayout = findViewById(R.id.customIndicatorLayout);
            indicator = (CircleIndicator) findViewById(R.id.cardindicator);
            viewPager.setVisibility(View.GONE);
            // The footer controller is built in its own try so a failure there does not stop the
            // menu listener and the card request below.
            try {
                FooterNavController footerNavController = new FooterNavController(footerLayout, this);
            } catch (Exception e) {
                try {
                    String tag = AppConstants2.logTag;
                } catch (Exception ignored) {
                }
            }

            // Taps on menu rows go through ItemClickListener to a MenuClickHandler3 with code 13.
            menuList2.addOnItemTouchListener(new ItemClickListener(this, new MenuClickHandler3(13, this)));

            // The first entry of encodedTable121 is passed as the request call to fetchCards.
            String session = StringTables.encodedTable121[DEFAULT_INDEX];

            StringDecoder.decode(-202915514588865L);
            fetchCards(session);

        } catch (Exception e) {

            String[] strings = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }

    }


    /**
     * Starts the card request: helper.fetchSync turns strCall into the payload stored in benName,
     * and if the network is usable a NetworkTask is set up with this activity as both activity and
     * callback, so its reply reaches accept. Without a usable network only the network error
     * dialog shows, no request is sent and loader keeps its previous value.
     */
    public final void fetchCards(String strCall) {
        try {
            benName = helper.fetchSync(this, strCall);
            if (DialogUtils.isNetworkUsable(this)) {

                loader = new NetworkTask(1);

                // activity and callback are both set before execute so they are in place when the
                // task finishes.
                loader.activity = this;

                loader.callback = this;

                String value = JsonObject.toJsonString(benName);

                loader.execute(value);

            } else {

                DialogUtils.showNetworkError(this);


            }

        } catch (Exception exception) {

            exception.getStackTrace();

        }

    }

    /**
     * Swaps the card area for screenFrame, hiding the stroke and title, then shows msg in an info
     * dialog with a decoded second text. accept calls loadMenu before this, so the menu state is
     * set before the dialog appears.
     */
    public final void showError(String msg) {

        try {


            screenFrame.setVisibility(View.VISIBLE);
            cardStroke.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            DialogUtils.showInfoDialog(this, msg, StringDecoder.decode(-202958464261825L));


        } catch (Exception e) {

            String[] strings = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }


        }

    }


    /**
     * Rebuilds the counter row as dot, page label, dot. Sizes, margins and padding are raw pixels,
     * not dp. removeAllViews runs first so repeated calls replace the row rather than add to it.
     */
    public final void addPageIndicator(int currentPage, AccountList cardList, Activity mContext) {
        indicatorLayout.removeAllViews();
        int totalPages = cardList.size();

        // Leading dot
        View circle = new View(mContext);
        LinearLayout.LayoutParams lpCircle = new LinearLayout.LayoutParams(16, 16);
        lpCircle.setMargins(12, 0, 12, 0);
        circle.setLayoutParams(lpCircle);
        circle.setBackgroundResource(R.drawable.dashboard_active_dot);
        indicatorLayout.addView(circle);

        // Page counter label
        TextView middleLabel = new TextView(mContext);
        // The label shows a one-based page number, a decoded separator and the total; currentPage
        // 0 with 4 cards gives 1, the separator, then 4.
        middleLabel.setText((currentPage + 1) + StringDecoder.decode(-202962759229121L) + totalPages);
        middleLabel.setTextSize(14);
        middleLabel.setTypeface(regularFont2);
        middleLabel.setTextColor(Color.WHITE);
        middleLabel.setBackground(mContext.getDrawable(R.drawable.customindiatorbg));
        middleLabel.setPadding(24, 8, 24, 8);
        indicatorLayout.addView(middleLabel);

        // Trailing dot
        View circle2 = new View(mContext);
        // The second dot reuses lpCircle, so both dots share one LayoutParams object with its 16
        // px size and 12 px side margins.
        circle2.setLayoutParams(lpCircle);
        circle2.setBackgroundResource(R.drawable.dashboard_active_dot);
        indicatorLayout.addView(circle2);
    }


}
