/*
 * Shows the cash-out failure screen, offers going home or opening other services, and ignores the
 * back key. onCreate binds the views and loads typefaces. It then picks one of two
 * TransactionResultViews renderers depending on Defaults.featureFlag24. Taps go through onClick,
 * which records activity and routes the home layout, resBtn and resBtnOne.
 */
package com.jalretix.postlogin.mb.cout.coutres;

import app.core.ActivityTracker;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.Navigator;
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

public class CashOutUnSuccess extends TimedActivity implements View.OnClickListener {
	public ViewGroup       detailsHeaderLayout;
	public ViewGroup       detailsLayout;
	public Button          primaryButton;
	public LinearLayout footerServiceLayout;
	public Typeface headingTypeface, bodyTypeface;
	public Typeface subHeadingTypeface, valueTypeface;
	public LinearLayout rootLayout;
	public Button          secondaryButton;
	public CashOutUnSuccess() {
		StringDecoder.decodeString(-208030820638401L);
		StringDecoder.decodeString(-208035115605697L);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		FontLoader.initializeApp(this);
		super.onCreate(bundle);
		setContentView(R.layout.commonresultlay);
		// Unlike the success screen, resBtnOne gets a listener here, and onClick sends it to the
		// other service menus.
		try {
			rootLayout = findViewById(R.id.resLay);
			detailsHeaderLayout = findViewById(R.id.resDetailsHdrLay);
			detailsLayout = findViewById(R.id.resDetailsLay);
			final RelativeLayout footerLayout = findViewById(R.id.ftrLay);
			primaryButton = findViewById(R.id.resBtn);
			secondaryButton = findViewById(R.id.resBtnOne);
			footerServiceLayout = findViewById(R.id.ftrServLay);
			(findViewById(R.id.resHomeLay)).setOnClickListener(this);
			(findViewById(R.id.resBtn)).setOnClickListener(this);
			(findViewById(R.id.resBtnOne)).setOnClickListener(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			this.headingTypeface = FontLoader.loadTypeface(this, Constants.labelKeys[1]);
			this.subHeadingTypeface = FontLoader.loadTypeface(this, Constants.labelKeys[2]);
			this.bodyTypeface = FontLoader.loadTypeface(this, Constants.labelKeys[5]);
			this.valueTypeface = FontLoader.loadTypeface(this, Constants.labelKeys[7]);
			FontLoader.loadTypeface(this, Constants.labelKeys[6]);
			StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.serviceCodeKey));

			this.getResources().getString(R.string.bankTrf);
			// With featureFlag24 set, showReceipt also gets the root layout, the goHome label and
			// both boolFlags, and the method returns before the other renderer can run.
			if (Defaults.featureFlag24) {
				final ViewGroup[] array = {this.rootLayout, this.detailsHeaderLayout, this.detailsLayout};
				final LinearLayout[] array2 = {this.footerServiceLayout};
				final Button primaryButton = this.primaryButton;
				final Button secondaryButton = this.secondaryButton;
				final String goHomeString = this.getResources().getString(R.string.goHome);
				this.getResources().getString(R.string.retryTrx);
				// The typeface order is heading, body, subheading, value in both paths, not the
				// loading order above.
				final Typeface[] array3 = {this.headingTypeface, this.bodyTypeface, this.subHeadingTypeface, this.valueTypeface};
				final boolean[] boolFlags = Constants.boolFlags;
				TransactionResultViews.showReceipt(array, array2, primaryButton, secondaryButton, goHomeString, array3, boolFlags[0], boolFlags[1], this);
				return;
			}
			// Without the flag, showResultWithActions gets only the two detail layouts and
			// boolFlags[1], where the success screen passes boolFlags[0].
			final ViewGroup[] array4 = {this.detailsHeaderLayout, this.detailsLayout};
			final LinearLayout[] array5 = {this.footerServiceLayout};
			final Button primaryButton2 = this.primaryButton;
			final Button secondaryButton2 = this.secondaryButton;
			this.getResources().getString(R.string.done);
			TransactionResultViews.showResultWithActions(array4, array5, primaryButton2, secondaryButton2, new Typeface[]{this.headingTypeface, this.bodyTypeface, this.subHeadingTypeface, this.valueTypeface}, Constants.boolFlags[1], this);
		} catch (Exception e) {
			// A failure in either renderer is swallowed, leaving the screen as far as it was set
			// up.
			String[] keys = FontLoader.encodedStringArray;
			try {
				String tag = Defaults.logTag;
			} catch (Exception f) {
			}
		}
	}

	@Override
	public void onClick(final View view) {
		// As on the other screens, a tap records activity and stops without acting when
		// isClockTampered reports true.
		try {
			ActivityTracker.recordActivity(this);
			if (FontLoader.isClockTampered()) {
				return;
			}
			// Home taps and resBtn open the dashboard. An error while opening the other
			// service menus is swallowed, leaving the user on this screen.
			if (view.getId() == R.id.resHomeLay) {
				Navigator.startDashboard(this);
			} else if (view.getId() == R.id.resBtn) {
				Navigator.startDashboard(this);
			} else if (view.getId() == R.id.resBtnOne) {
				try {
					Navigator.startOtherServiceMenus(this);
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
			String[] keys = FontLoader.encodedStringArray;
			try {
				String tag = Defaults.logTag;
			} catch (Exception f) {
			}
		}
	}

	/**
	 * Empty, so the back key does nothing; the buttons handled in onClick lead away from this
	 * screen.
	 */
	@Override
	public final void onBackPressed() {
	}
}
