/*
 * Displays a list of standing orders handed over by the launching intent, as
 * StandingOrderDetailsViaAccount does when it starts this screen. onCreate reads four intent
 * extras: the header title, the menu title, the formatted list under standingOrderListKey and the
 * account under accountKey. It styles the two header views and binds a StandingOrderListAdapter to
 * a one-column RecyclerView. The header back control closes the screen through onClick. Any
 * exception during setup is swallowed, so the screen keeps whatever was set before the failure.
 */
package com.jalretix.postlogin.mb.othserv.stndord.orddetails;

import app.core.BaseActivity2;
import app.core.Constants;
import app.core.ErrorLog;
import app.core.FontLoader;
import app.core.RequestParams;
import app.core.ResponseListener;
import app.core.StandingOrderListAdapter;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class StandingOrderDetails extends BaseActivity2 implements ResponseListener, View.OnClickListener
{
    public TextView titleView;
    public TextView menuHeaderTitleView;
    public Typeface titleTypeface,menuTypeface;
    /**
     * These are defaults only; onCreate replaces titleText, menuTitleText and accountListKey with
     * intent extras.
     */
    public String titleText = StringDecoder.decode(-241733429010113L);
    public String menuTitleText =  StringDecoder.decode(-241737723977409L);
    public String accountListKey= StringDecoder.decode(-241742018944705L);
public String secondListKey;
public RecyclerView recyclerList;

public StandingOrderDetails()
{
    new RequestParams();
    StringDecoder.decode(-182909556924097L);
    StringDecoder.decode(-241746313912001L);
    // Default for secondListKey; onCreate overwrites it with the account extra.
    secondListKey = StringDecoder.decode(-241750608879297L);
}

@Override
public void onClick(View v)
{
    try
    {
        if (v.getId() == R.id.hdrBack)
        {
            finish();
        }
    }
    catch (Exception e)
    {
        String[] strings = FontLoader.encodedStringArray;
        try
        {
            String tag = ErrorLog.tag;
        }
        catch (Exception e1) {}
    }
}
@Override
public final void onCreate(Bundle bundle)
{
    FontLoader.initializeApp(this);
    super.onCreate(bundle);
    setContentView(R.layout.postlogincommonrecylistlay);
    try
    {
        this.titleView = ((TextView)findViewById(R.id.hdrTitle));
        ImageView back =(ImageView)  findViewById(R.id.hdrBack);
        this.menuHeaderTitleView = ((TextView)findViewById(R.id.menusHeaderTitle));
        recyclerList = findViewById(R.id.comRecyList);
        // Routes the back control to onClick, which finishes this activity.
        findViewById(R.id.hdrBack).setOnClickListener(this);
    }catch (Exception e){e.printStackTrace();}
    try
    {
        this.titleTypeface = FontLoader.loadTypeface(this, Constants.fontNames [ 1]);
        this.menuTypeface = FontLoader.loadTypeface(this, Constants.fontNames [ 2]);
        FontLoader.loadTypeface(this, Constants.fontNames [ 7]);
        FontLoader.loadTypeface(this, Constants.fontNames [ 6]);
        this.titleText = FontLoader.getExtraString(this, Constants.extraKey);
        this.menuTitleText = FontLoader.getExtraString(this, Constants.menuTitleKey);
        this.titleView.setTypeface(titleTypeface);
        this.titleView.setText(titleText);
        this.menuHeaderTitleView.setTypeface(menuTypeface);
        this.menuHeaderTitleView.setText(menuTitleText);
        this.menuHeaderTitleView.setVisibility(View.VISIBLE);
        this.menuHeaderTitleView.setTextColor(this.getResources().getColor(R.color.textbluClr));
        // Holds the list string itself rather than a key, since it is passed as the adapter's
        // first argument.
        accountListKey = FontLoader.getExtraString(this, Constants.standingOrderListKey);
        secondListKey = FontLoader.getExtraString(this, Constants.accountKey);
        recyclerList.setVisibility(View.VISIBLE);
        // A span count of 1 lays the grid out as a single vertical column.
        recyclerList.setLayoutManager(new GridLayoutManager(this, 1));
        String listType = Constants.listKeys[5];
        // The adapter receives the list string, the account string and this activity.
        StandingOrderListAdapter homePendingAdapter = new StandingOrderListAdapter(accountListKey, secondListKey,this);
        recyclerList.setAdapter(homePendingAdapter);

    }
    catch (Exception e)
    {
        String[] strings = FontLoader.encodedStringArray;
        try{String tag = ErrorLog.tag;}catch (Exception e1){}
    }
}
/**
 * The response text is never read here, so every call to accept ends in the server error dialog
 * shown by the catch.
 */
@Override
public void accept(String response) {
    try {
        // every response on this screen is handled as a server error
        throw new NullPointerException();
    } catch (Exception e) {
        e.getStackTrace();
        FontLoader.showServerErrorDialog(this);
    }
}

}
