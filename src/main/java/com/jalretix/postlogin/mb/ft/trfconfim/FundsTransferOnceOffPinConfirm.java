/*
 * Runs the PIN confirmation step of a once-off funds transfer. onCreate binds the shared
 * PIN-confirm layout, reads the title, message and source account from the launching intent, and
 * sets fonts and texts. onClick dispatches taps by view id, and submitPin validates the PIN and
 * either opens the common transaction category screen or calls sendTransfer. sendTransfer sends
 * the request as JSON through a ProgressDialog2 task that reports back to accept, which picks one
 * dialog or screen from the parsed reply. authCode and pinEnabled, refreshed by onActivityResult,
 * go out with the next request.
 */
package com.jalretix.postlogin.mb.ft.trfconfim;

import app.core.AccountStrings;
import app.core.ActivityTracker;
import app.core.AuthFlowController;
import app.core.BaseActivity2;
import app.core.BillerRegistry;
import app.core.Constants;
import app.core.Defaults;
import app.core.ErrorMessages;
import app.core.FieldClearer;
import app.core.FlavorResolver;
import app.core.FontLoader;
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
import app.core.TransactionDialogs;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

public class FundsTransferOnceOffPinConfirm extends BaseActivity2 implements ResponseListener, View.OnClickListener {
   public TextView headerTitle;
   public TextView confirmTitle;
   public TextView confirmMessage;
   public TextView confirmMessageOne;
   public PinView pinView;
   public TextView forgotPinText;
   public TextView backToEditView;
   public Button submitButton;
   /**
    * Holds the PIN text last read from pinView; the delete branch and submitPin overwrite it
    * before using it, and sendTransfer sends it.
    */
   public String pinValue = StringDecoder.decode(-228376080719553L);
   public String title;
   public String message;
   public String sourceAccount;
   public String maskedAccount;
   public String authCode;
   public boolean pinEnabled;
   public Typeface regularTypeface;
   public Typeface boldTypeface;
   /**
    * Set only in sendTransfer. If accept runs with this still null, the dismiss call throws and
    * the catch shows the server error dialog.
    */
   public ProgressDialog2 asyncTask;
   public RequestParams requestParams;
   public ResponseParser response;
   /**
    * Obtained once in the constructor. sendTransfer asks it for a new RequestParams on every send,
    * replacing the one made in the constructor.
    */
   public final RequestBuilder2 requestFactory;

   /**
    * Gives the string and flag fields starting values so they are set before onCreate. onCreate
    * replaces title, message, sourceAccount and maskedAccount, and onActivityResult replaces
    * authCode and pinEnabled.
    */
   public FundsTransferOnceOffPinConfirm() {
      StringDecoder.decode(-228380375686849L);
      this.message = StringDecoder.decode(-228384670654145L);
      this.title = StringDecoder.decode(-228388965621441L);
      this.authCode = StringDecoder.decode(-228393260588737L);
      this.pinEnabled = Constants.boolFlags[1];
      this.requestParams = new RequestParams();
      this.requestFactory = BillerRegistry.getRequestBuilder();
      this.sourceAccount = StringDecoder.decode(-228397555556033L);
      StringDecoder.decode(-228401850523329L);
      this.maskedAccount = StringDecoder.decode(-228406145490625L);
   }

   @Override
   public final void onCreate(Bundle savedBundle) {
      // Runs before super.onCreate, so whatever it prepares is in place before the base activity's
      // own onCreate.
      FontLoader.initializeApp(this);
      super.onCreate(savedBundle);
      this.setContentView(R.layout.commonpinconfrmlay);

      // All view lookups share one try. If one throws, the fields after it stay null, and the
      // styling block below stops at its first use of such a field.
      try {
         ImageView headerBack = (ImageView)this.findViewById(R.id.hdrBack);
         this.headerTitle = (TextView)this.findViewById(R.id.hdrTitle);
         TextView headerSubTitle = (TextView)this.findViewById(R.id.hdrSubTitle);
         this.confirmTitle = (TextView)this.findViewById(R.id.cnfTitle);
         this.confirmMessage = (TextView)this.findViewById(R.id.cnfMsg);
         this.confirmMessageOne = (TextView)this.findViewById(R.id.cnfMsgOne);
         this.pinView = (PinView)this.findViewById(R.id.edtPin);
         Button deleteButton = (Button)this.findViewById(R.id.btnDelete);
         this.forgotPinText = (TextView)this.findViewById(R.id.tvFrgPin);
         this.backToEditView = (TextView)this.findViewById(R.id.tvBack);
         this.submitButton = (Button)this.findViewById(R.id.btnSub);
         // Every clickable view, including the header back icon and the delete button, reports to
         // this activity's onClick.
         this.findViewById(R.id.hdrBack).setOnClickListener(this);
         this.findViewById(R.id.btnDelete).setOnClickListener(this);
         this.findViewById(R.id.tvFrgPin).setOnClickListener(this);
         this.findViewById(R.id.tvBack).setOnClickListener(this);
         this.findViewById(R.id.btnSub).setOnClickListener(this);
         Button numZeroButton = (Button)this.findViewById(R.id.btnNumZero);
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         FontLoader.loadTypeface(this, Constants.labelKeys[1]);
         this.regularTypeface = FontLoader.loadTypeface(this, Constants.labelKeys[2]);
         FontLoader.loadTypeface(this, Constants.labelKeys[5]);
         this.boldTypeface = FontLoader.loadTypeface(this, Constants.labelKeys[7]);
         FontLoader.loadTypeface(this, Constants.labelKeys[6]);
         // title and message pass through nullToEmpty before being shown. sourceAccount is kept as
         // returned and is later passed to resolveFlavor, sendTransfer and the history result.
         this.title = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));
         this.sourceAccount = FontLoader.getExtraString(this, Constants.sourceAccountKey);
         this.message = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.messageKey));
         this.forgotPinText.setVisibility(View.VISIBLE);
         this.headerTitle.setTypeface(this.regularTypeface);
         this.headerTitle.setText(this.title);
         this.confirmTitle.setTypeface(this.boldTypeface);
         this.confirmMessage.setTypeface(this.regularTypeface);
         this.confirmMessageOne.setTypeface(this.regularTypeface);
         this.pinView.setTypeface(this.boldTypeface);
         this.confirmMessage.setText(this.message);
         // maskedAccount comes from sourceAccount here and is passed alongside it when accept
         // opens the history result.
         this.maskedAccount = FlavorResolver.resolveFlavor(this.sourceAccount);
         this.forgotPinText.setTypeface(this.boldTypeface);
         this.backToEditView.setTypeface(this.boldTypeface);
         this.backToEditView.setText(this.getResources().getString(R.string.backToEdit));
         this.submitButton.setTypeface(this.boldTypeface);
         this.submitButton.setText(this.getResources().getString(R.string.proceed));
         this.confirmTitle.setText(this.title);
         this.confirmMessage.setText(this.message);
         this.confirmMessage.setVisibility(View.VISIBLE);
      } catch (Exception e) {
      }
   }

   @Override
   public final void onBackPressed() {
      try {
         // Any exception from the base back handling is swallowed and not rethrown.
         super.onBackPressed();
      } catch (Exception e) {
      }
   }

   @Override
   public void onClick(View view) {
      try {
         ActivityTracker.track(this);
         // A tampered clock ends the click with no action; tvBack and the header back icon
         // leave the screen.
         if (FontLoader.isClockTampered()) {
            return;
         }

         if (view.getId() == R.id.tvBack || view.getId() == R.id.hdrBack) {
            super.onBackPressed();
            return;
         }

         // Reads pinView directly rather than pinValue, so digits entered since the last read are
         // included. For example, "1234" becomes "123".
         if (view.getId() == R.id.btnDelete) {
            // Remove the last entered digit
            this.pinValue = this.pinView.getText().toString();
            // A single character is replaced with a fixed constant instead of going through
            // substring. An empty PIN makes substring(0, -1) throw, and the outer catch leaves the
            // view unchanged.
            if (this.pinValue.length() == 1) {
               this.pinValue = StringDecoder.decode(-228410440457921L);
            } else {
               this.pinValue = this.pinValue.substring(0, this.pinValue.length() - 1);
            }

            this.pinView.setText(this.pinValue);
            return;
         }

         // Forgot PIN only hands this activity to a new AuthFlowController; nothing else happens
         // on this screen.
         if (view.getId() == R.id.tvFrgPin) {
            (new AuthFlowController()).attachActivity(this);
            return;
         }

         if (view.getId() == R.id.btnSub) {
            this.submitPin();
         }
      } catch (Exception e) {
      }
   }

   /**
    * Validates exactly one field, the trimmed PIN, labelled with stringTable[14] and bounded by
    * limitsFour[0] as the minimum and limitsFour[1] as the maximum length. When validateFields
    * returns false, focusPinView is called so the PIN can be entered again.
    */
   public final void submitPin() {
      try {
         this.pinValue = this.pinView.getText().toString().trim();
         String[] values = new String[]{this.pinValue};
         String[] labels = new String[]{ErrorMessages.stringTable[14]};
         int[] minLengths = new int[1];
         int[] maxLengths = new int[1];
         minLengths[0] = ErrorMessages.limitsFour[0];
         maxLengths[0] = ErrorMessages.limitsFour[1];
         if (FormValidator.validateFields(values, labels, minLengths, maxLengths, new boolean[]{Constants.boolFlags[1]}, new boolean[]{Constants.boolFlags[1]}, this)) {
            // With featureFlag25 set, a valid PIN opens the common transaction category screen,
            // and this method sends no transfer request.
            if (Defaults.featureFlag25) {
               Navigator.startCommonTransactionCategory(this);
               return;
            }

            this.sendTransfer(this.sourceAccount);
            return;
         }

         FieldClearer.focusPinView(this.pinView, this);
      } catch (Exception e) {
      }
   }

   /**
    * Builds a new request for sourceAccount and adds the PIN, authCode, pinEnabled and one intent
    * extra. It then hands the JSON form to a background task whose reply arrives in accept.
    */
   public final void sendTransfer(String sourceAccount) {
      try {
         this.requestParams = this.requestFactory.create(this, sourceAccount);
         this.requestParams.put(AccountStrings.decodedTable16[1], this.pinValue);
         this.requestParams.put(AccountStrings.decodedTable53[9], this.authCode);
         // The same key is used to read the intent extra and to name the request field, so the
         // value is forwarded unchanged.
         this.requestParams.put(AccountStrings.decodedTable46[1], FontLoader.getExtraString(this, AccountStrings.decodedTable46[1]));
         this.requestParams.put(AccountStrings.decodedTable46[2], pinEnabled);
         // When the network check fails, no task is created and accept is not called for this
         // attempt. The PIN view is refocused and a network error is shown instead.
         if (FontLoader.isNetworkUsable(this)) {
            this.asyncTask = new ProgressDialog2(1);
            // activity and responseListener are assigned before execute so the task can reach this
            // screen and call accept.
            this.asyncTask.activity = this;
            this.asyncTask.responseListener = this;
            String requestParamsJson = RequestParams.toJsonString(this.requestParams);
            this.asyncTask.execute(requestParamsJson);
            return;
         }

         FieldClearer.focusPinView(this.pinView, this);
         FontLoader.showNetworkError(this);
      } catch (Exception e) {
      }
   }

   /**
    * Routes the reply through ordered checks, and the first match wins: empty text, the timeout
    * key, no primary and no tertiary value, the update code, a default value without a secondary
    * value, the logout code, then the result code. Anything else shows primaryValue in the success
    * dialog.
    */
   @Override
   public final void accept(String responseMessage) {
      try {
         // The progress dialog is dismissed and the PIN view refocused before routing, so each
         // branch starts with the dialog closed.
         this.asyncTask.progressDialog.dismiss();
         FieldClearer.focusPinView(this.pinView, this);
         if (!StringUtils.nullToEmpty(responseMessage).isEmpty() && StringUtils.nullToEmpty(responseMessage).length() != 0) {
            if (responseMessage.equalsIgnoreCase(ResponseCodes.stringKey1)) {
               FontLoader.showTimeoutError(this);
               return;
            }

            this.response = new ResponseParser(this, responseMessage);
            // The reply counts as unusable only when both values are empty. An empty primary value
            // with a tertiary value present goes on to the checks below.
            if (StringUtils.nullToEmpty(this.response.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(this.response.getTertiaryValue()).length() == 0) {
               FontLoader.showServerErrorDialog(this);
               return;
            }

            if (this.response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
               FontLoader.launchApplicationUpdate(this, this.response.getPrimaryValue());
               return;
            }

            // With preferredValue present, stringKey5 shows that value as success, and any other
            // default code opens the history result with the title and both account forms. Without
            // preferredValue, the server error dialog is shown.
            if (this.response.getDefaultValue().length() != 0 && this.response.getSecondaryValue().length() == 0) {
               if (this.response.getPreferredValue().length() != 0) {
                  if (this.response.getDefaultValue().equalsIgnoreCase(ResponseCodes.stringKey5)) {
                     FontLoader.showSuccessDialog(this, this.response.getPreferredValue());
                     return;
                  }

                  TransactionDialogs.showHistoryActivityResult(this.title, this.response, this.sourceAccount, this.maskedAccount, this);
                  return;
               }

               FontLoader.showServerErrorDialog(this);
               return;
            }

            // A secondary value is checked only when the default branch above did not apply.
            if (this.response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
               FontLoader.showLogoutDialog(this, this.response.getPrimaryValue());
               return;
            }

            if (this.response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey22)) {
               // Passes FontLoader.encodedString07 as the dialog's third argument, unlike the
               // other dialogs here.
               FontLoader.showResultDialog(this, this.response.getPrimaryValue(), FontLoader.encodedString07);
               return;
            }

            FontLoader.showSuccessDialog(this, this.response.getPrimaryValue());
            return;
         }

         FontLoader.showServerErrorDialog(this);
      } catch (Exception e) {
         // Any exception while routing, such as a getter returning null, ends in the same dialog
         // as an empty reply.
         FontLoader.showServerErrorDialog(this);
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Runs first so the base activity handles every request code, not only 214.
      super.onActivityResult(requestCode, resultCode, data);
      // Only RESULT_OK for request 214 updates authCode and pinEnabled, which go out with the
      // next sendTransfer. A null authCode extra becomes empty, and a missing boolean extra falls
      // back to boolFlags[1]. If data is null, the catch keeps the old values.
      if (resultCode == RESULT_OK && requestCode == 214) {
         try {
            this.authCode = StringUtils.nullToEmpty(data.getStringExtra(AccountStrings.decodedTable53[9]));
            this.pinEnabled = data.getBooleanExtra(AccountStrings.decodedTable46[2], Constants.boolFlags[1]);
         } catch (Exception e) {
         }
      }
   }
}
