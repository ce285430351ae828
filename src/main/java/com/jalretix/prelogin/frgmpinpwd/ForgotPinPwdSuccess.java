/*
 * Shows a result screen whose only action, a button labelled from the proceedToLogin string, opens
 * the login screen. onCreate inflates the layout and caches its containers and button in fields.
 * It then loads typefaces and hands the views, button, label and fonts to
 * TransactionResultViews.showReceipt to fill the screen. Finally it attaches an insets listener to
 * the root layout and registers a back-press callback. onClick refreshes the session on every tap,
 * and it navigates to login only for the result button when clicks are not blocked.
 */
package com.jalretix.prelogin.frgmpinpwd;

import app.core.BackPressCallback;
import app.core.DialogUtils;
import app.core.AppConstants2;
import app.core.BaseActivity;
import app.core.FeatureDispatcher;
import app.core.PreLoginNavigator2;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringDecoder;
import app.core.TransactionResultViews;
import app.core.ParseUtils;
import app.core.ViewRegistry;
import androidx.core.view.ViewCompat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

import java.util.WeakHashMap;

public class ForgotPinPwdSuccess extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_CODE;
    public Button firstButton;
    /**
     * Filled in onCreate and passed to showReceipt in the order result, details header, details.
     */
    public ViewGroup detailsHeaderLayout, detailsLayout, resultLayout;
    /**
     * Loaded in onCreate; the body and label typefaces both come from fonts[2].
     */
    public Typeface titleTypeface, bodyTypeface, buttonTypeface, labelTypeface;
    public RelativeLayout screenLayout;

    public ForgotPinPwdSuccess() {
        StringDecoder.decode(-256533886312129L);
        StringDecoder.decode(-256538181279425L);
    }

    @Override
    public void onClick(View view) {

        try {
            // Runs before the click-block check, so the session is refreshed even for taps that
            // are then ignored.
            SessionGuard.refresh(this);
            // Only the result button is handled, and it is also the only view this activity
            // registers itself on as click listener.
            if (!DialogUtils.isClickBlocked() && view.getId() == R.id.resBtnOne) {
                try {
                    // A failed navigation is caught below and leaves the user on this screen.
                    PreLoginNavigator2.openLogin(this);
                } catch (Exception e) {
                    String[] strArr = DialogUtils.encodedStringArray;
                    String primaryKey = AppConstants2.primaryKey;

                }
            }
        } catch (Exception e2) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {

        // Called before super.onCreate, so it runs ahead of BaseActivity's own setup.
        DialogUtils.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.commonsucessresultlaytwo);
        // Each lookup casts a findViewById result; an exception stops the remaining lookups and
        // leaves those fields null.
        try {
            screenLayout = (RelativeLayout) findViewById(R.id.resScreenLay);
            resultLayout = (ViewGroup) findViewById(R.id.resLay);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ftrLay);
            detailsHeaderLayout = (ViewGroup) findViewById(R.id.resDetailsHdrLay);
            detailsLayout = (ViewGroup) findViewById(R.id.resDetailsLay);
            firstButton = (Button) findViewById(R.id.resBtnOne);
            findViewById(R.id.resBtnOne).setOnClickListener(this);
        } catch (Exception e) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }
        try {
            String[] fonts = ResourceKeys.fontNames;
            titleTypeface = DialogUtils.loadTypeface(this, fonts[1]);
            bodyTypeface = DialogUtils.loadTypeface(this, fonts[2]);
            labelTypeface = DialogUtils.loadTypeface(this, fonts[2]);
            buttonTypeface = DialogUtils.loadTypeface(this, fonts[7]);
            DialogUtils.loadTypeface(this, fonts[6]);
            ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleKey));
            ViewGroup[] viewGroupArr = {resultLayout, detailsHeaderLayout, detailsLayout};
            Button button = firstButton;
            String string = getResources().getString(R.string.proceedToLogin);
            getResources().getString(R.string.proceedToLogin);
            // Positional: showReceipt receives the title, label, body and then button typeface,
            // matching the four fields loaded above.
            Typeface[] typefaces = {titleTypeface, labelTypeface, bodyTypeface, buttonTypeface};
            boolean[] flags = ResourceKeys.flags;
            // Receives the three containers, two nulls, the button with its label, the fonts and
            // two flags; any failure is swallowed and the screen keeps its inflated layout.
            TransactionResultViews.showReceipt(viewGroupArr, null, null, button, string, typefaces, flags[1], flags[0], this);
        } catch (Exception e3) {
        }
        FeatureDispatcher insetsListener = new FeatureDispatcher(17);
        WeakHashMap map = ViewRegistry.views;
        // Insets are applied to the root layout found in the first try block.
        ViewCompat.setOnApplyWindowInsetsListener(this.screenLayout, insetsListener);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(8, true));
    }

    static {
        DEFAULT_CODE = 0;
    }
}
