/*
 * Shows a pre-login forex rates screen. onCreate inflates the layout, looks up the header and
 * column views, applies typefaces and titles, stamps the current date, and hands the rate text
 * from the intent to FontLoader.setupAdapterForType to fill the list. Tapping the header back view
 * opens the login screen through onClick.
 */
package com.jalretix.prelogin.forex;

import app.core.ActivityHelper;
import app.core.ClickHandler2;
import app.core.Constants5;
import app.core.DateUtils;
import app.core.FontLoader;
import app.core.PreLoginNavigator2;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.StringDecoder;
import app.core.TimedActivity;
import app.core.ParseUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/**
 * Pre-login screen of forex rates. The rate rows come from the intent extra under
 * ResourceKeys.titleText and are bound to the RecyclerView in onCreate.
 */
public class PreLoginForexRatesDetails extends TimedActivity implements View.OnClickListener {
    public Typeface headerTypeface, bodyTypeface;
    public TextView title, subTitle, date, currency, buyRate, sellRate;
    public RecyclerView ratesList;
    public static final int DEFAULT_POSITION = 0;

    public PreLoginForexRatesDetails() {
        StringDecoder.decode(-256314842980033L);
        Object defaults = Constants5.defaults;
        new RequestParams();
        new RequestParams();
    }

    @Override
    public void onClick(View view) {
        try {
            // When FontLoader.isClockTampered() reports true, the click is dropped and no
            // navigation happens.
            if (FontLoader.isClockTampered()) {
                return;
            }
            switch (view.getId()) {
                case R.id.hdrBack:
                    PreLoginNavigator2.startLoginScreen(this);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // FontLoader.initializeApp runs before super.onCreate and handleStoredLogin runs after it;
        // keep this order when adding setup steps.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        FontLoader.handleStoredLogin(this);
        setContentView(R.layout.preforexrateslay);
        // View lookup and view setup sit in separate try blocks, and both swallow exceptions, so
        // the handler attached at the end of onCreate is still installed if either block fails.
        try {
            ImageView back = findViewById(R.id.hdrBack);
            title = findViewById(R.id.hdrTitle);
            subTitle = findViewById(R.id.hdrSubTitle);
            ratesList = findViewById(R.id.commFrxDetailstLay);
            date = findViewById(R.id.date);
            currency = findViewById(R.id.currency);
            buyRate = findViewById(R.id.buyRate);
            sellRate = findViewById(R.id.sellRate);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
        }
        try {
            FontLoader.loadTypeface(this, ResourceKeys.fontKeys[1]);
            // Only the typefaces at fontKeys[5] and fontKeys[2] are kept: headerTypeface styles
            // the title and bodyTypeface styles the subtitle and the four column views.
            headerTypeface = FontLoader.loadTypeface(this, ResourceKeys.fontKeys[5]);
            bodyTypeface = FontLoader.loadTypeface(this, ResourceKeys.fontKeys[2]);
            FontLoader.loadTypeface(this, ResourceKeys.fontKeys[7]);
            FontLoader.loadTypeface(this, ResourceKeys.fontKeys[6]);
            title.setText(getResources().getString(R.string.indiforexRates));
            title.setTypeface(headerTypeface);
            subTitle.setText(getResources().getString(R.string.bankForexRates));
            subTitle.setTypeface(bodyTypeface);
            date.setTypeface(bodyTypeface);
            currency.setTypeface(bodyTypeface);
            buyRate.setTypeface(bodyTypeface);
            sellRate.setTypeface(bodyTypeface);
            // The date view shows the time the screen was created, formatted with the pattern at
            // dateKeys[6]; it is not refreshed later.
            date.setText(DateUtils.formatNow(ResourceKeys.dateKeys[6]));
            // nullToEmpty turns a missing extra into an empty string, so the adapter setup never
            // receives null. The same separator key is passed for both separator arguments.
            FontLoader.setupAdapterForType(ratesList, ParseUtils.nullToEmpty(FontLoader.getExtraString(this, ResourceKeys.titleText)), ResourceKeys.separatorKeys[9], ResourceKeys.separatorKeys[9], this);
        } catch (Exception e) {
        }
        ActivityHelper.attachHandler(this, new ClickHandler2(19, this));
    }
}
