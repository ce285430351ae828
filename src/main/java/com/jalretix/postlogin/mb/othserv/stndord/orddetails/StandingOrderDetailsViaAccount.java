/*
 * Loads the standing orders of one account, then either opens the list screen or explains why it
 * cannot. onCreate styles the header and the add button and at once calls submitRequest.
 * submitRequest builds the request for the first entry of ActionNames.encodedTable108, adds the
 * account value taken from the intent extras and sends it through a ProgressDialog2 whose reply
 * reaches accept. accept classifies that reply in a fixed order. When the orders list is present
 * and non-empty, it starts StandingOrderDetails with the title, the formatted list and the
 * account. The add button starts the standing-order main flow, and back simply finishes.
 */
package com.jalretix.postlogin.mb.othserv.stndord.orddetails;

import app.core.AccountList;
import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.ErrorLog;
import app.core.FontLoader;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public class StandingOrderDetailsViaAccount extends BaseActivity2 implements ResponseListener, View.OnClickListener
{
    public ProgressDialog2 progressHelper;
    public TextView titleView;
    /**
     * Replaced by the object fetchSync returns in submitRequest.
     */
    public RequestParams requestParams = new RequestParams();
    public Typeface regularTypeface;
    public Typeface submitTypeface;
    public final RequestBuilder2 requestFactory = new RequestBuilder2();
    public Button submitButton;
    /**
     * Set in accept for each reply that is neither empty nor the timeout code.
     */
    public ResponseParser responseParser;

    public StandingOrderDetailsViaAccount()
    {
        StringDecoder.decode(-241754903846593L);
        boolean flag = Constants.flags[1];
        new AccountList();
        StringDecoder.decode(-241759198813889L);
        StringDecoder.decode(-241763493781185L);
    }
@Override
public final void onCreate(Bundle bundle)
{
    FontLoader.initializeApp(this);
    super.onCreate(bundle);
    setContentView(R.layout.postlogincommonrecylisttwolay);
    try
    {
        ImageView back = (ImageView) findViewById(R.id.hdrBack);
        this.titleView = ((TextView)findViewById(R.id.hdrTitle));
        this.submitButton = ((Button)findViewById(R.id.btnSub));
        findViewById(R.id.hdrBack).setOnClickListener(this);
        findViewById(R.id.btnSub).setOnClickListener(this);
    }catch (Exception e){e.printStackTrace();}
    try
    {
        this.regularTypeface = FontLoader.loadTypeface(this, Constants.fontNames [ 1]);
        FontLoader.loadTypeface(this, Constants.fontNames [ 2]);
        this.submitTypeface = FontLoader.loadTypeface(this, Constants.fontNames [ 7]);
        FontLoader.loadTypeface(this, Constants.fontNames [ 6]);
        FontLoader.getBooleanExtraValue(this, Constants.viaAccountKey);
        String menuTitle = getResources().getString(R.string.standingOrder);
        this.titleView.setText(menuTitle);
        this.titleView.setTypeface(regularTypeface);
        this.submitButton.setTypeface(submitTypeface);
        this.submitButton.setText(getResources().getString(R.string.addStandingOrder));

        // The request is sent on every creation of this activity, so a recreation, such as after a
        // configuration change, sends it again.
        submitRequest(ActionNames.encodedTable108[0], AccountStrings.decodedTable69[1]);
        return;
    }
    catch (Exception e)
    {
        String[] strings = FontLoader.encodedStringArray;
        try
        {
            String tag = ErrorLog.tag;
            return;
        }
        catch (Exception ee) {}
    }
}
@Override
public void onClick(View v)
{
    try
    {
        ActivityTracker.recordInteraction(this);
        if (v.getId() == R.id.hdrBack)
        {
            finish();
        }
        else if (v.getId() == R.id.btnSub)
        {
            Navigator.startStandingOrderMain(this);
        }
    }
    catch (Exception e) {}
}

/**
 * Replaces the default back handling with a plain finish, matching the header back control.
 */
@Override
public final void onBackPressed()
{
    try
    {
        finish();
        return;
    }
    catch (Exception e) {}
}

/**
 * enum_2 selects the action that fetchSync turns into the base request parameters.
 */
public final void submitRequest(String enum_2, String enum_3)
{
    try
    {
        requestParams = requestFactory.fetchSync(this, enum_2);
        // The same extra key is used both to read the account from the intent and as the request
        // field name. A missing extra becomes an empty string.
        requestParams.put(AccountStrings.decodedTable40[1], StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable40[1])));
        // Without a usable network no helper is created and nothing here leads to accept; only the
        // network error is shown.
        if (FontLoader.isNetworkUsable(this))
        {
            progressHelper= new ProgressDialog2(1);
            // activity and callback are assigned before sendRequest, so the helper holds both when
            // it sends and when the reply comes back.
            progressHelper.activity = this;
            progressHelper.callback = this;
            progressHelper.sendRequest(RequestParams.toJsonString(requestParams));
            return;
        }
        FontLoader.showNetworkError(this);
        return;
    }
    catch (Exception e) {}
}
@Override
public void accept(String response) {
    try {
        // If progressHelper is null this throws, and the catch shows the server error dialog.
        progressHelper.progressDialog.dismiss();
        // A null or empty reply falls to the final else and shows the server error dialog.
        if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
            if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
            } else {
                this.responseParser = new ResponseParser(this, response);
                // Checks run in a fixed order. First come missing primary and tertiary values,
                // then the update code in the tertiary value. Next is an error carried by an empty
                // default value or a non-empty secondary value, and only then the preferred value.
                if ((StringUtils.nullToEmpty(this.responseParser.getPrimaryValue()).length() == 0) && (StringUtils.nullToEmpty(this.responseParser.getTertiaryValue()).length() == 0)) {
                    FontLoader.showServerErrorDialog(this);
                } else if (this.responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                    FontLoader.launchApplicationUpdate(this, this.responseParser.getPrimaryValue());
                } else if ((this.responseParser.getDefaultValue().length() == 0) || (this.responseParser.getSecondaryValue().length() != 0)) {
                    if (this.responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                        FontLoader.showLogoutDialog(this, this.responseParser.getPrimaryValue());
                    } else {
                        FontLoader.showInfoDialog(this, this.responseParser.getPrimaryValue(), this.getResources().getString(R.string.stndOrdDataErrOrEmptyDesc));
                    }
                } else if (this.responseParser.getPreferredValue().length() != 0) {
                    if (this.responseParser.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                        // With the stringKey4 code, a non-empty list under standingOrderListKey
                        // opens the list screen, as StandingOrderMenus hands the same reply's list
                        // on. Only an empty list gets the info dialog.
                        if (!FontLoader.isNonEmpty(this.responseParser.getItems(Constants.standingOrderListKey))) {
                            FontLoader.showInfoDialog(this, this.getResources().getString(R.string.stndOrdDataEmptyErr), this.getResources().getString(R.string.stndOrdDataErrOrEmptyDesc));
                        } else {
                            Intent intent = new Intent(this, StandingOrderDetails.class);
                            intent.putExtra(Constants.extraKey, this.titleView.getText().toString());
                            intent.putExtra(Constants.standingOrderListKey, AccountList.formatList(this.responseParser.getItems(Constants.standingOrderListKey)));
                            // Forwards the same account value that was sent in the request.
                            intent.putExtra(Constants.accountKey, StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable40[1])));
                            startActivity(intent);
                        }
                    } else {
                        FontLoader.showInfoDialog(this, this.responseParser.getPreferredValue(), this.getResources().getString(R.string.stndOrdDataErrOrEmptyDesc));
                    }
                } else {
                    FontLoader.showServerErrorDialog(this);
                }
            }
        } else {
            FontLoader.showServerErrorDialog(this);
        }
    }
    catch (Exception e) {
        // Any exception, including one raised while parsing, ends in the server error dialog.
        String[] strings = FontLoader.encodedStringArray;
        try {
            String tag = ErrorLog.tag;
        } catch (Exception e1) {}
        FontLoader.showServerErrorDialog(this);
    }
}
}
