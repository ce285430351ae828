/*
 * Drives a two-stage loan request form chosen by singleOption. populateSpinners fills either the
 * loan-type picker or the source account, payment type and duration pickers. validateAndSubmit
 * checks the inputs with FormValidator and maps each chosen label to its code in the matching raw
 * list. submitRequest then sends requestTypes[1] (loan type only) or requestTypes[2] (full
 * request) through the static ProgressDialog2, which calls back accept. On a successful
 * requestTypes[1] reply with tenures, accept stores them in GlobalClass.currentTitle, changes
 * singleOption and calls populateSpinners again to open the second stage.
 */
package com.jalretix.postlogin.mb.othserv.loans;

import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.DialogHelper;
import app.core.ErrorMessages;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.ItemSelectListener2;
import app.core.LayoutPadding;
import app.core.ListUtil;
import app.core.LoanTouchListener;
import app.core.LogTags;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.SpinnerItemAdapter;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.SpinnerHelper;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.AccountList;
import app.core.ActivityTracker;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.utils.NoMenuEditText;

public class LoanRequest extends BaseActivity2 implements ResponseListener, View.OnClickListener {
    /**
     * Static, so it is shared by every LoanRequest instance. accept dismisses it and relies on
     * submitRequest having created it first; otherwise the dereference throws and the catch shows
     * the server error dialog.
     */
    public static ProgressDialog2 progressDialog;
    public static SpinnerItemAdapter dialogHelper;
    public RequestParams requestParams;
    public final RequestBuilder2 requestBuilder = new RequestBuilder2();
    public MaterialAutoCompleteTextView sourceAccountSpinner, payTypeSpinner;
    public AppCompatAutoCompleteTextView loanTypeSpinner, durationSpinner;
    public LoanRequest requestActivity;
    public ResponseParser responseParser;
    public TextView headerTitle, sourceAccountLabel, payTypeLabel, durationLabel;
    public Typeface titleTypeface, spinnerTypeface, labelTypeface;
    public RecyclerView sourceAccountList;
    public NoMenuEditText  amountField;
    public Button submitButton;
    public LinearLayout subLayout,footerLayout;
    public String titleText1 = StringDecoder.decode(-241050529210049L);
    /**
     * Each *Raw field holds the full list one picker was built from, the plain field holds the
     * label the user chose, and the *Code field holds the value found for that label in the raw
     * list; only codes and the amount are sent.
     */
    public String sourceAccount = StringDecoder.decode(-241054824177345L), sourceAccountCode = StringDecoder.decode(-241059119144641L);
    public String payType = StringDecoder.decode(-241063414111937L), payTypeCode = StringDecoder.decode(-241067709079233L);
    public String loanType = StringDecoder.decode(-241072004046529L), loanTypeCode = StringDecoder.decode(-241076299013825L);
    public String duration = StringDecoder.decode(-241080593981121L), durationCode = StringDecoder.decode(-241084888948417L);
    public String amount = StringDecoder.decode(-241089183915713L);
    public String sourceAccountRaw = StringDecoder.decode(-241093478883009L), payTypeRaw = StringDecoder.decode(-241097773850305L);
    public String loanTypeRaw = StringDecoder.decode(-241102068817601L), durationRaw = StringDecoder.decode(-241106363784897L);
    public String[] payTypeList=null, durationList=null;
    /**
     * Replaced by every reply that reaches the preferred-value branch of accept; after a
     * successful requestTypes[1] reply its size decides whether the second stage opens.
     */
    public AccountList tenureList=new AccountList();
    /**
     * Selects the stage: while true only the loan type is asked for and submitted; accept sets it
     * to Constants.flags[1] once tenures arrive. onCreate resets it to Constants.flags[0].
     */
    public boolean singleOption = Constants.flags[0];
    /**
     * Type of the last request sent; accept reads it to tell a loan-type lookup reply from a final
     * request reply.
     */
    public String requestType = StringDecoder.decode(-241110658752193L);

    public LoanRequest() {
        StringDecoder.decode(-241114953719489L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loanreqfrmlay);

        try {
            ImageView backimage = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);


            TextView loanTypesView = (TextView) findViewById(R.id.loanTypes);
            loanTypeSpinner = (AppCompatAutoCompleteTextView)findViewById(R.id.autoComLoanTypesSpin);


            subLayout = (LinearLayout)findViewById(R.id.loanReqFrmSubLay);
            sourceAccountLabel = (TextView) findViewById(R.id.tvSrcAcc);
            sourceAccountList = (RecyclerView)findViewById(R.id.commRecySrcAccLay);
            sourceAccountSpinner = (MaterialAutoCompleteTextView)findViewById(R.id.autoComSrcAccsSpin);

            payTypeLabel  = (TextView) findViewById(R.id.payType);
            payTypeSpinner = (MaterialAutoCompleteTextView)findViewById(R.id.autoComPayTypesSpin);

            durationLabel  = (TextView) findViewById(R.id.duration);
            durationSpinner = (AppCompatAutoCompleteTextView)findViewById(R.id.autoComDurationsSpin);

            TextView amountView = (TextView) findViewById(R.id.tvAmt);
            amountField = (NoMenuEditText)findViewById(R.id.edtAmount);

           submitButton = (Button)findViewById(R.id.btnSub);
            footerLayout = (LinearLayout) findViewById(R.id.ftrLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // requestActivity is the context passed to FontLoader and FormValidator below and in
        // validateAndSubmit.
        requestActivity = this;
        try {
            
            titleTypeface = FontLoader.loadTypeface(requestActivity,Constants.fontKeys[1]);
            spinnerTypeface =  FontLoader.loadTypeface(requestActivity, Constants.fontKeys[2]);
            labelTypeface =  FontLoader.loadTypeface(requestActivity, Constants.fontKeys[7]);
            
            FontLoader.loadTypeface(requestActivity, Constants.fontKeys[6]);

            singleOption = Constants.flags[0];
           
            GlobalClass globalVariable =  (GlobalClass) getApplicationContext();

            // The header text is read with getExtraString under Constants.titleKey and kept in
            // titleText1, so accept can pass it on to the success screen.
            titleText1 = FontLoader.getExtraString(this, Constants.titleKey);
            headerTitle.setTypeface(titleTypeface);
            headerTitle.setText(titleText1);
            sourceAccountLabel.setTypeface(labelTypeface);
            sourceAccountSpinner.setTypeface(spinnerTypeface);
            payTypeLabel.setTypeface(labelTypeface);
            payTypeSpinner.setTypeface(labelTypeface);
            durationLabel.setTypeface(labelTypeface);
            durationSpinner.setTypeface(labelTypeface);
            submitButton.setTypeface(labelTypeface);        
            submitButton.setText(this.getResources().getString(R.string.req));

            // Runs with singleOption just reset to Constants.flags[0], so the first fill always
            // uses the initial stage.
            populateSpinners();

            new LayoutPadding().applyPadding(this.footerLayout, Constants.paddingValues[5],
                    this);
        } catch (Exception ex) {
            String[] messages = FontLoader.logMessages;
            try {
                String tag = LogTags.tag;
            } catch (Exception e) {
            }
        }

    }

    /**
     * Reads and trims all five inputs on every call, though each stage uses only some. In the
     * loan-type stage only loanType is checked against textLengthLimits and mapped to
     * loanTypeCode. In the full stage an empty field stops the submit first, the amount is
     * sanitised and checked against amountLengthLimits, and each label is mapped to its code
     * before sending.
     */
    public final void validateAndSubmit(){
        try {
        //get values         
        loanType = loanTypeSpinner.getText().toString().trim();
        sourceAccount = sourceAccountSpinner.getText().toString().trim();
        payType =  payTypeSpinner.getText().toString().trim();
        duration = durationSpinner.getText().toString().trim();
        amount = amountField.getText().toString().trim();
       if (singleOption) {
        //--------------- data input validation
        if ( !FormValidator.validateFields( new String[] { loanType }, new String[] { ErrorMessages.stringTable[60] }, new int[] { ErrorMessages.textLengthLimits[0] }, new int[] { ErrorMessages.textLengthLimits[1] }, new boolean[] { Constants.flags[1] }, new boolean[] { Constants.flags[1] }, requestActivity))
        return;

        // The code is looked up in the same raw string the picker was built from, so loanTypeRaw
        // must still hold the list loaded by populateSpinners.
        loanTypeCode =   ListUtil.splitAndFindColumn(Constants.intValues[0],loanTypeRaw, loanType, Constants.stringKeys[0]);
        submitRequest(ActionNames.requestTypes[1]);
        }else{

       //-------- data input validation
            if (FormValidator.hasEmptyField(new String[]
            {  sourceAccount, payType, duration }))
            return;
           // Sanitising happens after the empty check but before validation, so the amount length
           // limits apply to the cleaned value.
           amount = StringUtils.sanitize(amount);

            if ( !FormValidator.validateFields( new String[] {sourceAccount, payType, duration, amount}, new String[] {ErrorMessages.stringTable[60], ErrorMessages.stringTable[60], ErrorMessages.stringTable[60],ErrorMessages.stringTable[75]}, new int[] {ErrorMessages.textLengthLimits[0], ErrorMessages.textLengthLimits[0], ErrorMessages.textLengthLimits[0],  ErrorMessages.amountLengthLimits[0] }, new int[] {ErrorMessages.textLengthLimits[1], ErrorMessages.textLengthLimits[1], ErrorMessages.textLengthLimits[1], ErrorMessages.amountLengthLimits[1] }, new boolean[] { Constants.flags[1], Constants.flags[1], Constants.flags[1], Constants.flags[1] }, new boolean[] { Constants.flags[1], Constants.flags[1], Constants.flags[1], Constants.flags[1] }, requestActivity))
        return;

        //confirmation code----------
        sourceAccountCode =  ListUtil.splitAndFindColumn(Constants.intValues[0],sourceAccountRaw, sourceAccount, Constants.stringKeys[0]);
        payTypeCode = ListUtil.splitAndFindColumn(Constants.intValues[0],payTypeRaw, payType, Constants.stringKeys[0]);
        durationCode = ListUtil.splitAndFindColumn(Constants.intValues[0],durationRaw, duration, Constants.stringKeys[0]);
        //request code---------------
        submitRequest(ActionNames.requestTypes[2]);
        // ----------------------------
        } 
           
        } catch (Exception e) {
           
        }
    }
    /**
     * Starts from the base parameters fetchSync returns for this type and always adds the loan
     * type code; account, payment type, duration and amount are added only for requestTypes[2].
     * requestType is stored before sending because accept reads it to interpret the reply.
     */
    public final void submitRequest(String transType) {
        try {
            requestType = transType;
            requestParams = requestBuilder.fetchSync(this, requestType);
            //loan type
            requestParams.put(AccountStrings.loanParamKeys[7], loanTypeCode);
            if (this.requestType.equalsIgnoreCase(ActionNames.requestTypes[2])) {
                //source account
                requestParams.put(AccountStrings.commonParamKeys[1], sourceAccountCode);
                //payTypeCode
                requestParams.put(AccountStrings.loanParamKeys[13],  payTypeCode);
                //duration
                requestParams.put(AccountStrings.loanParamKeys[14], durationCode);
                //amount
                requestParams.put(AccountStrings.commonParamKeys[35],
                amount);
            }
            // With no usable network the request stops after the error is shown; no progress
            // dialog is created, so no accept callback follows.
            if (!FontLoader.isNetworkUsable(this)) {
                //show that there is a network problem
                FontLoader.showNetworkError(this);
                return;
            } else {
                // Each send creates a new dialog in the static field; setting activity and
                // callback before execute makes this activity's accept receive the reply.
                LoanRequest.progressDialog = new ProgressDialog2(1);
                LoanRequest.progressDialog.activity = this;
                LoanRequest.progressDialog.callback = this;
                LoanRequest.progressDialog.execute(RequestParams.toJsonString(requestParams));

            }

        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Every click is reported to ActivityTracker before the id is checked.
            ActivityTracker.track(this);

            if (v.getId() == R.id.hdrBack) {
                Navigator.startLoanMenus(this);
            } else if (v.getId() == R.id.btnSub) {
                validateAndSubmit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * super.onBackPressed is not called, so the back key always returns to the loan menus, as the
     * header arrow does.
     */
    @Override
    public final void onBackPressed() {
       
        try {
           
                Navigator.startLoanMenus(this);
        } catch (Exception e) {
        }

    }

    /**
     * Checks the reply in a fixed order: empty, timeout, nothing parsed (primary and tertiary both
     * empty), blocked app, then the default and secondary status pair; each case shows one dialog
     * or screen and returns.
     */
    @Override
    public final void accept(String serverResponse) {

        try {
            // Dismissed first so that every outcome below, error paths included, clears the wait
            // dialog.
            progressDialog.progressDialog.dismiss();

            if (!StringUtils.nullToEmpty(serverResponse).isEmpty() && StringUtils.nullToEmpty(serverResponse).length() != 0) {

                if (serverResponse.equalsIgnoreCase(ResponseCodes.timeoutResponse)) {
                    FontLoader.showTimeoutError(this);
                    return;
                }

                responseParser = new ResponseParser(this, serverResponse);

                if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length()==0 && StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length()==0) {
                    FontLoader.showServerErrorDialog(this);
                    return;
                }
                // A blocked tertiary status takes priority over all other codes and hands the
                // primary value to launchApplicationUpdate.
                if (responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.blockedStatus)) {
                    //app has been blocked
                    FontLoader.launchApplicationUpdate(this, responseParser.getPrimaryValue());
                    return;
                }

                // A non-empty default value with an empty secondary value is a handled reply; in
                // that case a missing preferred value still ends in the server error dialog.
                if(responseParser.getDefaultValue().length()!=0 && responseParser.getSecondaryValue().length()==0){
                    if (responseParser.getPreferredValue().length()!=0 ){

                        // Read before the status check, so tenureList is replaced even when the
                        // status is not success.
                        tenureList =  responseParser.getItems(Constants.tenureKey);

                        if (responseParser.getDefaultValue().equals(ResponseCodes.successStatus)) {

                            // Example: a success reply to the loan-type lookup with three tenure
                            // items changes singleOption, stores the formatted list in
                            // GlobalClass.currentTitle and rebuilds the pickers, where
                            // populateSpinners reads it back as durationRaw. With zero items the
                            // tenure-empty error is shown and the stage stays unchanged.
                            if (requestType.equalsIgnoreCase(ActionNames.requestTypes[1])) {

                                if(tenureList.size()>0) {
                                    singleOption = Constants.flags[1];

                                    GlobalClass.currentTitle =  AccountList.formatList(tenureList);
                                    populateSpinners();
                                    return;
                                }
                                FontLoader.showErrorDialog(this, getResources().getString(R.string.tenureDetailsEmptyErr));
                                return;
                            }
                            // Any other success, such as the reply to a requestTypes[2] submit,
                            // opens the success screen with the header title and the preferred
                            // message.
                            Navigator.startLoanSuccess(titleText1, responseParser.getPreferredValue(), requestType, this);
                            return;
                        }
                        //check the response codes
                        FontLoader.showSuccessDialog(this, responseParser.getPreferredValue());
                        return;
                    }
                    FontLoader.showServerErrorDialog(this);
                    return;
                }

                // if user is not logged in navigate to login
                if (responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.sessionExpiredStatus)) {
                    // A session-expired secondary status shows the logout dialog with the primary
                    // message instead of the general message dialog.
                    FontLoader.showLogoutDialog(this, responseParser.getPrimaryValue());
                    return;
                }
                //check the response codes
                FontLoader.showSuccessDialog(this, responseParser.getPrimaryValue());
                return;
            }
            FontLoader.showServerErrorDialog(this);
            return;
        } catch (Exception e1) {
            //handle failure
            e1.getStackTrace();
            FontLoader.showServerErrorDialog(this);
            return;
        }

    }

    /**
     * Fills the pickers for the current stage. The loan-type stage reads its list with
     * getExtraString under Constants.loanTypeKey and attaches touch and item listeners. The full
     * stage shows subLayout and builds the source accounts from the stored value under
     * Constants.storedKey, the payment types from payTypeKey and the durations from
     * GlobalClass.currentTitle. The raw strings stay in fields because validateAndSubmit maps
     * labels back to codes with them.
     */
    public final void populateSpinners() {

        try {
            //get the respective lists
            if (singleOption) {
                loanTypeRaw = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.loanTypeKey));
                String[]    loanTypesList = ListUtil.splitColumnArray(loanTypeRaw, Constants.intValues[1], Constants.stringKeys[0]);   
                try {
                    loanTypeSpinner.setOnTouchListener(new LoanTouchListener(this,loanTypesList,loanTypesList,Constants.flags[1]));
                    loanTypeSpinner.setOnItemClickListener(new ItemSelectListener2(this, Constants.flags[0]));
                } catch (Exception e) {
                    String[] messages = FontLoader.logMessages;
                    String tag = LogTags.tag;
                }
            }else {
                subLayout.setVisibility(View.VISIBLE);
               
                sourceAccountRaw= StringUtils.nullToEmpty(FontLoader.loadStoredValue(this, Constants.storedKey));
                SpinnerHelper.setupLoanRecycler(sourceAccountList, sourceAccountSpinner, sourceAccountRaw,this);

                payTypeRaw = StringUtils.nullToEmpty( FontLoader.getExtraString(this, Constants.payTypeKey));
                // GlobalClass.currentTitle is static and set by accept just before this call, so
                // these durations are those of the last tenure reply.
                durationRaw =   StringUtils.nullToEmpty(GlobalClass.currentTitle);

                //payment types
                payTypeList = ListUtil.splitColumnArray(payTypeRaw, Constants.intValues[1], Constants.stringKeys[0]);
                //durations/terms
                durationList = ListUtil.splitColumnArray(durationRaw, Constants.intValues[1], Constants.stringKeys[0]);
            
                SpinnerHelper.setupRequestDropdown(payTypeSpinner, payTypeList,payTypeList,Constants.flags[1],Constants.flags[0],Constants.flags[0],Constants.flags[0], this);
                SpinnerHelper.setupLoanDropdown(durationSpinner, durationList, durationList, Constants.flags[1],Constants.flags[0],Constants.flags[0],Constants.flags[0], this);
            }
           
        } catch (Exception e) {
        }

    }


}
