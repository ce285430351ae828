/*
 * Shows the self-registration success result with one button that leads to the login screen.
 * onCreate finds the result layouts and sets a FeatureDispatcher as the window-inset listener of
 * the root layout. It then hands the layouts, the proceedToLogin text and four typefaces to
 * TransactionResultViews.showReceipt with no receipt content. A click on resBtnOne acts only after
 * the session guard refresh and clock check pass, and system back goes to a BackPressCallback
 * registered last in onCreate.
 */
package com.jalretix.prelogin.reg;

import app.core.AppConstants2;
import app.core.BackPressCallback;
import app.core.BaseActivity;
import app.core.DialogUtils;
import app.core.FeatureDispatcher;
import app.core.ParseUtils;
import app.core.PreLoginNavigator2;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringDecoder;
import app.core.TransactionResultViews;
import app.core.ViewTags;

import androidx.core.view.ViewCompat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

import java.util.WeakHashMap;

public class SelfRegisterSuccess extends BaseActivity implements View.OnClickListener {

    public RelativeLayout screenLayout;
    public ViewGroup resultLayout, detailsHeaderLayout, detailsLayout;
    public Button proceedButton;
    /**
     * boldFont comes from fontNames[1], regularFont and lightFont both from fontNames[2], and
     * mediumFont from fontNames[7].
     */
    public Typeface boldFont, regularFont, lightFont, mediumFont;
    public static final int defaultFlag = 0;

    public SelfRegisterSuccess() {
        StringDecoder.decode(-266201857695425L);
        StringDecoder.decode(-266206152662721L);
    }

    @Override
    public void onClick(View view) {
        try {
            SessionGuard.refresh(this);
            // Only resBtnOne reacts, and only when isClockTampered returns false; a failure while
            // opening the login screen is caught here.
            if (!DialogUtils.isClockTampered()) {
                if (view.getId() == R.id.resBtnOne) {
                    try {
                        PreLoginNavigator2.startLoginScreen(this);
                    } catch (Exception e) {
                        String[] strArr = DialogUtils.encodedStringArray;
                        String primaryKey = AppConstants2.primaryKey;
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        DialogUtils.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.commonsucessresultlaytwo);
        try {
            this.screenLayout = (RelativeLayout) findViewById(R.id.resScreenLay);
            this.resultLayout = (ViewGroup) findViewById(R.id.resLay);
            this.detailsHeaderLayout = (ViewGroup) findViewById(R.id.resDetailsHdrLay);
            this.detailsLayout = (ViewGroup) findViewById(R.id.resDetailsLay);
            this.proceedButton = (Button) findViewById(R.id.resBtnOne);
            findViewById(R.id.resBtnOne).setOnClickListener(this);
        } catch (Exception e3) {
            String[] strArr2 = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }


        // FeatureDispatcher with selector 27 becomes the inset listener of the root layout, which
        // is set outside the try above.
        FeatureDispatcher featureDispatcher = new FeatureDispatcher(27);
        WeakHashMap weakHashMap = ViewTags.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(this.screenLayout, featureDispatcher);
        try {
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            this.boldFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            String fontName = ResourceKeys.fontNames[2];
            this.regularFont = DialogUtils.loadTypeface(this, fontName);
            this.lightFont = DialogUtils.loadTypeface(this, fontName);
            this.mediumFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleKey));
            String proceedText = getResources().getString(R.string.proceedToLogin);
            getResources().getString(R.string.proceedToLogin);
            // The two null arguments leave out receipt content. The typefaces are passed in the
            // order bold, light, regular, medium, and the button label is proceedText.
            TransactionResultViews.showReceipt(new ViewGroup[]{this.resultLayout, this.detailsHeaderLayout, this.detailsLayout}, null, null, this.proceedButton, proceedText, new Typeface[]{this.boldFont, this.lightFont, this.regularFont, this.mediumFont}, ResourceKeys.flags[1], ResourceKeys.flags[0], this);
        } catch (Exception e5) {
        }
        // addCallback ties the callback to this activity's lifecycle, so it stops handling back
        // presses once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(14, true));
    }
}
