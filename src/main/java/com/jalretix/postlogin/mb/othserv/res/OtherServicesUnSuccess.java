/*
 * Shows the failure screen for an other-services request. onCreate binds the views, registers the
 * home, primary and secondary views for clicks, and loads four typefaces. The static
 * AppConstants2.featureFlag24 then decides whether TransactionResultViews draws a receipt or a
 * result with actions, each with only footerServiceLayout as its footer row. Each of the three
 * registered views leads to the dashboard after a session refresh, and back presses do nothing.
 */
package com.jalretix.postlogin.mb.othserv.res;

import app.core.AppConstants2;
import app.core.ActivityNavigator;
import app.core.DialogUtils;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TimedActivity;
import app.core.TransactionResultViews;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

public class OtherServicesUnSuccess extends TimedActivity implements View.OnClickListener {

    public Typeface bodyTypeface;

    public Typeface titleTypeface;

    public Typeface labelTypeface;

    public Typeface buttonTypeface;

    public ViewGroup resultHeaderLayout;

    public ViewGroup resultDetailsLayout;

    public Button primaryButton;

    public Button secondaryButton;

    public LinearLayout resultLayout;

    public LinearLayout footerServiceLayout;

    public OtherServicesUnSuccess() {
        StringDecoder.decode(-241179378228929L);
        StringDecoder.decode(-241183673196225L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.commonunsucessresultdeflay);

        // An exception while looking up views is printed and onCreate carries on, and the second
        // try block swallows later failures caused by null fields.
        try {
            resultLayout = (LinearLayout) findViewById(R.id.resLay);
            resultHeaderLayout = (ViewGroup) findViewById(R.id.resDetailsHdrLay);
            resultDetailsLayout = (ViewGroup) findViewById(R.id.resDetailsLay);
            // The footer is held only in a local here and is not passed to either render call.
            RelativeLayout footerLayout = (RelativeLayout) findViewById(R.id.ftrLay);
            primaryButton = (Button) findViewById(R.id.resBtn);
            secondaryButton = (Button) findViewById(R.id.resBtnOne);
            footerServiceLayout = (LinearLayout) findViewById(R.id.ftrServLay);
            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            findViewById(R.id.resBtnOne).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Fonts come from slots 1, 2, 5 and 7 and are passed as title, label, body, button,
            // matching the success screen.
            titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            bodyTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            labelTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            buttonTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);

            StringUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.extraKey));

            getResources().getString(R.string.moreServ);

            // The receipt branch passes flags[0] then flags[1], the reverse of the success
            // screen's order. The other branch passes flags[1] where the success screen passes
            // flags[0].
            if (AppConstants2.featureFlag24) {
                String homeStr = getResources().getString(R.string.goHome);
                getResources().getString(R.string.okStr);
                TransactionResultViews.showReceipt(new ViewGroup[]{resultLayout, resultHeaderLayout, resultDetailsLayout},
                        new LinearLayout[]{footerServiceLayout},
                        primaryButton,
                        secondaryButton,
                        homeStr,
                        new Typeface[]{titleTypeface, labelTypeface, bodyTypeface, buttonTypeface},
                        ResourceKeys.flags[0],
                        ResourceKeys.flags[1],
                        this
                );


            } else {
                getResources().getString(R.string.done);
                TransactionResultViews.showResultWithActions(
                        new ViewGroup[]{resultHeaderLayout, resultDetailsLayout},
                        new LinearLayout[]{footerServiceLayout},
                        primaryButton,
                        secondaryButton,
                        new Typeface[]{titleTypeface, labelTypeface, bodyTypeface, buttonTypeface},
                        ResourceKeys.flags[1],
                        this);
            }

        } catch (Exception e) {
            // errors while filling the result screen are ignored
        }
    }

    @Override
    public final void onBackPressed() {
        // back navigation is disabled on this screen
    }


    @Override
    public void onClick(View v) {
        try {
            // The session is refreshed on every click before the id is checked, and navigation
            // errors are swallowed.
            SessionGuard.refresh(this);

            int id = v.getId();
            // All three registered ids open the dashboard, so editing one branch changes only that
            // view's behaviour.
            if (id == R.id.resHomeLay) {
                ActivityNavigator.startDashboard(this);
            } else if (id == R.id.resBtn) {
                ActivityNavigator.startDashboard(this);
            } else if (id == R.id.resBtnOne) {
                ActivityNavigator.startDashboard(this);
            }

        } catch (Exception e) {
            // ignored
        }
    }

}
