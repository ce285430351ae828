/*
 * Shows a PesaLink Mobile screen with a header, a source-account picker and a tab strip, and fills
 * a frame with the content of the chosen tab. onCreate binds the views, applies typefaces, reads
 * the intent extras and then calls loadSubMenus. loadSubMenus builds tabItems from the
 * ftSubMenusArray strings, selects the first tab and loads it through loadMenuAt; later tab
 * changes reach the activity through a ResultDispatcher listener. loadMenuAt reads tabItems and
 * sets the selected menu fields, beneficiary and errorMessage, then shows a once-off fragment,
 * starts PaymentFormPresenter or opens a message dialog. The back arrow either opens the dashboard
 * or finishes, depending on the returnToMenu extra.
 */
package com.jalretix.postlogin.mb.ft.trf;

import app.core.DiagnosticInfo;
import app.core.RequestParams;
import app.core.SpinnerHelper;
import app.core.PesaLinkMobileOnceOffFragment;
import app.core.BillerRegistry;
import app.core.ContainingDeclaration;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.AccountStrings;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.RequestCodes;
import app.core.Defaults;
import app.core.ResultDispatcher;
import app.core.Constants;
import app.core.PaymentFormPresenter;
import app.core.BaseActivity2;
import app.core.StringUtils;
import app.core.AccountList;
import app.core.StringDecoder;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Activity hosting the tabbed sub-menus for PesaLink Mobile transfers.
 */
public class PesaLinkMobileTrfMenus extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    public static final int initialTabIndex;

    /* ================================================================
     * INSTANCE FIELDS
     * ================================================================ */
    public TextView frmHeaderTitle;
    public TabLayout tabMenus;
    public FrameLayout screenFrame;
    public LinearLayout srcDetails;
    public MaterialAutoCompleteTextView srcAccountsSpinner;
    public TextView srcAccountLabel;
    public TextView availableBalance;
    public TextView accountBalance;
    public LinearLayout tabsLayout;
    public String[] menuNames;
    /**
     * Raw list filled by loadSubMenus. loadMenuAt casts each element to DiagnosticInfo and reads
     * its code and title by tab position, so element order must match tab order.
     */
    public ArrayList tabItems;
    public TextView headerTitle;
    public Typeface balanceTypeface;
    public Typeface titleTypeface;
    public String titleText;
    public String selectedMenuName;
    public String selectedMenuCode;
    /**
     * Starts as Constants.booleanFlags[1] and is replaced in onCreate by the boolean extra.
     * onClick reads it to choose between opening the dashboard and finishing.
     */
    public boolean returnToMenu;
    /**
     * Replaced in loadMenuAt by the object parsed from the beneficiary extra.
     * FontLoader.isNonEmpty on this value decides between the payment form and the message dialog.
     */
    public AccountList beneficiary;
    /**
     * Holds the message extra, or the beneficiaryDataEmptyErr resource string when that extra is
     * missing or empty. It becomes the text of the fallback dialog in loadMenuAt.
     */
    public String errorMessage;
    /**
     * Set in onCreate from the account extra and passed to FontLoader.showMessageDialog when no
     * beneficiary data arrives.
     */
    public String accountNo;

    static {
        initialTabIndex = 0;
    }

    /**
     * Seeds the string fields with decoded defaults before onCreate runs. Only the assigned fields
     * keep a value. onCreate later replaces titleText, returnToMenu and accountNo from resources
     * and intent extras.
     */
    public PesaLinkMobileTrfMenus() {
        StringDecoder.decode(-221018801741505L);
        titleText = StringDecoder.decode(-221023096708801L);
        StringDecoder.decode(-221027391676097L);
        StringDecoder.decode(-221031686643393L);
        selectedMenuName = StringDecoder.decode(-221035981610689L);
        selectedMenuCode = StringDecoder.decode(-221040276577985L);
        returnToMenu = Constants.booleanFlags[1];
        int tabIndex = Constants.tabIndexes[0];
        beneficiary = BillerRegistry.decodeList(-221044571545281L);
        new AccountList();
        new AccountList();
        new AccountList();
        StringDecoder.decode(-221048866512577L);
        StringDecoder.decode(-221053161479873L);
        errorMessage = StringDecoder.decode(-221057456447169L);
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-221061751414465L);
        accountNo = StringDecoder.decode(-221066046381761L);
    }

    /* ================================================================
     * ACTIVITY LIFECYCLE — onCreate
     * ================================================================ */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // FontLoader.initializeApp runs before super.onCreate and before the layout is inflated.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonhdrtabmenuswithfrmlay);
        // Binding has its own try block. If it throws, the handler only reads
        // FontLoader.errorMessages and Defaults.appTag. The exception is swallowed and onCreate
        // goes on to the second try block.
        try {
            // Bind header and container views
            ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            LinearLayout recTrxLay = (LinearLayout) findViewById(R.id.recentTrxDetailsLay);
            frmHeaderTitle = (TextView) findViewById(R.id.frmHeaderTitle);
            tabMenus = (TabLayout) findViewById(R.id.tabMenusLay);
            screenFrame = (FrameLayout) findViewById(R.id.screenFrameLay);

            // Bind form/menu views
            srcAccountLabel = (TextView) findViewById(R.id.tvSrcAcc);
            srcAccountsSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComSrcAccsSpin);
            srcDetails = (LinearLayout) findViewById(R.id.srcDetailsLay);
            availableBalance = (TextView) findViewById(R.id.tvAvailBal);
            accountBalance = (TextView) findViewById(R.id.tvAccBalance);
            tabsLayout = (LinearLayout) findViewById(R.id.tabsLay);
            LinearLayout ftrLay = (LinearLayout) findViewById(R.id.ftrLay);

            // Clicks on the back arrow are sent to this activity's onClick, which ignores every
            // other view id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String tag = Defaults.appTag;
            } catch (Exception ignored) {
            }
        }
        // Typefaces are loaded before the header and account views use them. Only the title and
        // balance faces are kept in fields; the other three loads keep no result.
        try {
            // Load fonts
            String[] typefaceKeys = Constants.typefaceKeys;
            FontLoader.loadTypeface(this, typefaceKeys[1]);
            this.titleTypeface = FontLoader.loadTypeface(this, typefaceKeys[2]);
            FontLoader.loadTypeface(this, typefaceKeys[5]);
            balanceTypeface = FontLoader.loadTypeface(this, typefaceKeys[7]);
            FontLoader.loadTypeface(this, typefaceKeys[6]);
            // Read incoming activity extras
            returnToMenu = FontLoader.getBooleanExtraValue(this, Constants.booleanExtraKey);
            FontLoader.getIntExtraValue(this, Constants.intExtraKey);
            // accountNo is read from the intent here. Later it is only passed to the fallback
            // message dialog in loadMenuAt.
            accountNo = FontLoader.getExtraString(this, Constants.accountExtraKey);
            titleText = getResources().getString(R.string.pesaLinkMobtitle);
            getResources().getString(R.string.savBen);
            // Apply typefaces and title to headers
            headerTitle.setTypeface(this.titleTypeface);
            headerTitle.setText(titleText);
            frmHeaderTitle.setTypeface(this.titleTypeface);
            // The form header stays hidden. Only hdrTitle shows titleText.
            frmHeaderTitle.setVisibility(View.GONE);
            StringUtils.nullToEmpty(FontLoader.loadStoredValue(this, Constants.storedValueKey));

            // Load source account section
            srcAccountLabel.setTypeface(this.titleTypeface);
            srcAccountsSpinner.setTypeface(this.titleTypeface);
            availableBalance.setTypeface(this.titleTypeface);
            accountBalance.setTypeface(balanceTypeface);
            // The spinner and the available-balance view are handed to SpinnerHelper after their
            // typefaces are set. ContainingDeclaration then configures srcDetails with the same
            // spinner.
            SpinnerHelper.loadCachedValues(srcAccountsSpinner, availableBalance, this);
            // configure source accounts details area
            new ContainingDeclaration(6).configure(srcDetails, srcAccountsSpinner, this);
            // The tabsLay container is hidden on this screen while tabMenus is still filled below.
            tabsLayout.setVisibility(View.GONE);
            // Load sub menus
            loadSubMenus();
        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String tag = Defaults.appTag;
            } catch (Exception ignored) {
            }
        }
    }

    /* ================================================================
     * MENU SELECTION
     * ================================================================ */

    public final void loadSubMenus() {
        // Turns each string of the ftSubMenusArray resource into a tab item through
        // ListUtil.buildListItems and stores the result in tabItems. FontLoader.setupTabs then
        // renders those items with balanceTypeface.
        try {
            int resId = R.array.ftSubMenusArray;
            Resources res = getResources();
            String[] array = res.getStringArray(resId);
            // Build tab item model
            ArrayList listItems = tabItems = ListUtil.buildListItems(array, null, Constants.listOptions[2],
                    Constants.booleanFlags[1]);

            FontLoader.setupTabs(tabMenus, listItems, balanceTypeface, this);
            TabLayout.Tab firstTab = tabMenus.getTabAt(0);
            // If the array produced no tabs, this throws a NullPointerException. The catch below
            // swallows it, so no content is loaded and no tab listener is attached.
            Objects.requireNonNull(firstTab);
            firstTab.select();
            // load selected tab content
            int selectedInt = tabMenus.getSelectedTabPosition();
            // loadMenuAt is called directly because the tab listener is only added afterwards, so
            // it does not see the selection of the first tab. For example, with tab 0 selected,
            // loadMenuAt(0) fills the frame once.
            if (selectedInt == 0) {
                loadMenuAt(selectedInt);
            }

            // Every later tab selection goes through a ResultDispatcher built with this activity
            // and the value 13.
            tabMenus.addOnTabSelectedListener(new ResultDispatcher(this, 13));
        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String tag = Defaults.appTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * position indexes tabItems. An index outside the list throws, and the catch swallows it after
     * the menu fields may already have changed. The frame is cleared before the permission check.
     * When ListUtil.checkAccessPermission returns true, nothing else runs and the frame stays
     * empty.
     */
    public final void loadMenuAt(int position) {
        try {
            // The item's code is later passed to FontLoader.replaceFragment along with the new
            // fragment.
            selectedMenuCode = ((DiagnosticInfo) tabItems.get(position)).code;
            selectedMenuName = ((DiagnosticInfo) tabItems.get(position)).title;
            menuNames = RequestCodes.subMenuNames;

            // Clear current menu content
            screenFrame.removeAllViews();
            // block actions if permission check recognized the menu
            if (!ListUtil.checkAccessPermission(this, selectedMenuName)) {
                // Determine menu selected
                if (selectedMenuName.equalsIgnoreCase(menuNames[0])) {
                    // Matches the first name in RequestCodes.subMenuNames, ignoring case. It sets
                    // Defaults.menuFlag from booleanFlags[0] and shows a
                    // PesaLinkMobileOnceOffFragment built on the source spinner.
                    Defaults.menuFlag = Constants.booleanFlags[0];
                    StringDecoder.decode(-221070341349057L);
                    FontLoader.replaceFragment(new PesaLinkMobileOnceOffFragment(srcAccountsSpinner), selectedMenuCode, this);
                    return;
                }
                // Every other menu name sets Defaults.menuFlag from booleanFlags[1]. The screen
                // then depends on beneficiary data carried by the intent.
                boolean[] flags = Constants.booleanFlags;
                Defaults.menuFlag = flags[1];

                // Build beneficiary model from incoming intent data
                beneficiary = StringUtils.parseObject(StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.beneficiaryKey)));
                // Extract user visible message
                if (StringUtils.nullToEmpty(errorMessage = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.messageKey))).isEmpty()) {
                    // Example: when the message extra is absent, nullToEmpty turns it into an
                    // empty string. errorMessage then becomes the beneficiaryDataEmptyErr resource
                    // text.
                    errorMessage = getResources().getString(R.string.beneficiaryDataEmptyErr);
                }
                // A non-empty beneficiary hands the spinner to
                // PaymentFormPresenter.initFromIntent. Otherwise a dialog shows errorMessage with
                // dialogLabels[23], accountNo, messageStrings[0] and booleanFlags[1].
                if (FontLoader.isNonEmpty(beneficiary)) {
                    new PaymentFormPresenter().initFromIntent(srcAccountsSpinner, this);
                    return;
                }
                // show fallback message
                FontLoader.showMessageDialog(this, errorMessage, StringDecoder.decode(-221074636316353L), AccountStrings.dialogLabels[23], accountNo, Constants.messageStrings[0], flags[1]);
                return;
            }
        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String tag = Defaults.appTag;
            } catch (Exception ignored) {
            }
        }
    }

    /* ================================================================
     * SERVICE RESPONSE
     * ================================================================ */

    @Override
    public final void accept(String rawResponse) {
        // throw null raises a NullPointerException. Every call therefore lands in the catch and
        // shows the server error dialog, and rawResponse is never read.
        try {
            throw null;
        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Any view other than hdrBack returns at once. For the back arrow, returnToMenu true opens
        // the dashboard through Navigator; false finishes the activity.
        try {
            if (view.getId() != R.id.hdrBack) {
                return;
            }
        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String tag = Defaults.appTag;
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        try {
            if (returnToMenu) {
                Navigator.startDashboard(this);
            } else {
                finish();
            }
        } catch (Exception ignored) {
        }
    }
}
