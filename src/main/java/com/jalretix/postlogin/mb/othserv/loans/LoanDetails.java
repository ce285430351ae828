/*
 * Shows the details of one loan together with a grid of loan payment options. onCreate reads one
 * string under Constants.detailsKey, looks up fourteen values in it by the keys of
 * Constants.templateKeyArray and replaces each empty value with a fallback. It uses these values
 * to set the section title and to fill the placeholders of the loanDetailsTemp string, which
 * FontLoader.setupGridOrList then renders into detailsList. menuList is built from the
 * loansPayServArray labels and loanPaymentIcons and answers taps through ItemClickListener with a
 * MenuModeCallback. The header back button and the system back key both finish the activity.
 */
package com.jalretix.postlogin.mb.othserv.loans;

import app.core.ItemClickListener3;
import app.core.ItemClickListener;
import app.core.MenuModeCallback;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.ListUtil;
import app.core.Constants;
import app.core.IconGroups;
import app.core.BaseActivity2;
import app.core.StringUtils;
import app.core.AccountList;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class LoanDetails extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    public final static int defaultCode = 0;

    public String pageTitle = StringDecoder.decode(-240895910387393L);
    /**
     * Holds the string read under Constants.detailsKey in onCreate; every getValueIfPresent lookup
     * searches it by key.
     */
    public String accountNumber = StringDecoder.decode(-240904500321985L);
    public String[] labels;
    /**
     * Placeholder keys from loanTemplateMessageKeysArray. The replaceToken calls use indexes 0 to
     * 11, so the array needs at least twelve entries, or the out-of-range access ends onCreate in
     * its catch before anything is rendered.
     */
    public String[] templateKeys = null;
    /**
     * Starts as the loanDetailsTemp string in onCreate and is rewritten once per placeholder; the
     * final text is what setupGridOrList renders.
     */
    public String templateText = StringDecoder.decode(-240908795289281L);
    public String loanIdValue = StringDecoder.decode(-240913090256577L);
    /**
     * Section heading: the value under templateKeyArray[1], the details resource string when that
     * value is empty, or only the token at Constants.indexes[1] when the value contains
     * Constants.defaultStrings[0].
     */
    public String detailsTitleText = StringDecoder.decode(-240917385223873L);
    public String loanTypeValue = StringDecoder.decode(-240925975158465L);
    public String amountValue = StringDecoder.decode(-240930270125761L);
    public String balanceValue = StringDecoder.decode(-240934565093057L);
    public String interestValue = StringDecoder.decode(-240938860060353L);
    public String dueDateValue = StringDecoder.decode(-240943155027649L);
    public String statusValue = StringDecoder.decode(-240947449994945L);
    public String branchValue = StringDecoder.decode(-240951744962241L);
    public String currencyValue = StringDecoder.decode(-240956039929537L);
    public String durationValue = StringDecoder.decode(-240960334896833L);
    public String rateValue = StringDecoder.decode(-240964629864129L);
    public String paymentValue = StringDecoder.decode(-240968924831425L);
    public String outstandingValue = StringDecoder.decode(-240973219798721L);
    public String extraValue = StringDecoder.decode(-240977514766017L);

    public TextView headerTitle;
    public TextView detailsTitle;
    public RecyclerView detailsList;
    public RecyclerView menuList;

    public Typeface headerTypeface;
    public Typeface detailsTypeface;
    /**
     * Options built from loansPayServArray and loanPaymentIcons; setupTabbedGrid lays out the same
     * list in menuList.
     */
    public ArrayList menuItems;

    public LoanDetails() {
        StringDecoder.decode(-240900205354689L);
        StringDecoder.decode(-240921680191169L);
        StringDecoder.decode(-240981809733313L);
        new AccountList();
        new AccountList();
        new AccountList();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-240986104700609L);
        StringDecoder.decode(-240990399667905L);
    }

    @Override
    public final void accept(String response) {

        try {

            throw null;
    } catch (Exception exception) {
            FontLoader.showServerErrorDialog(this);
        }

    }

    /**
     * finish closes this activity, so the previous screen in the task comes back; a failure is
     * ignored.
     */
    @Override
    public final void onBackPressed() {
        try {

            finish();

    }
	catch (Exception e) {
        }

    }

    /**
     * Only hdrBack is handled. It finishes the activity the same way as the system back key, and
     * no interaction is recorded here.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.hdrBack: {
                    try {
                        finish();

                }
                    catch (Exception e) {
                    }
                }
                break;

                default:
                    break;
            }

        } catch (Exception e) {
    }

    }

    /**
     * Runs in two guarded stages after FontLoader.initializeApp and super.onCreate. A failed view
     * lookup only prints a trace, while any failure while filling the screen is swallowed and
     * leaves the screen partly set up.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        ImageView backBtn = null;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonviewdetailswithmenuslay);

        try {
            backBtn = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            detailsTitle = findViewById(R.id.tvDetailsTitle);
            detailsList = findViewById(R.id.comRecyDetailsLay);
            menuList = findViewById(R.id.comRecyList);

            backBtn.setOnClickListener(this);
} catch (Exception e) {
            e.printStackTrace();
        }

        try {
            MenuModeCallback menuModeCallback;
            headerTypeface = FontLoader.loadTypeface(this, Constants.fontHelper[1]);
            detailsTypeface = FontLoader.loadTypeface(this, Constants.fontHelper[2]);
            FontLoader.loadTypeface(this, Constants.fontHelper[7]);
            FontLoader.loadTypeface(this, Constants.fontHelper[6]);

            pageTitle = getResources().getString(R.string.loans);
            headerTitle.setTypeface(headerTypeface);
            headerTitle.setText(pageTitle);

            detailsTitle.setTypeface(detailsTypeface);

            menuItems =
                    ListUtil.buildFilteredOptions(getResources().getStringArray(R.array.loansPayServArray), IconGroups.loanPaymentIcons, Constants.defaultStrings[2], Constants.constants[0], Constants.constants[0], this);
            FontLoader.setupTabbedGrid(menuList, menuItems, Constants.constants[1], Constants.constants[0], Constants.constants[0], Constants.tabKeys[0], this);
            // Taps on menuList reach this callback through the ItemClickListener added next; it is
            // created with mode 4 and this activity.
            menuModeCallback = new MenuModeCallback(4, this);

            menuList.addOnItemTouchListener(new ItemClickListener(this, menuModeCallback));

            templateKeys = getResources().getStringArray(R.array.loanTemplateMessageKeysArray);
            templateText = getResources().getString(R.string.loanDetailsTemp);
            // A null extra becomes an empty string, so each lookup below gets a non-null source.
            accountNumber = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.detailsKey));
            // There are fourteen lookups, one per field, using keys templateKeyArray[0] to
            // templateKeyArray[13]; null or empty results are handled by the checks that follow.
            loanIdValue = ListUtil.getValueIfPresent(Constants.templateKeyArray[0], accountNumber);
            detailsTitleText = ListUtil.getValueIfPresent(Constants.templateKeyArray[1], accountNumber);
            loanTypeValue = ListUtil.getValueIfPresent(Constants.templateKeyArray[2], accountNumber);
            amountValue = ListUtil.getValueIfPresent(Constants.templateKeyArray[3], accountNumber);
            balanceValue = ListUtil.getValueIfPresent(Constants.templateKeyArray[4], accountNumber);
            interestValue = ListUtil.getValueIfPresent(Constants.templateKeyArray[5], accountNumber);
            dueDateValue = ListUtil.getValueIfPresent(Constants.templateKeyArray[6], accountNumber);
            statusValue = ListUtil.getValueIfPresent(Constants.templateKeyArray[7], accountNumber);
            branchValue = ListUtil.getValueIfPresent(Constants.templateKeyArray[8], accountNumber);
            currencyValue = ListUtil.getValueIfPresent(Constants.templateKeyArray[9], accountNumber);
            durationValue = ListUtil.getValueIfPresent(Constants.templateKeyArray[10], accountNumber);
            rateValue = ListUtil.getValueIfPresent(Constants.templateKeyArray[11], accountNumber);
            paymentValue = ListUtil.getValueIfPresent(Constants.templateKeyArray[12], accountNumber);
            outstandingValue = ListUtil.getValueIfPresent(Constants.templateKeyArray[13], accountNumber);

            // Each null or empty field is replaced by Constants.defaultStrings[0], so no
            // placeholder is later filled with an empty string. Only the title falls back to a
            // resource string instead.
            if (StringUtils.nullToEmpty(loanIdValue).length() == 0) {
                loanIdValue = Constants.defaultStrings[0];
            }

            if (StringUtils.nullToEmpty(detailsTitleText).length() == 0) {
                detailsTitleText = getResources().getString(R.string.details);
            } else {
                // Only a title that contains the separator is split, and it keeps just the token
                // at Constants.indexes[1] of that split.
                if (detailsTitleText.contains(Constants.defaultStrings[0])) {
                    StringUtils.getTokenSafe(detailsTitleText, Constants.indexes[0], Constants.defaultStrings[0]);
                    detailsTitleText = StringUtils.getTokenSafe(detailsTitleText, Constants.indexes[1], Constants.defaultStrings[0]);

                }
            }

        if (StringUtils.nullToEmpty(loanTypeValue).length() == 0) {
                loanTypeValue = Constants.defaultStrings[0];
        }

        if (StringUtils.nullToEmpty(amountValue).length() == 0) {
                amountValue = Constants.defaultStrings[0];
        }

        if (StringUtils.nullToEmpty(balanceValue).length() == 0) {
                balanceValue = Constants.defaultStrings[0];
        }

        if (StringUtils.nullToEmpty(interestValue).length() == 0) {
                interestValue = Constants.defaultStrings[0];
        }

        if (StringUtils.nullToEmpty(dueDateValue).length() == 0) {
                dueDateValue = Constants.defaultStrings[0];
            }

            if (StringUtils.nullToEmpty(statusValue).length() == 0) {
                statusValue = Constants.defaultStrings[0];
            }

            if (StringUtils.nullToEmpty(branchValue).length() == 0) {
                branchValue = Constants.defaultStrings[0];
            }

            if (StringUtils.nullToEmpty(currencyValue).length() == 0) {
                currencyValue = Constants.defaultStrings[0];
            }

            if (StringUtils.nullToEmpty(durationValue).length() == 0) {
                durationValue = Constants.defaultStrings[0];
            }

            if (StringUtils.nullToEmpty(rateValue).length() == 0) {
                rateValue = Constants.defaultStrings[0];
            }

            if (StringUtils.nullToEmpty(paymentValue).length() == 0) {
                paymentValue = Constants.defaultStrings[0];
            }

            if (StringUtils.nullToEmpty(outstandingValue).length() == 0) {
                outstandingValue = Constants.defaultStrings[0];
            }
            // The title is set before the template work, so it still shows if a later replacement
            // fails.
            detailsTitle.setText(detailsTitleText);
            // Fill the details template placeholders with the extracted values
            templateText = StringUtils.replaceToken(templateText, templateKeys[0], amountValue, true);
            // Each call feeds its result into the next, and keys pair with fields by position: for
            // example, templateKeys[3] gets loanIdValue and templateKeys[6] gets balanceValue.
            // Reordering loanTemplateMessageKeysArray therefore moves values into other
            // placeholders.
            templateText = StringUtils.replaceToken(templateText, templateKeys[1], loanTypeValue, true);
            templateText = StringUtils.replaceToken(templateText, templateKeys[2], interestValue, true);
            templateText = StringUtils.replaceToken(templateText, templateKeys[3], loanIdValue, true);
            templateText = StringUtils.replaceToken(templateText, templateKeys[4], branchValue, true);
            templateText = StringUtils.replaceToken(templateText, templateKeys[5], dueDateValue, true);
            templateText = StringUtils.replaceToken(templateText, templateKeys[6], balanceValue, true);
            templateText = StringUtils.replaceToken(templateText, templateKeys[7], statusValue, true);
            templateText = StringUtils.replaceToken(templateText, templateKeys[8], durationValue, true);
            templateText = StringUtils.replaceToken(templateText, templateKeys[9], currencyValue, true);
            templateText = StringUtils.replaceToken(templateText, templateKeys[10], outstandingValue, true);
            templateText = StringUtils.replaceToken(templateText, templateKeys[11], paymentValue, true);

            StringDecoder.decode(-240994694635201L);
            // Renders the filled text into detailsList with the view key Constants.viewKeys[1].
            FontLoader.setupGridOrList(detailsList, templateText, Constants.viewKeys[1], Constants.constants[0], Constants.constants[1], this);

}

        catch (Exception e) {
        }

    }

}
