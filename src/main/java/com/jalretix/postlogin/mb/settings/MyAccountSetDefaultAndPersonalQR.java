/*
 * Shows an account-related screen whose title and description depend on values passed in the
 * launching intent, with a list filled by a FontLoader helper. onCreate stores the mode extra in
 * the shared static Constants.selectedAccount. It uses the account extra as the title and picks
 * one of two description strings by comparing the mode with defaultAccounts[29]. The list helper
 * receives a stored preference string and the selected account. Every server reply is answered
 * with the server error dialog, and both back paths finish the activity.
 */
package com.jalretix.postlogin.mb.settings;

import app.core.BaseActivity2;
import app.core.Constants;
import app.core.ErrorText;
import app.core.FontLoader;
import app.core.RequestParams;
import app.core.ResponseListener;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class MyAccountSetDefaultAndPersonalQR extends BaseActivity2 implements ResponseListener,
		View.OnClickListener {
	public TextView titleView, headerTitle;
	public RecyclerView recyclerView;
	public String titleText = StringDecoder.decode(-254966223249089L);
	public String descriptionText = StringDecoder.decode(-254970518216385L);
	public Typeface headerTextFont;

	public MyAccountSetDefaultAndPersonalQR() {
		StringDecoder.decode(-254974813183681L);
		new RequestParams();
		StringDecoder.decode(-182909556924097L);
		StringDecoder.decode(-254979108150977L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myaccountslay);

		try {
			ImageView headerLeftImage = (ImageView) findViewById(R.id.hdrBack);
			titleView = (TextView) findViewById(R.id.hdrTitle);
			headerTitle = (TextView) findViewById(R.id.menusHeaderTitle);
			TextView headerTitle1 = (TextView) findViewById(R.id.tvAllAccNos);
			TextView addAccView = (TextView) findViewById(R.id.tvAddAcc);
			recyclerView = (RecyclerView) findViewById(R.id.comRecyList);

			findViewById(R.id.hdrBack).setOnClickListener(this);

			findViewById(R.id.tvAddAcc).setOnClickListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			FontLoader.loadTypeface(this, Constants.fontNames[1]);
			headerTextFont = FontLoader.loadTypeface(this, Constants.fontNames[2]);
			FontLoader.loadTypeface(this, Constants.fontNames[5]);
			FontLoader.loadTypeface(this, Constants.fontNames[7]);
			FontLoader.loadTypeface(this, Constants.fontNames[6]);

			// Constants.selectedAccount is static, so this write is visible to other screens after
			// this one. The comparison below needs this extra to be non-null; otherwise the empty
			// catch skips the rest of setup.
			Constants.selectedAccount = FontLoader.getExtraString(this, Constants.modeExtraKey);
			titleText = FontLoader.getExtraString(this, Constants.accountExtraKey);

			titleView.setTypeface(headerTextFont);
			titleView.setText(titleText);

			// Example: a mode equal to defaultAccounts[29], ignoring case, shows the
			// select-from-list text; any other mode shows the QR description.
			if(Constants.selectedAccount.equalsIgnoreCase(Constants.defaultAccounts[29]))
				descriptionText = getResources().getString(R.string.selAccFromList);
			else
				descriptionText = getResources().getString(R.string.yourQRDesc);

			headerTitle.setTypeface(headerTextFont);
			headerTitle.setText(descriptionText);

			// The selected account is passed twice, in two separate argument positions.
			FontLoader.showPermissionRationale(recyclerView,FontLoader.getStringPref(this, Constants.recyclerKey),Constants.selectedAccount,Constants.selectedAccount,this);
		} catch (Exception e) {

		}
	}

	@Override
	public final void accept(String responseStr) {
		try {
			// Every response is treated as a server error on this screen.
			throw new NullPointerException();
		} catch (Exception e) {
			String[] messages = FontLoader.errorMessages;
			try {
				String message = ErrorText.message;
			} catch (Exception e2) {

			}
			// This is reached for every reply, because the try block above always throws.
			FontLoader.showServerErrorDialog(this);
		}
	}

	@Override
	public final void onBackPressed() {
		try {
			// Back closes only this screen and returns to whatever launched it.
			finish();
		} catch (Exception e) {

		}
	}

	@Override
	public void onClick(View view) {
		try {
			// The header back button ends the screen the same way as the back key.
			if (view.getId() == R.id.hdrBack) {
				finish();

			} else if (view.getId() == R.id.tvAddAcc) {

			}
		} catch (Exception e) {
			String[] messages = FontLoader.errorMessages;
			try {
				String message = ErrorText.message;
			} catch (Exception e2) {

			}
		}

	}

}
