/*
 * Shows a rates screen. onCreate binds the header and four column labels and gives all of them one
 * shared typeface. It sets the date label to the current time, formatted by DateUtils.formatNow,
 * and passes the string read through FontLoader.getExtraString to FontLoader.setupAdapterForType,
 * which fills the RecyclerView. The header back icon goes through onClick, which refreshes the
 * session before it navigates.
 */
package com.jalretix.postlogin.mb.forex;

import app.core.ActivityHelper;
import app.core.AppState;
import app.core.DateUtils;
import app.core.FontLoader;
import app.core.Navigator;
import app.core.ParseUtils;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringDecoder;
import app.core.TaskRunner;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class ForexRatesDetails extends TimedActivity implements View.OnClickListener{

    public TextView titleView;
    public RecyclerView rateList;
    public TextView dateView,currencyView,buyRateView,sellRateView;
    public Typeface typeface;
    public final static int ZERO_VALUE = 0;

    public ForexRatesDetails() {
        StringDecoder.decode(-210019390496449L);
        Object state = AppState.current;
        new RequestParams();
        new RequestParams();
    }

    /**
     * Every click first calls SessionGuard.refreshSession, so each tap counts as activity, but
     * only the back icon navigates. An exception from either call is caught and ignored, and the
     * screen stays as it is.
     */
    @Override
    public void onClick(View v) {
        try {
            SessionGuard.refreshSession(this);
            if(v.getId() == R.id.hdrBack){
                Navigator.goBack(this);
            }
        }catch(Exception e){}
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);
        FontLoader.handleStoredLogin(this);
        setContentView(R.layout.forexrateslay);
        // The layout must be inflated before these lookups. If a lookup throws, the stack trace is
        // printed, and a later use of the unset view throws inside the second try, which ends
        // setup without any message.
        try {
            ImageView hdrBack = (ImageView) findViewById(R.id.hdrBack);
            titleView = (TextView) findViewById(R.id.hdrTitle);
            rateList= (RecyclerView)findViewById(R.id.commFrxDetailstLay);
            dateView= (TextView)findViewById(R.id.date);
            currencyView= (TextView)findViewById(R.id.currency);
            buyRateView= (TextView)findViewById(R.id.buyRate);
            sellRateView= (TextView)findViewById(R.id.sellRate);

            hdrBack.setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        ActivityHelper.attachTask(this, new TaskRunner(2, this));
        try {
            String[] keyList = ResourceKeys.keyList;
            // Five typefaces are loaded by key index. Only the one at index 2 is kept, and it is
            // applied to the title and all four labels below.
            FontLoader.loadTypeface(this, keyList[1]);
            FontLoader.loadTypeface(this, keyList[5]);
            typeface = FontLoader.loadTypeface(this, keyList[2]);
            FontLoader.loadTypeface(this, keyList[7]);
            FontLoader.loadTypeface(this, keyList[6]);

            String title = getResources().getString(R.string.indiforexRates);

            titleView.setText(title);
            titleView.setTypeface(typeface);
            dateView.setTypeface(typeface);
            currencyView.setTypeface(typeface);
            buyRateView.setTypeface(typeface);
            sellRateView.setTypeface(typeface);

            String[] keys = ResourceKeys.dateKeys;
            // The label shows the current time in the pattern at index 6 of dateKeys, not a date
            // that came with the rates.
            String dateValue = DateUtils.formatNow(keys[6]);
            dateView.setText(dateValue);

            String rates = FontLoader.getExtraString(this, ResourceKeys.extraKey);
             String message = ResourceKeys.messageKeys[9];
            // nullToEmpty turns a missing extra into an empty string, so the adapter setup gets a
            // non-null rates string. The same message value fills both message arguments.
            String cleanForex = ParseUtils.nullToEmpty(rates);
            FontLoader.setupAdapterForType(rateList,cleanForex,message,message,this);
        } catch (Exception e) {
        }
    }
}
