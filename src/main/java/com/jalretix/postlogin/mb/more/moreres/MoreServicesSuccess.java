/*
 * Shows the result screen after a "more services" request. onCreate inflates a shared
 * transaction-result layout, binds its containers and buttons to fields, loads four typefaces and
 * hands them to TransactionResultViews, picking the receipt form or the action form from a boolean
 * intent extra. Clicks on the home area or the main button open the dashboard. A click on the
 * share area stores its id in selectedAction and then runs FileTreeUtils with the result layout
 * and footer, either at once or after a permission request. onRequestPermissionsResult reads the
 * stored selectedAction again, so handleAction must run before that request is answered.
 */
package com.jalretix.postlogin.mb.more.moreres;

import app.core.AppConstants;
import app.core.TransactionResultViews;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.FileTreeUtils;
import app.core.ContactPermissions;
import app.core.Navigator;
import app.core.Defaults;
import app.core.ContactPermissions2;
import app.core.BeneficiaryLabels;
import app.core.Constants;
import app.core.BaseActivity2;
import app.core.ActivityTracker;
import app.core.StringUtils;
import app.core.StringDecoder;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;


public class MoreServicesSuccess extends BaseActivity2 implements ResponseListener, View.OnClickListener {

	public Typeface headerTypeface;
	public Typeface bodyTypeface;
	public Typeface titleTypeface;
	public Typeface buttonTypeface;

	public LinearLayout resultLay;
	public ViewGroup detailsHeaderLay;
	public ViewGroup detailsLay;
	public Button primaryButton;
	public Button secondaryButton;
	public LinearLayout footerServiceLay;
	public LinearLayout downloadLay;
	public RelativeLayout footerLay;

	/**
	 * Id of the view that last reached handleAction, and -1 until then; onRequestPermissionsResult
	 * reads it again once the permission request returns.
	 */
	public int selectedAction = -1;

	/**
	 * None of these results are kept, and the constructor sets no fields.
	 */
	public MoreServicesSuccess() {
		StringDecoder.decode(-237077684461249L);
		StringDecoder.decode(-237081979428545L);
		boolean flag = Constants.boolFlags[0];
		StringDecoder.decode(-182909556924097L);
		StringDecoder.decode(-237086274395841L);
		StringDecoder.decode(-237090569363137L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		// This runs before super.onCreate, so it comes ahead of the base activity's own setup.
		FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.commontrxresultdeflay);

		// Initialize views
		try {
			RelativeLayout screenMainLay = (RelativeLayout) findViewById(R.id.resScreenLay);
			resultLay = (LinearLayout) findViewById(R.id.resLay);
			detailsHeaderLay = (ViewGroup) findViewById(R.id.resDetailsHdrLay);
			detailsLay = (ViewGroup) findViewById(R.id.resDetailsLay);
			footerLay = (RelativeLayout) findViewById(R.id.ftrLay);
			primaryButton = (Button) findViewById(R.id.resBtn);
			secondaryButton = (Button) findViewById(R.id.resBtnOne);
			footerServiceLay = (LinearLayout) findViewById(R.id.ftrServLay);
			downloadLay = (LinearLayout) findViewById(R.id.resDownLay);

			// Set click listeners
			findViewById(R.id.resHomeLay).setOnClickListener(this);
			// resBtnOne is looked up as secondaryButton but gets no click listener here, so its
			// clicks do not reach onClick.
			findViewById(R.id.resBtn).setOnClickListener(this);
			findViewById(R.id.resShareLay).setOnClickListener(this);
			findViewById(R.id.resDownLay).setOnClickListener(this);

		} catch (Exception e) {
			// A lookup or cast that fails part-way leaves the fields after it null; the next block
			// still runs, and its own catch takes any exception this causes.
			e.printStackTrace();
		}

		// Load typefaces
		try {
			// Keys 1, 2, 5 and 7 fill the header, body, title and button fields; the load with key
			// 6 below keeps no result.
			headerTypeface = FontLoader.loadTypeface(this, Constants.typefaceKeys[1]);
			bodyTypeface = FontLoader.loadTypeface(this, Constants.typefaceKeys[2]);
			titleTypeface = FontLoader.loadTypeface(this, Constants.typefaceKeys[5]);
			buttonTypeface = FontLoader.loadTypeface(this, Constants.typefaceKeys[7]);
			FontLoader.loadTypeface(this, Constants.typefaceKeys[6]);

			// nullToEmpty turns a missing extra into a non-null string before getOwnAccountLabel
			// gets it, and that label call's return value is not used.
			String fromAccount = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.stringExtraKey));

			// Load account label
			BeneficiaryLabels.getOwnAccountLabel(this, fromAccount);

			// true gives the receipt form with the home label and all three containers; false
			// gives the action form without resultLay.
			boolean isSuccess = FontLoader.getBooleanExtraValue(this, AppConstants.EXTRA_APPEND);

			if (isSuccess) {
				// Show result with receipt using TransactionResultViews helper
				String homeLabel = getResources().getString(R.string.goHome);
				getResources().getString(R.string.moreServ);
				// The typeface array goes in the order header, title, body, button, not the field
				// order, and the helper takes it by position; the flags are boolFlags[1] then
				// boolFlags[0].
				TransactionResultViews.showReceipt(
						new ViewGroup[]{resultLay, detailsHeaderLay, detailsLay},
						new LinearLayout[]{footerServiceLay, downloadLay},
						primaryButton,
						secondaryButton,
						homeLabel,
						new Typeface[]{headerTypeface, titleTypeface, bodyTypeface, buttonTypeface},
						Constants.boolFlags[1],
						Constants.boolFlags[0],
						this
				);
			} else {
				// Show result with actions
				getResources().getString(R.string.done);
				TransactionResultViews.showResultWithActions(
						new ViewGroup[]{detailsHeaderLay, detailsLay},
						new LinearLayout[]{footerServiceLay, downloadLay},
						primaryButton,
						secondaryButton,
						new Typeface[]{headerTypeface, titleTypeface, bodyTypeface, buttonTypeface},
						Constants.boolFlags[0],
						this
				);
			}

		} catch (Exception e) {
			String[] errorStrings = FontLoader.errorStrings;
			String errorText = Defaults.errorText;
		}
	}

	@Override
	public final void accept(String response) {
		// Any response that reaches this listener is handled as a failure, and the response text
		// is not read.
		FontLoader.handleResponseFailure(this);
	}

	@Override
	public void onClick(View v) {

		try {
			ActivityTracker.track(this);

			// The click is tracked first, and if FontLoader reports a tampered clock it then does
			// nothing.
			if (FontLoader.isClockTampered()) return;

			if (v.getId() == R.id.resHomeLay) {
				Navigator.startDashboard(this);

			} else if (v.getId() == R.id.resBtn) {
				Navigator.startDashboard(this);

			} else if (v.getId() == R.id.resShareLay) {
				// Only the share area reaches this branch, so actionType is always
				// R.id.resShareLay.
				int actionType = v.getId();
				selectedAction = actionType;
				handleAction(actionType);

			} else if (v.getId() == R.id.resDownLay) {
				// A download click ends here with no action.
				return;
			}

		} catch (Exception e) {
			String[] errorStrings = FontLoader.errorStrings;
			String errorText = Defaults.errorText;
		}
	}

	/**
	 * Stores actionId and then checks ContactPermissions.hasNotificationPermission: if it returns
	 * true the layout action runs at once; if not, the legacy storage permissions are requested
	 * and the action runs later from onRequestPermissionsResult.
	 */
	public final void handleAction(int actionId) {
		try {
			selectedAction=actionId;
			if (ContactPermissions.hasNotificationPermission(this)) {

				FileTreeUtils.showLayoutActionWithButton(
						selectedAction,
						Constants.keyNames[10],
						resultLay,
						footerLay,
						secondaryButton,
						this
				);
			} else {

				// Request code 100 must match the check in onRequestPermissionsResult, or a grant
				// would not run the stored action.
				requestPermissions(
						ContactPermissions.getLegacyStoragePermissions(),
						100
				);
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

	@Override
	public final void onRequestPermissionsResult(
			int requestCode, String[] permissions, int[] grantResults) {

		super.onRequestPermissionsResult(
				requestCode, permissions, grantResults);

		try {

			// A single non-granted result clears this flag. An empty grantResults counts as not granted.
			boolean granted = grantResults.length > 0;

			// For grantResults {GRANTED, DENIED}, granted starts true and ends false.
			for (int result : grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED) {
					granted = false;
				}
			}

			if (!granted) {

				boolean permanentlyDenied = false;

				for (String p : permissions) {

					// The first permission that still warrants a rationale brings up the dialog
					// below. Later permissions are not checked.
					if (ContactPermissions2.shouldShowRationale(this, p)) {
						permanentlyDenied = true;
						break;
					}

					// A permission with no rationale that is still not granted also sets the flag,
					// but the loop goes on to the next one.
					if (ContactPermissions2.permissionState(this, p)
							!= PackageManager.PERMISSION_GRANTED) {
						permanentlyDenied = true;
					}
				}

				// If the flag stays false, the denial shows no dialog.
				if (permanentlyDenied) {
					FontLoader.showPermissionDialog(this, getResources().getString(R.string.storagePermission));
				}

			} else {

				// Grants with any other request code are ignored; for code 100 the action stored
				// before the request runs with the same arguments handleAction uses.
				if (requestCode == 100) {
					FileTreeUtils.showLayoutActionWithButton(
							selectedAction,
							Constants.keyNames[10],
							resultLay,
							footerLay,
							secondaryButton,
							this
					);
				}
			}

		} catch (Exception e) {
			String[] errorStrings = FontLoader.errorStrings;
			String errorText = Defaults.errorText;
		}
	}
}
