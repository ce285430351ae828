/*
 * Runs a funds-transfer form: onCreateView binds and styles the layout, fills the beneficiary
 * dropdown from a string held by the host activity, and ties the submit button to field watchers.
 * On submit, validateAndSubmit reads the source account from the dropdown given to the constructor
 * and the beneficiary from accountsSpinner, checks lengths, looks up account and beneficiary
 * fields, then hands a category and mode to prepareTransfer. prepareTransfer builds the request
 * JSON and starts a NetworkTask whose callback is accept, which routes the reply to a confirmation
 * screen, a duplicate-transaction dialog or a message dialog. Each step reads fields the step
 * before it filled, so the order of calls matters.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public final class TransferFormFragment2 extends BaseFragment implements ResponseListener, ErrorListener, View.OnClickListener {

    /**
     * Loaded in onCreateView and applied to the labels, inputs and buttons there.
     */
    public Typeface regularFont,boldFont;
    /**
     * A new task is made for each request in prepareTransfer; accept dismisses this task's dialog
     * first, so accept relies on a request having been started.
     */
    public NetworkTask progressHelper;
    /**
     * The request body built in prepareTransfer; accept also passes it to the
     * duplicate-transaction dialog.
     */
    public JsonObject transferParams;
    /**
     * Parsed form of the latest reply, set in accept.
     */
    public ResponseParser transferResult;
    public TextView titleView,frmHeaderTitleView,srcAccView,availBalView,accBalanceView,benAccNoView,benNameView,amtView,currencyView,amountErrView,remarksView;
    public TextInputEditText benNameEdit,amountEdit,remarksEdit;
    public LinearLayout subFormLayout;    
    /**
     * requestDataA and requestDataB come from the stored accounts string, matched by source
     * account number; selectedAccount holds the beneficiary account number.
     */
    public String requestDataA,requestDataB,selectedAccount,accHolderName,accHolderLabel;
    /**
     * transferMode comes from the constructor's third argument, and transferCategory is chosen
     * from it in validateAndSubmit.
     */
    public String amountText,remarksText,balanceText,transferCategory,transferMode,lookupValue,srcAccNo,benAccNo;
    /**
     * Beneficiary attributes looked up in validateAndSubmit and copied into the request in
     * prepareTransfer.
     */
    public String fieldValueA,fieldValueB,fieldValueC,fieldValueD;    
    /**
     * Raw beneficiary list read from the host activity in setupAccountSpinner; accountNames and
     * accountNumbers are built from it and read by position in onAccountSelected.
     */
    public String accountsData;
    public String[] accountNames,accountNumbers;       
    
    /**
     * Supplies the base parameter object for a given transfer category in prepareTransfer.
     */
    public final RemoteMessageData mapFactory;
    public MaterialAutoCompleteTextView accountsSpinner;   
    /**
     * Item lists taken from a successful reply and formatted for the confirmation screen.
     */
    public BracketedList benefAccountA ;
    public BracketedList benefAccountB ;
    public Button submitButton,cancelButton;
    /**
     * Holds the dropdown passed as the constructor's second argument; validateAndSubmit reads the
     * source account number from its text, and onCreateView fills it with cached values.
     */
    public final MaterialAutoCompleteTextView progressDialog;
    /**
     * Replaced by a string resource in onCreateView.
     */
    public String pageTitle = StringDecoder.deobfuscate(-227920814186177L);
                                  
    /**
     * Sets the string fields to values from StringDecoder, creates the lists and mapFactory, and
     * stores the dropdown and mode arguments. The first argument is not stored.
     */
    public TransferFormFragment2(BracketedList accountList, MaterialAutoCompleteTextView recentTransactionsSpinner, String pesaLink2) {
        
        StringDecoder.deobfuscate(-227925109153473L);
        StringDecoder.deobfuscate(-227929404120769L);
        this.srcAccNo = StringDecoder.deobfuscate(-227933699088065L);
        this.requestDataA = StringDecoder.deobfuscate(-227937994055361L);
        this.requestDataB = StringDecoder.deobfuscate(-227942289022657L);
        StringDecoder.deobfuscate(-227946583989953L);
        this.benAccNo = StringDecoder.deobfuscate(-227950878957249L);
        this.selectedAccount = StringDecoder.deobfuscate(-227955173924545L);
        this.accHolderName = StringDecoder.deobfuscate(-227959468891841L);
        this.accHolderLabel = StringDecoder.deobfuscate(-227963763859137L);
        this.fieldValueC = StringDecoder.deobfuscate(-227968058826433L);
        this.fieldValueD = StringDecoder.deobfuscate(-227972353793729L);
        StringDecoder.deobfuscate(-227976648761025L);
        StringDecoder.deobfuscate(-227980943728321L);
        this.fieldValueA = StringDecoder.deobfuscate(-227985238695617L);
        this.fieldValueB = StringDecoder.deobfuscate(-227989533662913L);
        this.amountText = StringDecoder.deobfuscate(-227993828630209L);
        this.remarksText = StringDecoder.deobfuscate(-227998123597505L);
        StringDecoder.deobfuscate(-228002418564801L);
        StringDecoder.deobfuscate(-228006713532097L);
        StringDecoder.deobfuscate(-228011008499393L);
        StringDecoder.deobfuscate(-228015303466689L);
        StringDecoder.deobfuscate(-228019598433985L);
        this.balanceText = StringDecoder.deobfuscate(-228023893401281L);
        StringDecoder.deobfuscate(-228028188368577L);
        this.accountsData = StringDecoder.deobfuscate(-228032483335873L);
        StringDecoder.deobfuscate(-228036778303169L);
        new ArrayList<>();
        Object sharedState = SharedState.current;
        new BracketedList();
        this.benefAccountA = new BracketedList();
        this.benefAccountB = new BracketedList();
        this.mapFactory = new RemoteMessageData();
        this.transferCategory = StringDecoder.deobfuscate(-228041073270465L);
        this.transferMode = StringDecoder.deobfuscate(-228045368237761L);
        new BracketedList();
        this.lookupValue = StringDecoder.deobfuscate(-228049663205057L);        
        // Replaces the value given to transferMode a few lines above, so the mode always comes
        // from the caller, including null from the no-argument constructor.
        this.transferMode = pesaLink2;
        this.progressDialog= recentTransactionsSpinner;
    }  

    /**
     * Android re-creates fragments through the public no-argument constructor. The source account
     * field and transfer mode are then not given; the host screen opens its first tab again.
     */
    public TransferFormFragment2() {
        this(null, null, null);
    }
    
    /**
     * The session check and the clock check run before any click is handled; when the clock check
     * reports tampering, the click does nothing.
     */
    @Override
    public final void onClick(View v) {
        
        try{ SessionGuard.check(getHostActivity());
                       
        if(DialogUtils.isClockTampered()) return;

        // The header back icon behaves like the system back key, and the submit button starts
        // validation and the request.
        if (v.getId() == R.id.hdrBack) {
            
            getHostActivity().onBackPressed();
            
        } else if (v.getId() == R.id.btnSub) {
            
            validateAndSubmit();
        }
        
        }catch(Exception e){
            // error is swallowed
            String[] errorTags = DialogUtils.errorTags;
            try { String logTag = AppLog.TAG; } catch (Exception e1) {}
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    
        // Called before inflation so the app is set up even when the fragment is first shown after
        // re-creation.
        DialogUtils.initializeApp(getHostActivity());        
        View view=inflater.inflate(R.layout.ftfrmlay, container, false);
        
        // View lookups have their own try block, so a failure here still lets the styling block
        // run and the view be returned.
        try{
        
        final ImageView hdrBack = view.findViewById(R.id.hdrBack);         
        this.titleView = view.findViewById(R.id.hdrTitle);
        this.frmHeaderTitleView = view.findViewById(R.id.frmHeaderTitle);
        this.srcAccView = view.findViewById(R.id.tvSrcAcc);
        this.availBalView = view.findViewById(R.id.tvAvailBal);
        this.accBalanceView = view.findViewById(R.id.tvAccBalance);
        this.subFormLayout = view.findViewById(R.id.ftSubFrmLay);
        this.benAccNoView = view.findViewById(R.id.tvBenAccNo);
        this.accountsSpinner = view.findViewById(R.id.autoComToAccsSpin);        
        this.benNameView = view.findViewById(R.id.tvBenName);
        this.benNameEdit = view.findViewById(R.id.edtBenName);
        
        LinearLayout amountLayout = view.findViewById(R.id.amtLay);        
        this.amtView = view.findViewById(R.id.tvAmt);
        this.currencyView = view.findViewById(R.id.tvCurrency);
        this.amountEdit = view.findViewById(R.id.edtAmount);
        this.amountErrView = view.findViewById(R.id.tvAmountErr);
        
        this.remarksView = view.findViewById(R.id.tvRemarks);
        this.remarksEdit = view.findViewById(R.id.edtRemarks);
        
        LinearLayout reasonsLayout = view.findViewById(R.id.reasonsLay);
        // The reasons section of the shared layout is always hidden on this form.
        reasonsLayout.setVisibility(View.GONE);
        
        LinearLayout recentTrxLay = view.findViewById(R.id.recentTrxLay);
        TextView errMsgTxt = view.findViewById(R.id.benErrMsg);
        
        this.submitButton = view.findViewById(R.id.btnSub);
        this.cancelButton = view.findViewById(R.id.btnCancel);
        
        // Only the header back icon and the submit button get this fragment as click listener.
        view.findViewById(R.id.hdrBack).setOnClickListener(this);
        view.findViewById(R.id.btnSub).setOnClickListener(this);
        
        }catch(Exception e){e.printStackTrace();}
        try{
            
        //load font
        String fontName= ((ResourceKeys.fontNames[1]));
        DialogUtils.loadTypeface(getHostActivity(), fontName);

        String regularFontName= ((ResourceKeys.fontNames[2]));
        this.regularFont = DialogUtils.loadTypeface(getHostActivity(), regularFontName);

        String secondFontName= ((ResourceKeys.fontNames[5]));
        DialogUtils.loadTypeface(getHostActivity(), secondFontName);

        String boldFontName= ((ResourceKeys.fontNames[7]));
        this.boldFont = DialogUtils.loadTypeface(getHostActivity(), boldFontName); 
        
        String thirdFontName= ((ResourceKeys.fontNames[6]));
        DialogUtils.loadTypeface(getHostActivity(), thirdFontName);
        
        // The page title and button text come from string resources so they follow the device
        // language.
        this.pageTitle = getHostContext().getString(R.string.pesaLinkAcctitle);
        String benName = getHostContext().getString(R.string.beneficiaryDetails);

        titleView.setTypeface(regularFont);
        titleView.setText(pageTitle);
        frmHeaderTitleView.setTypeface(regularFont);
        srcAccView.setTypeface(regularFont);
        availBalView.setTypeface(regularFont);
        accBalanceView.setTypeface(boldFont);
        benAccNoView.setTypeface(regularFont);
        accountsSpinner.setTypeface(regularFont);
        benNameView.setTypeface(boldFont);
        benNameEdit.setTypeface(boldFont);
        amtView.setTypeface(regularFont);
        amountEdit.setTypeface(regularFont);
        currencyView.setTypeface(regularFont);
        amountErrView.setTypeface(regularFont);
        remarksView.setTypeface(regularFont);
        remarksEdit.setTypeface(regularFont);
        submitButton.setTypeface(boldFont);
        submitButton.setText(getHostContext().getString(R.string.submit));
        cancelButton.setTypeface(boldFont);
        
        TextInputEditText[] textInputEditText=new TextInputEditText[]{ benNameEdit, amountEdit, remarksEdit };
        
        // Copy and paste are blocked on the beneficiary name, amount and remarks inputs.
        FormFieldHelper.blockCopyPaste(textInputEditText);
        
        // The amount input gets a watcher from setupLengthInput with the arguments 9 and 2.
        TextWatcher amountWatcher = DialogUtils.setupLengthInput(amountEdit,9,2);        
        
        amountEdit.addTextChangedListener(amountWatcher);
        
        // The stored accounts string is kept in balanceText so validateAndSubmit can look up
        // requestDataA and requestDataB by source account; a missing value becomes empty text
        // instead of null.
        balanceText = DialogUtils.loadStoredValue(getHostActivity(), ResourceKeys.storedAccountsKey);
        
        balanceText = ParseUtils.nullToEmpty(balanceText);
        
        // Fills the source-account dropdown and the balance label from cached values.
        DropdownHelper.loadCachedValues(progressDialog, accBalanceView, getHostActivity());
        
        // Must run after the views are bound, because it fills accountsSpinner and shows
        // subFormLayout.
        setupAccountSpinner();
        
        TextInputEditText[] textInputEditText2=new TextInputEditText[]{ amountEdit };
        
        MaterialAutoCompleteTextView[] materialAutoCompleteTextView=new MaterialAutoCompleteTextView[]{ accountsSpinner };
        
        // Ties the submit button's state to the amount input and the beneficiary dropdown.
        FormFieldHelper.watchFields(textInputEditText2, materialAutoCompleteTextView, submitButton, getHostActivity());
        
        } catch(Exception e){
            // error is swallowed
            String[] errorTags = DialogUtils.errorTags;
            try { String logTag = AppLog.TAG; } catch (Exception e1) {}
        }
        
        return view;
    }
    
    /**
     * Reads and trims all inputs, checks them, resolves the request values and starts the request;
     * any failed check returns without sending anything.
     */
    public final void validateAndSubmit() {
        
        try{
            
        srcAccNo = progressDialog.getText().toString().trim();
        benAccNo = accountsSpinner.getText().toString().trim();
        amountText = amountEdit.getText().toString().trim();
        remarksText = remarksEdit.getText().toString().trim(); 
            
        // The amount, source account and beneficiary must all be non-empty; remarks may be blank.
        boolean hasEmptyField = FieldValidator.hasEmptyField(new String[]{amountText, srcAccNo, benAccNo});       
        if(hasEmptyField)return;
        
        // The sanitized amount is written back to amountText, so prepareTransfer sends the
        // sanitized form.
        String fetchedAccAmt = amountText = ParseUtils.sanitize(amountText);
        
        String[] stringList = new String[]{srcAccNo, benAccNo, fetchedAccAmt};
        
        // Both account fields share one label, and the amount uses its own label in the validation
        // messages.
        String accountFieldLabel = ((FieldLimits.stringTable[60]));
        String amountFieldLabel = ((FieldLimits.stringTable[75]));
        
        String[] stringList2 = new String[]{accountFieldLabel, accountFieldLabel, amountFieldLabel};
        
        // These arrays line up with stringList by position: the two account fields take index 0
        // and index 1 of limitsTwenty, and the amount takes the same positions of
        // limitsOneTwelve2.
        int[] listTwentyTwo = new int[]{FieldLimits.limitsTwenty[0], FieldLimits.limitsTwenty[0], FieldLimits.limitsOneTwelve2[0]};
        int[] listTwentyThree = new int[]{FieldLimits.limitsTwenty[1], FieldLimits.limitsTwenty[1], FieldLimits.limitsOneTwelve2[1]};
        boolean[] fetchedFlagA = { ResourceKeys.flags[1], ResourceKeys.flags[1],ResourceKeys.flags[1]};
        boolean[] flagB = { ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1] };
        
        boolean areValidInputs = FieldValidator.validateFields(stringList,stringList2, listTwentyTwo, listTwentyThree, fetchedFlagA, flagB, getHostActivity());           
        if(!areValidInputs)return;
        
        // Both values are found in the stored accounts string on the row whose BANK_ACC_KEY equals
        // the chosen source account.
        requestDataA = AccountDataHelper.findValueByKey(balanceText, srcAccNo, ResourceKeys.BANK_ACC_KEY, ResourceKeys.LINE_COUNT_KEY);
        requestDataB = AccountDataHelper.findValueByKey(balanceText, srcAccNo, ResourceKeys.BANK_ACC_KEY, ResourceKeys.LINE_PARAM_KEY);
        
        // The beneficiary row is the one whose beneficiaryListKeys[8] value equals the dropdown
        // text, the same key whose values fill the dropdown in setupAccountSpinner.
        fieldValueA = AccountDataHelper.findValueByKey(accountsData, benAccNo, RequestKeys.beneficiaryListKeys[8], RequestKeys.beneficiaryListKeys[7]);
        fieldValueB = AccountDataHelper.findValueByKey(accountsData, benAccNo, RequestKeys.beneficiaryListKeys[8], RequestKeys.beneficiaryListKeys[12]);
        selectedAccount = AccountDataHelper.findValueByKey(accountsData, benAccNo, RequestKeys.beneficiaryListKeys[8], RequestKeys.beneficiaryListKeys[9]);
        fieldValueC = AccountDataHelper.findValueByKey(accountsData, benAccNo, RequestKeys.beneficiaryListKeys[8], RequestKeys.beneficiaryListKeys[15]);
        fieldValueD = AccountDataHelper.findValueByKey(accountsData, benAccNo, RequestKeys.beneficiaryListKeys[8], ResourceKeys.BENEF_FULL_NAME_KEY);
        String fieldValueF = AccountDataHelper.findValueByKey(accountsData, benAccNo, RequestKeys.beneficiaryListKeys[8], RequestKeys.beneficiaryListKeys[19]);
                    
        // pick the transfer category from the transfer mode
        if(transferMode.equalsIgnoreCase(RequestKeys.decodedTable67[0])) {            
            transferCategory = TransferCodes.encodedTable079[0];
        } else {            
            transferCategory = TransferCodes.encodedTable078[1];
        }
        
        // Passes the chosen category and mode, which prepareTransfer stores back into the same
        // fields.
        prepareTransfer(transferCategory, transferMode);
        
        }catch(Exception e){
            // error is swallowed
            String[] errorTags = DialogUtils.errorTags;
            try { String logTag = AppLog.TAG; } catch (Exception e1) {}
        }        
    }
    
    /**
     * Shows the beneficiary sub-form and fills accountsSpinner from the beneficiary list held by
     * the host activity.
     */
    public final void setupAccountSpinner(){
        
        try{
            
        subFormLayout.setVisibility(View.VISIBLE);
        
        // A missing extra becomes empty text, so the parsing below works on an empty list instead
        // of null.
        accountsData = ParseUtils.nullToEmpty(DialogUtils.getExtraString(getHostActivity(), ResourceKeys.beneficiaryKey));
	        
	String accNameKey = RequestKeys.beneficiaryListKeys[8];
	// The dropdown labels come from beneficiaryListKeys[8] and the account numbers from
	// beneficiaryListKeys[9]; onAccountSelected reads accountNumbers at the chosen label's
	// position.
	accountNames = AccountDataHelper.collectNonEmptyValues(accountsData, accNameKey);	    
	    
	String accNumberKey = RequestKeys.beneficiaryListKeys[9];
	accountNumbers = AccountDataHelper.collectNonEmptyValues(accountsData, accNumberKey);
                
        String accDetailKey = RequestKeys.beneficiaryListKeys[15];
        AccountDataHelper.collectNonEmptyValues(accountsData, accDetailKey);       
        
        // This fragment is registered as the selection listener under keyNames[1], the only key
        // onAccountSelected acts on.
        DropdownHelper.setupTextClickDropdown(accountsSpinner,accountNames,accountNumbers,ResourceKeys.flags[1],ResourceKeys.flags[0],ResourceKeys.flags[1],ResourceKeys.flags[1],ResourceKeys.keyNames[1],this,getHostActivity());
            
        }catch(Exception e){
            // error is swallowed
            String[] errorTags = DialogUtils.errorTags;
            try { String logTag = AppLog.TAG; } catch (Exception e1) {}
        }
    }
              
    /**
     * Stores the category and mode, builds transferParams on the base object for that category,
     * and runs the request when the network is usable.
     */
    public final void prepareTransfer(String transferCat, String transferType) {
        
        try{
        
        transferCategory=transferCat;
        transferMode=transferType;

        // The base parameters come from mapFactory for the category, and the entries below are
        // added to them.
        transferParams = mapFactory.fetchSync(getHostActivity(), transferCategory);
        
        // The category at encodedTable064[0] gets two fixed entries only; every other category
        // gets the source account data, amount, remarks, beneficiary fields and mode.
        if(transferCategory.equalsIgnoreCase(TransferCodes.encodedTable064[0])){
        
        transferParams.put(RequestKeys.decodedTable46[0], ResourceKeys.putValues[1]);
        transferParams.put(RequestKeys.decodedTable53[1], RequestKeys.decodedTable63[2]+RequestKeys.decodedTable65[1]);
        
        }else{
        
        transferParams.put(RequestKeys.beneficiaryListKeys[1], requestDataA);
        transferParams.put(RequestKeys.beneficiaryListKeys[35], amountText);
        transferParams.put(RequestKeys.beneficiaryListKeys[36], remarksText);
        transferParams.put(RequestKeys.beneficiaryListKeys[2], fieldValueA);
        transferParams.put(RequestKeys.beneficiaryListKeys[12], fieldValueB);
        transferParams.put(RequestKeys.beneficiaryListKeys[9], selectedAccount);
        transferParams.put(RequestKeys.beneficiaryListKeys[15], fieldValueC);
        transferParams.put(ResourceKeys.BENEF_FULL_NAME_KEY, fieldValueD);
        transferParams.put(StringDecoder.deobfuscate(-228053958172353L), StringDecoder.deobfuscate(-228092612878017L));
        transferParams.put(StringDecoder.deobfuscate(-228096907845313L), StringDecoder.deobfuscate(-228144152485569L));
        transferParams.put(RequestKeys.decodedTable24[5], ResourceKeys.putValues[0]);
        transferParams.put(RequestKeys.decodedTable24[6], ResourceKeys.putValues[1]);
        transferParams.put(RequestKeys.decodedTable53[1], transferMode);
        }
        
        // Without a usable network only an error dialog is shown and no task is started.
        if (!DialogUtils.isNetworkUsable(getHostActivity())) {
            
            DialogUtils.showNetworkError(getHostActivity());
            
            return;
        }
        
        // The activity and callback are set before execute, since the task reports its reply to
        // accept through this fragment.
        progressHelper = new NetworkTask(1);
        progressHelper.activity = getHostActivity();
        progressHelper.callback = this;
        // The request body is sent as a JSON string.
        progressHelper.execute(JsonObject.toJsonString(transferParams));
        
        }catch(Exception e){
            // error is swallowed
            String[] errorTags = DialogUtils.errorTags;
            try { String logTag = AppLog.TAG; } catch (Exception e1) {}
        }
    }  
    
    /**
     * Handles the reply of the NetworkTask; each check below ends in one dialog or screen and
     * returns, and they run in order from transport failures to reply codes.
     */
    @Override
    public final void accept(String s) {        
        
        // The dialog is dismissed first so it closes on every path, including the error path
        // below.
        try{ progressHelper.progressDialog.dismiss();
        
        // A null or empty reply is treated as a server error.
        if(ParseUtils.nullToEmpty(s).isEmpty() || ParseUtils.nullToEmpty(s).length() == 0) {
            
            DialogUtils.showServerErrorDialog(getHostActivity());
            return;
        }
        
        // A reply equal to stringKey1 means the request timed out.
        if(s.equalsIgnoreCase(ResponseCodes.stringKey1)) {            
            DialogUtils.showTimeoutError(getHostActivity());
            return;
        }
    
        this.transferResult = new ResponseParser(getHostActivity(), s);
        
        // A reply with neither a primary nor a tertiary value cannot be interpreted and is shown
        // as a server error.
        if(ParseUtils.nullToEmpty(transferResult.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(transferResult.getTertiaryValue()).length() == 0) {            
            DialogUtils.showServerErrorDialog(getHostActivity());
            return;
        }
        
        // A tertiary value of stringKey21 opens the application update flow with the primary value
        // as its message.
        if (transferResult.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {            
                       
            String detailMessage = transferResult.getPrimaryValue();
            
            DialogUtils.launchApplicationUpdate(getHostActivity(), detailMessage);
            
            return;
        }
        
        // An empty default value or any secondary value ends here: stringKey19 in the secondary
        // value shows the logout dialog, and anything else shows the primary value in the success
        // dialog.
        if(transferResult.getDefaultValue().length() == 0 || transferResult.getSecondaryValue().length() != 0) {
            
            if(transferResult.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                
                String detailMessage = transferResult.getPrimaryValue();
                
                DialogUtils.showLogoutDialog(getHostActivity(), detailMessage);                
                return;
                
            } else { 
                
                String detailMessage = transferResult.getPrimaryValue();
                
                DialogUtils.showSuccessDialog(getHostActivity(), detailMessage);
                return;
            }
        }
        
        // From here on the preferred value is needed, so its absence is a server error.
        if (transferResult.getPreferredValue().length() == 0) { 
                    
                    DialogUtils.showServerErrorDialog(getHostActivity());
                    
                    return;
                    
                }
        
        // A default value of stringKey4 leads to the confirmation screen, except for the category
        // at encodedTable064[0], which only checks the beneficiary items and returns.
        if(transferResult.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                        
            if(transferCategory.equalsIgnoreCase(TransferCodes.encodedTable064[0])) {
                
                // An empty beneficiary list shows an error text; a non-empty one returns without
                // further action.
                if(transferResult.getItems(ResourceKeys.beneficiaryKey).size() == 0) {
                    
                    String detailMessage = getHostContext().getString(R.string.beneficiaryDataEmptyErr);
            
                    DialogUtils.showTypefaceText(getHostActivity(), detailMessage);
                            
                    return;                    
                }
                
                return;
            }
            
            benefAccountA = transferResult.getItems(ResourceKeys.responseKeys[1]);
            benefAccountB = transferResult.getItems(ResourceKeys.responseKeys[2]);             
            
            // A non-empty mobile value from the reply is kept in DialogUtils.mbNumberValue; an
            // empty one leaves the earlier value there.
            lookupValue = transferResult.findValue(ResourceKeys.mobileKey);
            if(!lookupValue.isEmpty()){DialogUtils.mbNumberValue = lookupValue;}            
            
            // Both item lists must have content before the confirmation screen can open.
            if(!DialogUtils.isNonEmpty(benefAccountA) || !DialogUtils.isNonEmpty(benefAccountB)) {
                
                String detailMessage = getHostContext().getString(R.string.dataEmptyErr);
            
                DialogUtils.showTypefaceText(getHostActivity(), detailMessage);
                
                return;
                
            }
            
            // Both calls pass the same reply values and differ only in the transfer code, which
            // follows the mode the same way validateAndSubmit chose the category.
            if(transferMode.equalsIgnoreCase(RequestKeys.decodedTable67[0])) {
                
                ActivityNavigator.startFundsTransferConfirmation(
                        transferResult.findValue(ResourceKeys.responseKeys[0]),
                        BracketedList.formatList(benefAccountA),
                        BracketedList.formatList(benefAccountB),
                        transferResult.findValue(ResourceKeys.responseKeys[3]),
                        transferResult.findValue(ResourceKeys.responseKeys[4]),
                        transferResult.findValue(ResourceKeys.responseKeys[5]),
                        transferResult.isTrue(ResourceKeys.responseKeys[6]),
                        transferResult.isTrue(ResourceKeys.responseKeys[7]),
                        TransferCodes.encodedTable079[1],
                        ResourceKeys.flags[1],
                        transferResult.isTrue(ResourceKeys.responseKeys[8]),
                        getHostActivity());
                
            } else {
                
                ActivityNavigator.startFundsTransferConfirmation(
                        transferResult.findValue(ResourceKeys.responseKeys[0]),
                        BracketedList.formatList(benefAccountA),
                        BracketedList.formatList(benefAccountB),
                        transferResult.findValue(ResourceKeys.responseKeys[3]),
                        transferResult.findValue(ResourceKeys.responseKeys[4]),
                        transferResult.findValue(ResourceKeys.responseKeys[5]),
                        transferResult.isTrue(ResourceKeys.responseKeys[6]),
                        transferResult.isTrue(ResourceKeys.responseKeys[7]),
                        TransferCodes.encodedTable078[2],
                        ResourceKeys.flags[1],
                        transferResult.isTrue(ResourceKeys.responseKeys[8]),
                        getHostActivity());
            }   
            
        } else if(transferResult.getDefaultValue().equals(ResponseCodes.stringKey13)) {
            
            String detailMessage = transferResult.getPreferredValue();
            String alternateValue = ValueResolver2.resolveAlternate(RequestKeys.alternateKeys[3], requestDataB);
            String dialogTitle = getHostContext().getString(R.string.transfer);
            
            DialogUtils.showDuplicateTrxDialog(transferParams, alternateValue, ResourceKeys.dialogTexts[0], ResourceKeys.flags[1], getHostActivity());
            
        } else {
            
            // Any other default value shows the preferred value in a dialog.
            String detailMessage = transferResult.getPreferredValue();
            
            DialogUtils.showSuccessDialog(getHostActivity(), detailMessage);
        }        
        
        }catch(Exception e){
            // error is swallowed, then a generic server error is shown
            String[] errorTags = DialogUtils.errorTags;
            try { String logTag = AppLog.TAG; } catch (Exception e1) {}
            DialogUtils.showServerErrorDialog(getHostActivity());
        }        
    } 

    /**
     * Shows the chosen beneficiary's account number under the holder label when accountsSpinner
     * reports a selection.
     */
    @Override
    public final void onAccountSelected(final String key, final int index) {
        
        try{
        
        // Selections reported under any key other than keyNames[1] are ignored.
        if (!key.equalsIgnoreCase(ResourceKeys.keyNames[1])) return;
        
        // The list item at the chosen index is read as a JsonObject; an index past the list or an
        // item of another type throws, and the label stays unchanged.
        JsonObject accountsObject = (JsonObject) ParseUtils.parseObject(accountsData).get(index);
        selectedAccount = accountNumbers[index];
        
        accHolderName = getHostContext().getString(R.string.accholderName);
        // The label is the holder-name string, a separator string and the account number joined in
        // that order.
        accHolderLabel = accHolderName + StringDecoder.deobfuscate(-228148447452865L) + selectedAccount;
        
        SpannableString accHolderText = new SpannableString(accHolderLabel);
        
        // The first span colors the holder-name part; the second colors from the account number to
        // the end. For a 14-character name and number 12345, the first span covers positions 0 to
        // 14, and the second starts where indexOf first finds 12345, right after the separator
        // unless those digits already occur earlier in the label.
        accHolderText.setSpan(new ForegroundColorSpan(getHostActivity().getColor(R.color.textClrTwo)), 0, accHolderName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        accHolderText.setSpan(new ForegroundColorSpan(getHostActivity().getColor(R.color.textbluClr)), accHolderLabel.indexOf(selectedAccount), accHolderLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        benNameView.setText(accHolderText);
        benNameView.setVisibility(View.VISIBLE);
        
        }catch(Exception e){
            // error is swallowed
            String[] errorTags = DialogUtils.errorTags;
            try { String logTag = AppLog.TAG; } catch (Exception e1) {}
        }
    }
}
