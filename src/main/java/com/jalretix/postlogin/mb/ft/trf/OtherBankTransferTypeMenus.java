/*
 * Shows the other-bank transfer types as a grid in a RecyclerView under a header, with a
 * recent-transactions section below. onCreate binds the views, loads fonts, builds the options
 * from the othBankTrfTypesArray resource with the instant-transfer icon set, and hands them to
 * setupTabbedGrid. Taps go to MenuClickHandler, so the activity itself never sends a request, and
 * accept only shows a server error. The header back button and the system back button both go back
 * through the base activity.
 */
package com.jalretix.postlogin.mb.ft.trf;

import app.core.AppState;
import app.core.BracketedList;
import app.core.AccountDataHelper;
import app.core.DialogUtils;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.JsonObject;
import app.core.MenuClickHandler;
import app.core.RecentTransactionsHelper;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringTables2;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Activity that manages Funds Transfer to Other Banks Types
 * 
 * @category Class
 */
public class OtherBankTransferTypeMenus extends TimedActivity implements View.OnClickListener, StringCallback {

    public LinearLayout recentTransactionsLayout;

    public ArrayList transferTypes;

    public Typeface labelFont;

    /**
     * toOtherBankText is only a starting value; onCreate replaces it with the toOthBankAcc string
     * before showing it as the header title.
     */
    public String toOtherBankText = StringDecoder.decodeString(-220370261679809L),
            listTitle = StringDecoder.decodeString(-220374556647105L),
            tagKey = StringDecoder.decodeString(-220378851614401L);

    public RecyclerView menuRecyclerView;

    public TextView headerTitle, headerSubtitle;

    public OtherBankTransferTypeMenus() {
        new BracketedList();
        new BracketedList();
        new BracketedList();
        new BracketedList();
        new JsonObject();
        StringDecoder.decodeString(-182909556924097L);
        StringDecoder.decodeString(-220383146581697L);
        StringDecoder.decodeString(-220387441548993L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistlay);

        // View lookup has its own try, so a failure is printed and the second block still runs
        // with whichever fields were found.
        try {
            ImageView backImageView = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            headerSubtitle = (TextView) findViewById(R.id.menusHeaderTitle);
            menuRecyclerView = (RecyclerView) findViewById(R.id.comRecyList);

            recentTransactionsLayout = (LinearLayout) findViewById(R.id.recentTrxLay);

            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DialogUtils.loadTypeface(this, ResourceKeys.typefaceKeys[1]);
            labelFont = DialogUtils.loadTypeface(this, ResourceKeys.typefaceKeys[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.typefaceKeys[5]);
            DialogUtils.loadTypeface(this, ResourceKeys.typefaceKeys[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.typefaceKeys[6]);

            toOtherBankText = getResources().getString(R.string.toOthBankAcc);

            headerTitle.setTypeface(labelFont);
            headerTitle.setText(toOtherBankText);

            // The subtitle gets its text and font but is then hidden, so setting it up does not
            // depend on it being visible.
            headerSubtitle.setText(getResources().getString(R.string.selPayType));
            headerSubtitle.setTypeface(labelFont);
            headerSubtitle.setVisibility(View.GONE);

            String[] transferTypeOptions = getResources().getStringArray(R.array.othBankTrfTypesArray);
            // The resource titles are paired with instantTransferIcons and filtered with this
            // activity as context; the resulting list is what setupTabbedGrid shows and what item
            // taps refer to.
            transferTypes = AccountDataHelper.buildFilteredOptions(transferTypeOptions, IconGroups.instantTransferIcons, 
                ResourceKeys.optionKeys[2],
                ResourceKeys.flags[1],
                ResourceKeys.flags[0],
                this);

            DialogUtils.setupTabbedGrid(menuRecyclerView, transferTypes,
                    ResourceKeys.flags[1],
                    ResourceKeys.flags[0],
                    ResourceKeys.flags[0],
                    ResourceKeys.numbers[0],
                    this);

            // Item taps are routed through MenuClickHandler with kind 11 and this activity.
            menuRecyclerView.addOnItemTouchListener(new ItemClickListener(this, new MenuClickHandler(11, this)));

            // Fills the recent-transactions layout with entries of the type given by
            // transactionKeys[0].
            RecentTransactionsHelper recentTxHelper = new RecentTransactionsHelper();
            recentTxHelper.showTypedTransactions(recentTransactionsLayout,
                    ResourceKeys.transactionKeys[0],
                    StringTables2.decodedTable63[0],
                    StringDecoder.decodeString(-220391736516289L),
                    this);
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String message = AppState.lastMessage;
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public final void accept(String result) {
        try {
            // This screen sends no request, so any response ends in the server error dialog
            throw new NullPointerException();
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.hdrBack:
                    // Calls the base onBackPressed directly, which gives the same result as this
                    // class's override, since that only wraps the same call in a try.
                    super.onBackPressed();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }
}
