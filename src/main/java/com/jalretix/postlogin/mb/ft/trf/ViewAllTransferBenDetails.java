/*
 * Shows a searchable list of transfer beneficiaries. onCreate binds the header, search field and
 * RecyclerView, sets fonts and labels, takes the header text from the intent title extra, then
 * reads the beneficiary id and session data from intent extras. The list, search box, data and id
 * are then handed to SearchController, which drives the list. The header back button first records
 * the activity, ignores the click if the clock check fails, and otherwise goes back.
 */
package com.jalretix.postlogin.mb.ft.trf;

import app.core.AccountList;
import app.core.BaseActivity2;
import app.core.BillerRegistry;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.RequestParams;
import app.core.SearchController;
import app.core.ActivityTracker;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

/**
 * View All Transfer Beneficiary Details.
 */

public class ViewAllTransferBenDetails extends BaseActivity2 implements View.OnClickListener
{

    public TextInputEditText searchEditText;
    public TextView headerTitle, searchLabel, benTitleView;
    public RecyclerView benDetailsList;
    public Typeface regularFont;
    public Typeface boldFont;

    /**
     * Set in the constructor, then replaced in onCreate by the intent's beneficiary id, or an
     * empty string when that extra is missing.
     */
    public String benId;

    public LinearLayout searchLayout;
    /**
     * Starting value from BillerRegistry, replaced in onCreate by the parsed session-data extra
     * before it is passed to SearchController.
     */
    public AccountList sessionData = BillerRegistry.lookup(-221907859971777L);

    public ViewAllTransferBenDetails()
    {
        // Values decoded and objects built here, except the beneficiary id, are not kept.
        StringDecoder.decode(-221912154939073L);
        benId = StringDecoder.decode(-221916449906369L);
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-221920744873665L);
        StringDecoder.decode(-221925039840961L);
    }

    @Override
    public final void onBackPressed()
    {
        // Exceptions from the base back handling are dropped, so a failed system back press does
        // not reach the caller.
        try
        {
            super.onBackPressed();
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // Tracking happens before the clock check, so clicks the check blocks are still
            // recorded.
            ActivityTracker.track(this);
            if (FontLoader.isClockTampered())
            {
                return;
            }
            switch (v.getId())
            {
                case R.id.hdrBack:
                    // Calls the base method directly and skips this class's override, so a failure
                    // here goes to this method's catch instead.
                    super.onBackPressed();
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
        // Runs before super.onCreate, as on the other transfer screens.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonbeneficiaryrecylay);
        try
        {
            ImageView leftMenuBackImage = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            TextView subTitleView = (TextView) findViewById(R.id.hdrSubTitle);
            benTitleView = (TextView) findViewById(R.id.benTitle);
            searchLayout = (LinearLayout) findViewById(R.id.searchLay);
            searchLabel = (TextView) findViewById(R.id.tvSearch);

            searchEditText = (TextInputEditText) findViewById(R.id.edtDetailsSearch);
            benDetailsList = (RecyclerView) findViewById(R.id.comBenDetailsRecyList);
            leftMenuBackImage.setOnClickListener(this);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        try
        {
            FontLoader.loadTypeface(this, Constants.stringKeys[1]);
            regularFont = FontLoader.loadTypeface(this, Constants.stringKeys[2]);
            FontLoader.loadTypeface(this, Constants.stringKeys[5]);
            boldFont = FontLoader.loadTypeface(this, Constants.stringKeys[7]);
            FontLoader.loadTypeface(this, Constants.stringKeys[6]);
            GlobalClass gData = (GlobalClass) getApplicationContext();
            String setHeader = StringUtils
                .nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));
            headerTitle.setText(setHeader);
            headerTitle.setTypeface(regularFont);
            // The search label row is hidden while the search input itself is shown.
            searchLayout.setVisibility(View.GONE);
            searchLabel.setTypeface(regularFont);
            searchLabel.setText(getResources().getString(R.string.searchBen));
            searchEditText.setTypeface(boldFont);
            searchEditText.setVisibility(View.VISIBLE);
            benTitleView.setTypeface(boldFont);
            benTitleView.setText(getResources().getString(R.string.beneficiaryDetails));

            // Read before the session data so both are ready for SearchController; a null extra
            // becomes an empty string.
            benId = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.benIdKey));
            sessionData = StringUtils.parseObject(
                StringUtils.nullToEmpty(
                    FontLoader.getExtraString(this, Constants.sessionDataKey)));
            // The controller gets the list, the search input, the parsed data and the beneficiary
            // id together; the two boolean flags are passed as they are.
            new SearchController().bind(benDetailsList, searchEditText, sessionData, benId,
                Constants.boolFlags[1], Constants.boolFlags[1],
                this);
        }
        catch (Exception e)
        {
            // A failure anywhere above, including parsing, ends here, and the list may be left
            // without data or search.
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

}
