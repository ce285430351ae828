/*
 * Shows the cash-out success screen and offers going home, sharing or downloading the result.
 * onCreate binds the layouts, loads typefaces and hands both to
 * TransactionResultViews.showResultWithActions. A share or download tap goes through
 * performDownload. When permission is held, it runs FileTreeUtils.showLayoutActionWithButton at
 * once. Otherwise it requests permission with code 100, and onRequestPermissionsResult repeats the
 * stored action once every permission is granted. The back key is ignored, and accept does nothing
 * with a reply.
 */
package com.jalretix.postlogin.mb.cout.coutres;

import app.core.ActivityTracker;
import app.core.BeneficiaryLabels;
import app.core.Constants;
import app.core.ContactPermissions;
import app.core.ContactPermissions2;
import app.core.Defaults;
import app.core.FileTreeUtils;
import app.core.FontLoader;
import app.core.Navigator;
import app.core.ResponseListener;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TimedActivity;
import app.core.TransactionResultViews;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

public class CashOutSuccess extends TimedActivity implements ResponseListener, View.OnClickListener {
	public ViewGroup       detailsHeaderLayout;
	public ViewGroup       detailsLayout;
	public RelativeLayout  footerLayout;
	public Button          primaryButton;
	public LinearLayout footerServiceLayout;
	public LinearLayout downloadLayout;
	public Typeface headingTypeface, bodyTypeface;
	public Typeface subHeadingTypeface, valueTypeface;
	public LinearLayout rootLayout;
	public Button          secondaryButton;
	/**
	 * Stays -1 until a share or download tap stores that view's id, which the permission callback
	 * reads to repeat the same action.
	 */
	public int             pendingActionId = -1;
	public CashOutSuccess() {
		StringDecoder.decodeString(-208013640769217L);
		StringDecoder.decodeString(-208017935736513L);
		StringDecoder.decodeString(-182909556924097L);
		StringDecoder.decodeString(-208022230703809L);
		StringDecoder.decodeString(-208026525671105L);
	}

	/**
	 * Empty, so the back key leaves this screen open; the home layout or resBtn lead to the
	 * dashboard instead.
	 */
	@Override
	public final void onBackPressed() {}

	@Override
	public final void onCreate(Bundle bundle) {
		FontLoader.initializeApp(this);
		super.onCreate(bundle);
		setContentView(R.layout.commontrxresultdeflay);

		try {
			rootLayout = findViewById(R.id.resLay);
			detailsHeaderLayout = findViewById(R.id.resDetailsHdrLay);
			detailsLayout = findViewById(R.id.resDetailsLay);
			footerLayout = findViewById(R.id.ftrLay);
			primaryButton = findViewById(R.id.resBtn);
			secondaryButton = findViewById(R.id.resBtnOne);
			footerServiceLayout = findViewById(R.id.ftrServLay);
			downloadLayout = findViewById(R.id.resDownLay);
			findViewById(R.id.resHomeLay).setOnClickListener(this);
			findViewById(R.id.resBtn).setOnClickListener(this);
			findViewById(R.id.resShareLay).setOnClickListener(this);
			findViewById(R.id.resDownLay).setOnClickListener(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			headingTypeface = FontLoader.loadTypeface(this, Constants.labelKeys[1]);
			subHeadingTypeface = FontLoader.loadTypeface(this, Constants.labelKeys[2]);
			bodyTypeface = FontLoader.loadTypeface(this, Constants.labelKeys[5]);
			valueTypeface = FontLoader.loadTypeface(this, Constants.labelKeys[7]);
			FontLoader.loadTypeface(this, Constants.labelKeys[6]);
			BeneficiaryLabels.getOwnAccountLabel(this, StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.serviceCodeKey)));
			String tag = Defaults.logTag;
			// Typefaces are passed as heading, body, subheading, value, which differs from the
			// loading order above; showResultWithActions receives the array as built here.
			ViewGroup viewGroups[]      = {detailsHeaderLayout, detailsLayout};
			LinearLayout buttonLayouts[] = {footerServiceLayout, downloadLayout};
			this.getResources().getString(R.string.done);
			Typeface typefaces[] = {headingTypeface, bodyTypeface, subHeadingTypeface, valueTypeface};
			// Passes boolFlags[0], where the unsuccessful screen's fallback path passes
			// boolFlags[1].
			TransactionResultViews.showResultWithActions(viewGroups, buttonLayouts, primaryButton, secondaryButton, typefaces, Constants.boolFlags[0], this);
		} catch (Exception e) {
			String[] keys = FontLoader.encodedStringArray;
			try {
				String tag = Defaults.logTag;
			} catch (Exception f) {
			}
		}
	}

	@Override
	public void onClick(final View view) {
		try {
			ActivityTracker.recordActivity(this);
			if (FontLoader.isClockTampered()) {
				return;
			}
			// The home layout and resBtn both open the dashboard; ids other than these and the
			// share and download layouts are ignored.
			if (view.getId() == (R.id.resHomeLay)) {
				Navigator.startDashboard(this);
				return;
			}
			if (view.getId() == (R.id.resBtn)) {
				Navigator.startDashboard(this);
			} else if (view.getId() == R.id.resDownLay || view.getId() == R.id.resShareLay) {
				// pendingActionId is set to the tapped view id so the permission callback can
				// repeat the same action.
				performDownload(pendingActionId = view.getId());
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
	 * Stores actionId for onRequestPermissionsResult. Without permission it asks for the legacy
	 * storage permissions with code 100 and returns; the action then runs only from the callback.
	 */
	public final void performDownload(final int actionId) {
		try {
			this.pendingActionId = actionId;
			// pendingActionId is stored before this check, so the permission callback always
			// repeats the latest tap, share or download.
			if (!ContactPermissions.hasNotificationPermission(this)) {
				try {
					this.requestPermissions(ContactPermissions.getLegacyStoragePermissions(), 100);
				} catch (final Exception ex3) {
					String[] keys = FontLoader.encodedStringArray;
					try {
						String tag = Defaults.logTag;
					} catch (Exception f) {
					}
				}
				return;
			}
			FileTreeUtils.showLayoutActionWithButton(this.pendingActionId, Constants.sectionNames[3], this.rootLayout, this.footerLayout, this.secondaryButton, this);
		} catch (Exception e) {
			String[] keys = FontLoader.encodedStringArray;
			try {
				String tag = Defaults.logTag;
			} catch (Exception f) {
			}
		}
	}

	@Override
	public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty result array (request cancelled) counts as not granted.
		boolean hasPermission = grantResults.length > 0;
		try {
			// With [GRANTED, GRANTED] the flag stays true, while [GRANTED, DENIED] sets it false;
			// the loop checks every entry but the result is the same as stopping early.
			if (grantResults.length > 0) {
				final int length = grantResults.length;
				for (int i = 0; i < length; ++i) {
					if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
						hasPermission = false;
					}
				}
			}
			if (hasPermission) {
				// 100 is the request code used in performDownload
				if (requestCode == 100) {
					// Granted results for any other request code do nothing.
					FileTreeUtils.showLayoutActionWithButton(this.pendingActionId, Constants.sectionNames[3], this.rootLayout, this.footerLayout, this.secondaryButton, this);
					return;
				}
			} else {
				// hasPermission is reused here to mean "show the dialog". The storage permission
				// dialog appears where a rationale applies or any permission is still not granted.
				hasPermission = false;
				// With an empty permissions array the loop never runs, the flag stays false and no
				// dialog is shown.
				for (final String s : permissions) {
					if (ContactPermissions2.shouldShowRationale(this, s)) {
						hasPermission = true;
						break;
					}
					if (ContactPermissions2.checkGranted(this, s) != PackageManager.PERMISSION_GRANTED) {
						hasPermission = true;
					}
				}
				if (hasPermission) {
					FontLoader.showPermissionDialog(this, this.getResources().getString(R.string.storagePermission));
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

	@Override
	public final void accept(final String response) {
		// The try block is empty, so a reply passed here is ignored.
		try {
		} catch (Exception e) {
			e.getStackTrace();
			FontLoader.showServerErrorDialog(this);
		}
	}
}
