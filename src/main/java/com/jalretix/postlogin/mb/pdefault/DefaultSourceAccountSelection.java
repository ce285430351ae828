/*
 * Shows a header with a title and subtitle above a RecyclerView that DropdownHelper fills with the
 * stored source account list. onCreate takes the title and subtitle from
 * FontLoader.getExtraString, sets their typefaces and hands the list, the view and this activity
 * to setupSourceAccounts. The back icon and the back key both close the screen through the
 * parent's onBackPressed. accept shows the server error dialog for every reply.
 */
package com.jalretix.postlogin.mb.pdefault;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BracketedList;
import app.core.Defaults;
import app.core.DropdownHelper;
import app.core.FontLoader;
import app.core.JsonObject;
import app.core.ParseUtils;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.TimedActivity;

import com.jalretix.gblkenya.ui.R;

public class DefaultSourceAccountSelection extends TimedActivity implements StringCallback, View.OnClickListener {
    public Typeface accountBalance;
    public Typeface availableBalance;
    public TextView headerTitle;
    public TextView benDetailsLayout;
    public RecyclerView frmHeaderTitle;
    /**
     * Hold the title and subtitle text; onCreate replaces them with the extras, or with empty
     * strings when those are missing.
     */
    public String srcAccountLabel = StringDecoder.decode(-245238122323649L);
    public String sourceAccountSpinner = StringDecoder.decode(-245242417290945L);

    public DefaultSourceAccountSelection() {
        boolean defaultFlag = ResourceKeys.booleanValues[0];
        int defaultIndex = ResourceKeys.intValues[0];
        new BracketedList();
        new BracketedList();
        new BracketedList();
        StringDecoder.decode(-245246712258241L);
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-245251007225537L);
        StringDecoder.decode(-245255302192833L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonspinnerrecylerlistlay);
        try {
            // This local ImageView is separate from the TextView field of the same name; the
            // assignments below that use this. set the field.
            ImageView headerTitle;
            headerTitle = findViewById(R.id.hdrBack);
            this.headerTitle = findViewById(R.id.hdrTitle);
            benDetailsLayout = findViewById(R.id.hdrSubTitle);
            frmHeaderTitle = findViewById(R.id.commRecySrcAccLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String normalTypeface = ResourceKeys.fontNames[1];
            String importantTypeface = ResourceKeys.fontNames[2];
            String lightTypeface = ResourceKeys.fontNames[5];
            String boldLightTypeface = ResourceKeys.fontNames[7];
            String lightItalicTypeface = ResourceKeys.fontNames[6];

            accountBalance = FontLoader.loadTypeface(this, normalTypeface);
            availableBalance = FontLoader.loadTypeface(this, importantTypeface);
            FontLoader.loadTypeface(this, lightTypeface);
            FontLoader.loadTypeface(this, boldLightTypeface);
            FontLoader.loadTypeface(this, lightItalicTypeface);

            FontLoader.getBooleanExtraValue(this, ResourceKeys.booleanExtraKey);
            FontLoader.getIntExtraValue(this, ResourceKeys.intExtraKey);
            // nullToEmpty gives setText an empty string when the extra is absent.
            srcAccountLabel = ParseUtils.nullToEmpty(FontLoader.getExtraString(this, ResourceKeys.titleExtraKey));
            sourceAccountSpinner = ParseUtils.nullToEmpty(FontLoader.getExtraString(this, ResourceKeys.subtitleExtraKey));

            this.headerTitle.setTypeface(accountBalance);
            this.headerTitle.setText(srcAccountLabel);
            this.benDetailsLayout.setTypeface(availableBalance);
            this.benDetailsLayout.setText(sourceAccountSpinner);

            // Passes the RecyclerView, the stored source accounts preference, booleanValues[1] and
            // this activity as the callback.
            DropdownHelper.setupSourceAccounts(frmHeaderTitle, FontLoader.getStringPref(this, ResourceKeys.sourceAccountsPrefKey),
                    ResourceKeys.booleanValues[1], this);

        } catch (Exception e) {
            String[] tags = FontLoader.errorTags;
            try {
                String tag = Defaults.errorTag;
            } catch (Exception ignored) {
            }
        }
    }


    @Override
    public void onClick(View view) {
        try {
            // Only the back icon is handled, and it calls the parent's onBackPressed directly, the
            // same call the override below makes.
            if (view.getId() == R.id.hdrBack) super.onBackPressed();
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

    @Override
    public final void accept(String response) {
        try {
            // Every reply, whatever its content, ends in the catch and shows the server error
            // dialog.
            throw new NullPointerException();
        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }
}
