/*
 * Shows the airtime confirmation screen and forwards the user to PIN entry. onCreate binds the
 * header, two recycler views and the confirm and cancel buttons, applies fonts, and picks a header
 * title from the value read under Constants.titleStringKey or, failing that, the confirm string
 * resource. It then hands both recycler views to ResultTableHelper. A confirm click passes the
 * title, subtitle and the stored reference to Navigator.startAirtimePinConfirm, while cancel goes
 * back.
 */
package com.jalretix.postlogin.mb.airtime.confirm;

import app.core.Constants;
import app.core.FontLoader;
import app.core.LocaleResolver;
import app.core.Navigator;
import app.core.ResponseListener;
import app.core.ResultTableHelper;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class AirtimeConfirmation extends TimedActivity implements ResponseListener, View.OnClickListener {

    public String titleString = StringDecoder.decode(-195248997965505L);
    public TextView titleText, confirmTitleText;
    public RecyclerView dbRecyclerView, confirmRecyclerView;

    public Button confirmButton;
    public Button cancelButton;
    public ImageView backButton;

    public Typeface titleTypeface, bodyTypeface, buttonTypeface;
    public String reference;

    /**
     * The decoded default for reference is replaced in onCreate by the value read under
     * Constants.referenceKey.
     */
    public AirtimeConfirmation() {
        StringDecoder.decode(-182909556924097L);
        reference = StringDecoder.decode(-195253292932801L);
        StringDecoder.decode(-195257587900097L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.prepareActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonconfrmlay);
        // Lookup failures are only printed, and a field left null then throws at its first use in
        // the next block, whose catch is silent, so styling and recycler setup stop there.
        try {
            backButton = (ImageView) findViewById(R.id.hdrBack);
            titleText = (TextView) findViewById(R.id.hdrTitle);
            confirmTitleText = (TextView) findViewById(R.id.confrmTitle);
            dbRecyclerView = (RecyclerView) findViewById(R.id.confirmDbRecyLay);
            confirmRecyclerView = (RecyclerView) findViewById(R.id.confirmRecyLay);

            confirmButton = (Button) findViewById(R.id.btnConfirmSub);
            cancelButton = (Button) findViewById(R.id.btnCancel);

            backButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {

            titleTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            bodyTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            buttonTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[7]);

            FontLoader.loadTypeface(this, Constants.fontKeys[6]);

            // A missing title becomes an empty string, which the check below replaces, so no title
            // value gives R.string.confirm as the header text.
            titleString = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleStringKey));

            reference = FontLoader.getExtraString(this, Constants.referenceKey);

            if (StringUtils.nullToEmpty(titleString).length() == 0)
                titleString = getResources().getString(R.string.confirm);

            LocaleResolver.resolve(reference);

            titleText.setTypeface(titleTypeface);
            titleText.setText(titleString);
            confirmTitleText.setTypeface(bodyTypeface);

            // The header back icon is hidden, so the hdrBack branch in onClick is only reachable
            // if the view is shown again.
            backButton.setVisibility(View.GONE);

            confirmButton.setTypeface(buttonTypeface);
            cancelButton.setTypeface(buttonTypeface);
            // This runs last, so it is skipped whenever any earlier styling step throws.
            ResultTableHelper.setupRecyclerPair(dbRecyclerView, confirmRecyclerView, Constants.flagKeys[1], this);
        } catch (Exception exception) {
        }
    }

    @Override
    public final void accept(String responseString) {
        // Any response delivered here is reported as a server error.
        FontLoader.showServerErrorDialog(this);
    }


    @Override
    public void onClick(View view) {
        try {
            // The clock check runs before any branch, so while it reports true every button click
            // is ignored.
            if (FontLoader.isClockTampered()) return;
            if (view.getId() == R.id.hdrBack) super.onBackPressed();
            else if (view.getId() == R.id.btnCancel) super.onBackPressed();
            else if (view.getId() == R.id.btnConfirmSub) {
                // Missing title or subtitle values are passed on as empty strings, and reference
                // is the value read in onCreate.
                String title = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));

                String subTitle = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.subtitleKey));


                Navigator.startAirtimePinConfirm(title, subTitle, reference, this);


            }
        } catch (Exception exception) {
        }


    }

    @Override
    public final void onBackPressed() {
        // Exceptions from the default back handling are swallowed here.
        try {
            super.onBackPressed();
        } catch (Exception exception) {
        }
    }
}
