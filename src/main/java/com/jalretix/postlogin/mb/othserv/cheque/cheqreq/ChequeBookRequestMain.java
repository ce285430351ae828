/*
 * Shows the cheque book request screen. onCreate binds the header, tab and frame views, registers
 * this activity as their click listener, loads fonts, hides the frame title and tab strip, and
 * then calls showTab(0). showTab(0) fills the frame with a ChequeBookRequestFragment built from
 * the account and branch intent extras, and any other tab index sends an info message through
 * submitRequest. Each of these methods catches its own exceptions, so a failure leaves the screen
 * as it was instead of closing it. accept, the network response callback, always ends in the
 * server error dialog.
 */
package com.jalretix.postlogin.mb.othserv.cheque.cheqreq;

import app.core.AccountList;
import app.core.ActionRunnable;
import app.core.AnimationCallback;
import app.core.BaseActivity2;
import app.core.BillerRegistry;
import app.core.ChequeBookRequestFragment;
import app.core.Constants;
import app.core.FontLoader;
import app.core.ProgressTracker2;
import app.core.RequestParams;
import app.core.ResponseListener;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/**
 * Activity that both handles clicks and receives the response callback, so the same instance is
 * handed to FontLoader helpers as the context.
 */
public class ChequeBookRequestMain extends BaseActivity2 implements ResponseListener, View.OnClickListener {
    public TextView headerTitle;
    public TextView frameHeaderTitle;
    public LinearLayout tabsLayout;
    public TextView tabOne;
    public TextView tabTwo;
    public FrameLayout screenFrame;

    public Typeface typeface;

    /**
     * Comes from the registry by a fixed key, while leafField and branchField start as new empty
     * lists; submitRequest reads the text of all four fields.
     */
    public final AccountList accountField = BillerRegistry.fieldFor(-240419169017537L);
    public final AccountList leafField = new AccountList();
    public final AccountList branchField = new AccountList();

    public final AccountList countField = BillerRegistry.defaultField();

    /**
     * The RequestParams object and the decoded strings are not stored, so construction leaves no
     * state beyond the field initialisers.
     */
    public ChequeBookRequestMain() {
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-240423463984833L);
        StringDecoder.decode(-240427758952129L);
    }

    @Override
    public final void accept(String response) {
        try {
            // the response is never parsed; every call ends in the server error dialog
            throw null;
        } catch (Exception exception) {
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * With intId 1, this shows the frame and rebuilds the request fragment from the account and
     * branch field text. Any other value shows msg in an info dialog. showTab's fallback passes
     * Constants.messageTypes[0], so which branch that call reaches depends on that constant's
     * value.
     */
    public final void submitRequest(String msg, int intId) {
        try {
            switch (intId) {
                case 1:
                    // Uses screenFrame bound in onCreate; if it is still null, the exception is
                    // caught below and no fragment is placed.
                    screenFrame.setVisibility(View.VISIBLE);
                    String acc = AccountList.textOf(accountField);
                    String leaves = AccountList.textOf(countField);
                    String branch = AccountList.textOf(branchField);
                    String defaultAcc = AccountList.textOf(leafField);
                    // The fragment receives the account text first and the branch text second, the
                    // same order showTab(0) uses with the intent extras.
                    FontLoader.replaceFragment(new ChequeBookRequestFragment(acc, branch), getResources().getString(R.string.newReq), this);
                    break;
                default:
                    FontLoader.showInfoDialog(this, msg, StringDecoder.decode(-240440643854017L));
                    break;
            }
        } catch (Exception exception) {
            exception.getStackTrace();
        }
    }

    /**
     * Swaps the frame content for the chosen tab and then restyles both tab labels. Index 0 is the
     * new-request form and any other index reports that no record was found.
     */
    public final void showTab(int which) {
        try {
            switch (which) {
                case 0:
                    // nullToEmpty turns a missing extra into "", so the fragment never gets a null
                    // account number or branch code.
                    String accountNo = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.accountExtraKey));
                    StringDecoder.decode(-240432053919425L);
                    String branchCode = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.branchExtraKey));
                    StringDecoder.decode(-240436348886721L);
                    FontLoader.replaceFragment(new ChequeBookRequestFragment(accountNo, branchCode), getResources().getString(R.string.newReq), this);
                    break;
                default:
                    submitRequest(getResources().getString(R.string.noRecordFound), Constants.messageTypes[0]);
                    break;
            }
            // The tab views and label strings are paired by position, with 0 for the new request
            // and 1 for tracking, and selectTab uses the same which index to mark one of them
            // selected.
            TextView[] tabs = {tabOne, tabTwo};
            String[] tabStrings = {getResources().getString(R.string.newReq), getResources().getString(R.string.trackReq)};
            ProgressTracker2.selectTab(tabs, tabStrings, which, this.typeface, this);
        } catch (Exception exception) {
        }
    }


    @Override
    public void onClick(View v) {
        try {
            // The back arrow in the header closes this activity; the tab views route to showTab
            // with their own indexes.
            if (v.getId() == R.id.hdrBack) {
                try {
                    finish();
                } catch (Exception exception) {
                    exception.getStackTrace();
                }
            } else if (v.getId() == R.id.tabMenuOne) {
                showTab(0);
            } else if (v.getId() == R.id.tabMenuTwo) {
                showTab(1);
            }
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    /**
     * Ordering matters here: prepareWindow runs before super.onCreate, views are bound before
     * fonts are applied, and showTab(0) runs last so that this.typeface is already set when the
     * tabs are styled.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.prepareWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonhdrtabmenuswithfrmlay);

        try {
            headerTitle = (TextView)
                    findViewById(R.id.hdrTitle);
            frameHeaderTitle = (TextView)
                    findViewById(R.id.frmHeaderTitle);
            ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
            tabsLayout = (LinearLayout)
                    findViewById(R.id.tabsLay);
            tabOne = (TextView)
                    findViewById(R.id.tabMenuOne);
            tabTwo = (TextView)
                    findViewById(R.id.tabMenuTwo);
            screenFrame = (FrameLayout)
                    findViewById(R.id.screenFrameLay);

            // These three ids are exactly the ones onClick compares against; clicks on any other
            // view are ignored there.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.tabMenuOne).setOnClickListener(this);
            findViewById(R.id.tabMenuTwo).setOnClickListener(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        AnimationCallback.attach(this, new ActionRunnable(31, this));

        try {
            // Only the fontKeys[2] result is kept, and it styles both the header title and the tab
            // labels through showTab.
            FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            this.typeface = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            FontLoader.loadTypeface(this, Constants.fontKeys[5]);
            FontLoader.loadTypeface(this, Constants.fontKeys[7]);
            FontLoader.loadTypeface(this, Constants.fontKeys[6]);
            String chequeTitle = getResources().getString(R.string.chequeBookReq);
            this.headerTitle.setText(chequeTitle);
            this.headerTitle.setTypeface(this.typeface);
            // With the frame title and tab strip gone, the screen opens straight onto the
            // new-request form.
            this.frameHeaderTitle.setVisibility(View.GONE);
            this.tabsLayout.setVisibility(View.GONE);
            showTab(0);
        } catch (Exception exception) {
            exception.getStackTrace();
        }
    }
}
