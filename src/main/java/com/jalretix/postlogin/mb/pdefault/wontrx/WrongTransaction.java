package com.jalretix.postlogin.mb.pdefault.wontrx;

import app.core.BaseActivity2;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.ListAdapter3;
import app.core.ListUtil;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TransactionDialogs;
import app.core.ActivityTracker;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class WrongTransaction extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    public ProgressDialog2 progressDialog;
    public String title = StringDecoder.decode(-249739248049857L);

    public String customerId;
    public String sessionKey;
    public ResponseParser transaction;
    public TextView restTitleView;
    public Button transferButton;
    public Button cancelButton;
    public Button declineButton;
    public ImageView backButton;
    public Typeface typeface;
    public RecyclerView resultList;
    public RequestParams pendingRequest;
    public final RequestBuilder2 requestBuilder;
    public String transactionId;

    public WrongTransaction() {
        StringDecoder.decode(-249743543017153L);
        customerId = StringDecoder.decode(-249747837984449L);
        StringDecoder.decode(-249752132951745L);
        sessionKey = StringDecoder.decode(-249756427919041L);
        requestBuilder = new RequestBuilder2();
        transactionId = StringDecoder.decode(-249760722886337L);
        StringDecoder.decode(-249765017853633L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {



        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonunsucessresultlayone);
        try {
            this.backButton = (ImageView) findViewById(R.id.hdrBack);
            TextView headerTitle = (TextView) findViewById(R.id.hdrTitle);
            this.restTitleView = (TextView) findViewById(R.id.restTitle);
            this.resultList = (RecyclerView) findViewById(R.id.commRecLay);
            this.transferButton = (Button) findViewById(R.id.btnTrf);
            declineButton = (Button) findViewById(R.id.btnDecline);
            cancelButton = (Button) findViewById(R.id.btnCancel);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnTrf).setOnClickListener(this);
            findViewById(R.id.btnDecline).setOnClickListener(this);
            findViewById(R.id.btnCancel).setOnClickListener(this);
        } catch (Exception e) {

            e.printStackTrace();
        }


        try {
            FontLoader.loadTypeface(this, Constants.fontNames[1]);
            FontLoader.loadTypeface(this, Constants.fontNames[2]);
            FontLoader.loadTypeface(this, Constants.fontNames[5]);
            this.typeface = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);
            this.customerId = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.customerIdKey));
            this.sessionKey = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable43[20]));
            this.title = ListUtil.getOptionalValue(Constants.resultTitles[2], this.customerId);
            this.backButton.setVisibility(View.VISIBLE);
            this.restTitleView.setText(this.title);
            this.restTitleView.setTypeface(this.typeface);
            this.transferButton.setTypeface(this.typeface);
            this.declineButton.setTypeface(this.typeface);
            this.cancelButton.setTypeface(this.typeface);
            RecyclerView recyclerView = this.resultList;
            String adapterData = this.customerId;
            try {
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(new ListAdapter3(adapterData, this));
            } catch (Exception ex) {
                String primaryKey = Defaults.primaryKey;
            }
        } catch (Exception ex2) {
        }
    }


    public void onClick(View view) {
        String welcomeTit;
        String welcomeMes;
        String s;
        String[] strArr;
        String[] strArr2 ;
        String key22;
        try {
            ActivityTracker.track(this);
            if (view.getId() == R.id.hdrBack) {
                this.onBackPressed();
            } else if (view.getId() == R.id.btnCancel) {



                this.onBackPressed();

            }

            else if (view.getId() == R.id.btnTrf) {
                welcomeTit =getResources().getString(R.string.confirm);
                welcomeMes = getResources().getString(R.string.trfBackDesc);
                s = this.sessionKey;
                strArr2 = ActionNames.encodedTable031;
                strArr = AccountStrings.decodedTable36;
                FontLoader.showYesNoDialog(welcomeTit,welcomeMes,s,strArr2[0],strArr[3],this);
            }

                else if (view.getId() == R.id.btnDecline) {
                this.submitRequest(ActionNames.encodedTable031[0], AccountStrings.decodedTable36[2]);

            }

        } catch (Exception ex) {
            strArr2 = FontLoader.encodedString019;
            try {
                key22 = Defaults.primaryKey;
            } catch (Exception ex2) {
            }
        }
    }


    @Override
    public final void onBackPressed() {

        try {
            super.onBackPressed();
        } catch (Exception e) {

        }

    }

    public final void submitRequest(String transactionIdTb, String selectedValue) {
        try {
            transactionId = transactionIdTb;
            pendingRequest = requestBuilder.fetchSync(this, transactionId);
            pendingRequest.put(AccountStrings.decodedTable43[20], sessionKey);
            pendingRequest.put(AccountStrings.decodedTable53[4], selectedValue);

            if (FontLoader.isNetworkUsable(this)) {
                progressDialog = new ProgressDialog2(1);
                ProgressDialog2 progressDialog2 = progressDialog;
                progressDialog2.activity = this;
                progressDialog2.callback = this;
                progressDialog.execute(RequestParams.toJsonString(this.pendingRequest));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public final void accept(String response) {
        try {
            this.progressDialog.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(response).isEmpty()||StringUtils.nullToEmpty(response).length()==0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
            return;
        }

        try {
            if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
                return;
            }
            this.transaction = new ResponseParser(this, response);
        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
            return;
        }

        try {
            if (StringUtils.nullToEmpty(this.transaction.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(this.transaction.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
            return;
        }

        try {
            if (this.transaction.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                try {
                    FontLoader.launchApplicationUpdate(this, this.transaction.getPrimaryValue());
                    return;
                } catch (Exception ex) {
                    ex.getStackTrace();
                    FontLoader.showServerErrorDialog(this);
                    return;
                }
            } else if (this.transaction.getDefaultValue().length() == 0 || this.transaction.getSecondaryValue().length() != 0) {
                try {
                    if (this.transaction.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                        FontLoader.showLogoutDialog(this, this.transaction.getPrimaryValue());
                        return;
                    }
                    FontLoader.showSuccessDialog(this, this.transaction.getPrimaryValue());
                    return;
                } catch (Exception ex2) {
                    ex2.getStackTrace();
                    FontLoader.showServerErrorDialog(this);
                    return;
                }
            } else if (this.transaction.getPreferredValue().length() != 0) {
                Constants.storeValue(this, Constants.alternativeKey, this.transaction.findAlternative(Constants.alternativeKey));
                TransactionDialogs.showPinResult(this.title, this.transaction, this.transactionId, FontLoader.encodedString07, Constants.pinResultFlags[0], this);
            } else {
                try {
                    FontLoader.showServerErrorDialog(this);
                } catch (Exception ex3) {
                    ex3.getStackTrace();
                    FontLoader.showServerErrorDialog(this);
                }
            }
        } catch (Exception ex4) {
            ex4.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }
}
