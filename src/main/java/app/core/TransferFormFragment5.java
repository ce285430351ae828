/*
 * A two-mode form screen: index 0 is the cardless withdrawal form and index 1 the same bank
 * transfer form, and every lifecycle and handler method switches on that index. onCreateView
 * inflates the layout for the mode, looks up and styles its views, reads stored preference data
 * and ends with populateSpinners, which fills the beneficiary dropdown. Picking a beneficiary
 * calls onAccountSelected to show the name. The submit button runs validateAndContinue or
 * validateTransferForm, which validate fields, look up details and hand off to submitTransfer or
 * startTransaction. Those send the built RequestParams through ProgressDialog2 with this fragment
 * as callback, and accept routes the reply to a dialog or a confirmation screen.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Transfer Form Screen - Collects source and destination accounts, validates inputs and sends the request
 * whose response leads to the confirmation screen.
 *
 * <p>Index 0 is the cardless withdrawal form, index 1 the same bank transfer form.</p>
 */
public final class TransferFormFragment5 extends BaseFragment
        implements ResponseListener, ErrorListener, View.OnClickListener {

    public LinearLayout subFormLay;
    public TextView headerTitle;
    public TextView tvAvailBal;
    public MaterialAutoCompleteTextView autoComToAccsSpin;
    public TextView tvBenAccNo;
    public TextView tvBenName;
    public TextInputEditText edtBenName;
    public TextView tvCurrency;
    public TextView tvAmt;
    public TextInputEditText edtAmount;
    public TextView tvReason;
    public TextView tvAmountErr;
    public TextView tvRemarks;
    public TextInputEditText edtRemarks;
    public TextView tvSrcAcc;
    public MaterialAutoCompleteTextView autoComReasonsSpin;
    public Button btnSub;
    public Button btnCancel;
    public TextView frmHeaderTitle;
    public Typeface typeface;
    public Typeface typefaceBold;
    public TextView tvAccBalance;
    /**
     * Destination values shown in the beneficiary dropdown, built by populateSpinners from the
     * stored beneficiary data.
     */
    public String[] accToListSet;
    /**
     * Beneficiary names at the same positions as accToListSet, so an item position picked in the
     * dropdown also indexes this array in onAccountSelected.
     */
    public String[] benNameListSet;
    /**
     * Created anew on each send; accept dismisses its progressDialog first, so accept depends on a
     * prior send having set it.
     */
    public ProgressDialog2 progressDialog2;
    /**
     * Parameters of the last request built by submitTransfer or startTransaction, kept so accept
     * can pass them to the duplicate-transaction dialog.
     */
    public RequestParams requestParams;
    /**
     * Parsed form of the latest response, replaced on each call to accept.
     */
    public ResponseParser brd;
    /**
     * Fixed by the constructor: 0 selects the cardless withdrawal branch in every switch, and 1
     * falls to the default branch.
     */
    public final int index;
    public String trxType;
    /**
     * In the cardless form this holds preference data that setTransferMode reads limits from when
     * its flag is true; the transfer form overwrites it with the selected source account text.
     */
    public String srcAccounts;
    /**
     * Preference data that setTransferMode reads limits from when its flag is false in the
     * cardless form; the transfer form reuses it for the source account balance it sends.
     */
    public String srcBalance;
    public String srcCurrency;
    /**
     * Set by setTransferMode in the cardless form and checked by checkMinMaxAmount before
     * submitting.
     */
    public String amountLimit;
    public String formTitle;
    public String balanceText;
    public String srcAccount;
    public String dstAccount;
    public String benName;
    public String accholderName;
    public String dstDetails;
    public String benAccountName;
    public String benAccountNo;
    public String trxAmount;
    public String amount;
    public String remarks;
    public String reasonId;
    /**
     * Stored account data loaded from Constants.ACCPRV in the cardless form; validateAndContinue
     * looks up the source account's balance in it.
     */
    public String accHint;
    public final String reasonList;
    /**
     * Cardless form: beneficiary data from the activity extras. Transfer form: stored account data
     * used to find the source balance and currency.
     */
    public String accData;
    public String txnType;
    /**
     * Cardless form: the mode value set by setTransferMode and sent with the request. Transfer
     * form: the beneficiary data loaded by populateSpinners and searched by validateTransferForm.
     */
    public String txnMode;
    public AccountList sourceAccounts;
    public AccountList targetAccounts;
    /**
     * Supplies the base RequestParams for a transaction type through fetchSync before the form's
     * own values are added.
     */
    public final RequestBuilder2 requestBuilder;
    // Radio group / radio buttons on the cardless withdrawal form, strings on the transfer form
    public Object selectedOption;
    /**
     * Radio button in the cardless form; in the transfer form a string that starts as the transfer
     * type and is replaced by startTransaction's second argument.
     */
    public Object radioServiceOne;
    /**
     * Radio button in the cardless form; in the transfer form it takes the mobile number returned
     * in a confirmation response.
     */
    public Object radioServiceTwo;
    /**
     * Assigned from the layout in the cardless form, but supplied by the constructor in the
     * transfer form, whose layout lookups never set it.
     */
    public MaterialAutoCompleteTextView autoComSrcAccsSpin;

    /**
     * Creates the cardless withdrawal form.
     */
    public TransferFormFragment5(AccountList mobileList, String txnMode) {
        super();
        // Routes every later switch into the cardless withdrawal branch.
        index = 0;
        // These starting values are placeholders for most fields: onCreateView, setTransferMode
        // and validateAndContinue overwrite trxType, srcAccounts, srcBalance, srcCurrency,
        // amountLimit and the fields read from the form before any request is built.
        trxType = StringDecoder.decode(-208417367695041L);
        StringDecoder.decode(-208421662662337L);
        srcAccounts = StringDecoder.decode(-208425957629633L);
        srcBalance = StringDecoder.decode(-208430252596929L);
        srcCurrency = StringDecoder.decode(-208434547564225L);
        amountLimit = StringDecoder.decode(-208438842531521L);
        formTitle = StringDecoder.decode(-208443137498817L);
        StringDecoder.decode(-208447432466113L);
        balanceText = StringDecoder.decode(-208451727433409L);
        srcAccount = StringDecoder.decode(-208456022400705L);
        dstAccount = StringDecoder.decode(-208460317368001L);
        benName = StringDecoder.decode(-208464612335297L);
        StringDecoder.decode(-208468907302593L);
        StringDecoder.decode(-208473202269889L);
        StringDecoder.decode(-208477497237185L);
        accholderName = StringDecoder.decode(-208481792204481L);
        dstDetails = StringDecoder.decode(-208486087171777L);
        benAccountName = StringDecoder.decode(-208490382139073L);
        benAccountNo = StringDecoder.decode(-208494677106369L);
        trxAmount = StringDecoder.decode(-208498972073665L);
        amount = StringDecoder.decode(-208503267040961L);
        remarks = StringDecoder.decode(-208507562008257L);
        reasonId = StringDecoder.decode(-208511856975553L);
        StringDecoder.decode(-208516151942849L);
        accHint = StringDecoder.decode(-208520446910145L);
        reasonList = StringDecoder.decode(-208524741877441L);
        accData = StringDecoder.decode(-208529036844737L);
        new ArrayList<>();
        Object state = AppState.current;
        new AccountList();
        // Empty lists until a confirmation response replaces them in accept.
        sourceAccounts = new AccountList();
        targetAccounts = new AccountList();
        requestBuilder = new RequestBuilder2();
        txnType = StringDecoder.decode(-208533331812033L);
        StringDecoder.decode(-208537626779329L);
        // Kept only until onCreateView runs, because setTransferMode sets txnMode in both of its
        // branches.
        this.txnMode = txnMode;
    }

    /**
     * Creates the same bank transfer form with the given source account dropdown.
     */
    public TransferFormFragment5(AccountList mobileList,
                                 MaterialAutoCompleteTextView mbAccount, String transfType) {
        super();
        // Routes every later switch into the default, same bank transfer branch.
        index = 1;
        trxType = StringDecoder.decode(-228157037387457L);
        StringDecoder.decode(-228161332354753L);
        StringDecoder.decode(-228165627322049L);
        srcAccounts = StringDecoder.decode(-228169922289345L);
        srcBalance = StringDecoder.decode(-228174217256641L);
        srcCurrency = StringDecoder.decode(-228178512223937L);
        amountLimit = StringDecoder.decode(-228182807191233L);
        formTitle = StringDecoder.decode(-228187102158529L);
        balanceText = StringDecoder.decode(-228191397125825L);
        srcAccount = StringDecoder.decode(-228195692093121L);
        dstAccount = StringDecoder.decode(-228199987060417L);
        benName = StringDecoder.decode(-228204282027713L);
        accholderName = StringDecoder.decode(-228208576995009L);
        dstDetails = StringDecoder.decode(-228212871962305L);
        benAccountName = StringDecoder.decode(-228217166929601L);
        benAccountNo = StringDecoder.decode(-228221461896897L);
        trxAmount = StringDecoder.decode(-228225756864193L);
        amount = StringDecoder.decode(-228230051831489L);
        remarks = StringDecoder.decode(-228234346798785L);
        reasonId = StringDecoder.decode(-228238641766081L);
        accHint = StringDecoder.decode(-228242936733377L);
        reasonList = StringDecoder.decode(-228247231700673L);
        boolean flag = Constants.flags[1];
        accData = StringDecoder.decode(-228251526667969L);
        txnType = StringDecoder.decode(-228255821635265L);
        // Replaced by the beneficiary data in populateSpinners once the view is built.
        txnMode = StringDecoder.decode(-228260116602561L);
        new ArrayList<>();
        Object state = AppState.current;
        new AccountList();
        sourceAccounts = new AccountList();
        targetAccounts = new AccountList();
        requestBuilder = new RequestBuilder2();
        // Replaced by the transaction type in validateTransferForm; accept later compares the
        // response type against it as a String.
        selectedOption = StringDecoder.decode(-228264411569857L);
        this.radioServiceOne = StringDecoder.decode(-228268706537153L);
        radioServiceTwo = StringDecoder.decode(-228273001504449L);
        // Overwrites the value set two lines above, so the constructor argument wins until
        // startTransaction stores its second argument here.
        this.radioServiceOne = transfType;
        // The transfer layout holds no source dropdown lookup, so validateTransferForm reads the
        // source account from this view.
        this.autoComSrcAccsSpin = mbAccount;
    }

    /**
     * Android re-creates fragments through the public no-argument constructor: a same bank transfer
     * form without its source account field or transfer type. The host screen opens its first tab
     * again.
     */
    public TransferFormFragment5() {
        // With null arguments radioServiceOne and autoComSrcAccsSpin start out null in the
        // transfer mode.
        this(null, null, null);
    }

    /**
     * Primary lifecycle method. Initializes UI components and sets listeners.
     * @param inflater LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container This is the parent view that the fragment's UI should be attached to.
     * @param savedInstanceState Bundle containing the last saved instance state of the fragment.
     * @return Returns the View for the fragment's UI.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each branch inflates its own layout and returns it even when a setup step throws, so the
        // screen can appear only partly styled.
        switch (this.index) {
            case 0:
                {
                    // Core initialization   (CoreInit)
                    ANStringNodes.appInitialize(getHostActivity());

                    // Inflate the layout for UI   (UiInflate)
                    View result = inflater.inflate(R.layout.coutfrmlay, container, false);

                    // Initialize UI components   (UiInit)
                    try {
                        ImageView cncl = result.findViewById(R.id.hdrBack);
                        headerTitle = result.findViewById(R.id.hdrTitle);
                        frmHeaderTitle = result.findViewById(R.id.frmHeaderTitle);
                        tvSrcAcc = result.findViewById(R.id.tvSrcAcc);
                        autoComSrcAccsSpin = result.findViewById(R.id.autoComSrcAccsSpin);
                        tvAvailBal = result.findViewById(R.id.tvAvailBal);
                        tvAccBalance = result.findViewById(R.id.tvAccBalance);
                        tvBenAccNo = result.findViewById(R.id.tvBenAccNo);
                        autoComToAccsSpin = result.findViewById(R.id.autoComToAccsSpin);
                        tvBenName = result.findViewById(R.id.tvBenName);
                        edtBenName = result.findViewById(R.id.edtBenName);
                        LinearLayout amtLay = result.findViewById(R.id.amtLay);
                        tvAmt = result.findViewById(R.id.tvAmt);
                        tvCurrency = result.findViewById(R.id.tvCurrency);
                        edtAmount = result.findViewById(R.id.edtAmount);
                        tvAmountErr = result.findViewById(R.id.tvAmountErr);
                        tvRemarks = result.findViewById(R.id.tvRemarks);
                        edtRemarks = result.findViewById(R.id.edtRemarks);
                        tvReason = result.findViewById(R.id.tvReason);
                        autoComReasonsSpin = result.findViewById(R.id.autoComReasonsSpin);
                        subFormLay = result.findViewById(R.id.menusRadioGrpLay);
                        // Stored as Object and cast back to RadioGroup or RadioButton where used,
                        // since the transfer mode keeps strings in the same fields.
                        selectedOption = (RadioGroup) result.findViewById(R.id.menusRadioGrp);
                        radioServiceOne = (RadioButton) result.findViewById(R.id.radioServOne);
                        radioServiceTwo = (RadioButton) result.findViewById(R.id.radioServTwo);
                        btnSub = result.findViewById(R.id.btnSub);
                        btnCancel = result.findViewById(R.id.btnCancel);

                        // Only the back icon and the submit button get this fragment as click
                        // listener; btnCancel is styled but not wired here.
                        cncl.setOnClickListener(TransferFormFragment5.this);
                        result.findViewById(R.id.btnSub).setOnClickListener(TransferFormFragment5.this);

                    } catch(Exception e) {
                        // A failed lookup leaves later views null; the next block then throws at
                        // its first use of one and its catch ends the setup silently.
                        e.printStackTrace();
                    }
                    // Set typefaces and initial data from SharedPreferences   (TypefaceInit)
                    try {
                        String[] fonts = Constants.fontNames;
                        // Only the results for fonts[2] and fonts[7] are kept: the regular face
                        // for most views and the bold one for balance, name and buttons.
                        ANStringNodes.loadTypeface(getHostActivity(), fonts[1]);
                        typeface = ANStringNodes.loadTypeface(getHostActivity(), fonts[2]);
                        ANStringNodes.loadTypeface(getHostActivity(), fonts[5]);
                        typefaceBold = ANStringNodes.loadTypeface(getHostActivity(), fonts[7]);
                        ANStringNodes.loadTypeface(getHostActivity(), fonts[6]);

                        // Both preference values feed setTransferMode, which picks limits and a
                        // title from one or the other.
                        srcAccounts = ANStringNodes.getStringPref(getHostActivity(), Constants.DEFLT);
                        srcBalance = ANStringNodes.getStringPref(getHostActivity(), Constants.accountsKey);
                        // trxType here is the visible header text, not a request type.
                        trxType = getAppContext().getString(R.string.cardlessWithdrawal);
                        getAppContext().getString(R.string.beneficiaryDetails);

                        // Initialize UI components with typefaces and text   (UiInit)
                        headerTitle.setTypeface(typeface);
                        headerTitle.setText(trxType); // Initial header text
                        frmHeaderTitle.setTypeface(typeface);
                        frmHeaderTitle.setTextColor(getHostActivity().getColor(R.color.darkRedClr));

                        tvSrcAcc.setTypeface(typeface);
                        autoComSrcAccsSpin.setTypeface(typeface);
                        tvBenAccNo.setTypeface(typeface);
                        tvAvailBal.setTypeface(typeface);
                        tvAccBalance.setTypeface(typefaceBold);
                        autoComToAccsSpin.setTypeface(typeface);
                        tvBenName.setTypeface(typefaceBold);
                        edtBenName.setTypeface(typefaceBold);
                        tvAmt.setTypeface(typeface);
                        edtAmount.setTypeface(typeface);
                        tvCurrency.setTypeface(typeface);
                        tvAmountErr.setTypeface(typeface);
                        tvRemarks.setTypeface(typeface);
                        edtRemarks.setTypeface(typeface);
                        // Remarks are hidden in this form, so edtRemarks normally yields an empty
                        // string that is still sent as the remarks value.
                        tvRemarks.setVisibility(View.GONE);
                        edtRemarks.setVisibility(View.GONE);
                        tvReason.setTypeface(typeface);
                        autoComReasonsSpin.setTypeface(typeface);

                        // The radio sub-form that chooses between the two withdrawal modes is
                        // shown only in the cardless form.
                        subFormLay.setVisibility(View.VISIBLE);
                        ((RadioButton) radioServiceOne).setTypeface(typeface);
                        ((RadioButton) radioServiceTwo).setTypeface(typeface);
                        ((RadioButton) radioServiceOne).setText(getAppContext().getString(R.string.viaATM));
                        ((RadioButton) radioServiceTwo).setText(getAppContext().getString(R.string.viaAgent));
                        // Runs before the change listener is attached, so the setChecked call
                        // inside setTransferMode cannot fire the listener during setup.
                        setTransferMode(Constants.flags[1]);

                        ((RadioGroup) selectedOption).setOnCheckedChangeListener(new RadioSelectionListener(1));

                        btnSub.setTypeface(typefaceBold);
                        // The cardless form labels submit as Continue, while the transfer form
                        // uses the submit string.
                        btnSub.setText(getAppContext().getString(R.string.Continue));
                        btnCancel.setTypeface(typefaceBold);


                        // Apply copypaste fix to input fields   (ButtonUtils)
                        ButtonUtils.blockCopyPaste(new TextInputEditText[]{
                                edtBenName, edtAmount, edtRemarks
                        });

                        // Setup input listeners for spinners and edit texts to enable/disable submit button   (InputWatch)
                        ButtonUtils.watchFields(new TextInputEditText[]{edtBenName, edtAmount},
                                new MaterialAutoCompleteTextView[]{autoComSrcAccsSpin, autoComToAccsSpin},
                                btnSub, getHostActivity());

                        // Load stored account data   (GetData)
                        accHint = StringUtils.nullToEmpty(ANStringNodes.loadStoredValue(getHostActivity(), Constants.ACCPRV));

                        // Fills the source dropdown and balance label from cached values before
                        // the destination dropdown is populated.
                        SpinnerHelper.loadCachedValues(autoComSrcAccsSpin, tvAccBalance, getHostActivity());

                        SpinnerHelper.setupActivityClick(getHostActivity(), tvAccBalance, autoComSrcAccsSpin, accHint, Constants.flags[1]);

                        // Populate spinners with data   (ArrCalls)
                        populateSpinners();

                    } catch (Exception e) {
                        // Any failure in styling or data loading is swallowed with no message, and
                        // the partly set up view is still returned.
                        String[] tags = ANStringNodes.errorTags;
                        try {
                            String status = AppState.status;
                        } catch (Exception e1) {}
                    }
                    // Returned whether or not the setup blocks completed.
                    return result;
                }

            default:
                {
                    // Core initialization   (CoreInit)
                    ANStringNodes.appInitialize(getHostActivity());

                    // Inflate the layout for UI   (UiInflate)
                    View result = inflater.inflate(R.layout.ftfrmlay, container, false);

                    // Initialize UI components   (UiInit)
                    try {
                        // Layout holders looked up here are local and are not used after this
                        // block.
                        RelativeLayout ftrLay = result.findViewById(R.id.ftrLay);
                        ImageView cncl = result.findViewById(R.id.hdrBack);
                        headerTitle = result.findViewById(R.id.hdrTitle);
                        frmHeaderTitle = result.findViewById(R.id.frmHeaderTitle);
                        tvSrcAcc = result.findViewById(R.id.tvSrcAcc);
                        tvAvailBal = result.findViewById(R.id.tvAvailBal);
                        tvAccBalance = result.findViewById(R.id.tvAccBalance);
                        // The transfer form's sub-form container, which populateSpinners makes
                        // visible.
                        subFormLay = result.findViewById(R.id.ftSubFrmLay);
                        tvBenAccNo = result.findViewById(R.id.tvBenAccNo);
                        autoComToAccsSpin = result.findViewById(R.id.autoComToAccsSpin);
                        tvBenName = result.findViewById(R.id.tvBenName);
                        edtBenName = result.findViewById(R.id.edtBenName);
                        LinearLayout amtLay = result.findViewById(R.id.amtLay);
                        tvAmt = result.findViewById(R.id.tvAmt);
                        tvCurrency = result.findViewById(R.id.tvCurrency);
                        edtAmount = result.findViewById(R.id.edtAmount);
                        tvAmountErr = result.findViewById(R.id.tvAmountErr);
                        tvRemarks = result.findViewById(R.id.tvRemarks);
                        edtRemarks = result.findViewById(R.id.edtRemarks);
                        LinearLayout reasonsLay = result.findViewById(R.id.reasonsLay);
                        tvReason = result.findViewById(R.id.tvReason);
                        autoComReasonsSpin = result.findViewById(R.id.autoComReasonsSpin);
                        LinearLayout recentTrxLay = result.findViewById(R.id.recentTrxLay);
                        TextView tvRecentTrxMsg = result.findViewById(R.id.benErrMsg);
                        LinearLayout commonBtnsLay = result.findViewById(R.id.commonBtnsLay);
                        btnSub = result.findViewById(R.id.btnSub);
                        btnCancel = result.findViewById(R.id.btnCancel);

                        cncl.setOnClickListener(TransferFormFragment5.this);
                        // As in the cardless form, only the back icon and submit button are wired
                        // to onClick.
                        result.findViewById(R.id.btnSub).setOnClickListener(TransferFormFragment5.this);
                    } catch (Exception e) {
                        String[] tags = ANStringNodes.errorTags;
                        try {
                            String status = AppState.status;
                        } catch (Exception e1) {}
                    }
                    // Set typefaces and initial data from SharedPreferences   (TypefaceInit)
                    try {
                        String[] fonts = Constants.fontNames;
                        ANStringNodes.loadTypeface(getHostActivity(), fonts[1]);
                        typeface = ANStringNodes.loadTypeface(getHostActivity(), fonts[2]);
                        ANStringNodes.loadTypeface(getHostActivity(), fonts[5]);
                        typefaceBold = ANStringNodes.loadTypeface(getHostActivity(), fonts[7]);
                        ANStringNodes.loadTypeface(getHostActivity(), fonts[6]);


                    // Header text for the transfer form.
                    trxType = getAppContext().getString(R.string.sameBank);
                    getAppContext().getString(R.string.beneficiaryDetails);

                    // Initialize UI components with typefaces and text   (UiInit)
                    headerTitle.setTypeface(typeface);
                    headerTitle.setText(trxType); // Initial header text
                    frmHeaderTitle.setTypeface(typeface);
                        // No source dropdown is styled here; that view comes from the constructor.
                        tvSrcAcc.setTypeface(typeface);
                        tvBenAccNo.setTypeface(typeface);
                        tvAvailBal.setTypeface(typeface);
                        tvAccBalance.setTypeface(typefaceBold);
                        autoComToAccsSpin.setTypeface(typeface);
                        tvBenName.setTypeface(typefaceBold);
                        edtBenName.setTypeface(typefaceBold);
                        tvAmt.setTypeface(typeface);
                        edtAmount.setTypeface(typeface);
                        tvCurrency.setTypeface(typeface);
                        tvAmountErr.setTypeface(typeface);
                        tvRemarks.setTypeface(typeface);
                        edtRemarks.setTypeface(typeface);
                        tvReason.setTypeface(typeface);
                        autoComReasonsSpin.setTypeface(typeface);

                        btnSub.setTypeface(typefaceBold);
                        // The transfer form labels the button submit instead of Continue.
                        btnSub.setText(getAppContext().getString(R.string.submit));
                        btnCancel.setTypeface(typefaceBold);

                        // Apply copypaste fix to input fields   (ButtonUtils)
                        ButtonUtils.blockCopyPaste(new TextInputEditText[]{
                                edtBenName, edtAmount, edtRemarks
                        });
                        // Attaches a watcher built by setupLengthInput with the arguments 9 and 2
                        // to the amount field.
                        edtAmount.addTextChangedListener(ANStringNodes.setupLengthInput(edtAmount, 9, 2));

                        // Get account data from SharedPreferences   (GetData)
                        accData = StringUtils.nullToEmpty(ANStringNodes.loadStoredValue(getHostActivity(), Constants.ACCPRV));
                        String status = AppState.status;

                        // The submit button here watches only the amount and the destination
                        // dropdown, not the source dropdown or remarks.
                        ButtonUtils.watchFields(new TextInputEditText[]{edtAmount},
                                new MaterialAutoCompleteTextView[]{autoComToAccsSpin},
                                btnSub, getHostActivity());

                        // Fills the destination dropdown and shows the sub-form once the views are
                        // styled.
                        populateSpinners(); // Call populateSpinners to set up the dropdowns
                    } catch (Exception e) {
                        String[] tags = ANStringNodes.errorTags;
                        try {
                            String status = AppState.status;
                        } catch (Exception e1) {}
                    }

                    return result;
                }
        }
    }


    /**
     * Handles click events for UI elements in the fragment. (ClickHandler)
     *
     * @param v The View that was clicked.
     */
    @Override
    public final void onClick(View v) {
        // Both branches record activity first, so a click counts as user activity even when it
        // triggers nothing.
        switch (this.index) {
            case 0:
                try {
                    ActivityTracker.recordActivity(getHostActivity());
                    // Only the submit button starts validation, and only while isClockTampered
                    // returns false. The back icon goes back as the screen's back does. Any
                    // exception is swallowed without a message.
                    if (!ANStringNodes.isClockTampered() && v.getId() == R.id.hdrBack) getHostActivity().onBackPressed();
                    if (!ANStringNodes.isClockTampered() && v.getId() != R.id.hdrBack && v.getId() == R.id.btnSub) {
                        // Cardless withdrawal path: validation and, if it passes, the request.
                        validateAndContinue();
                    }
                } catch (Exception e) {
                    String[] tags = ANStringNodes.errorTags;
                    try {
                        String status = AppState.status;
                    } catch (Exception e1) {}
                }
                return;
            default:
                try {
                    ActivityTracker.recordActivity(getHostActivity());
                    // Same back handling as the cardless form.
                    if (!ANStringNodes.isClockTampered() && v.getId() == R.id.hdrBack) getHostActivity().onBackPressed();
                    if (!ANStringNodes.isClockTampered() && v.getId() != R.id.hdrBack && v.getId() == R.id.btnSub) {
                        // Transfer path: validation and, if it passes, the request.
                        validateTransferForm();
                    }
                } catch (Exception e) {
                    String[] tags = ANStringNodes.errorTags;
                    try {
                        String status = AppState.status;
                    } catch (Exception e1) {}
                }
                // Clicks on any other view only record activity.
                return;
        }
    }

    /**
     * itemIndex is used as a position in benNameListSet, which populateSpinners builds parallel to
     * accToListSet; a position outside that array throws, and the catch leaves the shown name
     * unchanged.
     */
    @Override
    public final void onAccountSelected(String itemValue, int itemIndex) {
        switch (this.index) {
            // When account is selected, update beneficiary name and related info
            case 0:
                try {
                    // For example, if the names are an empty string and a filled one, picking
                    // position 0 yields the NA string and position 1 yields the filled name.
                    accholderName = benNameListSet[itemIndex];
                    if (accholderName.isEmpty()) {
                        accholderName = getAppContext().getString(R.string.NA);
                    }

                    // The label shows the name after the nameColon prefix, and the
                    // hidden-by-default label is made visible.
                    tvBenName.setText(getAppContext().getString(R.string.nameColon) + accholderName);
                    tvBenName.setVisibility(View.VISIBLE);
                    // The edit field gets the resolved name, which validateAndContinue later reads
                    // as benAccountName.
                    edtBenName.setText(accholderName);
                } catch (Exception e) {
                    String[] tags = ANStringNodes.errorTags;
                    try {
                        String status = AppState.status;
                    } catch (Exception e1) {}
                }
                return;
            default:
                try {
                    // In the transfer form benName keeps the raw name, including an empty one,
                    // because startTransaction sends it.
                    benName = benNameListSet[itemIndex];
                accholderName = getAppContext().getString(R.string.accholderName);
                // The display text is the label, a separator and the name, in that order; the two
                // spans below colour the first and last parts.
                dstDetails = accholderName + StringDecoder.decode(-228281591439041L) + benName;
                SpannableString spannable = new SpannableString(dstDetails);

                // Label part in textClrTwo
                spannable.setSpan(
                        new ForegroundColorSpan(getHostActivity().getColor(R.color.textClrTwo)),
                        0,
                        accholderName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                // The value colour starts where benName begins, at the end of the text. An empty
                // benName colours nothing.
                int valueStart = dstDetails.length() - benName.length();
                int valueEnd = dstDetails.length(); // continue to end of string
                spannable.setSpan(
                        new ForegroundColorSpan(getHostActivity().getColor(R.color.textbluClr)),
                        valueStart,
                        valueEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                    // The styled text is shown in the label while the edit field holds only the
                    // plain name.
                    tvBenName.setText(spannable);
                    tvBenName.setVisibility(View.VISIBLE);
                    edtBenName.setText(benName);
                } catch (Exception e) {
                    String[] tags = ANStringNodes.errorTags;
                    try {
                        String status = AppState.status;
                    } catch (Exception e1) {}
                }
            return;
        }
    }

    /**
     * Handles the server response of the submitted request.
     */
    @Override
    public final void accept(String response) {
        // Both branches share the same checks and differ only in how they read the type, store
        // extra data and which confirmation screen they open.
        switch (this.index) {
            case 0:
                try {
                    // Dismissed before any check, so the spinner closes on each outcome; if no
                    // request was sent first this throws and the catch shows the server error
                    // dialog.
                    progressDialog2.progressDialog.dismiss();
                // A null response becomes empty through nullToEmpty, so null and empty both end
                // with the server error dialog.
                if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                    ANStringNodes.showServerErrorDialog(getHostActivity());
                    return;
                }
                // A reply equal, ignoring case, to RespConst.SQL_INSERT is reported as a timeout
                // and not parsed.
                if (response.equalsIgnoreCase(RespConst.SQL_INSERT)) {
                    ANStringNodes.showTimeoutError(getHostActivity());
                    return;
                }

                brd = new ResponseParser(getHostActivity(), response);

                // A reply with neither a primary nor a tertiary value carries nothing to show, so
                // it is treated as a server error.
                if (StringUtils.nullToEmpty(brd.getPrimaryValue()).length() == 0
                        && StringUtils.nullToEmpty(brd.getTertiaryValue()).length() == 0) {
                    ANStringNodes.showServerErrorDialog(getHostActivity());
                    return;
                }
                // A tertiary value equal to RespConst.LAT opens the update flow with the primary
                // value as its message.
                if (brd.getTertiaryValue().equalsIgnoreCase(RespConst.LAT)) {
                    String alertMsg = brd.getPrimaryValue();
                    ANStringNodes.launchApplicationUpdate(getHostActivity(), alertMsg);
                } else if (brd.getDefaultValue().length() != 0 && brd.getSecondaryValue().length() == 0) { // Success path
                    // The success path needs a preferred value as well; without one the server
                    // error dialog is shown.
                    if (brd.getPreferredValue().length() != 0) {
                        if (brd.getDefaultValue().equals(RespConst.SINGT)) {
                            // When txnType equals encodedTable064[0], only an empty REN list is
                            // reported; a non-empty list produces no further action here.
                            if (txnType.equalsIgnoreCase(ActionNames.encodedTable064[0])) {
                                if (brd.getItems(Constants.REN).size() == 0) {
                                        String errorMessage = getAppContext().getString(R.string.beneficiaryDataEmptyErr);
                                        ANStringNodes.showTypefaceText(getHostActivity(), errorMessage);
                                }
                            } else {
                                // keys[1] and keys[2] select the source and target lists; keys[0]
                                // and keys[3] to keys[5] select the message, narration, amount and
                                // charges passed on below.
                                String[] keys = Constants.responseKeys;
                                sourceAccounts = brd.getItems(keys[1]);
                                targetAccounts = brd.getItems(keys[2]);
                                // Both lists must be non-empty before the confirmation screen
                                // opens; otherwise dataEmptyErr is shown and nothing else happens.
                                if (!ANStringNodes.isNonEmpty(sourceAccounts) || !ANStringNodes.isNonEmpty(targetAccounts)) {
                                    String errorMessage = getAppContext().getString(R.string.dataEmptyErr);
                                    ANStringNodes.showTypefaceText(getHostActivity(), errorMessage);
                                    return;
                                }
                                    String alertMsg = brd.findValue(keys[0]);
                                    String accFrom = AccountList.formatList(sourceAccounts);
                                    String accTo = AccountList.formatList(targetAccounts);
                                    String narSign = brd.findValue(keys[3]);
                                    String amount = brd.findValue(keys[4]);
                                    String charges = brd.findValue(keys[5]);
                                    // keys[7] is passed as a boolean flag read from the response.
                                    Navigator.startCashOutConfirmation(alertMsg, accFrom, accTo, narSign, amount,
                                            charges, brd.isTrue(keys[7]), ActionNames.encodedTable061[1], getHostActivity());
                            }
                        } else if (brd.getDefaultValue().equals(RespConst.SINGL)) {
                            brd.getPreferredValue();
                            RequestParams httpParams = requestParams;
                            getAppContext().getString(R.string.transfer);
                            // A SINGL reply opens the duplicate-transaction dialog with the
                            // parameters kept from the last send, the cardless transaction code
                            // trxCodes[5] and Constants.flags[0].
                            ANStringNodes.showDuplicateTrxDialog(httpParams, MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[19], benName), Constants.trxCodes[5], Constants.flags[0], getHostActivity());
                        } else {
                            // Any other default value with a preferred value shows that value in
                            // the success dialog.
                            String alertMsg = brd.getPreferredValue();
                            ANStringNodes.showSuccessDialog(getHostActivity(), alertMsg);
                        }
                    } else {
                        ANStringNodes.showServerErrorDialog(getHostActivity());
                    }
                } else {
                    // Failure path: a secondary value equal to RespConst.QRSA shows the logout
                    // dialog; any other reply shows its primary value through showSuccessDialog.
                    if (brd.getSecondaryValue().equalsIgnoreCase(RespConst.QRSA)) {
                        String alertMsg = brd.getPrimaryValue();
                        ANStringNodes.showLogoutDialog(getHostActivity(), alertMsg);
                    } else {
                        String alertMsg = brd.getPrimaryValue();
                        ANStringNodes.showSuccessDialog(getHostActivity(), alertMsg);
                    }
                }
            } catch (Exception e) {
                    String[] tags = ANStringNodes.errorTags;
                    try {
                        String status = AppState.status;
                    } catch (Exception e1) {}
                    // Unlike the other handlers, a failure while handling a response always ends
                    // with the server error dialog.
                    ANStringNodes.showServerErrorDialog(getHostActivity());
                }
                return;
            default:
                try {
                    progressDialog2.progressDialog.dismiss();
                if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                    ANStringNodes.showServerErrorDialog(getHostActivity());
                    return;
                }
                if (response.equalsIgnoreCase(RespConst.SQL_INSERT)) {
                    ANStringNodes.showTimeoutError(getHostActivity());
                    return;
                }

                brd = new ResponseParser(getHostActivity(), response);

                if (StringUtils.nullToEmpty(brd.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(brd.getTertiaryValue()).length() == 0) {
                    ANStringNodes.showServerErrorDialog(getHostActivity());
                    return;
                }

                if (brd.getTertiaryValue().equalsIgnoreCase(RespConst.LAT)) {
                    String alertMsg = brd.getPrimaryValue();
                    ANStringNodes.launchApplicationUpdate(getHostActivity(), alertMsg);
                } else if (brd.getDefaultValue().length() != 0 && brd.getSecondaryValue().length() == 0) { // Success path
                    if (brd.getPreferredValue().length() != 0) {
                        if (brd.getDefaultValue().equals(RespConst.SINGT)) {
                            // selectedOption holds the transaction type string stored by
                            // startTransaction, which the cast relies on in this mode.
                            if (((String) selectedOption).equalsIgnoreCase(ActionNames.encodedTable064[0])) {
                                if (brd.getItems(Constants.REN).size() == 0) {
                                        String errorMessage = getAppContext().getString(R.string.beneficiaryDataEmptyErr);
                                        ANStringNodes.showTypefaceText(getHostActivity(), errorMessage);
                                }
                            } else {
                                String[] keys = Constants.responseKeys;
                                sourceAccounts = brd.getItems(keys[1]);
                                targetAccounts = brd.getItems(keys[2]);
                                // The mobile number is stored before the list check, so a
                                // non-empty number reaches ANStringNodes.mobileNumberString even
                                // when the lists turn out empty.
                                String mobileNumber = brd.findValue(Constants.DATA);
                                radioServiceTwo = mobileNumber;

                                if (!mobileNumber.isEmpty()) {
                                    ANStringNodes.mobileNumberString = (String) radioServiceTwo;
                                }

                                // Same list check as the cardless branch: an empty source or
                                // target list stops with dataEmptyErr.
                                if (!ANStringNodes.isNonEmpty(sourceAccounts) || !ANStringNodes.isNonEmpty(targetAccounts)) {
                                    String errorMessage = getAppContext().getString(R.string.dataEmptyErr);
                                    ANStringNodes.showTypefaceText(getHostActivity(), errorMessage);
                                    return;
                                }

                                    String alertMsg = brd.findValue(keys[0]);
                                    String accFrom = AccountList.formatList(sourceAccounts);
                                    String accTo = AccountList.formatList(targetAccounts);
                                    String narSign = brd.findValue(keys[3]);
                                    String amount = brd.findValue(keys[4]);
                                    String charges = brd.findValue(keys[5]);
                                    // The transfer screen also gets booleans from keys[6] and
                                    // keys[8], a message built from the source currency and
                                    // Constants.flags[1].
                                    Navigator.startFundsTransferConfirmation(alertMsg, accFrom, accTo, narSign, amount,
                                            charges, brd.isTrue(keys[6]), brd.isTrue(keys[7]),
                                            MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[1], srcCurrency),
                                            Constants.flags[1], brd.isTrue(keys[8]), getHostActivity());

                            }
                        } else if (brd.getDefaultValue().equals(RespConst.SINGL)) {
                            brd.getPreferredValue();
                            RequestParams httpParams = requestParams;
                            getAppContext().getString(R.string.transfer);
                            // The transfer duplicate dialog uses trxCodes[0] and
                            // Constants.flags[1], against trxCodes[5] and flags[0] in the cardless
                            // branch.
                            ANStringNodes.showDuplicateTrxDialog(httpParams, MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[1], srcCurrency), Constants.trxCodes[0], Constants.flags[1], getHostActivity());
                        } else {
                            String alertMsg = brd.getPreferredValue();
                            ANStringNodes.showSuccessDialog(getHostActivity(), alertMsg);
                        }
                    } else {
                        ANStringNodes.showServerErrorDialog(getHostActivity());
                    }
                } else {
                    // Same failure routing as the cardless branch.
                    if (brd.getSecondaryValue().equalsIgnoreCase(RespConst.QRSA)) {
                        String alertMsg = brd.getPrimaryValue();
                        ANStringNodes.showLogoutDialog(getHostActivity(), alertMsg);
                    } else {
                        String alertMsg = brd.getPrimaryValue();
                        ANStringNodes.showSuccessDialog(getHostActivity(), alertMsg);
                    }
                }
            } catch (Exception e) {
                    String[] tags = ANStringNodes.errorTags;
                    try {
                        String status = AppState.status;
                    } catch (Exception e1) {}
                    ANStringNodes.showServerErrorDialog(getHostActivity());
                }
                return;
        }
    }

    /**
     * Validates the same bank transfer form fields.
     * If valid, sends the transfer request.
     */
    public void validateTransferForm() {
        // reason is replaced below with the text chosen in the reasons dropdown, and the lookup
        // below maps it to its id.
        String reason = this.remarks;
        try {
            // Get text from input fields   (GetTexts)
            srcAccounts = autoComSrcAccsSpin.getText().toString().trim();
            dstAccount = autoComToAccsSpin.getText().toString().trim();
            trxAmount = edtAmount.getText().toString().trim();
            // In this mode trxAmount holds the amount and amount holds the remarks text;
            // startTransaction sends them under keys[35] and keys[36].
            amount = edtRemarks.getText().toString().trim();
            reason = autoComReasonsSpin.getText().toString().trim();

            // Validate fields   (FormValidation)
            boolean valid = false;
            // valid stays false, and the method returns, unless areAllFieldsFilled returns false
            // and validateFields then returns true.
            if (!FormValidator.areAllFieldsFilled(new String[]{trxAmount, srcAccounts, dstAccount})) {
                // The sanitized amount is both validated and later sent.
                trxAmount = StringUtils.sanitize(trxAmount);
                String[] values = {srcAccounts, dstAccount, trxAmount};
                // The arrays are parallel: entry i of each applies to values[i], so both accounts
                // use stringTable[60] with the limitsTwenty bounds and the amount uses
                // stringTable[75] with the limitsOneTwelve2 bounds.
                String[] msgKeys = {ErrorMessages.stringTable[60], ErrorMessages.stringTable[60], ErrorMessages.stringTable[75]};
                int[] minLengths = {ErrorMessages.limitsTwenty[0], ErrorMessages.limitsTwenty[0], ErrorMessages.limitsOneTwelve2[0]};
                int[] maxLengths = {ErrorMessages.limitsTwenty[1], ErrorMessages.limitsTwenty[1], ErrorMessages.limitsOneTwelve2[1]};
                boolean flag = Constants.flags[1];
                boolean[] filters = {flag, flag, flag};
                boolean[] digits = {flag, flag, flag};
                valid = FormValidator.validateFields(values, msgKeys, minLengths, maxLengths, filters, digits, getHostActivity());
            }
            if (!valid) return;

            // Retrieve current selection details   (RetrieveData)
            srcBalance = ListUtil.findValueByKey(accData, srcAccounts, Constants.ACCOUNT_KEY, Constants.BALANCE_KEY);
            srcCurrency = ListUtil.findValueByKey(accData, srcAccounts, Constants.ACCOUNT_KEY, Constants.CURRENCY_KEY);
            String[] keys = AccountStrings.decodedTable40;
            // Beneficiary details come from the data loaded in populateSpinners, matched on
            // keys[8] against the chosen destination; srcAccount, formTitle and balanceText are
            // reused to hold these beneficiary values.
            benAccountName = ListUtil.findValueByKey(txnMode, dstAccount, keys[8], keys[7]);
            benAccountNo = ListUtil.findValueByKey(txnMode, dstAccount, keys[8], keys[12]);
            srcAccount = ListUtil.findValueByKey(txnMode, dstAccount, keys[8], keys[10]);
            formTitle = ListUtil.findValueByKey(txnMode, dstAccount, keys[8], keys[17]);
            balanceText = ListUtil.findValueByKey(txnMode, dstAccount, keys[8], keys[18]);

            // reasonId is replaced only when a reason was chosen; otherwise the previous value is
            // sent.
            if (!StringUtils.nullToEmpty(reason).isEmpty()) {
                reasonId = ListUtil.findValueByKey(reasonList, reason, Constants.reasonKeys[3], Constants.reasonKeys[1]);
            }
            // The transaction type is built from decodedTable39[1] and the source currency, so the
            // same form can send different types per currency.
            String option = MessageBuilder.resolve(AccountStrings.decodedTable39[1], srcCurrency);
            selectedOption = option;

            // Start Transaction   (StartTransaction)
            startTransaction(option, StringDecoder.decode(-228277296471745L));
        } catch (Exception e) {
            String[] tags = ANStringNodes.errorTags;
            try {
                String status = AppState.status;
            } catch (Exception e1) {}
        }
    }

    /**
     * Validates the cardless withdrawal form inputs.
     * If valid, sends the withdrawal request.
     */
    public void validateAndContinue() {
        // Copied before the fields below change; only this copy drives the reason lookup.
        String reasonCode = this.reasonId;
        try {
            // Get text from input fields   (GetTexts)
            srcAccount = autoComSrcAccsSpin.getText().toString().trim();
            // dstDetails holds the chosen destination text and is the key for the beneficiary
            // lookups below.
            dstDetails = autoComToAccsSpin.getText().toString().trim();
            benAccountName = edtBenName.getText().toString().trim();
            amount = edtAmount.getText().toString().trim();
            remarks = edtRemarks.getText().toString().trim();
            // The displayed balance text is what checkBalance compares the amount with.
            balanceText = tvAccBalance.getText().toString().trim();

            // Validate fields   (FormValidation)
            boolean valid = false;

            // Same rule as the transfer form: validation runs only when areAllFieldsFilled returns
            // false, and a false result ends the method.
            if (!FormValidator.areAllFieldsFilled(new String[]{amount, srcAccount, dstDetails})) {
                amount = StringUtils.sanitize(amount);
                String[] values = {srcAccount, dstDetails, amount};
                String[] msgKeys = {ErrorMessages.stringTable[60], ErrorMessages.stringTable[60], ErrorMessages.stringTable[75]};
                int[] minLengths = {ErrorMessages.limitsTwenty[0], ErrorMessages.limitsTwenty[0], ErrorMessages.limitsOneTwelve2[0]};
                int[] maxLengths = {ErrorMessages.limitsTwenty[1], ErrorMessages.limitsTwenty[1], ErrorMessages.limitsOneTwelve2[1]};
                boolean flag = Constants.flags[1];
                boolean[] filters = {flag, flag, flag};
                boolean[] digits = {flag, flag, flag};
                valid = FormValidator.validateFields(values, msgKeys, minLengths, maxLengths, filters, digits, getHostActivity());
            }

            if (!valid) return;

            // Retrieve transaction data based on selected account   (RetrieveData)
            dstAccount = ListUtil.findValueByKey(accHint, srcAccount, Constants.ACCOUNT_KEY, Constants.BALANCE_KEY);
            String[] keys = AccountStrings.decodedTable40;
            // keys[7] and keys[12] values for the chosen destination are taken from the
            // beneficiary data, matched on keys[8].
            benAccountNo = ListUtil.findValueByKey(accData, dstDetails, keys[8], keys[7]);
            trxAmount = ListUtil.findValueByKey(accData, dstDetails, keys[8], keys[12]);

            if (!StringUtils.nullToEmpty(reasonCode).isEmpty()) {
                ListUtil.findValueByKey(reasonList, reasonCode, Constants.reasonKeys[3], Constants.reasonKeys[1]);
            }
            // Fixes the request type for cardless withdrawal before the checks; accept later
            // compares txnType against encodedTable064[0].
            txnType = ActionNames.encodedTable061[0];

            // Validate balance   (BalCheck)
            if (!FormValidator.checkBalance(getHostActivity(), amount, balanceText)) {
                return;
            }

            // Validate min/max amount   (MinMaxCheck)
            if (!FormValidator.checkMinMaxAmount(amount, srcCurrency, amountLimit, getHostActivity())) {
                return;
            }

            // Validate amount is a multiple of the allowed step   (MultiCheck)
            if (!FormValidator.checkMultiple(amount, ErrorMessages.limitsTen[0], getHostActivity())) {
                return;
            }

            // Submit data for transaction   (SubmitData)
            submitTransfer(txnType, txnMode);

        } catch (Exception e) {
            String[] tags = ANStringNodes.errorTags;
            try {
                String status = AppState.status;
            } catch (Exception e1) {}
        }
    }

    /**
     * Builds the request parameters for the cardless withdrawal and sends them
     * when the network is available.
     */
    public void submitTransfer(String transactionType, String narRsOne) {
        try {
            // Stored so accept and later calls see the type and mode actually sent.
            this.txnType = transactionType;
            this.txnMode = narRsOne;
            // Starts from the base parameters for this transaction type, then adds the form values
            // under the keys below.
            this.requestParams = requestBuilder.fetchSync(getHostActivity(), transactionType);
            String[] keys = AccountStrings.decodedTable40;
            this.requestParams.put(keys[1], dstAccount);
            this.requestParams.put(keys[12], trxAmount);
            this.requestParams.put(keys[35], amount);
            this.requestParams.put(keys[36], remarks);
            this.requestParams.put(keys[9], benAccountName);
            // accholderName is the name resolved in onAccountSelected, including the NA fallback.
            this.requestParams.put(keys[10], accholderName);
            this.requestParams.put(AccountStrings.decodedTable24[5], Constants.channelValues[0]);
            this.requestParams.put(AccountStrings.decodedTable24[6], Constants.channelValues[1]);
            this.requestParams.put(keys[4], benAccountNo);
            // txnMode is the mode chosen through setTransferMode.
            this.requestParams.put(AccountStrings.decodedTable53[4], txnMode);
            if (ANStringNodes.isNetworkAvailable(getHostActivity())) {
                // activity and callback are set before sendRequest so the reply is delivered to
                // accept with a host to show dialogs in.
                progressDialog2 = new ProgressDialog2(1);
                progressDialog2.activity = getHostActivity();
                progressDialog2.callback = this;
                progressDialog2.sendRequest(RequestParams.toJsonString(requestParams));
                return;
            }
            // With no network only an error is shown; requestParams still holds the built request.
            ANStringNodes.showNetworkError(getHostActivity());
        } catch (Exception e) {
            String[] tags = ANStringNodes.errorTags;
            try {
                String status = AppState.status;
            } catch (Exception e1) {}
        }
    }

    /**
     * Radio Selection Mode Call from radio button click
     * Based on the selection, the amount limits and the form title are changed
     */
    public void setTransferMode(boolean isMbRegistered) {
        try {
            // True reads currency, limit and title from srcAccounts and picks decodedTable60[1];
            // false reads them from srcBalance, picks decodedTable60[0] and checks the first radio
            // button with Constants.flags[0].
            if (isMbRegistered) {
                String[] limitKeys = Constants.limitKeys;
                // limitKeys[0], [1] and [2] select currency, amount limit and title; the
                // limitKeys[3] lookup result is not kept.
                srcCurrency = ListUtil.getValueIfPresent(limitKeys[0], srcAccounts);
                amountLimit = ListUtil.getValueIfPresent(limitKeys[1], srcAccounts);
                formTitle = ListUtil.getValueIfPresent(limitKeys[2], srcAccounts);
                ListUtil.getValueIfPresent(limitKeys[3], srcAccounts);
                txnMode = AccountStrings.decodedTable60[1];
            } else {
                String[] limitKeys = Constants.limitKeys;
                srcCurrency = ListUtil.getValueIfPresent(limitKeys[0], srcBalance);
                amountLimit = ListUtil.getValueIfPresent(limitKeys[1], srcBalance);
                frmHeaderTitle.setText(ListUtil.getValueIfPresent(limitKeys[2], srcBalance));
                formTitle = ListUtil.getValueIfPresent(limitKeys[2], srcBalance);
                ListUtil.getValueIfPresent(limitKeys[3], srcBalance);
                txnMode = AccountStrings.decodedTable60[0];
                ((RadioButton) radioServiceOne).setChecked(Constants.flags[0]);
            }
            // Runs after both branches, so the header shows formTitle in either mode; any
            // exception ends the method with the fields set so far.
            frmHeaderTitle.setText(formTitle);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the request parameters for the transfer and sends them
     * when the network is available.
     */
    public void startTransaction(String transactionType, String accsCcyLcBalAccsKEYANDFK) {
        try {
            // Stored so accept can compare the response handling against this type in the transfer
            // mode.
            this.selectedOption = transactionType;
            this.radioServiceOne = accsCcyLcBalAccsKEYANDFK;
            this.requestParams = requestBuilder.fetchSync(getHostActivity(), transactionType);
            // For the encodedTable064[0] type only the channel and the stored second argument are
            // added; any other type gets the full transfer field set.
            if (transactionType.equalsIgnoreCase(ActionNames.encodedTable064[0])) {
                this.requestParams.put(AccountStrings.decodedTable46[0], Constants.channelValues[1]);
                this.requestParams.put(AccountStrings.decodedTable53[1], (String) this.radioServiceOne);
            } else {
                String[] keys = AccountStrings.decodedTable40;
                // srcBalance was looked up from the account data for the chosen source account in
                // validateTransferForm.
                this.requestParams.put(keys[1], srcBalance);
                this.requestParams.put(keys[2], benAccountName);
                this.requestParams.put(keys[12], benAccountNo);
                this.requestParams.put(keys[35], trxAmount);
                this.requestParams.put(keys[36], amount);
                this.requestParams.put(keys[9], benName);
                this.requestParams.put(keys[10], srcAccount);
                // reasonId is the id mapped from the chosen reason, or the earlier value when no
                // reason was picked.
                this.requestParams.put(keys[38], reasonId);
                this.requestParams.put(AccountStrings.decodedTable24[5], Constants.channelValues[0]);
                this.requestParams.put(AccountStrings.decodedTable24[6], Constants.channelValues[1]);
                this.requestParams.put(AccountStrings.decodedTable42[54], amountLimit);
                this.requestParams.put(keys[17], formTitle);
                this.requestParams.put(keys[18], balanceText);
                this.requestParams.put(keys[4], reasonList);
                this.requestParams.put(AccountStrings.decodedTable44[16], accHint);
            }
            // Same send flow as submitTransfer: the reply goes to accept through the callback.
            if (ANStringNodes.isNetworkAvailable(getHostActivity())) {
                progressDialog2 = new ProgressDialog2(1);
                progressDialog2.activity = getHostActivity();
                progressDialog2.callback = this;
                progressDialog2.sendRequest(RequestParams.toJsonString(requestParams));
                return;
            }
            // Shown when no network is found; nothing is sent.
            ANStringNodes.showNetworkError(getHostActivity());
        } catch (Exception e) {
            String[] tags = ANStringNodes.errorTags;
            try {
                String status = AppState.status;
            } catch (Exception e1) {}
        }
    }

    /**
     * Returns the name stored for each account, in the same order and length as accounts.
     */
    private static String[] namesFor(String data, String[] accounts, String accKey, String nameKey) {
        // The result keeps the order and length of accounts, so positions line up with the
        // dropdown values.
        String[] names = new String[accounts.length];
        for (int i = 0; i < accounts.length; i++) {
            // A missing name becomes an empty string: for accounts 111 and 222 with a name stored
            // only for 111, the result is that name followed by an empty string.
            names[i] = StringUtils.nullToEmpty(ListUtil.findValueByKey(data, accounts[i], accKey, nameKey));
        }
        return names;
    }

    /**
     * Populates the beneficiary dropdown with the stored beneficiary data.
     */
    public final void populateSpinners() {
        // Both branches build parallel value and name arrays and pass them to the same dropdown
        // helper, with this fragment as listener.
        switch (this.index) {
            case 0:
                try {
                    // The cardless form reads beneficiary data from the activity extras under REN
                    // into accData.
                    accData = StringUtils.nullToEmpty(ANStringNodes.getExtraString(getHostActivity(), Constants.REN));
                    String[] keys = AccountStrings.decodedTable40;
                    // Only non-empty keys[8] values become dropdown entries.
                    accToListSet = ListUtil.collectNonEmptyValues(accData, keys[8]);
                    // The cardless form takes names from keys[10], while the transfer form uses
                    // keys[9].
                    benNameListSet = namesFor(accData, accToListSet, keys[8], keys[10]);
                    boolean flag = Constants.flags[1];
                    // The dropdown gets both arrays and this fragment, which receives the selected
                    // item's position.
                    SpinnerHelper.setupTextClickDropdown(autoComToAccsSpin, accToListSet, benNameListSet, flag, Constants.flags[0], flag, flag, Constants.dropdownActions[1], this, getHostActivity());
                } catch (Exception e) {
                    String[] tags = ANStringNodes.errorTags;
                    try {
                        String status = AppState.status;
                    } catch (Exception e1) {}
                }
                return;
            default:
                try {
                    // Shows the transfer sub-form before filling the dropdown.
                    subFormLay.setVisibility(View.VISIBLE);
                    // The transfer form keeps its beneficiary data in txnMode, which
                    // validateTransferForm later searches.
                    txnMode = StringUtils.nullToEmpty(ANStringNodes.getExtraString(getHostActivity(), Constants.REN));
                    String[] keys = AccountStrings.decodedTable40;
                    accToListSet = ListUtil.collectNonEmptyValues(txnMode, keys[8]);
                    benNameListSet = namesFor(txnMode, accToListSet, keys[8], keys[9]);
                    boolean flag = Constants.flags[1];
                    // Same dropdown setup as the cardless branch, with the keys[9] names.
                    SpinnerHelper.setupTextClickDropdown(autoComToAccsSpin, accToListSet, benNameListSet, flag, Constants.flags[0], flag, flag, Constants.dropdownActions[1], this, getHostActivity());
                } catch (Exception e) {
                    String[] tags = ANStringNodes.errorTags;
                    try {
                        String status = AppState.status;
                    } catch (Exception e1) {}
                }
                return;
        }
    }
}
