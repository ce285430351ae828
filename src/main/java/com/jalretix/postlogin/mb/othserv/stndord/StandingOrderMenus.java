/*
 * Shows the two standing order actions under a title taken from the launching intent, sends a
 * request for the chosen action and routes the reply. onItemClick maps position 0 or 1 to an entry
 * of MenuCodes.encodedTable108 and passes it to submitRequest. submitRequest builds parameters for
 * that code, adds the account and sends them through a ProgressDialog2 whose listener is this
 * activity. accept dismisses that dialog, checks the reply through ResponseParser and uses the
 * stored selectedType to choose between opening StandingOrderDetails and opening the standing
 * order form. accept depends on submitRequest having set progressDialog and selectedType first;
 * without them it falls into its catch and shows the server error dialog.
 */
package com.jalretix.postlogin.mb.othserv.stndord;

import app.core.AppConfig;
import app.core.AppUtils;
import app.core.BaseActivity;
import app.core.AccountList;
import app.core.RequestParams;
import app.core.EncodedData;
import app.core.IconArrays;
import app.core.Keys;
import app.core.ListUtil;
import app.core.MenuCodes;
import app.core.Navigator;
import app.core.RecyclerItemClickListener;
import app.core.RequestBuilder2;
import app.core.RequestKeys;
import app.core.ProgressDialog2;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.ParseUtils;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.othserv.stndord.orddetails.StandingOrderDetails;

import java.util.ArrayList;

public class StandingOrderMenus extends BaseActivity implements ResponseListener, View.OnClickListener {

    public static final int VERTICAL_ITEM_SPACE = 0;

    //header
    public TextView titleView;
    public String[] labels;
    public Typeface typeface;

    public RecyclerView recyclerView;
    public ArrayList menuItems;
    public String valueOne;
    public String valueTwo;

    /**
     * Replaced with a new parser for each reply in accept.
     */
    public ResponseParser responseParser;
    /**
     * Created anew on each send in submitRequest; accept dismisses the dialog held by this field.
     */
    public ProgressDialog2 progressDialog;
    /**
     * Both lists start from constructor values and are replaced by the lists parsed from a
     * successful reply for the second action.
     */
    public AccountList valuesList1;
    public AccountList valuesList2;
    public RequestParams requestParams;
    /**
     * Created once in the constructor; submitRequest asks it for the request parameters of each
     * action code.
     */
    public final RequestBuilder2 paramsStore;

    /**
     * Starts as a decoded default and is overwritten in onCreate from the intent extra; it is
     * forwarded to whichever screen accept opens.
     */
    public String titleText = StringDecoder.decode(-241840803192513L);

    /**
     * selectedType changes on every tap, while onItemClick passes the current selectedAccount back
     * in, so the account keeps its constructor value in this class.
     */
    public String selectedType, selectedAccount;

    public StandingOrderMenus() {
        StringDecoder.decode(-241845098159809L);
        valueOne = StringDecoder.decode(-241849393127105L);
        valueTwo = StringDecoder.decode(-241853688094401L);
        valuesList1 = EncodedData.decodeList(-241857983061697L);
        valuesList2 = new AccountList();
        new AccountList();
        requestParams = new RequestParams();
        paramsStore = new RequestBuilder2();
        selectedType = StringDecoder.decode(-241862278028993L);
        selectedAccount = StringDecoder.decode(-241866572996289L);
        StringDecoder.decode(-241870867963585L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppUtils.setupLengthInput(this);
        super.onCreate(savedInstanceState);


        setContentView(R.layout.postlogincommonrecylistlay);

        try {
            ImageView backButton = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            recyclerView = findViewById(R.id.comRecyList);

            LinearLayout menuLayout = findViewById(R.id.menusHdrTitleLay);
            menuLayout.setVisibility(View.GONE);

            findViewById(R.id.hdrBack).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AppUtils.loadTypeface(this, Keys.fontNames[1]);
            typeface = AppUtils.loadTypeface(this, Keys.fontNames[2]);

            AppUtils.loadTypeface(this, Keys.fontNames[5]);
            AppUtils.loadTypeface(this, Keys.fontNames[7]);
            AppUtils.loadTypeface(this, Keys.fontNames[6]);

            // The title shown here comes from the launching intent's extraTitle extra rather than
            // from a resource.
            titleText = AppUtils.getExtraString(this, Keys.extraTitle);

            getResources().getString(R.string.standingOrderDesc);

            titleView.setText(titleText);
            titleView.setTypeface(typeface);

            // Uses a different menu array and the transfer icons, but the same list-building and
            // grid calls as StandingOrderMain.
            String[] itmeNamesArr = getResources().getStringArray(R.array.createDelStndOrdMenusArray);
            int[] iconsArray = IconArrays.transferMenuIcons;
            menuItems = ListUtil.buildFilteredOptions(
                    itmeNamesArr, iconsArray, Keys.menuStyles[2], Keys.menuFlags[1],
                    Keys.menuFlags[0], this);


            AppUtils.setupTabbedGrid(recyclerView, menuItems, Keys.menuFlags[1], Keys.menuFlags[0],
                    Keys.menuFlags[0], Keys.gridOptions[0], this);

            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this::onItemClick));

        } catch (Exception e) {
            String[] strArr = AppUtils.encodedStringArray;
            try {
                String key = AppConfig.primaryKey;
            } catch (Exception exception2) {
            }
        }
    }

    protected void onItemClick(int position) {
        try {

            // Position 0 uses encodedTable108[0] and position 1 uses encodedTable108[1]; any other
            // position matches no case, so no request is sent.
            switch (position){
                case 0 :
                    selectedType = MenuCodes.encodedTable108[0];
                    submitRequest(selectedType, selectedAccount);
                    break;
                case 1 :
                    selectedType = MenuCodes.encodedTable108[1];
                    submitRequest(selectedType, selectedAccount);
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void submitRequest(String selectedType, String selectedAccount) {
        try {
            // The fields are stored before sending because accept reads selectedType when the
            // reply arrives to choose its branch.
            this.selectedType = selectedType;
            this.selectedAccount = selectedAccount;
            requestParams = paramsStore.fetchSync(this, selectedType);
            // The account is added under paramNames[1] on top of the parameters fetched for the
            // action code.
            requestParams.put(RequestKeys.paramNames[1],this.selectedAccount);
            if (AppUtils.isNetworkUsable(this)) {
                // A new dialog is built for each send, and its context and listener are assigned
                // before send, so this activity's accept gets the reply.
                progressDialog = new ProgressDialog2(1);
                progressDialog.context = this;
                progressDialog.listener = this;
                progressDialog.send(RequestParams.serialize(requestParams));
            } else {
                // With no usable network, nothing is sent and progressDialog keeps its previous
                // value.
                AppUtils.showNoNetworkDialog(this);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.hdrBack) {
                try {
                    // Back here closes this screen and returns to the previous activity, unlike
                    // StandingOrderMain, which opens the dashboard.
                    finish();
                } catch (Exception exception) {
                    String[] strArr = AppUtils.encodedStringArray;
                    try {
                        String key = AppConfig.primaryKey;
                    } catch (Exception exception2) {
                    }
                }
            }
        } catch (Exception e) {
            String[] strArr = AppUtils.encodedStringArray;
            try {
                String key = AppConfig.primaryKey;
            } catch (Exception exception2) {
            }
        }
    }

    @Override
    public final void accept(String response) {
        try {
            // The dialog is dismissed before any branch; if no request was sent, progressDialog is
            // null and the catch shows the server error dialog.
            progressDialog.progressDialog.dismiss();
            if (ParseUtils.orEmpty(response).isEmpty() ||
                    ParseUtils.orEmpty(response).length() == 0) {

                AppUtils.showServerErrorDialog(this);
            } else {
                // A reply equal to stringKey1, ignoring case, is handled as a session timeout
                // before any parsing.
                if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    AppUtils.handleSessionTimeout(this);
                } else {
                    responseParser = new ResponseParser(this, response);
                    // Proceed only if the response carries a message or a status
                    if (ParseUtils.orEmpty(responseParser.getMessage()).length() != 0 || ParseUtils.orEmpty(responseParser.getStatus()).length() != 0) {

                        // A status of stringKey21 shows the message as an alert and stops there.
                        if (responseParser.getStatus().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                            AppUtils.showAlertMessage(this, responseParser.getMessage());
                        } else {
                            // Success needs a result code and no error code; any other mix goes to
                            // the error-code branch below.
                            if (responseParser.getResultCode().length() != 0 && responseParser.getErrorCode().length() == 0) {
                                if (responseParser.getResultMessage().length() != 0) {

                                    // Only result code stringKey3 continues; any other code shows
                                    // the result message as an error.
                                    if (responseParser.getResultCode().equals(ResponseCodes.stringKey3)) {

                                        // For example, a tap on position 0 stored
                                        // encodedTable108[0], so its reply opens the details
                                        // screen; a position 1 reply takes the form branch.
                                        if(selectedType.equalsIgnoreCase(MenuCodes.encodedTable108[0])){

                                            String resp = AccountList.formatList(responseParser.getList(Keys.ordersKey));

                                            // The shared Intent object is reused, not a new one;
                                            // setClass retargets it and setFlags replaces its
                                            // flags.
                                            Intent intent = Navigator.sharedIntent;
                                            intent.setClass(this, StandingOrderDetails.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.putExtra(Keys.extraTitle, titleText);
                                            intent.putExtra(Keys.extraValue, valueTwo);
                                            intent.putExtra(Keys.ordersKey, resp);
                                            intent.putExtra(Keys.extraAccount, selectedAccount);
                                            startActivity(intent);
                                        }else{

                                            // Both fields now hold the lists parsed from this
                                            // reply, replacing the constructor values.
                                            valuesList1 = responseParser.getList(Keys.primaryListKey);
                                            valuesList2 = responseParser.getList(Keys.secondaryListKey);


                                            // Both lists must be non-empty; if either is empty,
                                            // the nobenfound text is shown instead of the form.
                                            if(valuesList1.size()==0||valuesList2.size()==0){
                                                AppUtils.showTypefaceText(this, getResources().getString(R.string.nobenfound));
                                            }else{
                                                // The formatted secondary list is passed before the
                                                // primary one, along with the detail value, title,
                                                // valueTwo and account.
                                                Navigator.openStandingOrderForm
                                                        (titleText, valueTwo, responseParser.getValue(Keys.detailValueKey),
                                                                AccountList.formatList(valuesList2), AccountList.formatList(valuesList1), selectedAccount, this);
                                            }

                                        }

                                    } else {
                                        AppUtils.showErrorMessage(this, responseParser.getResultMessage());
                                    }



                                } else {
                                    AppUtils.showServerErrorDialog(this);
                                }
                            } else {
                                // Error code stringKey19 is shown as an informational message;
                                // every other error code shows the same message as an error.
                                if (responseParser.getErrorCode().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                                    AppUtils.showInfoMessage(this, responseParser.getMessage());
                                } else {
                                    AppUtils.showErrorMessage(this, responseParser.getMessage());
                                }
                            }
                        }
                    } else {
                        AppUtils.showServerErrorDialog(this);
                    }
                }
            }
        } catch (Exception exception) {
            // Any exception while parsing or dispatching ends in the server error dialog below.
            String[] strArr = AppUtils.encodedStringArray;

            try {

                String key = AppConfig.primaryKey;

            } catch (Exception exception2) {
            }

            AppUtils.showServerErrorDialog(this);
        }
    }
}
