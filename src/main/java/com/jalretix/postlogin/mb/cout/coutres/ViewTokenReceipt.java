/*
 * Shows the result screen for a cardless withdrawal token and offers three actions: share the
 * token, delete it, or go home. onCreate binds the views, loads the typefaces, reads the token id
 * from the intent extras and has TransactionResultViews build the receipt card. onClick sends each
 * tap to its action. A share tap goes through checkPermissionAndShare, which either runs the share
 * at once or requests permissions with code 100. In the second case onRequestPermissionsResult
 * finishes the share using the view id saved in pendingViewId.
 */
package com.jalretix.postlogin.mb.cout.coutres;

import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.FileTreeUtils;
import app.core.FontLoader;
import app.core.ParseUtils;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringDecoder;
import app.core.TimedActivity;
import app.core.TransactionResultViews;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public class ViewTokenReceipt extends TimedActivity implements View.OnClickListener {
	public LinearLayout resultLayout;
	public ViewGroup detailsLayout;
	public RelativeLayout footerLayout;

	public Button actionButton;
	public LinearLayout shareLayout, deleteLayout;
	public TextView shareText, deleteText;

	public Typeface boldTypeface, titleTypeface, regularTypeface;
	public TextView headerTitle;
	public String screenTitle, tokenId;

	/**
	 * Stays -1 until a share tap. It keeps the tapped view's id across the asynchronous permission
	 * request so that onRequestPermissionsResult can pass it to showLayoutAction.
	 */
	public int pendingViewId = -1;

	/**
	 * Starting values only: onCreate replaces screenTitle and tokenId with values from the intent
	 * and resources.
	 */
	public ViewTokenReceipt() {
		StringDecoder.decode(-208039410572993L);
		screenTitle = StringDecoder.decode(-208043705540289L);
		tokenId = StringDecoder.decode(-208048000507585L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView, so its setup is in place before the
		// layout is inflated.
		FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commonsucessresultdeflay);
		// If a lookup here throws, the trace is printed and onCreate goes on. Any field left null
		// then throws in the next block and is caught there.
		try {
			ImageView hdrBack = findViewById(R.id.hdrBack);
			headerTitle = findViewById(R.id.hdrTitle);

			resultLayout = findViewById(R.id.resLay);
			detailsLayout = findViewById(R.id.resDetailsLay);
			footerLayout = findViewById(R.id.ftrLay);

			actionButton = findViewById(R.id.resBtn);

			shareLayout = findViewById(R.id.resShareLay);
			shareText = findViewById(R.id.resShare);

			deleteLayout = findViewById(R.id.resDelLay);
			deleteText = findViewById(R.id.resDel);

			// Only back, delete and the home button get listeners here. The share layout gets its
			// listener in the next block, once its text is set.
			findViewById(R.id.hdrBack).setOnClickListener(this);
			findViewById(R.id.resDelLay).setOnClickListener(this);
			findViewById(R.id.resBtn).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Index 1 of fontNames is the regular face, 2 the title face and 7 the bold face. Only
			// these three are stored in fields.
			String[] fontNames = ResourceKeys.fontNames;
			regularTypeface = FontLoader.loadTypeface(this, fontNames[1]);
			titleTypeface = FontLoader.loadTypeface(this, fontNames[2]);
			FontLoader.loadTypeface(this, fontNames[5]);
			boldTypeface = FontLoader.loadTypeface(this, fontNames[7]);
			FontLoader.loadTypeface(this, fontNames[6]);

			String from = ParseUtils.nullToEmpty(FontLoader.getExtraString(this, ResourceKeys.fromKey));
			screenTitle = ParseUtils.nullToEmpty(FontLoader.getExtraString(this, ResourceKeys.screenTitleKey));
			// The header text comes from the cardlessWithdrawal string resource and replaces the
			// value read from the extra on the line above.
			screenTitle = getResources().getString(R.string.cardlessWithdrawal);
			// A missing extra gives "" because of nullToEmpty. The same extra key is later passed
			// as yesClass to the delete confirmation dialog.
			tokenId = ParseUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable43[20]));


			headerTitle.setTypeface(titleTypeface);
			headerTitle.setText(screenTitle);

			// Share layout
			shareLayout.setOnClickListener(this);
			shareText.setTypeface(titleTypeface);
			shareText.setText(getResources().getString(R.string.shareToken));

			// Delete Layout
			deleteText.setTypeface(titleTypeface);
			deleteLayout.setVisibility(View.VISIBLE);

			// Receipt Details Card
			ViewGroup[] detailsContainerRef = new ViewGroup[]{detailsLayout};
			TextView buttonView = actionButton;
			String homeBtnText = getResources().getString(R.string.goHome);

			Typeface[] typefaces = new Typeface[]{regularTypeface, titleTypeface, boldTypeface};

			boolean flg1 = ResourceKeys.featureFlags[0];

			// If showReceiptCard throws, the two button lines are skipped and the button keeps the
			// text and face from the layout.
			try {
				TransactionResultViews.showReceiptCard(detailsContainerRef, typefaces, screenTitle, this);
				buttonView.setTypeface(typefaces[0]);
				buttonView.setText(homeBtnText);
			} catch (Exception e) {
				String[] errorMessages = FontLoader.errorMessages;
				try {
					String tag = AppConstants2.errorTag;
				} catch (Exception e1) {
				}
			}
		} catch (Exception e) {
			String[] errorMessages = FontLoader.errorMessages;
			try {
				String tag = AppConstants2.errorTag;
			} catch (Exception e1) {
			}
		}
	}

	@Override
	public void onClick(View view) {
		try {
			SessionGuard.refresh(this);
			// The session is refreshed first; after that, a tampered clock makes the tap do
			// nothing.
			if (FontLoader.isClockTampered()) return;


			if (view.getId() == R.id.hdrBack) {
				try {
					// Calls super because this class overrides onBackPressed with an empty body.
					// Calling this.onBackPressed would do nothing.
					super.onBackPressed();
				} catch (Exception e) {
				}
				return;
			} else if (view.getId() == R.id.resDelLay) {
				String dialogTitle = getResources().getString(R.string.delTokenCnfHdr);
				String dialogMessage = getResources().getString(R.string.delTokenMsg);
				// The dialog receives the token id together with the extra key it was read under.
				String yesId = tokenId;
				String yesClass = AccountStrings.decodedTable43[20];
				String positiveText = StringDecoder.decode(-208052295474881L);
				String negativeText = StringDecoder.decode(-208056590442177L);
				String cancelText = ActionNames.encodedTable060[2];

				try {
					FontLoader.showYesNoDialog(dialogTitle, dialogMessage, yesId, yesClass, positiveText, negativeText, cancelText, this);
				} catch (Exception e) {
					String[] errorMessages = FontLoader.errorMessages;
					try {
						String tag = AppConstants2.errorTag;
					} catch (Exception e1) {
					}
				}
				return;
			} else if (view.getId() == R.id.resBtn) {
				ActivityNavigator.startDashboard(this);
			} else {
				// The only other view with this listener is the share layout, so this branch
				// starts the share.
				pendingViewId = view.getId();
				checkPermissionAndShare(pendingViewId);
			}
		} catch (Exception e) {
			String[] errorMessages = FontLoader.errorMessages;
			try {
				String tag = AppConstants2.errorTag;
			} catch (Exception e1) {
			}
		}
	}


	/**
	 * The empty body makes the system back key do nothing here. Only the header back icon leaves
	 * the screen.
	 */
	@Override
	public final void onBackPressed() {
	}


	// Called once the user has answered the permission request.
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		try {


			// An empty grantResults means the request was cancelled, so that case is not granted.
			boolean allGranted = grantResults.length > 0;
			// Any entry that is not granted clears the flag. For example, grantResults {GRANTED,
			// DENIED} gives allGranted = false after the second entry.
			if (grantResults.length > 0) {
				for (int result : grantResults) {
					if (result != PackageManager.PERMISSION_GRANTED) {
						allGranted = false;
						break;
					}
				}
			}

			if (!allGranted) {
				boolean shouldShowRationale = false;
				for (String permission : permissions) {

					// If any permission can still show a rationale, the request is not repeated
					// here and the loop stops; a later share tap asks again.
					if (PermissionChecker.shouldShowRationale(this, permission)) {
						return;
					}

					// Reached only for permissions that show no rationale. If one is still denied,
					// the flag is set and the storage permission dialog appears once, after the
					// loop.
					int result = PermissionChecker.checkPermission(this, permission);
					if (result != PackageManager.PERMISSION_GRANTED) {
						shouldShowRationale = true;
					}
				}
				if (shouldShowRationale) {
					String alertMessage = getResources().getString(R.string.storagePermission);
					FontLoader.showPermissionDialog(this, alertMessage);
				}

			} else {
				// Only code 100, the one checkPermissionAndShare sends, resumes the share, with
				// the saved view id and layoutActionTypes[3].
				if (requestCode == 100) {
					FileTreeUtils.showLayoutAction(pendingViewId, ResourceKeys.layoutActionTypes[3], resultLayout, footerLayout, this);
				}
			}
		} catch (Exception e) {
			String[] errorMessages = FontLoader.errorMessages;
			try {
				String tag = AppConstants2.errorTag;
			} catch (Exception e1) {
			}
		}
	}


	/**
	 * Saves the id in case the request is needed. If the check passes, the share runs at once.
	 * Otherwise two permissions are requested with code 100, and the answer arrives in
	 * onRequestPermissionsResult.
	 */
	public final void checkPermissionAndShare(int id) {
		try {
			pendingViewId = id;
			boolean readPermissionGranted = PermissionUtils.hasNotificationPermission(this);

			if (readPermissionGranted) {
				FileTreeUtils.showLayoutAction(pendingViewId, ResourceKeys.layoutActionTypes[3], resultLayout, footerLayout, this);
			} else {
				requestPermissions(
						new String[]{StringDecoder.decode(-208060885409473L), StringDecoder.decode(-208241274035905L)}, 100);
			}
		} catch (Exception e) {
			String[] errorMessages = FontLoader.errorMessages;
			try {
				String tag = AppConstants2.errorTag;
			} catch (Exception e1) {
			}
		}
	}
}
