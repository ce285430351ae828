/*
 * A bottom sheet with a terms check box and confirm, cancel and close controls, whose confirm
 * action starts an additional-account flow. The constructor keeps the account keys, title and host
 * menu and loads three typefaces from the menu; onCreateView inflates the layout, styles its
 * views, fills labels looked up by accountKey and wires the check box and buttons; onClick later
 * dismisses the sheet and, for confirm, passes the labels and secondKey on. Every step runs inside
 * catch blocks that swallow exceptions, so a failure leaves fields unset instead of stopping the
 * sheet.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.discover.DiscoverImgMenus;

public final class TermsBottomSheet extends BaseSheetFragment implements ResponseListener, View.OnClickListener {

    public String accountKey;
    public String secondKey;
    public Typeface headerTypeface;

    public DiscoverImgMenus menu;
    public Typeface bodyTypeface;
    public Typeface titleTypeface;
    public String labelTwo;
    public String labelThree;
    public String labelOne;
    public TextView tvHeaderMsg;
    public TextView resultTitle, resultValue;
    public String termsText;
    public MaterialCheckBox[] termsCheckBoxes;
    public String title;
    public TermsBottomSheet sheet;
    public String titleText;
    public TextView tvHeader, tvDetails;


    public Button confirmButton, cancelButton;

    /**
     * Android re-creates the sheet through this public no-argument constructor. Without keys or
     * menu it shows no labels and can only be closed; a sheet with its terms comes from the
     * constructor below.
     */
    public TermsBottomSheet() {
        this(null, null, null, null);
    }

    public TermsBottomSheet(String accountKey, String secondKey, String title, DiscoverImgMenus menu) {
        new AccountList();
        new AccountList();
        // These decoded defaults are overwritten by the arguments below for accountKey, title and
        // secondKey; termsText, titleText and the three labels keep theirs until onCreateView
        // looks them up.
        this.accountKey = StringDecoder.decode(-37086827290305L);
        this.title = StringDecoder.decode(-37091122257601L);
        this.secondKey = StringDecoder.decode(-37095417224897L);
        new AccountList();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-37099712192193L);
        StringDecoder.decode(-37104007159489L);
        StringDecoder.decode(-37108302126785L);
        StringDecoder.decode(-37112597094081L);
        this.termsText = StringDecoder.decode(-37116892061377L);
        this.titleText = StringDecoder.decode(-37121187028673L);
        StringDecoder.decode(-37125481995969L);
        this.labelThree = StringDecoder.decode(-37129776963265L);
        this.labelOne = StringDecoder.decode(-37134071930561L);
        this.labelTwo = StringDecoder.decode(-37138366897857L);
        StringDecoder.decode(-37142661865153L);
        StringDecoder.decode(-37146956832449L);
        new RequestParams();
        new RequestParams();
        AccountCache validate = new AccountCache(5, (byte) 0);
        try {
            // Arguments are stored first so they are kept even if the lookups or font loading
            // below throw.
            this.menu = menu;
            this.accountKey = accountKey;
            this.title = title;
            this.secondKey = secondKey;
            RequestParams accountParams = (RequestParams) validate.get(accountKey);
            RequestParams secondParams = (RequestParams) validate.get(secondKey);

            // Font
            String[] fontNames = Constants.fontNames;
            // Typefaces come from the menu by index into Constants.fontNames: 1 for the header, 7
            // for titles, 2 for body text; if a load throws, that field and the ones after it stay
            // null.
            headerTypeface = FontLoader.loadTypeface(menu, fontNames[1]);
            this.titleTypeface = FontLoader.loadTypeface(menu, fontNames[7]);
            this.bodyTypeface = FontLoader.loadTypeface(menu, fontNames[2]);
        } catch (Exception e) {
            String[] entries = FontLoader.entries;
            try {
                String primary = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void accept(String response) {

        try {
            // Throwing null raises a NullPointerException, so every call lands in the catch and
            // shows the server error dialog whatever response holds.
            throw null;
        } catch (Exception e) {
            String[] entries = FontLoader.entries;
            try {
                String primary = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
            // The error dialog is shown against the menu given to the constructor.
            FontLoader.showServerErrorDialog(menu);

        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DiscoverImgMenus activity = menu;
        FontLoader.initializeApp(activity);
        restoreState(savedInstanceState);

        View view = inflater.inflate(R.layout.termsnconditionbottomsheetlay, container, false);
        // Clicks dismiss through sheet, so it is set before any listener can fire.
        sheet = this;

        try {
            tvHeader = view.findViewById(R.id.tvHeader);
            ImageView ivClose = view.findViewById(R.id.closeImage);

            tvHeaderMsg = view.findViewById(R.id.tvHeaderMsg);

            tvDetails = view.findViewById(R.id.tvDetails);
            confirmButton = view.findViewById(R.id.btnConfirmSub);
            cancelButton = view.findViewById(R.id.btnCancel);
            // A one-element array; index 0 is the only check box and matches the index given to
            // CheckedChangeHandler below.
            termsCheckBoxes = new MaterialCheckBox[1];
            termsCheckBoxes[0] = view.findViewById(R.id.trcCheckBox);
            resultTitle = view.findViewById(R.id.resultTitle);
            resultValue = view.findViewById(R.id.resultValue);


            // All three controls route to onClick, which tells them apart by view id.
            view.findViewById(R.id.closeImage).setOnClickListener(this);

            view.findViewById(R.id.btnConfirmSub).setOnClickListener(this);
            view.findViewById(R.id.btnCancel).setOnClickListener(this);
        } catch (Exception e) {
            String[] entries = FontLoader.entries;
            try {
                String primary = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }

        // If the lookups above threw, some views are null and the first use below throws too; that
        // catch then skips the rest, but the inflated view is still returned.
        Typeface typeface = titleTypeface;
        Typeface typefaceMedium = bodyTypeface;
        Typeface typefaceBold = headerTypeface;

        DiscoverImgMenus context = activity;
        String keyValue = accountKey;

        try {
            // The header typeface goes on the header texts and both buttons, the body typeface on
            // details and result value, the title typeface on the result title and the check box.
            tvHeader.setTypeface(typefaceBold);
            tvHeaderMsg.setTypeface(typefaceBold);

            tvDetails.setTypeface(typefaceMedium);
            tvHeaderMsg.setText(title);
            resultTitle.setTypeface(typeface);

            resultValue.setTypeface(typefaceMedium);

            termsCheckBoxes[0].setTypeface(typeface);
            confirmButton.setTypeface(typefaceBold);
            cancelButton.setTypeface(typefaceBold);

            // Labels from list
            titleText = ListUtil.getValueIfPresent(Constants.titleKey, keyValue);
            termsText = ListUtil.getValueIfPresent(Constants.termsKey, keyValue);
            labelTwo = ListUtil.getValueIfPresent(Constants.termKeys[5], keyValue);
            labelThree = ListUtil.getValueIfPresent(Constants.termKeys[4], keyValue);
            labelOne = ListUtil.getValueIfPresent(Constants.termLabels[1], keyValue);

            // Apply to UI
            resultTitle.setText(titleText);

            // Confirm starts disabled; the check box listener is registered with index 0 and this
            // sheet.
            ButtonUtils.setButtonEnabled(confirmButton, false);
            // Set Listeners
            bindTermsText(termsText, termsCheckBoxes[0], context);

            termsCheckBoxes[0].setOnCheckedChangeListener(new CheckedChangeHandler(0, this));
        } catch (Exception e) {
            String[] entries = FontLoader.entries;
            try {
                String primary = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return view;
    }

    @Override
    public final int getThemeResId() {
        // The sheet's dialog uses a theme without a background.
        return R.style.NoBackgroundDialogTheme;
    }

    /**
     * Builds the check box label from two colored pieces: the acceptTrc string in the default
     * black text color over its full length, then a decoded prefix joined to linkText in red.
     */
    public final void bindTermsText(String termsText, final MaterialCheckBox checkBox, final Activity activity) {
        try {
            final int textColor = activity.getColor(R.color.redClr);
            int separatorColor = activity.getColor(R.color.defBlackTextClr);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String linkText = StringDecoder.decode(-37241446112961L);

            String string = activity.getResources().getString(R.string.acceptTrc);

            SpannableString spannableString = new SpannableString(string);
            spannableString.setSpan(new ForegroundColorSpan(separatorColor), 0, string.length(), 0);
            spannableStringBuilder.append(spannableString);

            SpannableString spannableString2 = new SpannableString(StringDecoder.decode(-37323050491585L).concat(linkText));
            // The span end linkText.length() + 1 covers exactly linkText only if the text before it is one
            // character long.
            spannableString2.setSpan(new ForegroundColorSpan(textColor), 0, linkText.length() + 1, 0);
            spannableStringBuilder.append(spannableString2);

            // LinkMovementMethod lets the check box text handle touches on clickable spans in it.
            checkBox.setMovementMethod(LinkMovementMethod.getInstance());
            checkBox.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            // The click handler receives the terms text passed in as termsText together with the check
            // box.
            checkBox.setOnClickListener(new ClickHandler4(this, checkBox, termsText, 0));

        } catch (Exception e) {
            String[] entries = FontLoader.entries;
            try {
                String primary = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }


    @Override
    public final void onClick(View view) {
        DiscoverImgMenus mainActivity = menu;
        try {
            // The host activity is passed to ActivityTracker on every click, before the id is
            // checked.
            ActivityTracker.track(mainActivity);
            int id = view.getId();
            // Close, cancel and confirm close the sheet.
            if (id == R.id.closeImage) {
                sheet.dismiss();
                return;
            }
            if (id == R.id.btnCancel) {
                sheet.dismiss();
                return;
            }
            // Any other id returns without action.
            if (id != R.id.btnConfirmSub) {
                return;
            }
            try {
                // The sheet is dismissed before navigation, so it closes even if starting the
                // account flow throws; that exception is caught below and the method ends quietly.
                sheet.dismiss();
                // The flow gets the openadditionaltitle string, the three labels read in
                // onCreateView and secondKey.
                Navigator.startAdditionalAccount(mainActivity.getResources().getString(R.string.openadditionaltitle), labelOne, labelTwo, labelThree, secondKey, mainActivity);
                return;
            } catch (Exception e) {
                String[] entries = FontLoader.entries;
            }
        } catch (Exception e) {
            String[] entries = FontLoader.entries;
            try {
                String primary = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
            return;
        }
        try {
            String primary = Defaults.primaryKey;
        } catch (Exception ignored) {
        }
    }
}
