/*
 * Shows a result receipt screen on the same layout as PreLoginSuccess, with R.string.okStr as the
 * button label. onCreate wires the views, sets an insets listener, loads the fonts and reads two
 * intent extras. It then hands the view groups, the button and the typefaces to
 * TransactionResultViews.showReceipt and registers a back-press callback. A tap on the button that
 * gets past the clock check opens the login screen.
 */
package com.jalretix.prelogin.preDefault;


import androidx.core.view.ViewCompat;
import app.core.ActivityTracker;
import app.core.BackPressCallback;
import app.core.BaseActivity;
import app.core.Constants;
import app.core.CountLimit;
import app.core.FontLoader;
import app.core.IntentHolder;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TransactionResultViews;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

public class PreLoginUnSuccess extends BaseActivity implements View.OnClickListener {

	public static final int defaultState = 0;
	public Typeface headingTypeface,bodyTypeface,boldTypeface, buttonTypeface;
	public ViewGroup resultLayout,detailsHeaderLayout, detailsLayout;
	public RelativeLayout screenLayout;
	public Button resultButton;

	public PreLoginUnSuccess() {
		StringDecoder.decode(-263526093070017L);
		StringDecoder.decode(-263530388037313L);
	}

	@Override
	public void onClick(View v) {
		try {
			// The interaction is recorded first; the tap is then dropped while
			// FontLoader.isClockTampered reports true.
			ActivityTracker.onUserInteraction(this);
			if (FontLoader.isClockTampered())
				return;
			int id = v.getId();

			if(id==R.id.resBtnOne){
				try {

					// Unlike PreLoginSuccess, no account type is checked, so every accepted tap on
					// the button opens the login screen.
					IntentHolder.openLogin(this);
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
			findViewById(R.id.resBtnOne).setOnClickListener(this);
		} catch (Exception e) {
		}
		// PreLoginSuccess passes 21 here for the same screen layout id.
		ViewCompat.setOnApplyWindowInsetsListener(screenLayout, new CountLimit(22));
		try {

			headingTypeface = FontLoader.loadTypeface(this, Constants.fontNames[1]);
			bodyTypeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
			buttonTypeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
			boldTypeface = FontLoader.loadTypeface(this, Constants.fontNames[7]);
			FontLoader.loadTypeface(this, Constants.fontNames[6]);
			String resultFlag = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.resultFlagKey));
			String msisdn = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.accountTypeKey));
			// This call passes Constants.flags[1] for both trailing flags, where PreLoginSuccess
			// passes flags[1] then flags[0]. The button's enabled state is also not set here
			// beforehand.
			TransactionResultViews.showReceipt(new ViewGroup[]{resultLayout,detailsHeaderLayout, detailsLayout},
					null,
					null,
					resultButton,
					getResources().getString(R.string.okStr),
					new Typeface[]{headingTypeface, buttonTypeface, bodyTypeface, boldTypeface},
					Constants.flags[1],
					Constants.flags[1], this);

		} catch (Exception e) {

		}
		// Registered with this activity as lifecycle owner, so the callback is removed when the
		// activity is destroyed.
		getOnBackPressedDispatcher().addCallback(this,new BackPressCallback(13,true));
	}


}
