/*
 * Presents a transaction-category picker. Category data stored as a preference string is parsed
 * into a list of items and bound to a RecyclerView, and taps on rows go to an ActionCallback. The
 * skip and submit controls both end in finishWithResult, which sends resultValue and resultName
 * back to the calling activity only when the network is usable. The styling and list setup in the
 * second try block use views found in the first, so a failed lookup stops the second block early
 * and leaves the list unbound.
 */
package com.jalretix.postlogin.mb.pdefault;

import app.core.ClickHandler2;
import app.core.ActionCallback;
import app.core.ItemClickListener;
import app.core.DialogUtils;
import app.core.StringTables2;
import app.core.ActivityHelper;
import app.core.AccountDataHelper;
import app.core.AppConstants2;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.StringDecoder;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class CommonTransactionCategory extends TimedActivity implements View.OnClickListener {

    public TextView skipView;
    public Button submitButton;
    public ArrayList categories;
    public RecyclerView categoryList;
    /**
     * Returned to the caller as a result extra by finishWithResult, together with resultName,
     * which comes from the shared resultNames table.
     */
    public String resultValue = StringDecoder.decode(-243090638675649L);

    public String resultName = ResourceKeys.resultNames[1];

    /**
     * These are placeholders until onCreate replaces them with the trxCategory and trxCategoryDesc
     * string resources.
     */
    public String titleText = StringDecoder.decode(-243082048741057L), descriptionText = StringDecoder.decode(-243086343708353L);

    public TextView titleView;

    public ImageView backButton;
    public ImageView logOutView;
    public TextView headerTitleView;

    public Typeface headerFont, regularFont, buttonFont;

    public CommonTransactionCategory() {
        StringDecoder.decode(-243094933642945L);
        StringDecoder.decode(-243120703446721L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trxcategorylay);
        // If a lookup here throws, the catch discards the exception and every field not yet
        // assigned stays null.
        try {

            backButton = findViewById(R.id.hdrBack);

            titleView = findViewById(R.id.hdrTitle);
            TextView subTitleView = findViewById(R.id.hdrSubTitle);
            skipView = findViewById(R.id.tvSkip);
            logOutView = findViewById(R.id.hdrLogOut);
            headerTitleView = findViewById(R.id.menusHeaderTitle);
            categoryList = findViewById(R.id.recycleCate);
            LinearLayout footerLayout = findViewById(R.id.ftrLay);
            submitButton = findViewById(R.id.btnSub);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.tvSkip).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);


        } catch (Exception e) {

        }
        // This sits outside both try blocks, so the ClickHandler2 with code 7 is registered even
        // when view lookup or styling fails.
        ActivityHelper.registerCallback(this, new ClickHandler2(7, this));
        try {
            headerFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            regularFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            buttonFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);

            titleText = getResources().getString(R.string.trxCategory);
            descriptionText = getResources().getString(R.string.trxCategoryDesc);
            titleView.setTypeface(headerFont);
            titleView.setText(titleText);
            // Back, skip and logout are all set to GONE, so submit is the only one of the three
            // wired click targets that can be reached on screen.
            backButton.setVisibility(View.GONE);
            skipView.setTypeface(regularFont);
            skipView.setVisibility(View.GONE);
            logOutView.setVisibility(View.GONE);
            submitButton.setTypeface(buttonFont);
            headerTitleView.setTypeface(regularFont);
            headerTitleView.setText(descriptionText);
            // The stored preference string is parsed with four field names into the categories
            // list, which is then bound using list settings from ResourceKeys. If parsing throws,
            // the catch below leaves the list unbound.
            String imageIndex = DialogUtils.getStringPref(this, ResourceKeys.categoryPrefKey);
            categories = AccountDataHelper.parseItems(imageIndex, ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1], new String[]{ResourceKeys.categoryFields[1], ResourceKeys.categoryFields[7], StringDecoder.decode(-243124998414017L), StringDecoder.decode(-243129293381313L)});
            DialogUtils.setupTransactionCategoryList(categoryList, categories, ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[0], ResourceKeys.booleanFlags[1], ResourceKeys.listValues[2], this);
            // Item taps go to an ActionCallback bound to this activity.
            categoryList.addOnItemTouchListener(new ItemClickListener(this, new ActionCallback(14, this)));
        } catch (Exception e) {
            String[] errors = DialogUtils.errorTable;
            try {
                String text = AppConstants2.errorText;
            } catch (Exception ignored) {
            }
        }


    }

    @Override
    public void onClick(View view) {
        try {
            int clickId = view.getId();
            // Skip and submit share the same exit through finishWithResult.
            if (clickId == R.id.hdrBack) {

            } else if (clickId == R.id.tvSkip) {
                finishWithResult();
            } else if (clickId == R.id.btnSub) {
                finishWithResult();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Checks connectivity first. When the network is usable, it sets RESULT_OK with the two extras
     * and finishes. Otherwise it shows the network error and the activity stays open. Any
     * exception is swallowed, which also leaves the activity open.
     */
    public final void finishWithResult() {
        try {
            if (DialogUtils.isNetworkUsable(this)) {
                Intent intent = new Intent();
                intent.putExtra(StringTables2.decodedTable53[9], resultValue);
                intent.putExtra(StringTables2.decodedTable46[2], resultName);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception ignored) {
        }
    }

}
