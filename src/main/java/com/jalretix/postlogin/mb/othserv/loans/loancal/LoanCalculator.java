/*
 * Computes an amortised monthly loan repayment as the user types a tenure and a loan amount, and
 * sends loan details to a server. onCreate binds and styles the views, subscribes a LoanResultSink
 * to a ValuePublisher, and attaches a TextWatcher so that each edit of the tenure or amount field
 * reruns calculateMonthlyPayment, which pushes the result into the publisher. The submit button
 * calls submitLoanRequest, which validates fields and calls openScreen to build RequestParams and
 * run a NetworkTask whose reply arrives in accept. isAlternateMode chooses between the two request
 * flows; accept switches it after a successful first-screen reply and then calls restoreInputs.
 * onStop cancels the subscription if it is still live.
 */
package com.jalretix.postlogin.mb.othserv.loans.loancal;

import app.core.AccountDataHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BaseActivity;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.LoanResultSink;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.SubscriptionRef;
import app.core.SubscriptionStates;
import app.core.ValuePublisher;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.utils.NoMenuEditText;

public class LoanCalculator extends BaseActivity implements StringCallback, View.OnClickListener
{
    /**
     * Static, so it is shared by every instance; accept dismisses this task's progressDialog and
     * relies on openScreen having set it.
     */
    public static NetworkTask loadingDialog;
    public NoMenuEditText loanAmountInput, monthlyPayInput, monthlyIncomeInput, tenureDurationInput;
    public ValuePublisher paymentResult;
    public TextView calculateLabel, loanAmountLabel, monthlyPayLabel, monthlyPayCurrencyLabel, totalPayAmountLabel, rateLabel, totalTenureLabel, totalDurationLabel, tenureDurationLabel, amountLabel, monthlyIncomeLabel, tenureLabel, totalRateLabel, totalPayLabel;
    /**
     * Per-month fraction: the annual percentage from annualRateText divided by 1200. Set on every
     * recalculation.
     */
    public Double monthlyRate;
    /**
     * Number of monthly instalments: tenure years times 12, with any fraction cut off.
     */
    public Integer totalMonths;
    public Button submitButton;
    public ConfigLoader loanResponse;
    public MaterialAutoCompleteTextView tenureTypeSpinner;
    public TextView headerTitle, formHeaderTitle;
    public SubscriptionRef pendingCall;


    public String titleText = StringDecoder.decode(-240715521760961L);
    public String tenureText;
    public String durationText;
    /**
     * Final and set in the constructor; calculateMonthlyPayment parses it as the annual percentage
     * rate.
     */
    public final String annualRateText;

    public String rateText;
    public String incomeParam = StringDecoder.decode(-240724111695553L);
    public String tenureParam = StringDecoder.decode(-240732701630145L);
    public String paymentParam = StringDecoder.decode(-240741291564737L);
    public String amountParam;

    public String monthlyIncomeText = StringDecoder.decode(-240754176466625L);
    public String loanAmountText = StringDecoder.decode(-240762766401217L);
    public String currentScreen = StringDecoder.decode(-240805716074177L);
    /**
     * Used in alternate mode: restoreInputs fills it from an intent extra, and submitLoanRequest
     * searches it for paymentParam.
     */
    public String currentTenureText;

    /**
     * Replaced by the items list of a successful server reply in accept.
     */
    public BracketedList tenureDetailList = new BracketedList();
    public RequestParams requestParams;
    public Typeface headerTypeface, bodyTypeface, amountTypeface;


    public final RemoteMessageData requestFactory = new RemoteMessageData();
    /**
     * Starts from a flag table, is read again in onCreate, and accept can switch it after a
     * first-screen reply.
     */
    public boolean isAlternateMode = ResourceKeys.boolFlags[0];


    public final String incomeFieldName = StringDecoder.decode(-240719816728257L);
    public final String tenureFieldName = StringDecoder.decode(-240728406662849L);
    public final String tenureFieldKey;

    /**
     * Assigns the text fields not initialised at their declarations; annualRateText and
     * tenureFieldKey are final, so they must be set here. The results of the other decode calls
     * are discarded.
     */
    public LoanCalculator()
    {
        StringDecoder.decode(-240745586532033L);
        StringDecoder.decode(-240749881499329L);
        amountParam = StringDecoder.decode(-240758471433921L);
        StringDecoder.decode(-240767061368513L);
        StringDecoder.decode(-240771356335809L);
        tenureText = StringDecoder.decode(-240775651303105L);
        durationText = StringDecoder.decode(-240779946270401L);
        currentTenureText = StringDecoder.decode(-240784241237697L);
        rateText = StringDecoder.decode(-240788536204993L);
        tenureFieldKey = StringDecoder.decode(-240736996597441L);
        annualRateText = StringDecoder.decode(-240792831172289L);
        StringDecoder.decode(-240810011041473L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loancallay);

        // View lookups sit in their own try block, so a failure here is printed and onCreate still
        // moves on to the styling block.
        try
        {
            ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            formHeaderTitle = (TextView) findViewById(R.id.frmHeaderTitle);
            monthlyIncomeLabel = (TextView) findViewById(R.id.tvMonthlyIncome);
            monthlyIncomeInput = (NoMenuEditText) findViewById(R.id.edtMonthlyIncome);
            tenureLabel = (TextView) findViewById(R.id.tvTenure);
            tenureTypeSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComTenureTypesSpin);
            tenureDurationLabel = (TextView) findViewById(R.id.tvTenureDuration);
            tenureDurationInput = (NoMenuEditText) findViewById(R.id.edtTenureDuration);
            loanAmountLabel = (TextView) findViewById(R.id.tvLoanAmount);
            loanAmountInput = (NoMenuEditText) findViewById(R.id.edtLoanAmt);
            calculateLabel = (TextView) findViewById(R.id.tvCalculator);
            amountLabel = (TextView) findViewById(R.id.tvAmt);
            monthlyPayLabel = (TextView) findViewById(R.id.tvMonthlyPay);
            monthlyPayCurrencyLabel = (TextView) findViewById(R.id.tvMonthlyPayCurrency);
            monthlyPayInput = (NoMenuEditText) findViewById(R.id.edtMonthlyPayAmount);
            rateLabel = (TextView) findViewById(R.id.tvRate);
            totalRateLabel = (TextView) findViewById(R.id.tvTotalRate);
            totalTenureLabel = (TextView) findViewById(R.id.tvTotalTenure);
            totalDurationLabel = (TextView) findViewById(R.id.tvTotalDuration);
            totalPayLabel = (TextView) findViewById(R.id.tvTotalPay);
            totalPayAmountLabel = (TextView) findViewById(R.id.tvTotalPayAmount);
            submitButton = (Button) findViewById(R.id.btnSub);
            LinearLayout bottomLinear = (LinearLayout) findViewById(R.id.ftrLay);
            // Only these four views get click handling; onClick chooses what to do from their IDs.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.tvCalculator).setOnClickListener(this);
            findViewById(R.id.autoComTenureTypesSpin).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            headerTypeface = DialogUtils.loadTypeface(this, ResourceKeys.typefaceKeys[1]);
            bodyTypeface = DialogUtils.loadTypeface(this, ResourceKeys.typefaceKeys[2]);
            amountTypeface = DialogUtils.loadTypeface(this, ResourceKeys.typefaceKeys[7]);
            Typeface boldTypeface = DialogUtils.loadTypeface(this, ResourceKeys.typefaceKeys[6]);
            isAlternateMode = ResourceKeys.boolFlags[0];
            GlobalClass globalClass = (GlobalClass) this.getApplicationContext();
            // Comes from an intent extra; it is shown in the header and later passed to the loan
            // success screen.
            titleText = DialogUtils.getExtraString(this, ResourceKeys.extraKey);

            headerTitle.setTypeface(headerTypeface);
            headerTitle.setText(titleText);
            formHeaderTitle.setTypeface(bodyTypeface);
            formHeaderTitle.setText(getResources().getString(R.string.loanCalDesc));

            monthlyIncomeLabel.setTypeface(amountTypeface);
            monthlyIncomeInput.setTypeface(bodyTypeface);
            tenureLabel.setTypeface(bodyTypeface);
            tenureTypeSpinner.setTypeface(bodyTypeface);
            tenureDurationLabel.setTypeface(bodyTypeface);
            tenureDurationInput.setTypeface(bodyTypeface);
            loanAmountLabel.setTypeface(bodyTypeface);
            loanAmountInput.setTypeface(bodyTypeface);
            calculateLabel.setTypeface(bodyTypeface);
            // The calculator label is hidden, but it stays registered for clicks.
            calculateLabel.setVisibility(View.GONE);
            amountLabel.setTypeface(amountTypeface);
            monthlyPayLabel.setTypeface(bodyTypeface);
            monthlyPayCurrencyLabel.setTypeface(amountTypeface);
            monthlyPayInput.setTypeface(bodyTypeface);
            totalPayLabel.setTypeface(bodyTypeface);
            totalPayAmountLabel.setTypeface(bodyTypeface);
            rateLabel.setTypeface(bodyTypeface);
            totalRateLabel.setTypeface(bodyTypeface);
            totalTenureLabel.setTypeface(bodyTypeface);
            totalDurationLabel.setTypeface(bodyTypeface);
            submitButton.setTypeface(amountTypeface);

            String[] tenureOptions = getResources().getStringArray(R.array.tenureDurationArray);



            // The publisher must exist, and the sink must be subscribed, before
            // calculateMonthlyPayment runs, because that method calls paymentResult.onNext.
            this.paymentResult = new ValuePublisher();
            final LoanResultSink stopSubscriber = new LoanResultSink(this);
            SubscriptionRef subscriptionReference = new SubscriptionRef(stopSubscriber);

            paymentResult.subscribe(subscriptionReference);
            // Kept so that onStop can cancel this subscription.
            pendingCall = subscriptionReference;
            // Runs once before the user has typed anything, so the first result comes from
            // whatever the empty fields parse to.
            calculateMonthlyPayment();
            // One watcher is shared by the tenure and loan amount fields, and only
            // afterTextChanged does anything. The monthly income field has no watcher, so editing
            // it does not trigger a recalculation.
            TextWatcher paymentWatcher = new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    calculateMonthlyPayment();
                }
            };
            tenureDurationInput.addTextChangedListener(paymentWatcher);
            loanAmountInput.addTextChangedListener(paymentWatcher);
        }
        catch (Exception e)
        {
            // These statements only read two static values; the exception is not shown to the
            // user.
            String[] errorTexts = DialogUtils.errorTexts;
            try
            {
                String logTag = AppConstants2.logTag;
            }
            catch (Exception e1)
            {
            }
        }
    }

    /**
     * Applies the annuity formula M = P·r·(1+r)^n / ((1+r)^n − 1). Example: a rate text of 12
     * gives r = 0.01; a tenure of 1 gives n = 12; a principal of 10000 gives a numerator of about
     * 112.68 and a denominator of about 0.1268, so M ≈ 888.49. If any step throws, nothing is
     * published and the duration label is left as it was.
     */
    public final void calculateMonthlyPayment()
    {
        try
        {

            // Despite its name, monthlyIncomeText is filled here from the tenure duration field,
            // and the code reads that value as years.
            monthlyIncomeText = tenureDurationInput.getText().toString().trim();
            loanAmountText = loanAmountInput.getText().toString().trim();

            Double tenureYears = (ParseUtils.toDouble(monthlyIncomeText));
            // Only the whole part of the principal is used further down (intValue), so 1000.75 is
            // computed as 1000.
            Double principal = (ParseUtils.toDouble(loanAmountText));
            monthlyRate = Double.parseDouble(annualRateText);
            monthlyRate /= 1200;
            // Truncates after multiplying by 12: a tenure of 1.5 gives 18 months, and 1.55 also
            // gives 18 (from 18.6).
            totalMonths = (int) (tenureYears * 12);

            double numerator = principal.intValue() * monthlyRate * Math.pow(1 + monthlyRate, totalMonths);
            // With a zero rate or zero months the denominator is 0. Double division then yields
            // NaN or Infinity rather than throwing, and that value is what gets published.
            double denominator = Math.pow(1 + monthlyRate, totalMonths) - 1;
            final double resultAmount = numerator / denominator;

            // The value goes to the LoanResultSink subscribed in onCreate; the label below shows
            // the month count, a decoded separator and the localised word for months.
            paymentResult.onNext(resultAmount);
            totalDurationLabel.setText(totalMonths + StringDecoder.decode(-240814306008769L) + getResources().getString(R.string.months));


        }
        catch (Exception e)
        {
            String[] errorTexts = DialogUtils.errorTexts;
            try
            {
                String logTag = AppConstants2.logTag;
            }
            catch (Exception e1)
            {
            }
        }
    }

    /**
     * In alternate mode only tenureFieldKey is validated, and its matching column from
     * currentTenureText becomes paymentParam for screen [1]. Otherwise four values are validated
     * and looked up for screen [2]. Exceptions are swallowed, and no dialog is shown.
     */
    public final void submitLoanRequest()
    {
        try
        {
            if (isAlternateMode)
            {
                //extract details
                String[] fieldValues = new String[]{tenureFieldKey};
                String[] fieldTags = new String[]{ConfigTables.stringTable[60]};
                int[] minLengths =  new int[]{ConfigTables.limitsTwenty[0]};
                int[] maxLengths =  new int[]{ConfigTables.limitsTwenty[1]};
                boolean[] requireWallet =  new boolean[]{ResourceKeys.boolFlags[1]};
                boolean[] validateWallet =  new boolean[]{ResourceKeys.boolFlags[1]};


                boolean isComplete = FieldValidator.validateFields(fieldValues, fieldTags,  minLengths, maxLengths, requireWallet, validateWallet, this);
                if (isComplete)
                {
                    // The column is looked up in the text that restoreInputs loaded from the
                    // intent extra.
                    paymentParam = AccountDataHelper.splitAndFindColumn(ResourceKeys.intKeys[0], currentTenureText, tenureFieldKey, ResourceKeys.stringKeys[0]);
                    openScreen(StringTables.encodedTable134[1]);
                }

            }
            else
            {
                // The detailed validation runs only when areAllFieldsFilled returns false for
                // these three values.
                if (!FieldValidator.areAllFieldsFilled(new String[]{incomeFieldName, tenureFieldName, monthlyIncomeText}))
                {
                    //extract details
                    String[] fieldValues = new String[]{incomeFieldName, tenureFieldName, monthlyIncomeText, loanAmountText = ParseUtils.replaceToken(loanAmountText, ResourceKeys.stringKeys[9], StringDecoder.decode(-240844370779841L), ResourceKeys.boolFlags[0])};
                    String[] fieldTags = new String[]{ConfigTables.stringTable[60], ConfigTables.stringTable[60], ConfigTables.stringTable[60], ConfigTables.stringTable[75]};
                    int[] minLengths =  new int[]{ConfigTables.limitsTwenty[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsOneTwelve2[0]};
                    int[] maxLengths =  new int[]{ConfigTables.limitsTwenty[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsOneTwelve2[1]};
                    boolean[] requireOtp =  new boolean[]{ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1]};
                    boolean[] validateOtp =  new boolean[]{ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1]};

                    boolean isComplete = FieldValidator.validateFields(fieldValues, fieldTags, minLengths, maxLengths, requireOtp, validateOtp, this);
                    if (isComplete)
                    {
                        // Each parameter is the column that matches a field name, found in the
                        // text restoreInputs loaded from saved data, the intent extra or
                        // GlobalClass.currentTitle.
                        incomeParam = AccountDataHelper.splitAndFindColumn(ResourceKeys.intKeys[0], tenureText, incomeFieldName, ResourceKeys.stringKeys[0]);
                        tenureParam = AccountDataHelper.splitAndFindColumn(ResourceKeys.intKeys[0], durationText, tenureFieldName, ResourceKeys.stringKeys[0]);
                        amountParam = AccountDataHelper.splitAndFindColumn(ResourceKeys.intKeys[0], rateText, monthlyIncomeText, ResourceKeys.stringKeys[0]);
                        openScreen(StringTables.encodedTable134[2]);
                    }

                }
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Loads the source texts that submitLoanRequest searches. nullToEmpty makes sure each one is a
     * non-null string, even when its extra or saved value is missing.
     */
    public final void restoreInputs()
    {
        try
        {
            if (isAlternateMode)
            {
                currentTenureText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.extraKeyA));
                AccountDataHelper.splitToColumns(currentTenureText, ResourceKeys.intKeys[1], ResourceKeys.stringKeys[0]);

            }
            else
            {
                tenureText = ParseUtils.nullToEmpty(DialogUtils.getSavedString(this, ResourceKeys.typefaceKey));

                durationText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.extraKeyB));
                // accept fills GlobalClass.currentTitle from the previous server reply's item
                // list, so this static value carries data from one request round to the next.
                rateText = ParseUtils.nullToEmpty(GlobalClass.currentTitle);
                AccountDataHelper.splitToColumns(durationText, ResourceKeys.intKeys[1], ResourceKeys.stringKeys[0]);
                AccountDataHelper.splitToColumns(rateText, ResourceKeys.intKeys[1], ResourceKeys.stringKeys[0]);

            }

        }
        catch (Exception e)
        {

        }
    }

    /**
     * Builds the request for the given screen: paymentParam is always added, and four more
     * parameters are added only for screen [2]. It then starts a NetworkTask with this activity as
     * callback, so the reply arrives in accept. Without network it shows an error and sends
     * nothing.
     */
    public final void openScreen(String screenTitle)
    {
        try
        {
            currentScreen = screenTitle;
            requestParams = requestFactory.fetchSync(this, currentScreen);
            requestParams.put(StringTables2.decodedTable43[7], paymentParam);
            if (currentScreen.equalsIgnoreCase(StringTables.encodedTable134[2]))
            {
                requestParams.put(StringTables2.decodedTable40[1], incomeParam);
                requestParams.put(StringTables2.decodedTable43[13], tenureParam);
                requestParams.put(StringTables2.decodedTable43[14], amountParam);
                requestParams.put(StringTables2.decodedTable40[35], loanAmountText);
            }

            if (DialogUtils.isNetworkUsable(this))
            {
                // Each call creates a new task and replaces the static reference that accept later
                // dismisses.
                loadingDialog = new NetworkTask(1);
                loadingDialog.activity = this;
                loadingDialog.callback = this;
                loadingDialog.execute(RequestParams.toJsonString(requestParams));
            }
            else
            {
                DialogUtils.showNetworkError(this);
            }
        }
        catch (Exception e)
        {
            e.getStackTrace();
        }

    }

    /**
     * Checks run in order: an empty reply, then the timeout key, then a reply with both primary
     * and tertiary values empty, then the update key. After that, a non-empty default value with
     * an empty secondary value counts as success; any other reply shows a logout dialog or the
     * primary message.
     */
    @Override
    public final void accept(String response)
    {

        try
        {
            // Dismissed first, so the dialog closes whichever branch follows. If no task was set,
            // the resulting exception is caught below and a server error dialog appears.
            loadingDialog.progressDialog.dismiss();
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0)
            {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            if (response.equalsIgnoreCase(StringKeys.stringKey1))
            {
                DialogUtils.showTimeoutError(this);

            }
            else
            {
                loanResponse = new ConfigLoader(this, response);
                String title = ParseUtils.nullToEmpty(loanResponse.getPrimaryValue());
                String message = ParseUtils.nullToEmpty(loanResponse.getTertiaryValue());

                if (title.length() == 0 && message.length() == 0)
                {
                    DialogUtils.showServerErrorDialog(this);

                }
                else
                {
                    if (loanResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21))
                    {
                        DialogUtils.launchApplicationUpdate(this, loanResponse.getPrimaryValue());

                    }
                    else
                    {
                        // Success needs a non-empty default value and an empty secondary value; a
                        // success without a preferred value is still shown as a server error.
                        if ((loanResponse.getDefaultValue().length() != 0) && loanResponse.getSecondaryValue().length() == 0)
                        {
                            if (loanResponse.getPreferredValue().length() != 0)
                            {
                                tenureDetailList = loanResponse.getItems(ResourceKeys.itemsKey);
                                // Screen-specific handling runs only when the default value equals
                                // stringKey4; any other success just shows the preferred value in
                                // a dialog.
                                if (loanResponse.getDefaultValue().equals(StringKeys.stringKey4))
                                {
                                    // For screen [1], a non-empty item list switches the activity
                                    // to alternate mode, stores the formatted list in
                                    // GlobalClass.currentTitle and reloads the inputs. The next
                                    // submit then takes the alternate branch.
                                    if (currentScreen.equalsIgnoreCase(StringTables.encodedTable134[1]))
                                    {
                                        if (tenureDetailList.size() > 0)
                                        {
                                            isAlternateMode = ResourceKeys.boolFlags[1];
                                            GlobalClass.currentTitle = BracketedList.formatList(tenureDetailList);
                                            restoreInputs();
                                        }
                                        else
                                        {
                                            DialogUtils.showTypefaceText(this, this.getResources().getString(R.string.tenureDetailsEmptyErr));
                                        }
                                    }
                                    else
                                    {
                                        // For screen [2], the reply opens the loan success screen
                                        // with the header title, the preferred value and the
                                        // screen key.
                                        ActivityNavigator.startLoanSuccess(titleText, loanResponse.getPreferredValue(), currentScreen, this);
                                    }

                                }
                                else
                                {
                                    DialogUtils.showSuccessDialog(this, loanResponse.getPreferredValue());
                                }
                            }
                            else
                            {
                                DialogUtils.showServerErrorDialog(this);
                            }
                        }
                        else
                        {
                            if (loanResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19))
                            {
                                DialogUtils.showLogoutDialog(this, loanResponse.getPrimaryValue());

                            }
                            else
                            {
                                DialogUtils.showSuccessDialog(this, loanResponse.getPrimaryValue());
                            }


                        }
                    }
                }
            }

        }
        catch (Exception e)
        {
            // Any exception while the reply is handled, including a parse failure in ConfigLoader,
            // ends in a server error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);

        }
    }

    @Override
    public final void onBackPressed()
    {
        try
        {
            // Back goes to the loan menus, the same place the header back button leads.
            ActivityNavigator.startLoanMenus(this);
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // The session check runs before any click is dispatched, whichever view was clicked.
            SessionGuard.check(this);
            int viewId = view.getId();
            if (viewId == R.id.hdrBack)
            {
                ActivityNavigator.startLoanMenus(this);

            }
            else
            {
                if (viewId == R.id.tvCalculator)
                {
                    captureInputs();

                }
                else
                {
                    // A click on the tenure type field matches here but does nothing.
                    if (viewId == R.id.autoComTenureTypesSpin)
                    {

                    }
                    else
                    {
                        if (viewId == R.id.btnSub)
                        {
                            submitLoanRequest();

                        }
                    }
                }
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Reads all four inputs. Only the tenure duration and loan amount texts are kept, and they
     * refresh the same fields that calculateMonthlyPayment sets.
     */
    public final void captureInputs()
    {
        try
        {
            monthlyIncomeInput.getText().toString();
            tenureTypeSpinner.getText().toString();
            monthlyIncomeText = tenureDurationInput.getText().toString().trim();
            loanAmountText = loanAmountInput.getText().toString().trim();
        }
        catch (Exception e)
        {

        }

    }


    @Override
    public final void onStop()
    {
        super.onStop();

        // pendingCall was set in onCreate; this check stops an already-cancelled reference from
        // being cancelled a second time.
        if(pendingCall.get()==SubscriptionStates.CANCELLED) return;
        SubscriptionRef subscriptionReference = pendingCall;
        subscriptionReference.getClass();
        SubscriptionStates.cancelReference(subscriptionReference);
    }

}
