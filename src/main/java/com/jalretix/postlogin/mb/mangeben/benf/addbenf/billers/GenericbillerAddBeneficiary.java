/*
 * Shows a list of billers, takes a number for the chosen one and requests its details before
 * opening GenericBillerAddBeneficiaryBillerDetails. onCreate decodes the biller extra through
 * converter into a BracketedList. parseBillerList turns each item into a ConfigEntry and appends a
 * DataHolder page to pageStack, and populateBillerList shows pageStack through a DetailsAdapter.
 * On submit, validateAndSubmit reads the name and id from the last page's metadata and checks the
 * number. sendRequest then records currentAction and starts a ProgressDialog2 whose reply arrives
 * in accept. On the success code, currentAction decides whether accept appends a new biller page
 * or opens the details screen with the request JSON and the formatted detail list.
 */
package com.jalretix.postlogin.mb.mangeben.benf.addbenf.billers;

import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.BaseActivity2;
import app.core.ActivityTracker;
import app.core.ConfigEntry;
import app.core.Constants;
import app.core.DataCodec;
import app.core.DataHolder;
import app.core.DetailsAdapter;
import app.core.ErrorMessages;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.BracketedList;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class GenericbillerAddBeneficiary extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    /**
     * One codec serves twice: it turns the intent extra into a BracketedList and each list item into
     * RequestParams.
     */
    private final DataCodec converter = new DataCodec(5, (byte) 0);

    private final BracketedList emiAmountValues = new BracketedList();
    /**
     * parseBillerList overwrites this for each item, so afterwards it holds the last item
     * converted.
     */
    RequestParams  detailParams = new RequestParams();
    /**
     * accept replaces this with the reply items under billerItemsKey.
     */
    private BracketedList billerList = new BracketedList();
    private final BracketedList orderDetails = new BracketedList();
    private final BracketedList accDetails = new BracketedList();
    private final BracketedList accFacilities = new BracketedList();
    RequestParams detailValues = new RequestParams();
    private DetailsAdapter adapter;
    /**
     * accept fills this from billerDetailsKey. After a details request it is formatted and passed
     * on under billerListKey.
     */
    private BracketedList billerDetailsArray = new BracketedList();
    /**
     * This raw list holds DataHolder pages, one per parsed list. The adapter shares it by
     * reference, and validateAndSubmit reads its last entry.
     */
    private final ArrayList pageStack = new ArrayList();
    private String title = StringDecoder.decode(-230514974432961L);
    private TextView menuTitleText, numberLabel, titleText;
    private Typeface boldFont, regularFont;
    private RecyclerView beneficiaryList;
    /**
     * validateAndSubmit sets these three fields, and sendRequest reads them when building a
     * request.
     */
    private String billerName = StringDecoder.decode(-230540744236737L), billerId = StringDecoder.decode(-230545039204033L), numberValue = StringDecoder.decode(-230549334171329L);
    private ProgressDialog2 progressDialog;
    private ResponseParser billerResponse;
    private TextInputEditText numberInput;
    private Button continueButton;
    /**
     * sendRequest rebuilds this for each request. After a details reply, accept serializes it as
     * the record for the next screen.
     */
    RequestParams requestParams = new RequestParams();
    private final RequestBuilder2 requestFactory = new RequestBuilder2();


    /**
     * sendRequest sets this before dispatch, so accept can tell which request the reply answers.
     */
    private String currentAction = StringDecoder.decode(-230553629138625L);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.genericbilleraddbenlay);

        try {
            ImageView ivBack = findViewById(R.id.hdrBack);
            titleText = findViewById(R.id.hdrTitle);
            menuTitleText = findViewById(R.id.menusHeaderTitle);
            beneficiaryList = findViewById(R.id.comRecyList);
            numberLabel = findViewById(R.id.tvNumberLabel);
            numberInput = findViewById(R.id.edtTextNumberValue);
            continueButton = findViewById(R.id.btnSub);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FontLoader.loadTypeface(this, Constants.typefaceKeys[1]);
            regularFont = FontLoader.loadTypeface(this, Constants.typefaceKeys[2]);
            boldFont = FontLoader.loadTypeface(this, Constants.typefaceKeys[7]);
            FontLoader.loadTypeface(this, Constants.typefaceKeys[6]);
            title = getResources().getString(R.string.billers);

            titleText.setText(title);
            titleText.setTypeface(regularFont);
            menuTitleText.setTypeface(regularFont);
            numberLabel.setTypeface(regularFont);
            numberInput.setTypeface(regularFont);
            continueButton.setTypeface(boldFont);
            continueButton.setText(getResources().getString(R.string.Continue));

            // The extra is decoded into a BracketedList, parsed into a page, and only then shown,
            // so the adapter starts with the first page already in pageStack.
            String extraData = getIntent().getStringExtra(app.core.AppConstants.EXTRA_BILLER_ID);
            BracketedList data = (BracketedList) converter.convert(extraData);
            parseBillerList(data);
            populateBillerList();
        } catch (Exception e) {
        }
    }

    private void validateAndSubmit() {
        try {
            // An empty pageStack makes get(size - 1) throw. The exception is caught, so nothing is
            // sent.
            billerName = ((DataHolder) pageStack.get(pageStack.size() - 1)).metadata.secondaryValue;
            billerId = ((DataHolder) pageStack.get(pageStack.size() - 1)).metadata.primaryValue;
            // The assignment stores the trimmed number in numberValue as a side effect of the
            // check.
            if (FormValidator.areAllFieldsFilled(new String[]{numberValue = numberInput.getText().toString().trim()})) {
                return;
            }
            String[] cusDetValues = new String[]{numberValue};
            String[] labels = new String[]{ErrorMessages.stringTable[37]};

            // The number's length bounds are entries 0 and 1 of limitsOneTwelve.
            int[] arrMinLengths = new int[]{ErrorMessages.limitsOneTwelve[0]};
            int[] arrMaxLengths = new int[]{ErrorMessages.limitsOneTwelve[1]};
            boolean[] flagP = new boolean[]{Constants.validationFlags[0]};
            boolean[] flagS = new boolean[]{Constants.validationFlags[1]};
            if (!FormValidator.validateFields(cusDetValues, labels, arrMinLengths, arrMaxLengths, flagP, flagS, this))
                return;
            // Action 5 of encodedTable137 is the one accept answers by opening the details screen.
            sendRequest(ActionNames.encodedTable137[5], billerName);
        } catch (Exception e) {
        }
    }

    private void parseBillerList(BracketedList billerDetailObj) {
        try {
            ArrayList billerDetails = new ArrayList();
            // Each item becomes one ConfigEntry. An empty list still appends a page with no items.
            for (int i = 0; i < billerDetailObj.size(); i++) {

                // Each item is converted through its string form by the same codec that read the
                // intent extra.
                detailParams = (RequestParams) converter.convert(billerDetailObj.get(i).toString());
                // Key index 2 gives the name, 1 the id and 4 the account number. These are stored
                // as the primary, secondary and tertiary values of the entry.
                String billerName = StringUtils.toTrimmedString(detailParams.get(Constants.billerDetailKeys[2]));
                String billerCode = StringUtils.toTrimmedString(detailParams.get(Constants.billerDetailKeys[0]));
                String billerId = StringUtils.toTrimmedString(detailParams.get(Constants.billerDetailKeys[1]));
                String accountNo = StringUtils.toTrimmedString(detailParams.get(Constants.billerDetailKeys[4]));
                String paymentNumber = StringUtils.toTrimmedString(detailParams.get(Constants.billerDetailKeys[3]));
                ConfigEntry metadata = new ConfigEntry();
                metadata.primaryValue = billerName;
                metadata.secondaryValue = billerId;
                metadata.tertiaryValue = accountNo;
                billerDetails.add(metadata);
            }
            DataHolder dataHolder = new DataHolder();
            dataHolder.items = billerDetails;
            dataHolder.source = billerDetailObj;
            // Each call appends a page rather than replacing one, so every biller-list reply adds
            // to the list the adapter shows.
            pageStack.add(dataHolder);

        } catch (Exception e) {
        }
    }

    public void sendRequest(String action, String billerName) {
        try {
            currentAction = action;
            // fetchSync supplies the base parameters for the given action, and billerName is added
            // on top.
            requestParams = requestFactory.fetchSync(this, action);
            requestParams.put(AccountStrings.decodedTable48[1], billerName);
            // For action 0 of encodedTable137 only the biller name is sent. Every other action
            // also adds the id, the number and two fixed key-value pairs.
            if (!currentAction.equalsIgnoreCase(ActionNames.encodedTable137[0])) {
                requestParams.put(AccountStrings.decodedTable48[10], billerId);
                // The key for the number is entry 2 of decodedTable48 with a decoded suffix
                // appended.
                requestParams.put(AccountStrings.decodedTable48[2] + StringDecoder.decode(-230562219073217L), numberValue);
                requestParams.put(AccountStrings.decodedTable53[1], AccountStrings.decodedTable64[11]);
                requestParams.put(AccountStrings.decodedTable53[4], AccountStrings.decodedTable80[2]);
            }

            // Without a usable network the request is not sent and the network error is shown.
            if (FontLoader.isNetworkUsable(this)) {

                // callback is set to this before execute, so the reply comes back to accept.
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(RequestParams.toJsonString(requestParams));

            } else FontLoader.showNetworkError(this);

        } catch (Exception e) {
        }
    }

    private void populateBillerList() {
        try {
            // The first call creates the layout manager and adapter. Later calls only reassign
            // items and refresh. The local adapter is stored in the field only after it is
            // configured.
            if (adapter == null) {
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                beneficiaryList.setLayoutManager(layoutManager);
                DetailsAdapter adapter = new DetailsAdapter();
                adapter.activity = this;
                adapter.items = pageStack;
                adapter.lookup = this;
                adapter.typeface = FontLoader.loadTypeface(this, Constants.typefaceKeys[2]);
                FontLoader.loadTypeface(this, Constants.typefaceKeys[7]);
                this.adapter = adapter;
                beneficiaryList.setAdapter(adapter);
            } else {
                adapter.items = pageStack;
                adapter.refresh();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void accept(String result) {

        try {
            // The progress dialog is closed before any branch is chosen.
            progressDialog.progressDialog.dismiss();
            // A null or empty reply goes straight to the server error dialog.
            if (!StringUtils.nullToEmpty(result).isEmpty() && !(StringUtils.nullToEmpty(result).length() == 0)) {
                if (result.equalsIgnoreCase(ResponseCodes.stringKey1))
                    FontLoader.showTimeoutError(this);
                else {
                    billerResponse = new ResponseParser(this, result);
                    // A reply with neither a primary nor a tertiary value counts as a server
                    // error. The checks that follow mirror those on the details screen.
                    if (StringUtils.nullToEmpty(billerResponse.getPrimaryValue()).length() == 0
                            && StringUtils.nullToEmpty(billerResponse.getTertiaryValue()).length() == 0)
                        FontLoader.showServerErrorDialog(this);
                    else {

                        if (billerResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                            FontLoader.launchApplicationUpdate(this, billerResponse.getPrimaryValue());
                        else if ((billerResponse.getDefaultValue().length() != 0) && (billerResponse.getSecondaryValue().length() == 0)) {
                            if (billerResponse.getPreferredValue().length() == 0)
                                FontLoader.showServerErrorDialog(this);
                            else if (!billerResponse.getDefaultValue().equals(ResponseCodes.stringKey4))
                                FontLoader.showSuccessDialog(this, billerResponse.getPreferredValue());
                            else {
                                // All three item fields are read from every success reply,
                                // whichever action was sent.
                                billerList = billerResponse.getItems(Constants.billerItemsKey);
                                billerResponse.getItems(Constants.billerCountKey);
                                billerDetailsArray = billerResponse.getItems(Constants.billerDetailsKey);
                                // For a biller-list reply, a non-empty list becomes a new page and
                                // the view refreshes. An empty list shows the details error.
                                if (currentAction.equalsIgnoreCase(ActionNames.encodedTable137[0])) {
                                    if (FontLoader.isNonEmpty(billerList)) {
                                        parseBillerList(billerList);
                                        populateBillerList();
                                    } else {
                                        FontLoader.showTypefaceText(this, getResources().getString(R.string.billerDetailsErr));
                                    }
                                } else if (currentAction.equalsIgnoreCase(ActionNames.encodedTable137[5])) {
                                    // For a details reply, an empty detail list shows the error
                                    // and no screen is opened.
                                    if (FontLoader.isNonEmpty(billerDetailsArray)) {
                                        String tempTle = title;
                                        String billerInfoList = BracketedList.formatList(billerDetailsArray);
                                        String jsonStr = RequestParams.toJsonString(requestParams);
                                        // Open the details screen for the selected biller
                                        Intent intent = Navigator.sharedIntent;
                                        // The shared Intent is retargeted to the details screen,
                                        // and the extras below are put onto that same object.
                                        intent.setClass(this, GenericBillerAddBeneficiaryBillerDetails.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // The same title goes under both title keys. recordKey
                                        // carries the request JSON that the next screen uses as
                                        // its base record, and billerListKey carries the list for
                                        // its confirmation table.
                                        intent.putExtra(Constants.titleKey, tempTle);
                                        intent.putExtra(Constants.headerTitleKey, tempTle);
                                        intent.putExtra(Constants.recordKey, jsonStr);
                                        intent.putExtra(Constants.billerListKey, billerInfoList);
                                        startActivity(intent);
                                    } else
                                        FontLoader.showTypefaceText(this, getResources().getString(R.string.billerDetailsErr));
                                }
                            }
                        } else {
                            // A secondary value of stringKey19 shows the logout dialog. Any other
                            // value shows the primary text as a message.
                            if (billerResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19))
                                FontLoader.showLogoutDialog(this, billerResponse.getPrimaryValue());
                            else
                                FontLoader.showSuccessDialog(this, billerResponse.getPrimaryValue());
                        }
                    }
                }
            } else
                FontLoader.showServerErrorDialog(this);
        } catch (Exception e) {
            // Any exception while routing the reply ends in the server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Exceptions from the default back handling are swallowed.
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            ActivityTracker.track(this);
            // The header back icon runs the superclass back handling directly, skipping this
            // class's override.
            if (v.getId() == R.id.hdrBack)
                super.onBackPressed();
            else if (v.getId() == R.id.btnSub)
                validateAndSubmit();
        } catch (Exception e) {
        }
    }
}
