/*
 * Shows the failure screen of an airtime purchase. onCreate inflates the shared result layout,
 * finds its header, details and footer views and two buttons, loads typefaces, and then hands all
 * of them to TransactionResultViews. AppConstants2.featureFlag24 chooses between the full result
 * layout and a simpler one. onClick sends the home area and primary button to
 * ActivityNavigator.goHome and the secondary button to ActivityNavigator.retry. The view lookup
 * and the styling run in separate try blocks, so a failure while binding views still lets the
 * styling run, with null fields passed on.
 */
package com.jalretix.postlogin.mb.airtime.airtimeresult;

import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.DialogUtils;
import app.core.ParseUtils;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringDecoder;
import app.core.TimedActivity;
import app.core.TransactionResultViews;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

public class AirtimeUnSuccess extends TimedActivity implements View.OnClickListener {

    public Button primBtnObj, secBtnObj;
    public Typeface primTypefaceObj, tertTypefaceObj, secTypefaceObj, accentTypefaceObj;
    public ViewGroup detailsHeaderLay, detailsLay;
    public LinearLayout ftrServLayObj, resLay;

    public AirtimeUnSuccess()
    {
        // Constructor
        StringDecoder.decode(-194639112609473l);
        StringDecoder.decode(-194643407576769l);
    }

    @Override
    public void onClick(View aViewObj) {
        try{
            // SessionGuard.touch runs on every click before the id is checked, so clicks whose id
            // matches no branch still reach it.
            SessionGuard.touch(this);
        // Both resHomeLay and resBtn lead home; any id other than the three registered in onCreate
        // falls through with no action.
        if (aViewObj.getId() == R.id.resHomeLay) {
            ActivityNavigator.goHome(this);
        }
        else if (aViewObj.getId() == R.id.resBtn) {
            ActivityNavigator.goHome(this);
        }
        else if (aViewObj.getId() == R.id.resBtnOne) {
            ActivityNavigator.retry(this);
        }}
        catch(Exception e)
        {
            final String[] localDefs = app.core.DialogUtils.encodedStringArray;
            try {
                String p = AppConstants2.primaryKey;
            }catch (Exception ex){

            }
        }
    }

    @Override
    public final void onCreate(Bundle aBundleObj) {
        // Window preparation runs before super.onCreate and before any content view is set.
        DialogUtils.prepareWindow(this);
        super.onCreate(aBundleObj);
        setContentView(R.layout.commonresultlay);
        try {
            resLay = (LinearLayout) findViewById(R.id.resLay);
            detailsHeaderLay = (ViewGroup) findViewById(R.id.resDetailsHdrLay);
            detailsLay = (ViewGroup) findViewById(R.id.resDetailsLay);
            final RelativeLayout footLayoutObj = (RelativeLayout) findViewById(R.id.ftrLay);
            primBtnObj = (Button) findViewById(R.id.resBtn);
            secBtnObj = (Button) findViewById(R.id.resBtnOne);
            ftrServLayObj = (LinearLayout) findViewById(R.id.ftrServLay);
            final LinearLayout addBenefLayoutObj = (LinearLayout) findViewById(R.id.resAddFavLay);

            // These three ids are exactly the ones onClick dispatches on; a new clickable view
            // needs both a listener here and a branch there.
            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            findViewById(R.id.resBtnOne).setOnClickListener(this);

        } catch (Exception aException) {
            aException.printStackTrace();
        }

        try {

            // Only indices 1, 2, 5 and 7 of ResourceKeys.fontNames are kept in fields, and these
            // four are what the layout helpers receive.
            primTypefaceObj = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            secTypefaceObj = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            tertTypefaceObj = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            accentTypefaceObj = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            final String bulletObj = DialogUtils.readPreference(this, ResourceKeys.resultPreferenceKey);
            final String savedBenefObj = ParseUtils.parseValue(bulletObj);
            final String viewServicesObj = getResources().getString(R.string.viewServices);
            // When the flag is true, resLay joins the header and details groups, a goHome label is
            // passed and two boolean flags are given; otherwise only header and details are
            // styled, with booleanFlags[1] alone.
            if (AppConstants2.featureFlag24) {

                final ViewGroup[] hdrObj = {resLay, detailsHeaderLay, detailsLay};
                final LinearLayout[] ftrServObj = {ftrServLayObj};
                final String homeObj = getResources().getString(R.string.goHome);
                final String retryObj = getResources().getString(R.string.retryRecharge);
                // The order is primary, tertiary, secondary, accent, not the field declaration
                // order, and the helper receives the typefaces by position.
                final Typeface[] typefaceObjects = {primTypefaceObj, tertTypefaceObj, secTypefaceObj, accentTypefaceObj};

                TransactionResultViews.applyResultLayout(hdrObj, ftrServObj, primBtnObj, secBtnObj, homeObj, typefaceObjects, ResourceKeys.booleanFlags[0], ResourceKeys.booleanFlags[1], this);

            } else {

                final ViewGroup[] hdrObj = {detailsHeaderLay, detailsLay};
                final LinearLayout[] ftrServObj = {ftrServLayObj};
                final String homeObj = getResources().getString(R.string.done);

                // Same four typefaces in the same order as the other branch, so both helpers see
                // one index per role.
                final Typeface[] typefaceObjects = {primTypefaceObj, tertTypefaceObj, secTypefaceObj, accentTypefaceObj};

                TransactionResultViews.applySimpleResultLayout(hdrObj, ftrServObj, primBtnObj, secBtnObj, typefaceObjects, ResourceKeys.booleanFlags[1], this);

            }

        } catch (Exception aException) {
            final String[] localDefs = app.core.DialogUtils.encodedStringArray;
            try {
                final String appPrimKey = AppConstants2.primaryKey;
            }catch (Exception e){

            }
        }

    }



}
