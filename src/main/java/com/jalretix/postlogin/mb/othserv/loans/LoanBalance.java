/*
 * Lets the user pick a loan account and shows a balance message area. onCreate binds the views,
 * applies typefaces and puts the extra under Constants.layoutHelper in the header. It splits the
 * accounts extra into an account-number column and a label column, attaches dropdown listeners
 * when there are labels, and hides the message area. accept routes a server response through
 * ResponseParser to an error, timeout, update or logout dialog, or to showMessage, which reveals
 * and fills the message area. The header back button and the system back key both open the loan
 * menus.
 */
package com.jalretix.postlogin.mb.othserv.loans;

import app.core.BaseActivity2;
import app.core.DropdownItemClickListener;
import app.core.DropdownTouchListener;
import app.core.LayoutHelper;
import app.core.ListUtil;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.Navigator;
import app.core.Constants;
import app.core.ActivityTracker;
import app.core.StringUtils;
import app.core.StringDecoder;
import app.core.SpinnerItemAdapter;
import app.core.ProgressDialog2;
import app.core.FontLoader;
import app.core.BillerRegistry;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.jalretix.gblkenya.ui.R;

public class LoanBalance extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    /**
     * Replaced in onCreate by the extra under Constants.layoutHelper, with null turned into an
     * empty string, and shown as the header title.
     */
    public String customerName = StringDecoder.decode(-240694046924481L);

    /**
     * accept dismisses this dialog first; if it is unset at that point, the null access falls into
     * accept's catch and the server error dialog shows.
     */
    public static ProgressDialog2 progressHelper;
    public static RequestParams navigator;

    public TextView headerTitle;
    public TextView frameHeaderTitle;
    public AppCompatAutoCompleteTextView loanAccountSpinner;
    public RelativeLayout balanceMsgLayout;
    public TextView balanceMessage;
    public LinearLayout footerLayout;

    public Typeface titleTypeface;
    public Typeface messageTypeface;
    public Typeface frameTypeface;

    public static SpinnerItemAdapter sharedHelper;
    public ResponseParser responseParser;

    public String balanceLabel = StringDecoder.decode(-240698341891777L);
    public String balanceTemplate = StringDecoder.decode(-240702636859073L);
    public String accountsData = StringDecoder.decode(-240706931826369L);

    /**
     * Filled in onCreate from column Constants.indexes[1] of accountsData and passed to
     * DropdownTouchListener together with the labels from column Constants.indexes[2].
     */
    public String[] accountNumbers = null;

    public final RequestBuilder2 dataHelper = BillerRegistry.getRequestBuilder();

    public LoanBalance() {
        StringDecoder.decode(-240711226793665L);
    }

    /**
     * The first matching check wins: an empty response shows the server error dialog, one equal to
     * ResponseCodes.stringKey1 shows the timeout error, and anything else is parsed and tested
     * below. Any exception, such as a null parser value reaching equalsIgnoreCase, ends in the
     * catch and shows the server error dialog.
     */
    @Override
    public final void accept(String response) {
        try {
            progressHelper.dialog.dismiss();
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                FontLoader.showServerErrorDialog(this);
            } else {
                if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    FontLoader.showTimeoutError(this);
                } else {

                    responseParser = new ResponseParser(this, response);

                    // The reply counts as unusable only when both the primary and the tertiary
                    // values are empty; either one alone is enough to go on.
                    if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                        FontLoader.showServerErrorDialog(this);
                    } else if (responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                        FontLoader.launchApplicationUpdate(this, responseParser.getPrimaryValue());
                    } else if (responseParser.getDefaultValue().length() != 0 && responseParser.getSecondaryValue().length() == 0) {

                        if (responseParser.getPreferredValue().length() != 0) {
                            if (responseParser.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                                showMessage(responseParser.getPreferredValue());
                            } else {
                                showMessage(responseParser.getPreferredValue());
                            }
                        } else {
                            FontLoader.showServerErrorDialog(this);
                        }
                    } else if (responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                        FontLoader.showLogoutDialog(this, responseParser.getPrimaryValue());
                    } else {
                        showMessage(responseParser.getPrimaryValue());
                    }
                }
            }

        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }

    }

    /**
     * Any failure to open the loan menus is ignored, and this screen stays.
     */
    @Override
    public final void onBackPressed() {
        try {
            Navigator.startLoanMenus(this);

        } catch (Exception e) {
        }

    }

    @Override
    public void onClick(View v) {
        try {

            // The interaction is recorded before the view id is checked, so clicks on unhandled
            // views are recorded too.
            ActivityTracker.recordInteraction(this);

            switch (v.getId()) {
                case R.id.hdrBack: {
                    try {

                        Navigator.startLoanMenus(this);

                    } catch (Exception e) {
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
     * FontLoader.initializeApp runs before super.onCreate. A failed view lookup only prints a
     * trace; the second block then fails on the missing view, and its silent catch leaves the
     * screen set up only as far as it got.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        ImageView backBtn = null;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loanballay);

        try {
            backBtn = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            frameHeaderTitle = findViewById(R.id.frmHeaderTitle);
            loanAccountSpinner = findViewById(R.id.autoComLoanAccsSpin);
            balanceMsgLayout = findViewById(R.id.loanBalMsgLay);
            balanceMessage = findViewById(R.id.loanBalMsg);
            footerLayout = findViewById(R.id.ftrLay);

            backBtn.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            LayoutHelper layoutHelper;
            String[] valueToDisplay = null;

            titleTypeface = FontLoader.loadTypeface(this, Constants.fontHelper[1]);
            messageTypeface = FontLoader.loadTypeface(this, Constants.fontHelper[2]);
            frameTypeface = FontLoader.loadTypeface(this, Constants.fontHelper[7]);
            FontLoader.loadTypeface(this, Constants.fontHelper[6]);
            customerName = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.layoutHelper));
            headerTitle.setTypeface(titleTypeface);
            headerTitle.setText(customerName);
            frameHeaderTitle.setTypeface(frameTypeface);
            frameHeaderTitle.setText(getResources().getString(R.string.selLoanAcc));
            balanceMessage.setTypeface(messageTypeface);

            layoutHelper = new LayoutHelper();
            layoutHelper.show(footerLayout, Constants.bottomKeys[5], this);

            accountsData = FontLoader.getExtraString(this, Constants.accountsKey);

            // Both columns come from the same accountsData and the same separator
            // Constants.defaultStrings[0]; only the column index differs.
            accountNumbers = ListUtil.splitColumnArray(accountsData, Constants.indexes[1], Constants.defaultStrings[0]);
            valueToDisplay = ListUtil.splitColumnArray(accountsData, Constants.indexes[2], Constants.defaultStrings[0]);

            // A failure while attaching the dropdown listeners still hides the message area
            try {
                if (valueToDisplay.length != 0) {
                    loanAccountSpinner.setOnTouchListener(new DropdownTouchListener(this, valueToDisplay, accountNumbers, Constants.constants[1], loanAccountSpinner, 1));
                    loanAccountSpinner.setOnItemClickListener(new DropdownItemClickListener(this, Constants.constants[0], loanAccountSpinner, 1));
                }
            } catch (Exception e) {
            }

            // The area stays hidden until showMessage makes it visible.
            setMessageVisible(0);

        }
	catch (Exception e) {
        }

    }

    /**
     * The area is shown before the text is set, so a null message leaves it visible with its
     * previous text, because the exception is swallowed. An empty message shows the dataEmptyErr
     * string instead.
     */
    public final void showMessage(String message) {
        try {
            setMessageVisible(1);
            if (!message.isEmpty()) {
                balanceMessage.setText(message);
            } else {
                balanceMessage.setText(getResources().getString(R.string.dataEmptyErr));
            }

        } catch (Exception e) {
        }

    }

    /**
     * 0 hides the area with GONE, which also frees its layout space, and 1 shows it; any other
     * value leaves the visibility unchanged.
     */
    public final void setMessageVisible(int flag) {
        try {

            if (flag == 0) {
                balanceMsgLayout.setVisibility(View.GONE);
            }

            if (flag == 1) {
                balanceMsgLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
        }

    }

}
