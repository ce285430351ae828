/*
 * Bottom-sheet confirmation dialog that shows a message and two values taken from a source string,
 * then sends one request when the user confirms. The constructor stores the activity, source
 * string and message and loads typefaces. createView binds the views, registers this object as the
 * click listener and pulls titleKey, valueKey and resultValueLabel out of the source string. A
 * confirm tap calls requestData, which builds request parameters, adds titleKey and runs a
 * ProgressDialog2 with this object as its listener. accept then reads the response and picks an
 * error, logout, success or navigation outcome.
 */
package app.core;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class BenDeleteDialog extends BaseSheetFragment implements ResponseListener, View.OnClickListener {

    /**
     * Set to this in createView; the cancel branch of onClick dismisses the sheet through it.
     */
    public BenDeleteDialog currentSheet;
    /**
     * Replaced by a new task on each request; accept dismisses this task's dialog, so accept needs
     * requestData to have run first (a null task throws and ends in the server error dialog).
     */
    public ProgressDialog2 progressTask;
    /**
     * Builds the base request parameters for each action name in requestData.
     */
    public final RequestBuilder2 store=new RequestBuilder2();
    public final AccountList datamap=ListDecoder.decodeList(-38731799764673L);
    public RequestParams requestParams;
    public ResponseParser response;

    /**
     * Initial values are replaced later: the first three in createView, from sessionKey, and
     * selectedId in requestData with the action name, which accept passes on when it navigates.
     */
    public String titleKey = StringDecoder.decode(-38753274601153L), valueKey = StringDecoder.decode(-38757569568449L), resultValueLabel = StringDecoder.decode(-38774749437633L), selectedId = StringDecoder.decode(-38736094731969L);
    /**
     * sessionKey ends up holding the constructor's mTitle argument, and createView reads the three
     * display values from it; message becomes the header text.
     */
    public String sessionKey= StringDecoder.decode(-38723209830081L), message= StringDecoder.decode(-38727504797377L);

    public Activity activity;

    public TextView tvheader, header_msg, details, resulttitle, resultvalue;
    public Button btn_confirm, btn_cancel;

    public Typeface tf, tfbold, tflight;

    /**
     * Every failure inside the constructor is caught and dropped, so any typeface not yet loaded
     * stays null and createView applies that null typeface.
     */
    public BenDeleteDialog(Activity mAct, String mTitle, String msg) {
        AccountCache objectCache = new AccountCache(5,(byte)0);
        try {
                this.activity = mAct;
                this.sessionKey = mTitle;
                this.message = msg;
                RequestParams params = (RequestParams) objectCache.read(sessionKey);
                String[] fontNames = Constants.fontNames;
                // Regular, bold and light faces come from Constants.fontNames at indices 1, 7 and
                // 2.
                this.tf = FontLoader.loadTypeface(mAct,fontNames[1]);
                this.tfbold = FontLoader.loadTypeface(mAct,fontNames[7]);
                this.tflight = FontLoader.loadTypeface(mAct,fontNames[2]);
        } catch (Exception e) {
            String[] fontNames = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e2) {

            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final Activity mAct = activity;

        FontLoader.initializeApp(mAct);

        // Saved state is restored before the layout is inflated and the fields are filled.
        restoreInstanceState(savedInstanceState);

        View root = inflater.inflate(R.layout.confirmbottomsheetlay, container, false);
        currentSheet = this;

        try {

            tvheader = root.findViewById(R.id.tvHeader);
            ImageView close_image = root.findViewById(R.id.closeImage);

            header_msg = root.findViewById(R.id.tvHeaderMsg);
            details = root.findViewById(R.id.tvDetails);

            btn_confirm = root.findViewById(R.id.btnConfirmSub);
            btn_cancel =  root.findViewById(R.id.btnCancel);
            resulttitle = root.findViewById(R.id.resultTitle);
            resultvalue = root.findViewById(R.id.resultValue);

            // All three controls route to this object's onClick, which tells them apart by view
            // id.
            root.findViewById(R.id.closeImage).setOnClickListener(this);
            root.findViewById(R.id.btnConfirmSub).setOnClickListener(this);
            root.findViewById(R.id.btnCancel).setOnClickListener(this);

        } catch (Exception e) {
            String[] fontNames = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e2) {

            }
        }

        Typeface mTf = tf;
        Typeface mTfBold = tfbold;
        Typeface mTfLight  = tflight;

        try {

            tvheader.setTypeface(mTf);
            header_msg.setTypeface(mTf);
            details.setTypeface(mTfLight);

            // Only the header message takes caller text directly; the other texts are derived
            // below.
            header_msg.setText(message);

            resulttitle.setTypeface(mTfBold);
            resultvalue.setTypeface(mTfLight);

            btn_confirm.setTypeface(mTf);
            btn_confirm.setEnabled(true);

            btn_cancel.setTypeface(mTf);

            String[] fontNames = AccountStrings.keys;
            // Each value is looked up in sessionKey under AccountStrings.keys entries 8, 9 and 12.
            // Because titleKey is set here, a request sent before createView runs carries the
            // initial titleKey instead.
            this.resultValueLabel = ListUtil.getValueIfPresent(fontNames[8], sessionKey);
            this.valueKey = ListUtil.getValueIfPresent(fontNames[9], sessionKey);
            this.titleKey = ListUtil.getValueIfPresent(fontNames[12], sessionKey);

            // The title view shows valueKey and the value view shows resultValueLabel.
            resulttitle.setText(this.valueKey);
            resultvalue.setText(this.resultValueLabel);

            // The confirm button gets its default background tinted with the button colour,
            // together with the enable call above.
            btn_confirm.setBackground(mAct.getDrawable(R.drawable.defbtnbg));
            btn_confirm.setBackgroundTintList(ColorStateList.valueOf(mAct.getColor(R.color.btnbgClr)));

        } catch (Exception e) {
            String[] fontNames = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e2) {

            }
        }

        return root;
    }

    @Override
    public int getThemeResId() {
        return R.style.NoBackgroundDialogTheme;
    }

    /**
     * Records opt as selectedId, builds parameters for it and adds titleKey under
     * AccountStrings.keys[12]. With a usable network it serialises the parameters and hands them
     * to a fresh ProgressDialog2 whose listener is this object; without one it only shows the
     * network error.
     */
    public void requestData(String opt) {
        final Activity mAct = activity;
        try {
            selectedId = opt;
            this.requestParams = store.build(mAct,opt);
            String[] mRequest  = AccountStrings.keys;
            this.requestParams.put(mRequest[12], this.titleKey);
            if (FontLoader.isNetworkUsable(mAct)) {
                // A new task is made on every call, so progressTask always refers to the latest
                // request.
                this.progressTask = new ProgressDialog2(1);
                final ProgressDialog2 loadingDialog = this.progressTask;
                loadingDialog.activity = mAct;
                this.progressTask.listener = this;
                final ProgressDialog2 progressDialog2 = this.progressTask;
                final RequestParams requestParams = this.requestParams;
                // The request goes out as the serialised form of the parameters, so titleKey has
                // to be added before this line.
                final String opt1 = RequestParams.serialize(requestParams);
                progressDialog2.execute(opt1);
            } else {
                FontLoader.showNetworkError(mAct);
            }
        } catch (Exception e) {

            String[] fontNames = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e2) {

            }

        }
    }

    /**
     * Every click first passes the activity to ActivityTracker.track, then branches on the clicked
     * view's id.
     */
    @Override
    public void onClick(View v) {
        final Activity mAct = activity;
        try {
            ActivityTracker.track(mAct);
            final int resId = v.getId();
            // The close image has no action in this branch; in this method only cancel dismisses
            // the sheet.
            if (resId == R.id.closeImage) {

            } else if (resId == R.id.btnCancel) {
                final BaseSheetFragment sheet = currentSheet;
                sheet.dismissSheet();
            } else if (resId == R.id.btnConfirmSub) {

                try {
                    int idx = 0;
                    // Confirm always sends the first entry of ActionNames.names as the action.
                    final String key = ActionNames.names[idx];
                    requestData(key);
                } catch (Exception e) {
                    String[] fontNames = FontLoader.encodedStringArray;
                    try {
                        String key = Defaults.primaryKey;
                    } catch (Exception e2) {

                    }
                }

            }
        } catch (Exception e) {
            String[] fontNames = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e2) {

            }
        }

    }

    /**
     * ResponseListener callback for the task created in requestData. It dismisses the progress
     * dialog first, then shows exactly one outcome for the result string, and any exception ends
     * in the server error dialog.
     */
    @Override
    public void accept(String result) {
        final Activity mAct = activity;
        try {
            this.progressTask.progressDialog.dismiss();
            // A null result counts as empty, because nullToEmpty turns it into an empty string
            // before the length check.
            if (!StringUtils.nullToEmpty(result).isEmpty() && StringUtils.nullToEmpty(result).length() != 0) {
                // One fixed reply string, matched ignoring case, means a timeout and is not
                // parsed.
                if (result.equalsIgnoreCase(StringDecoder.decode(-38779044404929L))) {
                    FontLoader.showTimeoutError(mAct);
                } else {
                    this.response = new ResponseParser(mAct, result);
                    String primaryValue = StringUtils.nullToEmpty(response.getPrimaryValue());
                    String numericString = StringUtils.nullToEmpty(response.getTertiaryValue());
                    // A response with neither a primary nor a tertiary value is treated as a
                    // server error.
                    if (primaryValue.length() == 0 && numericString.length() == 0) {
                        FontLoader.showServerErrorDialog(mAct);
                    } else {
                        // When the tertiary value equals this constant, ignoring case, no branch
                        // runs and nothing is shown.
                        if (!this.response.getTertiaryValue().equalsIgnoreCase(StringDecoder.decode(-38817699110593L))) {
                            // With an empty default value, or any secondary value present, the
                            // outcome depends on the secondary value and the primary value becomes
                            // the dialog text.
                            if (this.response.getDefaultValue().length() == 0 || this.response.getSecondaryValue().length() != 0) {
                                numericString = this.response.getSecondaryValue();
                                if (numericString.equalsIgnoreCase(StringDecoder.decode(-38843468914369L))) {
                                    String tertiaryValue = this.response.getPrimaryValue();
                                    FontLoader.showLogoutDialog(mAct, tertiaryValue);
                                } else {
                                    String secondaryValue = this.response.getPrimaryValue();
                                    FontLoader.showSuccessDialog(mAct, secondaryValue);
                                }
                            } else {
                                // This path means a default value is present and the secondary
                                // value is empty; the preferred value becomes the text, and an
                                // empty one counts as a server error.
                                primaryValue = this.response.getPreferredValue();
                                if (primaryValue.length() == 0) {
                                    FontLoader.showServerErrorDialog(mAct);
                                } else {
                                    numericString = this.response.getDefaultValue();
                                    // Only a default value equal to this constant leads to
                                    // navigation; any other default value shows the success
                                    // dialog.
                                    if (!numericString.equals(StringDecoder.decode(-38856353816257L))) {
                                        primaryValue = this.response.getPreferredValue();
                                        FontLoader.showSuccessDialog(mAct, primaryValue);
                                    } else {
                                        primaryValue = this.response.getPreferredValue();
                                        boolean flag = Constants.flags[0];
                                        // Opens the accounts success screen with the preferred
                                        // value and the action name saved in requestData.
                                        Navigator.startMyAccountsSuccess(mAct, primaryValue, selectedId);
                                        // An empty datamap also shows a data-empty notice after
                                        // navigation starts.
                                        if (datamap.size() == 0) FontLoader.showTypefaceText(mAct, getSheetContext().getString(R.string.dataEmptyErr));
                                    }
                                }
                            }
                        }
                    }

                }
            } else {
                FontLoader.showServerErrorDialog(mAct);
            }
        } catch (Exception e) {
            String[] fontNames = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e2) {

            }
            FontLoader.showServerErrorDialog(mAct);
        }

    }

}
