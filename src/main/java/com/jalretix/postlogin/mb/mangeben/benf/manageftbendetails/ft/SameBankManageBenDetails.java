/*
 * Loads and shows the list of same-bank beneficiaries, with a search area and an add-beneficiary
 * button. onCreate binds the views, sets typefaces and header text from string resources, calls
 * loadDetails to send the request through a NetworkTask, and then shows an initial empty-state
 * message through populateList until the reply arrives. The server reply comes back to accept,
 * which dismisses the progress dialog, parses it with ConfigLoader, and either shows an error or
 * status dialog or updates the list through populateList. bankType and beneficiaryId are shared
 * fields: loadDetails sets them, and accept, populateList and onClick read them.
 */
package com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft;

import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BeneficiaryController;
import app.core.BracketedList;
import app.core.ClickHandler2;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.ParseUtils;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

/**
 * Implements StringCallback so that the NetworkTask started in loadDetails can deliver the reply
 * to accept.
 */
public class SameBankManageBenDetails extends TimedActivity implements  StringCallback, View.OnClickListener{

    public String title = StringDecoder.decode(-235372582444737L);
    public String subtitle = StringDecoder.decode(-235376877412033L);
    public TextView subTitleText;
    public TextView titleText,searchText;
    public LinearLayout searchLayout;
    public TextInputEditText searchEditText;
    public TextView benTitleText;
    public RecyclerView recyclerView;
    public RelativeLayout headerLayout;
    public Button serviceOneButton, serviceTwoButton;
    /**
     * Empty until a reply carries the success code, which is why the first populateList call in
     * onCreate shows no rows.
     */
    public BracketedList benList = new BracketedList();
    /**
     * accept dismisses this task's inner dialog, so it relies on loadDetails having created the
     * task.
     */
    public NetworkTask progressDialog;
    public ConfigLoader response;
    public JsonObject requestMap;
    public Typeface primaryTypeface;
    public Typeface secondaryTypeface;
    public final RemoteMessageData requestFactory;
    public String bankType;
    public String beneficiaryId;

    public SameBankManageBenDetails(){
        StringDecoder.decode(-235381172379329L);
        this.requestMap=new JsonObject();
        this.requestFactory = new RemoteMessageData();
        this.bankType = StringDecoder.decode(-235385467346625L);
        this.beneficiaryId = StringDecoder.decode(-235389762313921L);
    }

    /**
     * Passes the list, the message and its type to DialogUtils.updateSearchState, along with the
     * add button, recycler view, search layout and current ids; failures are swallowed and leave
     * the view unchanged.
     */
    public final void populateList(BracketedList benList, String tag, int msgVal) {
        try{
            DialogUtils.updateSearchState(benList, tag, msgVal, serviceTwoButton, recyclerView, searchLayout, bankType, beneficiaryId,
                    StringDecoder.decode(-235402647215809L), ResourceKeys.searchStates[0],this);
        }catch(Exception e){
        }
    }

    /**
     * The ids are stored before the request is built, so accept and onClick use the same values
     * that were sent.
     */
    public final void loadDetails(String id, String benId){
        try{
            bankType = id;
            beneficiaryId = benId;
            requestMap = requestFactory.fetchSync(this, id);
            // beneficiaryId is added under a fixed key on top of the request map that
            // requestFactory returns for this id.
            requestMap.put(StringTables2.decodedTable53[1],beneficiaryId);

            // When the network is unusable, only an error is shown and no reply will reach accept.
            if(DialogUtils.isNetworkUsable(this)){
                progressDialog = new NetworkTask(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.sendRequest(JsonObject.toJsonString(requestMap));
            }else DialogUtils.showNetworkError(this);
        }catch(Exception e){
            e.getStackTrace();

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The app is initialized before super.onCreate runs.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonbeneficiaryrecylay);

        // A failed lookup is only logged; any view left null then makes the next block throw and
        // skips the data load.
        try{
            ImageView imgBackButton;
            imgBackButton= findViewById(R.id.hdrBack);
            titleText = findViewById(R.id.hdrTitle);
            subTitleText = findViewById(R.id.hdrSubTitle);
            searchLayout= findViewById(R.id.searchLay);
            searchText= findViewById(R.id.tvSearch);
            searchEditText= findViewById(R.id.edtDetailsSearch);
            benTitleText= findViewById(R.id.benTitle);
            recyclerView= findViewById(R.id.comBenDetailsRecyList);
            headerLayout= findViewById(R.id.hdrLay);
            serviceOneButton= findViewById(R.id.btnServOne);
            serviceTwoButton= findViewById(R.id.btnServTwo);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnServTwo).setOnClickListener(this);
            findViewById(R.id.ftrLay).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registers a ClickHandler2 for this activity.
        ActivityHelper.attachHandler(this, new ClickHandler2(27, this));

        // Any exception here skips the rest of setup, including loadDetails and the initial
        // populateList call.
        try{
            // Unlike the Pesalink screen, this one forces the header visible and takes its title
            // and subtitle from resources instead of intent extras.
            headerLayout.setVisibility(View.VISIBLE);
            Typeface companyLogoTypeFace = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            this.primaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            Typeface subtitleTypeFace = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            this.secondaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            Typeface subtitleAccentTypeFace = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            this.title = getResources().getString(R.string.manageBen);
            this.subtitle = getResources().getString(R.string.samebanksubtitle);
            titleText.setTypeface(primaryTypeface);
            titleText.setText(title);
            subTitleText.setTypeface(primaryTypeface);
            subTitleText.setText(subtitle);
            searchText.setTypeface(primaryTypeface);
            searchText.setText(getResources().getString(R.string.searchBen));
            searchText.setVisibility(View.GONE);
            searchEditText.setHint(getResources().getString(R.string.searchBen));
            searchEditText.setTypeface(secondaryTypeface);
            benTitleText.setTypeface(secondaryTypeface);
            benTitleText.setText(getResources().getString(R.string.samebanksubtitle));
            serviceOneButton.setTypeface(secondaryTypeface);
            serviceTwoButton.setTypeface(secondaryTypeface);
            serviceTwoButton.setText(getResources().getString(R.string.addBen));
            // serviceOneButton keeps its layout visibility here; only serviceTwoButton starts
            // hidden, and updateSearchState decides its later state.
            serviceTwoButton.setVisibility(View.GONE);

            // accept compares bankType against this same value, so a successful list reply is
            // shown only while loadDetails is called with it.
            bankType = StringTables.encodedTable063[0];
            // beneficiaryId comes from decodedTable64[0] whichever way the flag preference reads.
            if(DialogUtils.getBooleanPref(this, ResourceKeys.flagPrefKey)){
                beneficiaryId = StringTables2.decodedTable64[0];
            } else {
                beneficiaryId = StringTables2.decodedTable64[0];
            }
            loadDetails(bankType, beneficiaryId);
            // Runs right after the request is sent, so the empty-data text with message type 0 is
            // shown until accept replaces it.
            populateList(benList, getResources().getString(R.string.beneficiaryDataEmptyErr), ResourceKeys.messageTypes[0]);

        }catch (Exception e){
            String[] strings = DialogUtils.encodedStringArray;
            try
            {
                String value = AppConstants2.primaryKey;
            }
            catch (Exception ignored){

            }
        }

    }

    @Override
    public void onClick(View v) {
        try{
            if(v.getId()==R.id.hdrBack){
                // Back navigation goes through a shared helper in ActivityNavigator instead of
                // building the intent here.
                ActivityNavigator.startManageBeneficiaryMenusFlow(this);
            }else if(v.getId()==R.id.btnServTwo){
                BeneficiaryController benControler = new BeneficiaryController();
                // Opens the add-beneficiary flow with the current beneficiaryId.
                benControler.openAddBeneficiary(beneficiaryId, StringDecoder.decode(-235394057281217L), this);
            }
        } catch (Exception ignored){

        }

    }

    @Override
    public final void accept(String responseParam){
        try{
            // Dismissing first clears the spinner whichever branch follows.
            progressDialog.progressDialog.dismiss();
            // A null or empty reply gives the generic error.
            if(!ParseUtils.nullToEmpty(responseParam).isEmpty() && ParseUtils.nullToEmpty(responseParam).length()!=0) {
                // The reserved reply is handled separately and never parsed.
                if(responseParam.equalsIgnoreCase(StringKeys.stringKey1))DialogUtils.handleReservedResponse(this);
                else {
                    response = new ConfigLoader(this, responseParam);

                    // Tests run in order: both primary and tertiary empty gives an error, a
                    // tertiary match gives a status alert, default set with secondary empty goes
                    // to the list logic, a secondary match gives a message dialog, and anything
                    // else shows the primary value as a type-2 message.
                    if(ParseUtils.nullToEmpty(response.getPrimaryValue()).length()==0 && ParseUtils.nullToEmpty(response.getTertiaryValue()).length()==0)DialogUtils.showGenericError(this);
                    else if(response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21))DialogUtils.showStatusAlert(this, response.getPrimaryValue());
                    else if(response.getDefaultValue().length()!=0 && response.getSecondaryValue().length()==0){
                        // An empty preferred value gives a generic error; otherwise stringKey4 as
                        // default loads the items, and any other default shows the preferred value
                        // as the message.
                        if(response.getPreferredValue().length()!=0){
                            if(response.getDefaultValue().equals(StringKeys.stringKey4)) {
                                benList = response.getItems(ResourceKeys.itemsKey);
                                if(bankType.equalsIgnoreCase(StringTables.encodedTable063[0])) {
                                    // A non-empty list uses message type 1; an empty one shows the
                                    // localized empty-data text as type 2.
                                    if (benList.size() != 0) populateList(benList , StringDecoder.decode(-235398352248513L), ResourceKeys.messageTypes[1]);
                                    else populateList(benList, getResources().getString(R.string.beneficiaryDataEmptyErr), ResourceKeys.messageTypes[2]);
                                }
                            }else populateList(benList, response.getPreferredValue(), ResourceKeys.messageTypes[2]);
                        }else DialogUtils.showGenericError(this);
                    }else if(response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) DialogUtils.showMessageDialog(this, response.getPrimaryValue());
                    else populateList(benList, response.getPrimaryValue(), ResourceKeys.messageTypes[2]);
                }
            }else DialogUtils.showGenericError(this);
        }catch (Exception key){
            // Any exception while parsing or updating ends in the generic error dialog.
            key.getStackTrace();
            DialogUtils.showGenericError(this);
        }
    }



}
