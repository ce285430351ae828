/*
 * Shows a card confirmation screen and passes confirmed details on to the card PIN confirmation
 * screen. onCreate binds the header, the two recycler views, the details block and the two
 * buttons, then applies typefaces, reads the title and transaction type extras, hides the database
 * list and details block, and hands both lists to ResultTableHelper. Confirm forwards two extras
 * plus the stored transaction type to Navigator.startCardPinConfirm. Cancel and the system back
 * button both use the default back handling, and the header back does nothing.
 */
package com.jalretix.postlogin.mb.cards.confirm;

import app.core.BaseActivity2;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.Navigator;
import app.core.ResponseListener;
import app.core.ResultTableHelper;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class CardConfirm extends BaseActivity2 implements ResponseListener, View.OnClickListener  {
    //controls
   public TextView confirmTitle;
    /**
     * Shows pageTitle with titleTypeface; bound in onCreate.
     */
    public TextView toolbarTitle;

    //RecycleView for DB info
    public RecyclerView dbRecyclerView;
    //RecycleView for Inputs
    public RecyclerView confirmRecyclerView;
    //LinearLayout
    public LinearLayout detailsLayout;

    //Buttons
    public Button cancelButton;
    public Button confirmButton;

    //Variables
   public String pageTitle = StringDecoder.decode(-203954896674497L);
    /**
     * Loaded from config key index 2 and used for both the toolbar and the confirmation title.
     */
    public Typeface titleTypeface ;
    /**
     * Loaded from config key index 7 and used for both buttons.
     */
    public Typeface buttonTypeface ;

    /**
     * Set in onCreate from the transaction type extra and passed as the third argument to
     * startCardPinConfirm, so it holds the extra only once onCreate has run.
     */
    public String accountReference;

    public CardConfirm() {
        StringDecoder.decode(-182909556924097L);
        accountReference = StringDecoder.decode(-203959191641793L);
        StringDecoder.decode(-203963486609089L);
    }


    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }

    }

    @Override
    public final void accept(final String responseString) {
        try {
            throw null;
        } catch (final Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonconfrmlay);
        // View binding has its own try so a lookup failure is only logged and the styling block
        // below still runs.
        try {
            final RelativeLayout actionBar = (RelativeLayout) findViewById(R.id.hdrLay);
            final ImageView backImage = (ImageView) findViewById(R.id.hdrBack);
            toolbarTitle = (TextView) findViewById(R.id.hdrTitle);
            confirmTitle = (TextView) findViewById(R.id.confrmTitle);
            dbRecyclerView = (RecyclerView)findViewById(R.id.confirmDbRecyLay);
            confirmRecyclerView = (RecyclerView)findViewById(R.id.confirmRecyLay);
            detailsLayout = (LinearLayout)findViewById(R.id.viewLayOne);
            cancelButton = (Button)findViewById(R.id.btnCancel);
            confirmButton = (Button)findViewById(R.id.btnConfirmSub);

            // All three views share this activity as listener; onClick routes by view id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnCancel).setOnClickListener(this);
            findViewById(R.id.btnConfirmSub).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            final Typeface type = FontLoader.loadTypeface(this, Constants.configKeys[1]);
             titleTypeface = FontLoader.loadTypeface(this, Constants.configKeys[2]);
             buttonTypeface = FontLoader.loadTypeface(this, Constants.configKeys[7]);
            final Typeface hdr = FontLoader.loadTypeface(this, Constants.configKeys[6]);

            // nullToEmpty keeps pageTitle non-null: a missing title extra gives "" and the toolbar
            // shows blank text.
            pageTitle = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));
            // Unlike the title, this value is not converted from null, so a missing extra is
            // forwarded as null on confirm.
            accountReference = FontLoader.getExtraString(this, Constants.transactionTypeKey);

            toolbarTitle.setTypeface(titleTypeface);

            toolbarTitle.setText(pageTitle);

            confirmTitle.setTypeface(titleTypeface);
            confirmButton.setTypeface(buttonTypeface);
            cancelButton.setTypeface(buttonTypeface);


            // The database list and the details block are hidden, leaving the input list as the
            // visible content.
            dbRecyclerView.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.GONE);
            final String labelKey = Constants.labelKeys[6];
            // Both lists are passed together with flag index 1 so the helper can set them up as a
            // pair.
            ResultTableHelper.setupRecyclerPair(dbRecyclerView, confirmRecyclerView, Constants.flags[1], this);


        } catch (Exception e) {
            String[] errorMessages = FontLoader.errorMessages;
            String primaryKey = Defaults.primaryKey;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if(FontLoader.isClockTampered()) {
                return;
            }
            if(v.getId() == R.id.hdrBack){
                // the header back button does nothing on this screen
            }else if(v.getId() == R.id.btnCancel){
                // Cancel behaves like the system back button.
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                }
            }else if(v.getId() == R.id.btnConfirmSub) {
                String transactionWord = Defaults.primaryKey;
                // Both extras are converted to "" when absent so the PIN screen receives no null
                // for them; the stored transaction type goes through unchanged.
                final String funName = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.extraKeyA));
                final String recvrImt = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.extraKeyB));
                final String recvrGlaReference = accountReference;
                Navigator.startCardPinConfirm(funName, recvrImt, recvrGlaReference, this);
            }

        } catch (Exception e) {
            // Any failure while routing a tap is dropped and the screen stays as it is.
            String primaryKey = Defaults.primaryKey;
        }
    }

}
