/*
 * Shows a confirmation screen with a header title and two lists, then opens MyAccountsPinConfirm
 * when the user confirms. onCreate binds the views, styles them, takes the title and account
 * number from the launching intent and fills both lists through ResultTableHelper. onClick first
 * asks DialogUtils.isClockTampered and drops the click if it returns true or throws. Back and
 * cancel both finish the screen, while confirm forwards the pin title, pin data and account number
 * to the next screen.
 */
package com.jalretix.postlogin.mb.myacc;

import app.core.ActionRunnable;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.DialogUtils;
import app.core.LocaleResolver;
import app.core.ParseUtils;
import app.core.ResourceKeys;
import app.core.ResultTableHelper;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.TimedActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class AccountsConfirmation extends TimedActivity implements StringCallback, View.OnClickListener {

	public String title = StringDecoder.decode(-237133519036097L);
	public TextView confirmTitle;
	public TextView headerTitle;
	public Typeface regularTypeface;
	public Typeface boldTypeface;
	public ImageView backButton;
	public RecyclerView confirmDbList, confirmList;
	public Button confirmButton, cancelButton;
	public String accountNumber;

	public AccountsConfirmation() {
		StringDecoder.decode(-182909556924097L);
		accountNumber = StringDecoder.decode(-237137814003393L);
		StringDecoder.decode(-237142108970689L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		DialogUtils.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commonconfrmlay);
		// A failed lookup skips the remaining lookups and listener registrations in this block;
		// the exception is only printed and onCreate carries on.
		try {
			backButton = (ImageView) findViewById(R.id.hdrBack);
			headerTitle = (TextView) findViewById(R.id.hdrTitle);
			confirmTitle = (TextView) findViewById(R.id.confrmTitle);
			confirmDbList = (RecyclerView) findViewById(R.id.confirmDbRecyLay);
			confirmList = (RecyclerView) findViewById(R.id.confirmRecyLay);
			confirmButton = (Button) findViewById(R.id.btnConfirmSub);
			cancelButton = (Button) findViewById(R.id.btnCancel);
			findViewById(R.id.hdrBack).setOnClickListener(this);
			findViewById(R.id.btnCancel).setOnClickListener(this);
			findViewById(R.id.btnConfirmSub).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ActivityHelper.registerAction(this, new ActionRunnable(0, this));
		try {
			String[] keys = ResourceKeys.fontNames;
			DialogUtils.loadTypeface(this, keys[1]);
			regularTypeface = DialogUtils.loadTypeface(this, keys[2]);
			boldTypeface = DialogUtils.loadTypeface(this, keys[7]);
			DialogUtils.loadTypeface(this, keys[6]);
			// The header back arrow is hidden even though its click listener was set above, so on
			// this screen cancel is the visible way to close it.
			backButton.setVisibility(View.GONE);
			// orEmpty turns a missing title extra into an empty string, which the check below
			// replaces with R.string.confirm; for example a null extra gives an empty title and
			// then the confirm text.
			title = ParseUtils.orEmpty(DialogUtils.getExtraString(this, ResourceKeys.extraTitle));
			// Unlike the title, this is not passed through orEmpty and is forwarded unchanged to
			// the next screen on confirm.
			accountNumber = DialogUtils.getExtraString(this, ResourceKeys.extraAccount);
			if (ParseUtils.orEmpty(title).length() == 0) {
				title = getResources().getString(R.string.confirm);
			}
			LocaleResolver.resolve(accountNumber);
			headerTitle.setTypeface(regularTypeface);
			headerTitle.setText(title);
			confirmTitle.setTypeface(regularTypeface);
			confirmButton.setTypeface(boldTypeface);
			cancelButton.setTypeface(boldTypeface);
			String listType = ResourceKeys.listTypes[0];
			ResultTableHelper.setupRecyclerPair(confirmDbList, confirmList, ResourceKeys.flags[1], this);
		} catch (Exception e) {
			String primaryKey = AppConstants2.primaryKey;
		}
	}

	@Override
	public final void accept(String response) {
		// This screen does not handle responses; any callback is reported as a server error.
		DialogUtils.showServerErrorDialog(this);
	}

	@Override
	public void onClick(View view) {
		try {
			if (DialogUtils.isClockTampered()){
				return;
			}
		} catch (Exception e) {
			String primaryKey = AppConstants2.primaryKey;
			return;
		}
		try {
			// Back and cancel share the same result, closing this screen without starting
			// anything.
			if (view.getId() == R.id.hdrBack) {
				finish();
			} else if (view.getId() == R.id.btnCancel) {
				finish();
			} else if (view.getId() == R.id.btnConfirmSub) {
				String sub = AppConstants2.primaryKey;
				// This is the navigator's shared Intent field, not a new object, so the setters
				// below change that shared instance.
				Intent intent = ActivityNavigator.sharedIntent;
				intent.setClass(this, MyAccountsPinConfirm.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The pin title and pin data extras of this screen are handed on under the plain
				// title and data keys.
				intent.putExtra(ResourceKeys.extraTitle, DialogUtils.getExtraString(this, ResourceKeys.extraPinTitle));
				intent.putExtra(ResourceKeys.extraData, DialogUtils.getExtraString(this, ResourceKeys.extraPinData));
				intent.putExtra(ResourceKeys.extraAccount, accountNumber);
				startActivity(intent);
			}
		} catch (Exception e2) {
			String primaryKey2 = AppConstants2.primaryKey;
		}
	}
}
