/*
 * Builds a tabbed transfer screen whose content is chosen per tab. onCreate binds the header, the
 * source-account views and the tab strip, loads fonts and intent extras, fills the source-account
 * spinner from cached values, then calls loadSubMenus. loadSubMenus makes tabs from a string-array
 * resource, selects the first and shows its content through selectSubMenu. selectSubMenu clears
 * the frame and shows either a same-bank fragment or a payment form built from intent session
 * data, or a message dialog when that data is empty or cannot be read. The header back button goes
 * to the dashboard or finishes, depending on backToHome.
 */
package com.jalretix.postlogin.mb.ft.trf;

import app.core.AccountList;
import app.core.AccountStrings;
import app.core.AnimationCallback;
import app.core.BaseActivity2;
import app.core.BeneficiaryLabels;
import app.core.ClickHandler2;
import app.core.ContainingDeclaration;
import app.core.Constants;
import app.core.Defaults;
import app.core.DiagnosticInfo;
import app.core.FontLoader;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.PaymentFormPresenter;
import app.core.RequestCodes;
import app.core.RequestParams;
import app.core.ResultDispatcher;
import app.core.SameBankFragment;
import app.core.SpinnerHelper;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Tabbed menu screen for same-bank account transfers.
 */
public class SameBankAccsMenus extends BaseActivity2 implements View.OnClickListener
{
    /**
     * Title passed to both message dialogs in selectSubMenu.
     */
    public final String dialogTitle = StringDecoder.decode(-221821960625857L);

    public String headerText = StringDecoder.decode(-221783305920193L);
    /**
     * Refilled from RequestCodes on every selection; only element 0 is compared with the selected
     * menu code.
     */
    public String[] subMenuKeys;
    /**
     * Tab position selected first in loadSubMenus and checked before its content is shown.
     */
    public static final int defaultIndex = 0;
    /**
     * This and selectedMenuCode are overwritten from the chosen tab's DiagnosticInfo each time
     * selectSubMenu runs.
     */
    public String selectedMenuName = StringDecoder.decode(-221804780756673L);
    public String selectedMenuCode = StringDecoder.decode(-221800485789377L);

    public MaterialAutoCompleteTextView srcAccountSpinner;
    public TextView availBalanceView;
    public TextView accBalanceView;
    public TextView headerTitle;

    public FrameLayout screenFrame;
    public Typeface regularFont;
    public Typeface secondaryFont;
    public TextView srcAccountView;
    /**
     * Replaced in onCreate by the intent extra under backToHomeKey; onClick reads it to choose
     * between the dashboard and finish().
     */
    public boolean backToHome = Constants.boolFlags[1];
    /**
     * Replaced in selectSubMenu by the parsed session-data extra whenever a non-first menu code is
     * shown.
     */
    public AccountList sessionData = new AccountList();
    public String userId = StringDecoder.decode(-221813370691265L);
    public TabLayout tabLayout;
    public TextView frmTitleView;
    public LinearLayout srcDetailsLayout;
    /**
     * Raw list whose elements selectSubMenu casts to DiagnosticInfo; its positions match the tab
     * positions.
     */
    public ArrayList subMenuItems;

    public SameBankAccsMenus()
    {
        // Values decoded and objects built here are not kept.
        StringDecoder.decode(-221787600887489L);
        StringDecoder.decode(-221791895854785L);
        StringDecoder.decode(-221796190822081L);
        int initialIndex = Constants.intIndices[0];
        new AccountList();
        new AccountList();
        StringDecoder.decode(-221809075723969L);
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-221817665658561L);
    }

    public final void loadSubMenus()
    {
        try
        {
            // The resource array is turned into list items; the tabs made next follow this list's
            // order.
            subMenuItems = ListUtil.buildListItems(getResources().getStringArray(R.array.ftSubMenusArray), null,
                Constants.listIndices[2], Constants.boolFlags[1]);
            FontLoader.setupTabs(tabLayout, subMenuItems, secondaryFont, this);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            // The first tab is selected before any listener is registered, so nothing reacts to
            // this selection on its own.
            TabLayout.Tab tab = tabLayout.getTabAt(defaultIndex);
            tab.select();
            int selectedIndex = tabLayout.getSelectedTabPosition();
            // selectSubMenu is therefore called directly here; without this call the frame would
            // stay empty until the user changes tabs.
            if (selectedIndex == defaultIndex)
            {
                selectSubMenu(selectedIndex);
            }
            // Added last, so only tab changes after setup reach this listener.
            tabLayout.addOnTabSelectedListener(new ResultDispatcher(this, 15));

        }
        catch (Exception e)
        {
            // Any failure while building tabs ends here without being rethrown; the screen keeps
            // whatever was set up before the failure.
            String[] errorMessages = FontLoader.errorMessages;
            try
            {
                String errorMessage = Defaults.errorMessage;
            }
            catch (Exception ignored)
            {
            }
        }
    }

    public final void selectSubMenu(int index)
    {
        try
        {
            // An index past the end of subMenuItems throws here, before the frame is cleared, and
            // the catch below absorbs it.
            selectedMenuName = ((DiagnosticInfo) subMenuItems.get(index)).title;
            selectedMenuCode = ((DiagnosticInfo) subMenuItems.get(index)).code;
            subMenuKeys = RequestCodes.encodedStrings26;

            // Views from the previous tab are removed so only the new tab's content remains.
            screenFrame.removeAllViews();
            // When this check returns true nothing is added, and the frame stays empty for that
            // tab.
            if (!ListUtil.checkAccessPermission(this, selectedMenuCode))
            {
                if (selectedMenuCode.equalsIgnoreCase(subMenuKeys[0]))
                {
                    // The shared flag is set before the fragment is built, to one value for the
                    // first menu key and the other value for every other key.
                    Defaults.featureFlag32 = Constants.boolFlags[1];
                    FontLoader.replaceFragment(new SameBankFragment(srcAccountSpinner), selectedMenuName, this);
                }
                else
                {
                    Defaults.featureFlag32 = Constants.boolFlags[0];
                    try
                    {
                        // Session data is read again on every selection; a missing extra becomes
                        // an empty string before parsing.
                        sessionData = StringUtils.parseObject(StringUtils.nullToEmpty(
                            FontLoader.getExtraString(this, Constants.sessionDataKey)));
                        userId = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.userIdKey));
                        // Non-empty data leads to the payment form, which fills the source-account
                        // spinner's screen from the intent; empty data leads to the dialog below.
                        if (FontLoader.isNonEmpty(sessionData))
                        {
                            new PaymentFormPresenter().initFromIntent(srcAccountSpinner, this);
                        }
                        else
                        {
                            FontLoader.showMessageDialog(this, userId, StringDecoder.decode(-221826255593153L),
                                AccountStrings.amountInput[0], dialogTitle, Constants.messageKeys[0],
                                Constants.boolFlags[1]);
                        }
                    }
                    catch (Exception es)
                    {
                        // A parse or form-setup failure shows the same dialog as empty data, but
                        // with a different message.
                        FontLoader.showMessageDialog(this, userId, StringDecoder.decode(-221830550560449L),
                            AccountStrings.amountInput[0], dialogTitle, Constants.messageKeys[0],
                            Constants.boolFlags[1]);
                    }

                }
            }

        }
        catch (Exception e)
        {
            String[] errorMessages = FontLoader.errorMessages;
            try
            {
                String errorMessage = Defaults.errorMessage;
            }
            catch (Exception ignored)
            {
            }
        }

    }

    @Override
    public void onClick(View v)
    {
        try
        {
            switch (v.getId())
            {
                case R.id.hdrBack:
                    // Example: when the backToHome extra is true, the dashboard opens; when it is
                    // false, the activity just closes.
                    if (backToHome)
                    {
                        Navigator.startDashboard(this);
                    }
                    else
                    {
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
        catch (Exception e)
        {
            String[] errorMessages = FontLoader.errorMessages;
            try
            {
                String errorMessage = Defaults.errorMessage;
            }
            catch (Exception ignored)
            {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate, so whatever it sets up is already in place when the base
        // activity starts.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonhdrtabmenuswithfrmlay);
        try
        {
            // If a lookup or the click registration throws, the trace is printed and setup goes
            // on; a null view then throws in the next block and lands in its catch.
            RelativeLayout slidingScreenLay = (RelativeLayout) findViewById(R.id.menScreenLay);
            ImageView leftMenuBackImage = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            LinearLayout rightImgView = (LinearLayout) findViewById(R.id.recentTrxDetailsLay);
            frmTitleView = (TextView) findViewById(R.id.frmHeaderTitle);
            tabLayout = (TabLayout) findViewById(R.id.tabMenusLay);
            screenFrame = (FrameLayout) findViewById(R.id.screenFrameLay);
            srcAccountView = (TextView) findViewById(R.id.tvSrcAcc);
            srcAccountSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComSrcAccsSpin);
            srcDetailsLayout = (LinearLayout) findViewById(R.id.srcDetailsLay);
            availBalanceView = (TextView) findViewById(R.id.tvAvailBal);
            accBalanceView = (TextView) findViewById(R.id.tvAccBalance);
            LinearLayout homeImageButtonLay = (LinearLayout) findViewById(R.id.ftrLay);

            leftMenuBackImage.setOnClickListener(this); // R.id.hdrBack
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            // Five typefaces are loaded, but only keys 2 and 7 are kept: regularFont for most text
            // and secondaryFont for the account balance and tabs.
            FontLoader.loadTypeface(this, Constants.stringKeys[1]);
            regularFont = FontLoader.loadTypeface(this, Constants.stringKeys[2]);
            FontLoader.loadTypeface(this, Constants.stringKeys[5]);
            secondaryFont = FontLoader.loadTypeface(this, Constants.stringKeys[7]);
            FontLoader.loadTypeface(this, Constants.stringKeys[6]);
            backToHome = FontLoader.getBooleanExtraValue(this, Constants.backToHomeKey);
            // This index is read, but loadSubMenus still starts at defaultIndex.
            int selectedIndex = FontLoader.getIntExtraValue(this, Constants.intKey);
            headerText = BeneficiaryLabels.getOwnAccountLabel(this, AccountStrings.headerKeys[1]);
            String caption = getResources().getString(R.string.savBen);

            headerTitle.setTypeface(regularFont);
            headerTitle.setText(headerText);
            frmTitleView.setTypeface(regularFont);
            // The form title stays hidden on this screen.
            frmTitleView.setVisibility(View.GONE);
            StringUtils.nullToEmpty(FontLoader.loadStoredValue(this, Constants.storedKey));

            srcAccountView.setTypeface(regularFont);
            srcAccountSpinner.setTypeface(regularFont);
            availBalanceView.setTypeface(regularFont);
            accBalanceView.setTypeface(secondaryFont);

            // The spinner and available-balance view are filled before loadSubMenus, so the first
            // tab's content is built on a filled spinner.
            SpinnerHelper.loadCachedValues(srcAccountSpinner, availBalanceView, this);
            new ContainingDeclaration(6).setupLayout(srcDetailsLayout, srcAccountSpinner, this);
            loadSubMenus();
        }
        catch (Exception e)
        {
            String[] errorMessages = FontLoader.errorMessages;
            try
            {
                String errorMessage = Defaults.errorMessage;
            }
            catch (Exception ignored)
            {
            }
        }
        // Outside both try blocks, so the animation starts even if setup failed.
        AnimationCallback.animate(this, new ClickHandler2(26, this));
    }
}
