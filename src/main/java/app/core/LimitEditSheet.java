/*
 * A bottom sheet for editing a per-transaction ("single") amount limit and a daily amount limit,
 * with a switch that turns both inputs on or off. The constructor stores the limit type, title,
 * maxima, minimum and enabled flag, writes the default amounts into static fields and loads four
 * typefaces from the activity. onCreateView binds the views, fills both inputs with the defaults
 * and shows the two maxima, and onStart opens the sheet fully expanded and locked. On confirm,
 * onClick either reports the defaults (switch off) or checks the typed amounts and passes them to
 * the listener, then dismisses through the static instance.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public final class LimitEditSheet extends BaseSheetFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView and used by onClick for every dismissal, so it points at the sheet
     * whose view was created most recently, not necessarily the one that was clicked.
     */
    public static LimitEditSheet instance;
    /**
     * Static, so every constructor call overwrites the defaults for all sheets; they prefill the
     * inputs, are what gets reported when the switch is off, and are compared against to detect
     * unchanged input.
     */
    public static String defaultSingleAmount = StringDecoder.decode(-40522801127105L);
    public static String defaultDailyAmount = StringDecoder.decode(-40527096094401L);
    public Activity activity;
    /**
     * Not interpreted here; it is handed back unchanged as the first argument of onChoice.
     */
    public int limitType;
    public Typeface buttonTypeface;
    public Typeface labelTypeface;
    public Typeface titleTypeface;
    public Typeface valueTypeface;
    public boolean limitEnabled;
    public String title = StringDecoder.decode(-38869238718145L);
    /**
     * dailyMax, singleMax and minAmount are numeric strings: they are sanitized and parsed as
     * doubles, and their string lengths also serve as the length bounds passed to FormValidator.
     */
    public String dailyMax = StringDecoder.decode(-38873533685441L);
    public String minAmount;
    public String singleMax;
    /**
     * singleAmountValue and dailyAmountValue are the values reported to the listener, filled in
     * onClick from either the defaults or the sanitized input.
     */
    public String singleAmountValue;
    public String dailyAmountValue;
    /**
     * Optional: onChoice is only called when this is non-null, but the sheet is dismissed either
     * way.
     */
    public ItemCallback listener;
    public TextView titleView;
    public TextView singleLimitLabel;
    public TextView dailyLimitLabel;
    public TextView singleMaxView;
    public TextView dailyMaxView;
    public TextInputEditText dailyAmountInput;
    public TextInputEditText singleAmountInput;
    public ToggleButton limitSwitch;
    public TextView enableLabel;
    public Button confirmButton;
    public Button cancelButton;

    public LimitEditSheet(int limitType, String title, String defaultSingleAmount, String defaultDailyAmount, String singleMax, String dailyMax, String minAmount, boolean limitEnabled, Activity activity) {
        StringDecoder.decode(-38877828652737L);
        // minAmount and singleMax are overwritten by the constructor arguments below;
        // singleAmountValue and dailyAmountValue keep these values until onClick sets them.
        this.minAmount = StringDecoder.decode(-38882123620033L);
        this.singleMax = StringDecoder.decode(-38886418587329L);
        this.singleAmountValue = StringDecoder.decode(-38890713554625L);
        this.dailyAmountValue = StringDecoder.decode(-38895008521921L);
        new ArrayList<>();
        try {
            this.activity = activity;
            this.limitType = limitType;
            this.title = title;
            this.dailyMax = dailyMax;
            this.singleMax = singleMax;
            this.limitEnabled = limitEnabled;
            this.minAmount = minAmount;
            LimitEditSheet.defaultSingleAmount = defaultSingleAmount;
            LimitEditSheet.defaultDailyAmount = defaultDailyAmount;
            // If font loading throws, the catch leaves the typeface fields null while the fields
            // assigned above keep their values.
            this.buttonTypeface = FontLoader.loadTypeface(activity, Constants.fontNames[1]);
            this.titleTypeface = FontLoader.loadTypeface(activity, Constants.fontNames[5]);
            this.valueTypeface = FontLoader.loadTypeface(activity, Constants.fontNames[2]);
            this.labelTypeface = FontLoader.loadTypeface(activity, Constants.fontNames[7]);
        } catch (Exception unused) {
            String str = Defaults.primaryKey;
        }
    }

    @Override
    public final int getThemeResId() {
        return R.style.NoBackgroundDialogTheme;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FontLoader.initializeApp(this.activity);
        restoreState(savedInstanceState);
        View view = inflater.inflate(R.layout.limiteditdetailslay, container, false);
        // Set before any view lookup, so the static reference is updated even if binding fails
        // below.
        instance = this;
        try {
            RelativeLayout parentLayout = (RelativeLayout) view.findViewById(R.id.btmSheetBackLay);
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
            this.dailyLimitLabel = (TextView) view.findViewById(R.id.tvDailyLimitLabel);
            this.singleLimitLabel = (TextView) view.findViewById(R.id.tvSignleLimitLabel);
            this.enableLabel = (TextView) view.findViewById(R.id.tvEnDn);
            this.dailyMaxView = (TextView) view.findViewById(R.id.tvDailyMax);
            this.singleMaxView = (TextView) view.findViewById(R.id.tvSingleMax);
            this.dailyAmountInput = (TextInputEditText) view.findViewById(R.id.edtAmount);
            this.singleAmountInput = (TextInputEditText) view.findViewById(R.id.edtsingleAmount);
            this.limitSwitch = (ToggleButton) view.findViewById(R.id.limitSwitchCamp);
            this.confirmButton = (Button) view.findViewById(R.id.btnConfirmSub);
            this.cancelButton = (Button) view.findViewById(R.id.btnCancel);
            view.findViewById(R.id.btnCancel).setOnClickListener(this);
            view.findViewById(R.id.btnConfirmSub).setOnClickListener(this);
            // The inputs start enabled only when the limit is enabled, matching the switch's
            // initial state; later switch changes go through CheckedChangeHandler.
            this.limitSwitch.setChecked(this.limitEnabled);
            this.dailyAmountInput.setEnabled(this.limitEnabled);
            this.singleAmountInput.setEnabled(this.limitEnabled);
            this.limitSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(8, this));
        } catch (Exception unused) {
            String str = Defaults.primaryKey;
        }

        Typeface buttonFont = this.buttonTypeface;
        Typeface valueFont = this.valueTypeface;
        Typeface labelFont = this.labelTypeface;
        try {
            this.titleView.setTypeface(this.titleTypeface);
            this.titleView.setText(this.title);
            this.dailyLimitLabel.setTypeface(labelFont);
            this.singleLimitLabel.setTypeface(labelFont);
            this.dailyAmountInput.setTypeface(labelFont);
            this.singleAmountInput.setTypeface(labelFont);
            this.singleMaxView.setTypeface(valueFont);
            this.dailyMaxView.setTypeface(valueFont);
            this.confirmButton.setTypeface(buttonFont);
            this.cancelButton.setTypeface(buttonFont);
            this.enableLabel.setTypeface(valueFont);
            this.confirmButton.setText(getActivityContext().getString(R.string.save));
            this.cancelButton.setText(getActivityContext().getString(R.string.cancel));
            this.dailyAmountInput.addTextChangedListener(FontLoader.setupLengthInput(this.dailyAmountInput, 9, 0));
            this.singleAmountInput.addTextChangedListener(FontLoader.setupLengthInput(this.singleAmountInput, 9, 0));
            // The defaults are written after the watchers are attached, so the watchers also see
            // this initial text.
            this.dailyAmountInput.setText(defaultDailyAmount);
            this.singleAmountInput.setText(defaultSingleAmount);
            StringDecoder.decode(-38899303489217L);
            // The sanitized maxima are stored back into the fields, so onClick's length bounds and
            // Double.valueOf calls use the sanitized form. A value that still isn't numeric makes
            // parseDouble throw, which skips the max labels but still returns the view.
            this.dailyMax = StringUtils.sanitize(this.dailyMax);
            this.singleMax = StringUtils.sanitize(this.singleMax);
            double dailyMaxValue = Double.parseDouble(this.dailyMax);
            double singleMaxValue = Double.parseDouble(this.singleMax);
            String dailyMaxText = StringDecoder.decode(-38950843096769L).concat(String.format(StringDecoder.decode(-38972317933249L), Double.valueOf(dailyMaxValue)));
            String singleMaxText = StringDecoder.decode(-38998087737025L).concat(String.format(StringDecoder.decode(-39019562573505L), Double.valueOf(singleMaxValue)));
            // Each max label is the decoded prefix shown plainly, followed by the formatted
            // maximum in the highlighted style of setHighlightedText.
            setHighlightedText(this.activity, this.dailyMaxView, StringDecoder.decode(-39045332377281L), dailyMaxText);
            setHighlightedText(this.activity, this.singleMaxView, StringDecoder.decode(-39096871984833L), singleMaxText);
            return view;
        } catch (Exception unused2) {
            String str2 = Defaults.primaryKey;
            return view;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        android.app.Dialog dialog = this.dialog;
        if (dialog != null) {
            // For BottomSheetBehavior, -1 is PEEK_HEIGHT_AUTO and state 3 is STATE_EXPANDED;
            // turning dragging off stops the sheet being swiped down, so it closes only through
            // its buttons. This runs only once the dialog exists.
            BottomSheetBehavior bs = BottomSheetBehavior.from(dialog.findViewById(R.id.design_bottom_sheet));
            bs.setPeekHeight(-1);
            bs.setState(3);
            bs.setDraggable(false);
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnConfirmSub) {
            // With the switch off, the typed text is ignored and the stored defaults are reported
            // without any checks, with flags[1] where a validated save passes flags[0].
            if (!this.limitSwitch.isChecked()) {
                this.dailyAmountValue = defaultDailyAmount;
                this.singleAmountValue = defaultSingleAmount;
                ItemCallback itemCallback = this.listener;
                if (itemCallback != null) {
                    itemCallback.onChoice(this.limitType, this.singleAmountValue, this.dailyAmountValue, Constants.flags[1]);
                }
                instance.dismissSheet();
                return;
            }
            this.singleAmountValue = this.singleAmountInput.getText().toString();
            this.dailyAmountValue = this.dailyAmountInput.getText().toString();

            // Both sanitized values are stored back, so the checks and the callback use the same
            // text.
            String sA = this.singleAmountValue = StringUtils.sanitize(this.singleAmountValue);
            String dA = this.dailyAmountValue = StringUtils.sanitize(this.dailyAmountValue);
            // One array slot per field, single first, then daily. The length bounds come from
            // string lengths: with minAmount "100" and singleMax "70000", the single amount must
            // be 3 to 5 characters long. If validation fails, nothing else happens and the sheet
            // stays open.
            if (FormValidator.validateFields(new String[]{sA, dA}, new String[]{ErrorMessages.stringTable[75], ErrorMessages.stringTable[75]}, new int[]{this.minAmount.length(), this.minAmount.length()}, new int[]{this.singleMax.length(), this.dailyMax.length()}, new boolean[]{Constants.flags[1], Constants.flags[1]}, new boolean[]{Constants.flags[1], Constants.flags[1]}, this.activity)) {
                String dailyLimitError;

                // These parses sit outside any try, so text that passed validation but is not
                // numeric throws here.
                Double minimumAmount = Double.valueOf(this.minAmount);
                Double singleAmountValue = Double.valueOf(this.singleAmountValue);
                Double dailyAmountValue = Double.valueOf(this.dailyAmountValue);
                Double singleMax = Double.valueOf(this.singleMax);
                Double dailyMax = Double.valueOf(this.dailyMax);
                Double defaultSingleAmount = Double.valueOf(LimitEditSheet.defaultSingleAmount);
                Double defaultDailyAmount = Double.valueOf(LimitEditSheet.defaultDailyAmount);
                // The first rule that matches decides the message: single below minimum, daily
                // below minimum, single above its max, both equal to the defaults, daily above its
                // max, then single above daily. Example: min 100, maxima 1000/5000, single 500,
                // daily 300 passes the first five and fails the last. The default comparison uses
                // exact doubles, so "500" and "500.0" both count as unchanged.
                if (singleAmountValue.doubleValue() < minimumAmount.doubleValue()) {
                    dailyLimitError = StringDecoder.decode(-39174181396161L) + minimumAmount;
                } else if (dailyAmountValue.doubleValue() < minimumAmount.doubleValue()) {
                    dailyLimitError = StringDecoder.decode(-39449059303105L) + minimumAmount;
                } else if (singleAmountValue.doubleValue() > singleMax.doubleValue()) {
                    dailyLimitError = StringDecoder.decode(-39723937210049L);
                } else if (singleAmountValue.doubleValue() == defaultSingleAmount.doubleValue() && dailyAmountValue.doubleValue() == defaultDailyAmount.doubleValue()) {
                    dailyLimitError = StringDecoder.decode(-39981635247809L);
                } else if (dailyAmountValue.doubleValue() > dailyMax.doubleValue()) {
                    dailyLimitError = StringDecoder.decode(-40080419495617L);
                } else {
                    dailyLimitError = singleAmountValue.doubleValue() > dailyAmountValue.doubleValue() ? StringDecoder.decode(-40282282958529L) : StringDecoder.decode(-40497031323329L);
                }
                // Only the result that equals this decoded value lets the save go ahead; any other
                // result is shown as a message and the sheet stays open for correction.
                if (!dailyLimitError.equals(StringDecoder.decode(-39148411592385L))) {
                    FontLoader.showTypefaceText(this.activity, dailyLimitError);
                    return;
                }
                ItemCallback callback = this.listener;
                if (callback != null) {
                    callback.onChoice(this.limitType, this.singleAmountValue, this.dailyAmountValue, Constants.flags[0]);
                }
                instance.dismissSheet();
            }
        } else if (id == R.id.btnCancel) {
            instance.dismissSheet();
        }
    }

    /**
     * The text is built by BillerRegistry.joinTexts; the first normalText.length() characters get
     * textClrTwo, and the rest gets textbluClr in bold. Example: normalText "Max: " (5 chars) plus
     * boldText "1,000.00" gives plain 0–5 and highlighted 5–13.
     */
    public static void setHighlightedText(Activity context, TextView textView, String normalText, String boldText) {
        String fullText = BillerRegistry.joinTexts(normalText, boldText);
        SpannableString spannableString = new SpannableString(fullText);
        // Span ranges assume fullText begins with normalText. Text typed at either edge is not
        // coloured.
        spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.textClrTwo)), 0, normalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.textbluClr)), normalText.length(), fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold applies only to the highlighted tail.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), normalText.length(), fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
