/*
 * Funds-transfer menu screen that also asks the server for a transaction list. onCreate binds the
 * shared list layout, shows the first service button and hides the second, fills the menu, and
 * then calls startRequest with a fixed currency entry and account value. startRequest stores those
 * values, builds parameters through RemoteMessageData.fetchSync and runs a NetworkTask whose reply
 * comes back to accept. accept parses the reply with ConfigLoader and either shows an error,
 * update, logout or message dialog, or lists the returned items in recentTrxLayout. The request
 * field is shared by both methods.
 */
package com.jalretix.postlogin.mb.ft;

import app.core.AppConstants2;
import app.core.ActivityHelper;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.FontLoader;
import app.core.ItemClickListener;
import app.core.MenuLoader;
import app.core.Navigator;
import app.core.NetworkTask;
import app.core.RecentTransactionsHelper;
import app.core.RemoteMessageData;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.MenuClickHandler2;
import app.core.TaskRunner;
import app.core.TimedActivity;
import app.core.ParseUtils;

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

public class FundsTransferMenus extends TimedActivity implements StringCallback, View.OnClickListener {

    public TextView titleView;

    public FundsTransferMenus self;

    public RecyclerView listView;

    public String title = StringDecoder.decode(-210066635136705L);

    public TextView headerTitleView;

    public ArrayList items;

    public Typeface typeface;

    public Typeface secondTypeface;

    /**
     * Set only by startRequest. accept dismisses its progress dialog first, so a reply is handled
     * only after a request has been started.
     */
    public NetworkTask request;

    public Button firstButton;

    public Button secondButton;

    /**
     * Parsed form of the most recent reply that reached accept.
     */
    public ConfigLoader response;

    public LinearLayout recentTrxLayout;

    /**
     * Replaced in accept by the list parsed from the reply under ResourceKeys.listKey.
     */
    public BracketedList transferData = new BracketedList();

    /**
     * Replaced on each startRequest by the parameters fetched from sessionStore for the current
     * currency.
     */
    public RequestParams requestParams = new RequestParams();

    public final RemoteMessageData sessionStore = new RemoteMessageData();

    /**
     * Overwritten by startRequest and compared in accept to choose between listing transactions
     * and showing a message dialog.
     */
    public String currencyCode = StringDecoder.decode(-210083815005889L);

    public String accountNumber = StringDecoder.decode(-210088109973185L);

    public FundsTransferMenus(){
        StringDecoder.decode(-210070930104001L);
        StringDecoder.decode(-210075225071297L);
        StringDecoder.decode(-210079520038593L);
        new BracketedList();
    }

    /**
     * Unlike the FCY menu, back goes through Navigator.goBackToMenu. btnServOne opens
     * beneficiaries, and every click is ignored while isClickBlocked is true.
     */
    @Override
    public void onClick(View d) {
        try {
            if(!FontLoader.isClickBlocked()) {
                if(d.getId() == R.id.hdrBack)
                    Navigator.goBackToMenu(this);
                else if (d.getId() == R.id.btnServOne)
                Navigator.openBeneficiaries(this);
            }
        } catch (Exception ex) {}
    }

    @Override
    public final void accept(String r) {
        try {
            request.progressDialog.dismiss();
            // Null and empty replies both give the generic error. A reply equal to stringKey1 is
            // treated as an expired session before any parsing.
            if (ParseUtils.nullToEmpty(r).isEmpty() || ParseUtils.nullToEmpty(r).length() == 0)
                FontLoader.showGenericError(this);
            else if (r.equalsIgnoreCase(StringKeys.stringKey1))
                FontLoader.showSessionExpired(this);
            else {
                response = new ConfigLoader(this, r);
                // A reply with neither a primary nor a tertiary value is an error. A tertiary
                // value matching stringKey21 launches an update with the primary value.
                if (ParseUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(response.getTertiaryValue()).length() == 0)
                    FontLoader.showGenericError(this);
                else if(response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21))
                    FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
                else if (response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0) {
                    // Reached when the default value is set and the secondary value is empty. An
                    // empty preferred value is still an error here.
                    if(response.getPreferredValue().length() == 0)
                       FontLoader.showGenericError(this);
                    else {
                        transferData = response.getItems(ResourceKeys.listKey);
                        // For stringKey4 the list is shown only when the currency equals
                        // encodedTable030[1] and the list is non-empty. For other default values a
                        // success dialog appears only when the currency differs from that entry.
                        if (response.getDefaultValue().equals(StringKeys.stringKey4)) {
                            if(currencyCode.equalsIgnoreCase(StringTables.encodedTable030[1]) && FontLoader.isNonEmpty(transferData)) {
                                new RecentTransactionsHelper().showTypedTransactions(recentTrxLayout, ResourceKeys.labelKeys[0], StringTables2.decodedTable63[0], BracketedList.formatList(transferData), this);
                            }
                        } else if (!currencyCode.equalsIgnoreCase(StringTables.encodedTable030[1]))
                            FontLoader.showSuccessDialog(this, response.getPreferredValue());
                    }
                } else {
                    // Any other reply shape lands here. A secondary value of stringKey19 shows the
                    // logout dialog with the primary value, and anything else shows that value in
                    // a success dialog.
                    if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19))
                        FontLoader.showLogoutDialog(this, response.getPrimaryValue());
                    else
                        FontLoader.showSuccessDialog(this, response.getPrimaryValue());
                }

            }
        }catch (Exception ex) {
            // Any exception here, including one from a null request field, ends in the generic
            // error.
            ex.getStackTrace();
            FontLoader.showGenericError(this);
        }
    }

    /**
     * Stores the currency and account so accept can read them later. It then fetches parameters
     * for the currency and adds the account under decodedTable53[4]. Without a usable network only
     * the network error is shown. A failure anywhere is caught, so nothing is sent.
     */
    public final void startRequest(String currencyCode1,String accountNumber1){
        try{
            currencyCode = currencyCode1;
            accountNumber = accountNumber1;
            requestParams = sessionStore.fetchSync(this, currencyCode);
            requestParams.put(StringTables2.decodedTable53[4],accountNumber);

            boolean isConnected = FontLoader.isNetworkUsable(this);
            if (isConnected) {
                request = new NetworkTask(1);
                // The activity and callback are set before execute so that the result returns to
                // accept on this screen.
                request.activity = this;
                request.callback = this;
                request.execute(RequestParams.toJsonString(requestParams));
            } else
                FontLoader.showNetworkError(this);
        }catch(Exception ex){
            ex.getStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistonelay);
        try {
            ImageView hdrBack = (ImageView) findViewById(R.id.hdrBack);

            titleView = (TextView) findViewById(R.id.hdrTitle);

            headerTitleView = (TextView) findViewById(R.id.menusHeaderTitle);
            listView = (RecyclerView) findViewById(R.id.comRecyList);

            firstButton = (Button) findViewById(R.id.btnServOne);
            secondButton = (Button) findViewById(R.id.btnServTwo);

            recentTrxLayout = (LinearLayout)findViewById(R.id.recentTrxLay);

            hdrBack.setOnClickListener(this);
            Button btnServOne = (Button) findViewById(R.id.btnServOne);

            btnServOne.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityHelper.attachTask(this, new TaskRunner(9, this));
        this.self = this;

        try {
            String[] keyList = ResourceKeys.keyList;
            FontLoader.loadTypeface(this, keyList[1]);
            FontLoader.loadTypeface(this, keyList[2]);
            // The typefaces at indices 5 and 7 are kept. The first styles the title, the first
            // button and the header text, and the second styles the hidden second button.
            this.typeface = FontLoader.loadTypeface(this, keyList[5]);
            this.secondTypeface = FontLoader.loadTypeface(this, keyList[7]);
            FontLoader.loadTypeface(this, keyList[6]);

            this.title = getResources().getString(R.string.ft);
            getResources().getString(R.string.ftDesc);

            titleView.setTypeface(this.typeface);
            titleView.setText(title);

            firstButton.setTypeface(this.typeface);
            secondButton.setTypeface(this.secondTypeface);

            firstButton.setText(getResources().getString(R.string.manageBen));
            secondButton.setText(getResources().getString(R.string.addBen));

            firstButton.setVisibility(View.VISIBLE);
            // Only the manage button is visible. The add button is styled and labelled but stays
            // GONE.
            secondButton.setVisibility(View.GONE);

            headerTitleView.setText(getResources().getText(R.string.ftDesc));
            headerTitleView.setTypeface(this.typeface);
            headerTitleView.setVisibility(View.VISIBLE);
            this.items = MenuLoader.loadFundsTransferMenu(listView,this);
            listView.addOnItemTouchListener(new ItemClickListener(this, new MenuClickHandler2(28, this)));

            // The request starts last, after the list and listeners exist. Because currencyCode
            // becomes encodedTable030[1], a stringKey4 reply is listed in recentTrxLayout instead
            // of shown in a dialog.
            startRequest(StringTables.encodedTable030[1], StringTables2.decodedTable62[0]);

        } catch (Exception e) {
            String[] errorArray = FontLoader.encodedStringArray;
            try {
                String errorKey = AppConstants2.primaryKey;
            } catch (Exception ex) { }
        }
    }
}
