/*
 * Shows a result receipt screen. onCreate wires the views, reads a result flag and the account
 * type from intent extras, and has TransactionResultViews.showReceipt fill the three result view
 * groups and label the button with R.string.backToLogin. It also registers an insets listener and
 * a back-press callback. A tap on the result button opens the individual flow when accountType
 * matches ActionNames.encodedTable010[5], and the login screen otherwise.
 */
package com.jalretix.prelogin.preDefault;


import androidx.core.view.ViewCompat;
import app.core.ActionNames;
import app.core.BackPressCallback;
import app.core.BaseActivity;
import app.core.Constants;
import app.core.CountLimit;
import app.core.FontLoader;
import app.core.IntentHolder;
import app.core.ActivityTracker;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TransactionResultViews;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

public class PreLoginSuccess extends BaseActivity implements View.OnClickListener {

	public static final int defaultState = 0;
	public Typeface headingTypeface,bodyTypeface,boldTypeface, buttonTypeface;
	public ViewGroup resultLayout,detailsHeaderLayout, detailsLayout;
	public RelativeLayout screenLayout;
	public Button resultButton;
	/**
	 * Starts as a decoded default and is replaced in onCreate by the account-type intent extra,
	 * passed through StringUtils.nullToEmpty.
	 */
	public String accountType = StringDecoder.decode(-263517503135425L) ;
	public PreLoginSuccess() {
		StringDecoder.decode(-263521798102721L);
	}

	@Override
	public void onClick(View v) {
		try {
			ActivityTracker.onUserInteraction(this);
			// The interaction is recorded first; taps are then dropped while
			// FontLoader.isClockTampered reports true.
			if (FontLoader.isClockTampered())
				return;
			int id = v.getId();

			if(id==R.id.resBtnOne){
				try {
					// The match ignores case; any other accountType value leads to the login
					// screen.
					if (accountType.equalsIgnoreCase(ActionNames.encodedTable010[5])) {
						IntentHolder.openIndividual(this);
					} else {
						IntentHolder.openLogin(this);
					}
				}catch (Exception te){
				}

			}
		} catch (Exception e) {
			
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commonsucessresultlaytwo);
		try {
			screenLayout=findViewById(R.id.resScreenLay);
			resultLayout=findViewById(R.id.resLay);
			detailsHeaderLayout=findViewById(R.id.resDetailsHdrLay);
			detailsLayout=findViewById(R.id.resDetailsLay);
			resultButton=findViewById(R.id.resBtnOne);
			LinearLayout footerLayout =findViewById(R.id.ftrLay);
			findViewById(R.id.resBtnOne).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// PreLoginUnSuccess registers CountLimit(22) on the same screen layout id.
		ViewCompat.setOnApplyWindowInsetsListener(screenLayout, new CountLimit(21));
		try {

			headingTypeface = FontLoader.loadTypeface(this, Constants.fontNames[1]);
			bodyTypeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
			// Body and button typefaces both come from fontNames[2], so the receipt's button and
			// body text share one font.
			buttonTypeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
			boldTypeface = FontLoader.loadTypeface(this, Constants.fontNames[7]);
			FontLoader.loadTypeface(this, Constants.fontNames[6]);
			String resultFlag = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.resultFlagKey));
			accountType = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.accountTypeKey));
			// The same Constants.flags[0] value is passed again as the last flag to showReceipt
			// below.
			resultButton.setEnabled(Constants.flags[0]);
			// The typeface array is positional: heading, button, body, bold.
			TransactionResultViews.showReceipt(new ViewGroup[]{resultLayout,detailsHeaderLayout, detailsLayout},
					null,
					null,
					resultButton,
					getResources().getString(R.string.backToLogin),
					new Typeface[]{headingTypeface, buttonTypeface, bodyTypeface, boldTypeface},
					Constants.flags[1],
					Constants.flags[0], this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Tying the callback to this activity as lifecycle owner removes it when the activity is
		// destroyed; PreLoginUnSuccess uses BackPressCallback(13, true) instead.
		getOnBackPressedDispatcher().addCallback(this,new BackPressCallback(12,true));
	}


}
