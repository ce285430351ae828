/*
 * Shows a bill-pay beneficiary screen with a header titled from the launching intent's extras and
 * a grid of menu entries. The entries come from a string-array resource and have no icons.
 * onCreate binds the shared list layout and applies typefaces and text. It then builds the option
 * list with AccountDataHelper, hands it to DialogUtils.setupTabbedGrid, and attaches a touch
 * listener backed by a DynamicRangesHolder. Responses arrive through accept as a StringCallback,
 * and the header back button and system back both leave the screen.
 */
package com.jalretix.postlogin.mb.mangeben.benf;

import app.core.ActivityTracker;
import app.core.AppConstants2;
import app.core.Constants;
import app.core.DialogUtils;
import app.core.DynamicRangesHolder;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.JsonObject;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TimedActivity;
import app.core.AccountDataHelper;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class BillPayManageBeneficiaryMenus extends TimedActivity implements StringCallback, View.OnClickListener {

    public TextView titleView, headerTitleView;
    public LinearLayout menusTitleLayout;
    public Typeface titleTypeface, headerTypeface;
    public String titleText = StringDecoder.decode(-232542198996673L),
            headerText = StringDecoder.decode(-232546493963969L);
    public RecyclerView recyclerView;
    public BillPayManageBeneficiaryMenus selfReference;
    /**
     * Raw list returned by buildFilteredOptions; the same list is handed to the grid as its items.
     */
    public ArrayList beneficiaryMenus;

    public BillPayManageBeneficiaryMenus() {
        StringDecoder.decode(-232550788931265L);
        StringDecoder.decode(-232555083898561L);
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-232559378865857L);
        StringDecoder.decode(-232563673833153L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so app-wide setup happens before the base activity and the
        // layout are set up.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistlay);
        // View lookups sit in their own try. A failure here is only printed, and the next block
        // then fails on the null views and ends in its catch.
        try {
            ImageView backButton = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            menusTitleLayout = findViewById(R.id.menusHdrTitleLay);
            headerTitleView = findViewById(R.id.menusHeaderTitle);
            recyclerView = findViewById(R.id.comRecyList);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        selfReference = this;
        try {
            // Four typefaces are loaded, but only the results for indexes 1 and 7 are kept, for
            // the title and the sub-header.
            titleTypeface = DialogUtils.loadTypeface(selfReference, Constants.typefaceKeys[1]);
            DialogUtils.loadTypeface(selfReference, Constants.typefaceKeys[2]);
            headerTypeface = DialogUtils.loadTypeface(selfReference, Constants.typefaceKeys[7]);
            DialogUtils.loadTypeface(selfReference, Constants.typefaceKeys[6]);
            // nullToEmpty turns a missing extra into blank text instead of null; the result
            // replaces the decoded default set at declaration.
            titleText = StringUtils.nullToEmpty(DialogUtils.getExtraString(selfReference, Constants.extraName));
            headerText = StringUtils.nullToEmpty(DialogUtils.getExtraString(selfReference, Constants.extraSubtitle));
            titleView.setText(titleText);
            titleView.setTypeface(titleTypeface);
            menusTitleLayout.setVisibility(View.VISIBLE);
            headerTitleView.setTypeface(headerTypeface);
            headerTitleView.setText(headerText);
            String[] menuLabels = getResources().getStringArray(R.array.bPayutilityMenusArray);
            int[] menuIcons = IconGroups.noIcons;
            String tabOption = Constants.tabKeys[2];
            // The same flags[0] value is passed for both boolean arguments here and again in
            // setupTabbedGrid.
            boolean isVisible = Constants.flags[0];
            beneficiaryMenus = AccountDataHelper.buildFilteredOptions(menuLabels, menuIcons, tabOption, isVisible, isVisible, this);
            RecyclerView recyclerView = this.recyclerView;
            ArrayList items = beneficiaryMenus;
            boolean horizontalMode = Constants.flags[1];
            DialogUtils.setupTabbedGrid(recyclerView, items, horizontalMode, isVisible, isVisible, Constants.gridKeys[2], this);
            // Taps on grid items reach ItemClickListener, which is given a DynamicRangesHolder
            // constructed with 7 and this activity.
            recyclerView.addOnItemTouchListener(new ItemClickListener(selfReference, new DynamicRangesHolder(7, selfReference)));
        } catch (Exception e) {
            // Only reads the shared tables; the values are not used.
            String[] messages = DialogUtils.messageKeys;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }

    @Override
    public final void accept(String fetchResponse) {
        try {
        // throw null raises a NullPointerException, which the catch turns into the server error
        // dialog, so every response, whatever its text, ends in that dialog.
        throw null;
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onBackPressed() {
        // Exceptions from the base back handling are swallowed, so none reaches the caller.
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        try{
            // Called on every click before the id check, including clicks on views other than the
            // back button.
            ActivityTracker.getTimerServiceKey(this);

            if (v.getId() == R.id.hdrBack) {
                // Calls the superclass's back handling directly, skipping this class's
                // onBackPressed override; any exception is dropped by the empty catch.
                super.onBackPressed();
            }
        }catch(Exception e){
        }
    }
}
