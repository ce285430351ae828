/*
 * Shows the details of one standing order and lets the user stop it after entering a PIN. onCreate
 * styles the header, menu title and stop button, keeps the account from the intent extras, and
 * renders the order-details extra into the RecyclerView through FontLoader.setupSimpleList. The
 * stop button opens a PinVerifyDialog with this activity passed as its listener. onPinConfirmed
 * stores the entered value and calls sendStopRequest. That request goes out through the static
 * progressHelper, and its reply reaches accept, which maps it to a logout, error or success dialog
 * or to the separate success screen.
 */
package com.jalretix.postlogin.mb.othserv.stndord.orddetails;

import app.core.AccountList;
import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.AnimationCallback;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.ErrorLog;
import app.core.FontLoader;
import app.core.ItemActionListener;
import app.core.Navigator;
import app.core.PinVerifyDialog;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TaskRunner7;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class ViewStandingOrderDetails extends BaseActivity2 implements ResponseListener, View.OnClickListener, ItemActionListener
{
    /**
     * Being static, this helper is shared by all instances of this screen and can outlive any one
     * of them; onDestroy clears it only for its own activity.
     */
    public static ProgressDialog2 progressHelper;
    public TextView titleView;
    public TextView menuTitleView;
    public Typeface headerTypeface;
    public RequestParams requestParams;
    public Typeface regularTypeface;
    public PinVerifyDialog pinDialog;
    /**
     * Default replaced in onCreate by the account extra, with a missing extra becoming an empty
     * string.
     */
    public String accountId;
    /**
     * Replaced by the value given to onPinConfirmed before each stop request.
     */
    public String standingOrderId;
    public final RequestBuilder2 requestFactory = new RequestBuilder2();
    public Button stopButton;
    public RecyclerView recyclerList;
    public ResponseParser responseParser;

    public ViewStandingOrderDetails()
    {
        new AccountList();
        new AccountList();
        StringDecoder.decode(-241767788748481L);
        StringDecoder.decode(-241772083715777L);
        StringDecoder.decode(-241776378683073L);
        StringDecoder.decode(-241780673650369L);
        this.accountId = StringDecoder.decode(-241784968617665L);
        this.standingOrderId = StringDecoder.decode(-241789263584961L);
    }
@Override
public final void onCreate(Bundle bundle)
{
    FontLoader.initializeApp(this);
    super.onCreate(bundle);
    setContentView(R.layout.viewstandingorderdetails);
    try
    {
        ImageView back = (ImageView)findViewById(R.id.hdrBack);
        this.titleView = ((TextView)findViewById(R.id.hdrTitle));
        this.stopButton = ((Button)findViewById(R.id.resBtnOne));
        recyclerList = findViewById(R.id.comRecyList);
        this.menuTitleView = ((TextView)findViewById(R.id.menusHeaderTitle));
        findViewById(R.id.hdrBack).setOnClickListener(this);
        findViewById(R.id.resBtnOne).setOnClickListener(this);
        AnimationCallback.attach(this,new TaskRunner7(12, this));
    }catch (Exception e){e.printStackTrace();}
    try
    {
        this.regularTypeface = FontLoader.loadTypeface(this, Constants.fontNames[1]);
        FontLoader.loadTypeface(this, Constants.fontNames[2]);
        this.headerTypeface = FontLoader.loadTypeface(this, Constants.fontNames[5]);
        FontLoader.loadTypeface(this, Constants.fontNames[7]);
        FontLoader.loadTypeface(this, Constants.fontNames[6]);
        this.titleView.setTypeface(headerTypeface);
        this.menuTitleView.setTypeface(headerTypeface);
        this.stopButton.setTypeface(regularTypeface);
        String accountName = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.accountNameKey));
        String title = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));
        // Stored for sendStopRequest, which sends it as the account field.
        this.accountId =  StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.accountKey));
        String menuTitle = getResources().getString(R.string.viewShedulePaymentDetails);
        this.menuTitleView.setText(menuTitle);
        this.menuTitleView.setTextColor(getColor(R.color.textbluClr));
        this.titleView.setText(getResources().getString(R.string.viewShedulePayment));
        this.stopButton.setText(getResources().getString(R.string.stopStandingOrder));
        // Renders the order-details extra into the list; Constants.flags[1] and this activity are
        // passed as well.
        FontLoader.setupSimpleList(this.recyclerList, FontLoader.getExtraString(this, Constants.orderDetailsKey), Constants.flags[1], this);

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
public void onDestroy()
{
    // Clears the static reference only when this instance set it. A destroyed screen then stays
    // unreferenced, while a helper belonging to a newer instance is left in place.
    if (progressHelper != null && progressHelper.activity == this)
    {
        progressHelper = null;
    }
    super.onDestroy();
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
        else if (v.getId() == R.id.resBtnOne)
        {
            // Nothing is sent from the click itself; sendStopRequest is only called from
            // onPinConfirmed.
            pinDialog = new PinVerifyDialog(getResources().getString(R.string.entertpin), getResources().getString(R.string.stopstandingdesc), this, this);
            pinDialog.showDialog(getSupportFragmentManager(), pinDialog.dialogTag);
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
public void onPinConfirmed(String pin)
{
    try
    {
        // The confirmed value is kept in standingOrderId and goes into the request under
        // AccountStrings.decodedTable16[1].
        this.standingOrderId = pin;
        sendStopRequest(ActionNames.encodedTable109[1]);
    }
    catch (Exception e) {}
}
public final void sendStopRequest(String enum_2)
{
    try
    {
        this.requestParams = this.requestFactory.fetchSync(this, enum_2);
        // A missing extra is sent as an empty string rather than being left out.
        this.requestParams.put(StringDecoder.decode(-241793558552257L), StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable42[26])));
        this.requestParams.put(AccountStrings.decodedTable53[1], this.accountId);
        this.requestParams.put(AccountStrings.decodedTable16[1], this.standingOrderId);
        // Without a usable network the static helper is not replaced and only the network error
        // appears.
        if (FontLoader.isNetworkUsable(this))
        {

            // Assigning a new helper replaces any earlier one held in the static field.
            progressHelper= new ProgressDialog2( 1);
            progressHelper.activity = this;
            progressHelper.callback = this;
            progressHelper.sendRequest(RequestParams.toJsonString(this.requestParams));
            return;
        }
        FontLoader.showNetworkError(this);
        return;
    }
    catch (Exception e)
    {
        e.getStackTrace();
    }
}
@Override
public void accept(String response)
{
    try
    {
        // Dismisses the progress dialog first; a null helper throws here and ends in the catch,
        // which shows the server error dialog.
        progressHelper.progressDialog.dismiss();
        if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0)
        {
            // stringKey1 is compared before parsing, so a timeout reply never reaches
            // ResponseParser.
            if (response.equalsIgnoreCase(ResponseCodes.stringKey1))
            {
                FontLoader.showTimeoutError(this);
            }
            else
            {
                this.responseParser = new ResponseParser(this, response);
                if ((StringUtils.nullToEmpty(this.responseParser.getPrimaryValue()).length() == 0) && (StringUtils.nullToEmpty(this.responseParser.getTertiaryValue()).length() == 0))
                {
                    FontLoader.showServerErrorDialog(this);
                }
                else if (this.responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                {
                    FontLoader.launchApplicationUpdate(this, this.responseParser.getPrimaryValue());
                }
                else if ((this.responseParser.getDefaultValue().length() == 0) || (this.responseParser.getSecondaryValue().length() != 0))
                {
                    // stringKey19 shows the logout dialog with the primary value as its message;
                    // any other secondary code is shown as an error.
                    if (this.responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19))
                    {
                        FontLoader.showLogoutDialog(this, this.responseParser.getPrimaryValue());
                    }
                    else if (this.responseParser.getSecondaryValue().length() != 0)
                    {
                        FontLoader.showErrorDialog(this, this.responseParser.getPrimaryValue());
                    }
                    else
                    {
                        // A message with an empty default value and no code is shown as a
                        // success using the primary value.
                        FontLoader.showSuccessDialog(this, this.responseParser.getPrimaryValue());
                    }
                }
                else if (this.responseParser.getPreferredValue().length() != 0)
                {
                    // Only the stringKey4 code opens the separate success screen with the
                    // preferred value. Other codes are refusals and show it in a failure dialog.
                    if (this.responseParser.getDefaultValue().equals(ResponseCodes.stringKey4))
                    {
                        // Example: a default equal to stringKey4, an empty secondary value and a
                        // non-empty preferred value open the success screen with the preferred
                        // value and the second entry of ActionNames.encodedTable117.
                        Navigator.startSettingsSuccess(this, this.responseParser.getPreferredValue(), ActionNames.encodedTable117[1]);
                    }
                    else
                    {
                        FontLoader.showErrorDialog(this, this.responseParser.getPreferredValue());
                    }
                }
                else
                {
                    // Reached when the default value is non-empty while both the secondary and
                    // preferred values are empty.
                    FontLoader.showServerErrorDialog(this);
                }
            }
        }
        else {
            FontLoader.showServerErrorDialog(this);
        }
    }
    catch (Exception e)
    {
        // Any exception, including one raised by the parser, ends in the server error dialog.
        e.getStackTrace();
        FontLoader.showServerErrorDialog(this);
    }
}

}
