/*
 * Shows the details of one saved beneficiary and offers pay and delete actions for it. onCreate
 * binds the views and reads a beneficiary key from the launching intent. It reads each field with
 * ListUtil.getValueIfPresent using a table entry and that key, fills the text views, and builds
 * the delete confirmation text. onClick then uses those stored fields. Pay opens the same-bank
 * payment screen only for two pay modes. Delete hands each value, paired with the entry it was
 * read with, to a confirmation dialog.
 */
package com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails;

import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.AppState;
import app.core.DialogUtils;
import app.core.JsonObject;
import app.core.ListUtil;
import app.core.ParseUtils;
import app.core.ResourceKeys;
import app.core.StringDecoder;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public class BeneficiaryViewDeletePayDetails extends TimedActivity implements View.OnClickListener {

    /**
     * The constructor gives these fields their starting values. onCreate overwrites them from the
     * beneficiary lookups, and onClick reads them later.
     */
    public String
            namePrefix, accountNo, benName, benPrefix, bankName, addDate,
            benKey, deleteKey, payMode, deleteMessage, confirmMessage;

    public TextView
            namePrefixView, accountNoView, benNameView,
            addDateView, bankNameView;

    public Typeface
            valueTypeface, labelTypeface;

    /**
     * Each field gets its starting value from StringDecoder here. If onCreate fails before its
     * lookups, onClick works with these values instead.
     */
    public BeneficiaryViewDeletePayDetails() {
        StringDecoder.decode(-234968855518913L);
        benKey = StringDecoder.decode(-234973150486209L);
        namePrefix = StringDecoder.decode(-234977445453505L);
        benName = StringDecoder.decode(-234981740420801L);
        benPrefix = StringDecoder.decode(-234986035388097L);
        accountNo = StringDecoder.decode(-234990330355393L);
        bankName = StringDecoder.decode(-234994625322689L);
        deleteKey = StringDecoder.decode(-234998920289985L);
        addDate = StringDecoder.decode(-235003215257281L);
        payMode = StringDecoder.decode(-235007510224577L);
        confirmMessage = StringDecoder.decode(-235011805191873L);
        deleteMessage = StringDecoder.decode(-235016100159169L);
        new JsonObject();
        Object appState = AppState.instance;
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-235020395126465L);
        StringDecoder.decode(-235024690093761L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // DialogUtils.initializeApp runs before super.onCreate and before the layout is set.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.benfdetails);

        // View binding has its own try block, so a failure here is printed and the setup block
        // below still runs.
        try {

            ImageView
                    hdrBackBtn = findViewById(R.id.hdrBack);

            namePrefixView = findViewById(R.id.tvBenNamePrefix);
            benNameView = findViewById(R.id.tvBenName);
            accountNoView = findViewById(R.id.tvBenAccNo);
            bankNameView = findViewById(R.id.tvBankName);
            addDateView = findViewById(R.id.tvBenAddDate);

            Button btnPay, btnDel;
            btnPay = findViewById(R.id.btnPay);
            btnDel = findViewById(R.id.btnDel);

            // All three views share this activity as their listener, and onClick tells them apart
            // by view id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnPay).setOnClickListener(this);
            findViewById(R.id.btnDel).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Typeface
                    hdrTitleType = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            valueTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            Typeface
                    btnPayAddType = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            labelTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            Typeface
                    btnDelType = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);

            // Every lookup below is keyed on this intent extra, so this must run before them.
            benKey = DialogUtils.getExtraString(this, ResourceKeys.beneficiaryExtraKey);

            String title = getResources().getString(R.string.manageBen);
            namePrefixView.setTypeface(labelTypeface);
            benNameView.setTypeface(valueTypeface);
            accountNoView.setTypeface(valueTypeface);
            bankNameView.setTypeface(valueTypeface);
            addDateView.setTypeface(valueTypeface);

            // Each value comes from a different entry of decodedTable40, all for the same benKey.
            // The entry at index 12 gives deleteKey, and onClick passes that same entry to the
            // delete dialog next to it.
            benPrefix = ListUtil.getValueIfPresent(StringTables2.decodedTable40[7], benKey);
            accountNo = ListUtil.getValueIfPresent(StringTables2.decodedTable40[8], benKey);
            namePrefix = ListUtil.getValueIfPresent(StringTables2.decodedTable40[9], benKey);
            benName = ListUtil.getValueIfPresent(StringTables2.decodedTable40[10], benKey);
            deleteKey = ListUtil.getValueIfPresent(StringTables2.decodedTable40[12], benKey);
            bankName = ListUtil.getValueIfPresent(StringTables2.decodedTable40[15], benKey);

            // payMode is read with decodedTable53[1]. onClick compares payMode to pick the pay
            // path and passes this same key to the delete dialog.
            addDate = ListUtil.getValueIfPresent(ResourceKeys.addDateKey, benKey);
            payMode = ListUtil.getValueIfPresent(StringTables2.decodedTable53[1], benKey);

            // The initials view is filled only when benName is non-null and non-empty. Otherwise
            // it keeps whatever text the layout gives it. The initials are taken from namePrefix,
            // not from benName.
            if (ParseUtils.nullToEmpty(benName).length() != 0) {
                namePrefixView.setText(ParseUtils.nullToEmpty(DialogUtils.getFirstChars(namePrefix)));
            }

            benNameView.setText(benName);
            accountNoView.setText(accountNo);
            bankNameView.setText(bankName);
            addDateView.setText(addDate);

            // The confirmation text is built in two token replacements on the areYouSureYouWant
            // template. First the delete message is inserted, then the name. The second
            // replacement runs on text that already contains the delete message. A null benName is
            // inserted as an empty string.
            confirmMessage = getResources().getString(R.string.areYouSureYouWant);

            deleteMessage = getResources().getString(R.string.delBenMesg);

            confirmMessage = ParseUtils.replaceToken(confirmMessage, StringDecoder.decode(-235028985061057L), deleteMessage, true);

            confirmMessage = ParseUtils.replaceToken(confirmMessage, StringDecoder.decode(-235080524668609L), ParseUtils.nullToEmpty(benName), true);


        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;

            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ex) {

            }
        }

    }


    /**
     * Back goes to the funds transfer menus instead of calling super.onBackPressed. Any failure is
     * ignored, so the user stays on this screen.
     */
    @Override
    public final void onBackPressed() {

        try {
            ActivityNavigator.startFundsTransferMenus(this);
        } catch (Exception ignored) {

        }
    }

    /**
     * The view id picks the action, and any exception in a branch is swallowed.
     */
    @Override
    public void onClick(View view) {

        try {
            if (view.getId() == R.id.hdrBack) {
                ActivityNavigator.startFundsTransferMenus(this);
            } else if (view.getId() == R.id.btnPay) {

                // Only payMode values matching entry 0 or entry 5 of decodedTable64 (case ignored)
                // open the payment screen. Any other mode makes the pay button do nothing.
                if (payMode.equalsIgnoreCase(StringTables2.decodedTable64[0])
                        || payMode.equalsIgnoreCase(StringTables2.decodedTable64[5])) {

                    ActivityNavigator.startSameBankDirectBeneficiary(this, benKey);

                }

            } else if (view.getId() == R.id.btnDel) {

                // Each value goes in next to the key it was read with: deleteKey with entry 12,
                // benPrefix with entry 7, benName with entry 10, payMode with decodedTable53[1].
                // The ready confirmation text and this activity are passed as well.
                DialogUtils.showDeleteBeneficiaryDialog(confirmMessage, deleteKey,
                        StringTables2.decodedTable40[12], benPrefix,
                        StringTables2.decodedTable40[7], benName,
                        StringTables2.decodedTable40[10],payMode,
                        StringTables2.decodedTable53[1], StringTables.encodedTable103[0], this);
            }

        } catch (Exception ignored) {

        }
    }


}
