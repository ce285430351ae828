/*
 * Provides a complaint form that sends the trimmed comment text to the server and shows a dialog
 * based on the reply. onClick validates the input and calls sendComplaint. That method builds the
 * request parameters, adds the comment and runs a ProgressDialog2 task with this activity as its
 * listener. The task reports back through accept, which dismisses the dialog and picks one of
 * several result dialogs. The static progressDialog links these two steps, so accept expects
 * sendComplaint to have run first.
 */
package com.jalretix.postlogin.mb.settings;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.ErrorText;
import app.core.FontLoader;
import app.core.FooterBuilder;
import app.core.FormValidator;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.utils.NoMenuEditText;

public class CustomerComplaint extends BaseActivity2 implements ResponseListener,
		View.OnClickListener {
	/**
	 * Static and assigned in sendComplaint. If accept runs without a prior send, dismissing it
	 * throws and the catch shows the server error dialog.
	 */
	public static ProgressDialog2 progressDialog;
	public TextView titleView, commentsLabel;
	public LinearLayout footerLayout;
	public NoMenuEditText commentsEdit;
	/**
	 * Initial value only; onClick replaces it with the trimmed edit text before any request is
	 * sent.
	 */
	public String comments = StringDecoder.decode(-254321978154689L);
	public Button submitButton;
	public Typeface titleTextFont, commentsTextFont,
			labelTextFont;

	public RequestParams requestParams;
	public ResponseParser response;
	public final RequestBuilder2 requestFactory = new RequestBuilder2();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		FontLoader.initializeApp(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cuscomplaintlay);

		try {
			ImageView headerLeftImage = (ImageView) findViewById(R.id.hdrBack);
			titleView = (TextView) findViewById(R.id.hdrTitle);
			commentsLabel = (TextView) findViewById(R.id.commentsLable);
			commentsEdit = (NoMenuEditText) findViewById(R.id.edtComments);
			submitButton = (Button) findViewById(R.id.btnSub);
			footerLayout = (LinearLayout) findViewById(R.id.ftrLay);

			findViewById(R.id.hdrBack).setOnClickListener(this);
 
			findViewById(R.id.btnSub).setOnClickListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}
 
		try {
			titleTextFont = FontLoader.loadTypeface(this, Constants.fontNames[1]);
			FontLoader.loadTypeface(this, Constants.fontNames[5]);
			commentsTextFont = FontLoader.loadTypeface(this, Constants.fontNames[2]);
			labelTextFont = FontLoader.loadTypeface(this, Constants.fontNames[7]);
			FontLoader.loadTypeface(this, Constants.fontNames[6]);

			titleView.setText(getResources().getString(R.string.cusComp));
			titleView.setTypeface(titleTextFont);

			commentsLabel.setTypeface(labelTextFont);
			commentsEdit.setTypeface(commentsTextFont);

			// The comment field is passed as a one-element array, the form these text-securing and
			// validation helpers take.
			ButtonUtils.secureTexts(new NoMenuEditText[] { commentsEdit },
					this);

			submitButton.setTypeface(labelTextFont);

			// Footer layout is bound with footer flag index 5.
			new FooterBuilder().bind(footerLayout, Constants.footerFlags[5], this);
		} catch (Exception e) {
			String[] messages = FontLoader.errorMessages;
			try {

				String message = ErrorText.message;

			} catch (Exception e2) {

			}
		}
	}

	/**
	 * requestName selects the request template that fetchSync returns. The comment is then stored
	 * under key 38 of keysA.
	 */
	public final void sendComplaint(String requestName) {
		try {

			requestParams = requestFactory.fetchSync(
					this, requestName);

			requestParams.put(AccountStrings.keysA[38], comments);

			// With no usable network, only the network error is shown and progressDialog keeps its
			// previous value.
			if (FontLoader.isNetworkUsable(this)) {

				// The activity and listener must be set before execute so the task can call accept
				// on this instance.
				progressDialog = new ProgressDialog2(1);

				progressDialog.activity = this;
				progressDialog.listener = this;

				progressDialog.execute(RequestParams.toJsonString(requestParams));

			} else
				FontLoader.showNetworkError(this);
		} catch (Exception e) {
			String[] messages = FontLoader.errorMessages;
			try {

				String message = ErrorText.message;

			} catch (Exception e2) {

			}
		}
	}

	@Override
	public final void onBackPressed() {
		try {
			Navigator.startMyProfile(this);
		} catch (Exception e) {

		}
	}

	@Override
	public final void accept(String responseStr) {
		try {

			
			progressDialog.dialog.dismiss();

			// Null and empty replies both fall through to the server error dialog at the final
			// else.
			if(!StringUtils.nullToEmpty(responseStr).isEmpty() && StringUtils.nullToEmpty(responseStr).length()!=0)
			{
				if(responseStr.equalsIgnoreCase(ResponseCodes.timeoutCode)) {
					FontLoader.showTimeoutError(this);
				}else {
					response = new ResponseParser(this, responseStr);

					// A reply with neither a primary nor a tertiary value counts as a server
					// error.
					if (StringUtils.nullToEmpty(response.getPrimaryValue()).length()==0 &&
							StringUtils.nullToEmpty(response.getTertiaryValue()).length()==0) {
						FontLoader.showServerErrorDialog(this);
					}
					else {

						// Checked before any other code. If tertiary is null while primary is set,
						// this call throws and the catch shows the server error dialog.
						if(response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.updateRequiredCode))
						{
							FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
						}
						else	{

							// Example: default empty, secondary set to the session-expired code,
							// primary set gives the logout dialog with the primary text. The same
							// case with any other secondary value gives a plain success dialog.
							if (response.getDefaultValue().length() == 0
									|| response.getSecondaryValue().length() != 0) {

								if (response
										.getSecondaryValue()
										.equalsIgnoreCase(
												ResponseCodes.sessionExpiredCode)) {
									FontLoader.showLogoutDialog(
											this,
											response.getPrimaryValue());
								} else
									FontLoader.showSuccessDialog(
											this,
											response.getPrimaryValue());

							} else {

								// Reached only when default is non-empty and secondary is empty. A
								// non-empty preferred text then shows an action dialog if default
								// equals the success code, and a plain dialog otherwise.
								if (response.getPreferredValue().length() != 0) {

									if (response.getDefaultValue()
											.equals(ResponseCodes.successCode)) {
										FontLoader.showSuccessDialogWithAction(
												this,
												response.getPreferredValue(), FontLoader.defaultDialogOption);
									} else {
										FontLoader.showSuccessDialog(
												this,
												response.getPreferredValue());
									}

								} else
									FontLoader.showServerErrorDialog(this);
							}


						}
					}
				}

			} else
				FontLoader.showServerErrorDialog(this);
		} catch (Exception e) {
			String[] messages = FontLoader.errorMessages;
			try {

				String message = ErrorText.message;

			} catch (Exception e2) {

			}
			// Any exception while handling the reply also ends in the server error dialog.
			FontLoader.showServerErrorDialog(this);
		}
	}

	@Override
	public void onClick(View view) {
		try {

			// Each click is tracked before being dispatched, including clicks on ids with no case.
			ActivityTracker.track(this);

			switch (view.getId()) {
			case R.id.hdrBack:
				Navigator.startMyProfile(this);
				break;

			case R.id.btnSub:
				comments = commentsEdit.getText().toString().trim();

				// The request is sent only when the validator reports no empty field for the
				// trimmed comment. A comment of only spaces trims to empty and is not sent.
				if (!FormValidator.hasEmptyField(new String[] { comments }))
					sendComplaint(ActionNames.requestNames[0]);
				break;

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
