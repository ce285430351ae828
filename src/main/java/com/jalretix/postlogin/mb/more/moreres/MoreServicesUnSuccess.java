/*
 * Shows the failure screen for a "more services" request. onCreate inflates the
 * unsuccessful-result layout, binds its containers and buttons, loads four typefaces and passes
 * them to TransactionResultViews. It picks the receipt form or the action form from
 * Defaults.featureFlag24, not from an intent extra. Each click it handles, on the home area, the
 * primary button or the secondary button, opens the dashboard, and the back key does nothing. No
 * share, download or permission handling takes place.
 */
package com.jalretix.postlogin.mb.more.moreres;

import app.core.TransactionResultViews;
import app.core.FontLoader;
import app.core.Navigator;
import app.core.Defaults;
import app.core.Constants;
import app.core.BaseActivity2;
import app.core.ActivityTracker;
import app.core.StringUtils;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;


public class MoreServicesUnSuccess extends BaseActivity2 implements View.OnClickListener {

	public Typeface headerTypeface;
	public Typeface bodyTypeface;
	public Typeface titleTypeface;
	public Typeface buttonTypeface;

	public LinearLayout resultLay;
	public ViewGroup detailsHeaderLay;
	public ViewGroup detailsLay;
	public Button primaryButton;
	public Button secondaryButton;
	public LinearLayout serviceFooterLay;

	/**
	 * None of these results are kept, and the constructor sets no fields.
	 */
	public MoreServicesUnSuccess() {
		StringDecoder.decode(-237094864330433L);
		StringDecoder.decode(-237099159297729L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.commonunsucessresultdeflay);

		// Initialize views
		try {
			resultLay = (LinearLayout) findViewById(R.id.resLay);
			detailsHeaderLay = (ViewGroup) findViewById(R.id.resDetailsHdrLay);
			detailsLay = (ViewGroup) findViewById(R.id.resDetailsLay);
			// footerLay is kept only locally and is not used after this lookup.
			RelativeLayout footerLay = (RelativeLayout) findViewById(R.id.ftrLay);
			primaryButton = (Button) findViewById(R.id.resBtn);
			secondaryButton = (Button) findViewById(R.id.resBtnOne);
			serviceFooterLay = (LinearLayout) findViewById(R.id.ftrServLay);

			// Set click listeners
			findViewById(R.id.resHomeLay).setOnClickListener(this);
			findViewById(R.id.resBtn).setOnClickListener(this);
			// resBtnOne is registered here, so all three ids that onClick checks can reach it.
			findViewById(R.id.resBtnOne).setOnClickListener(this);

		} catch (Exception e) {
			// A failure part-way leaves the fields after it null; the typeface block still runs,
			// and its catch takes any exception this causes.
			e.printStackTrace();
		}

		// Load typefaces
		try {
			headerTypeface = FontLoader.loadTypeface(this, Constants.typefaceKeys[1]);
			bodyTypeface = FontLoader.loadTypeface(this, Constants.typefaceKeys[2]);
			titleTypeface = FontLoader.loadTypeface(this, Constants.typefaceKeys[5]);
			buttonTypeface = FontLoader.loadTypeface(this, Constants.typefaceKeys[7]);
			FontLoader.loadTypeface(this, Constants.typefaceKeys[6]);

			// fromAccount and failureTitle are read but never passed on; only the extra and
			// resource lookups themselves run.
			String fromAccount = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.stringExtraKey));
			String failureTitle = getResources().getString(R.string.moreServ);

			// The branch depends on Defaults.featureFlag24 alone, not on anything passed with the
			// intent.
			if(Defaults.featureFlag24){

				// Show result with receipt using TransactionResultViews helper
				String homeLabel = getResources().getString(R.string.goHome);
				getResources().getString(R.string.okStr);
				// The two flags go in as boolFlags[0] then boolFlags[1], the opposite order to the
				// success screen's receipt call.
				TransactionResultViews.showReceipt(
						new ViewGroup[]{resultLay, detailsHeaderLay, detailsLay},
						new LinearLayout[]{serviceFooterLay},  // No download layout in failure
						primaryButton,
						secondaryButton,
						homeLabel,
						new Typeface[]{headerTypeface, titleTypeface, bodyTypeface, buttonTypeface},
						Constants.boolFlags[0],
						Constants.boolFlags[1],
						this
				);
			}
			else {
				// Show result with action buttons using TransactionResultViews helper
				getResources().getString(R.string.done);
				// This passes boolFlags[1] where the success screen's action call passes
				// boolFlags[0].
				TransactionResultViews.showResultWithActions(
						new ViewGroup[]{detailsHeaderLay, detailsLay},
						new LinearLayout[]{serviceFooterLay},
						primaryButton,
						secondaryButton,
						new Typeface[]{headerTypeface, titleTypeface, bodyTypeface, buttonTypeface},
						Constants.boolFlags[1],
						this
				);
			}

		} catch (Exception e) {
			String[] errorStrings = FontLoader.errorStrings;
			String errorText = Defaults.errorText;
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// Each click is tracked before the id check, and unlike the success screen there is no
			// clock-tamper check.
			ActivityTracker.track(this);

			if (v.getId() == R.id.resHomeLay) {
				Navigator.startDashboard(this);

			} else if (v.getId() == R.id.resBtn) {
				Navigator.startDashboard(this);

			} else if (v.getId() == R.id.resBtnOne) {
				Navigator.startDashboard(this);
			}

		} catch (Exception e) {
			String[] errorStrings = FontLoader.errorStrings;
			String errorText = Defaults.errorText;
		}
	}

	/**
	 * The body is empty and super is not called, so the back key does not close this screen.
	 */
	@Override
	public final void onBackPressed() {
	}
}
