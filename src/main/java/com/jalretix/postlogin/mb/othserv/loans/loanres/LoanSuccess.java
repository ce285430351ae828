/*
 * Shows the result screen for a loan request. onCreate inflates the shared result layout and
 * stores the header, details and footer views and the primary button in fields. It then loads
 * three typefaces, hides the footer, and passes the views and fonts to
 * TransactionResultViews.showDefaultResult to fill the screen. A tap on the primary button
 * refreshes the session and opens the default more-menus screen. Back presses do nothing.
 */
package com.jalretix.postlogin.mb.othserv.loans.loanres;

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

public class LoanSuccess extends TimedActivity implements View.OnClickListener {

    public ViewGroup resultHeaderLayout;

    public ViewGroup resultDetailsLayout;

    public RelativeLayout footerLayout;

    public Button primaryButton;

    public Typeface titleTypeface;

    public Typeface bodyTypeface;

    public Typeface labelTypeface;

    public LoanSuccess() {
        StringDecoder.decode(-241119248686785L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.commonresultlay);

        // An exception while looking up views is printed and onCreate carries on, so later fields
        // may stay null. The second try block then swallows any failure those nulls cause.
        try {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.resLay);

            resultHeaderLayout = (ViewGroup) findViewById(R.id.resDetailsHdrLay);
            resultDetailsLayout = (ViewGroup) findViewById(R.id.resDetailsLay);
            footerLayout = (RelativeLayout) findViewById(R.id.ftrLay);

            primaryButton = (Button) findViewById(R.id.resBtn);

            Button secondaryBtn = (Button) findViewById(R.id.resBtnOne);
            // Only resBtn is given this listener, so onClick is reached from that button alone.
            findViewById(R.id.resBtn).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            bodyTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            labelTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);

            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);

            StringUtils.nullToEmpty(getIntent().getStringExtra(ResourceKeys.extraKey));

            // The footer is hidden before rendering, so only the header, the details and the
            // primary button are shown.
            footerLayout.setVisibility(View.GONE);

            // Header then details is the order the views are handed over, with flags[0] as the
            // mode flag and this activity as context.
            TransactionResultViews.showDefaultResult(new ViewGroup[]{resultHeaderLayout, resultDetailsLayout},
                    primaryButton,
                    new Typeface[]{bodyTypeface, titleTypeface, labelTypeface},
                    ResourceKeys.flags[0],
                    this);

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
            // The session is refreshed on every click before the id is checked, and any exception
            // from navigation is swallowed.
            SessionGuard.refresh(this);
            int id = v.getId();
            if (id == R.id.resBtn) {
                ActivityNavigator.startDefaultMoreMenus(this);
            }
        } catch (Exception e) {
            // ignored
        }
    }

}
