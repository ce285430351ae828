/*
 * Handles the registration step where the user picks a password: it checks the password locally,
 * sends it to the server and, on the expected reply, opens NewRegisterSetNewTPin. onCreate binds
 * the header, both password fields with their layouts and four condition labels, attaches a
 * PasswordValidator focus listener to each field, and shows a message taken from the responseKey
 * extra. A submit tap runs submitNewPassword, which reads both fields, runs the empty, format and
 * match checks, then calls registerPassword. registerPassword builds the request, adds a forwarded
 * extra and the password, and starts a NetworkTask whose reply arrives in accept. The static
 * progressTask and InputValidator.amountValid carry state between these steps.
 */
package com.jalretix.prelogin.reg;

import app.core.AppConstants2;
import app.core.BaseActivity;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.Constants5;
import app.core.DialogUtils;
import app.core.FontApplier;
import app.core.FormFieldHelper;
import app.core.InputValidator;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.PasswordValidator;
import app.core.PreLoginNavigator2;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

/**
 * Collects and validates a new password during registration.
 * <p>
 * On success the user is directed to set a new transaction PIN.
 */
public class NewRegisterSetNewPassword extends BaseActivity implements StringCallback, View.OnClickListener {
  /**
   * Static so that accept can dismiss the dialog of the task started in registerPassword. A null
   * task makes accept throw and end in the server error dialog.
   */
  public static NetworkTask progressTask;

  /**
   * Overwritten with trimmed field text on each submit. registerPassword sends newPassword, so it
   * must run after submitNewPassword has filled it.
   */
  public String newPassword = StringDecoder.decode(-265411583712961L);
  public String confirmPassword = StringDecoder.decode(-265415878680257L);
  public String pageTitle;
  public String pageDescription;
  public ImageView backIcon, infoIcon;
  public TextView[] formTitleViews, headerViews, requirementLabels, conditionViews;
  public TextInputLayout[] passwordLayouts;
  public TextInputEditText[] passwordFields;
  public LinearLayout conditionLayout;
  public Button[] submitButtons;
  public Typeface headerFont, bodyFont;
  public final RemoteMessageData requestBuilder;
  public JsonObject requestParams;
  public ConfigLoader responseParser;

  /**
   * The title and description are placeholders replaced in onCreate. requestBuilder is created
   * once and builds every request.
   */
  public NewRegisterSetNewPassword() {
    StringDecoder.decode(-265420173647553L);
    pageTitle = StringDecoder.decode(-265424468614849L);
    pageDescription = StringDecoder.decode(-265428763582145L);
    Object sharedInstance = Constants5.sharedInstance;
    requestBuilder = new RemoteMessageData();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    DialogUtils.initializeApp(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.resetpwdfrmlay);
    try {
      backIcon = findViewById(R.id.hdrBack);
      infoIcon = findViewById(R.id.servInfoIcon);
      conditionLayout = findViewById(R.id.pwdConditionLay);
      headerViews = new TextView[]{findViewById(R.id.hdrTitle),
          findViewById(R.id.hdrSubTitle)};
      // Index 0 gets the createPwd text; index 1 gets the message from the pinMessageKey extra.
      formTitleViews = new TextView[]{findViewById(R.id.frmHeaderTitle), findViewById(R.id.tvPinSetPinCnfMsg)};
      // Layouts and fields are paired by index (0 is the new password, 1 is the confirmation).
      // validateFields and both focus listeners rely on this pairing.
      passwordLayouts = new TextInputLayout[]{findViewById(R.id.tvNewPwdTextInpLay),
          findViewById(R.id.tvCNewPwdTextInpLay)};
      passwordFields = new TextInputEditText[]{findViewById(R.id.edtNewPwd),
          findViewById(R.id.edtCNewPwd)};
      requirementLabels = new TextView[]{findViewById(R.id.tvPwdReq)};
      conditionViews = new TextView[]{findViewById(R.id.tvPwdConditionOne), findViewById(R.id.tvPwdConditionTwo),
          findViewById(R.id.tvPwdConditionThree), findViewById(R.id.tvPwdConditionFour)};

      submitButtons = new Button[]{findViewById(R.id.btnSub)};
      findViewById(R.id.hdrBack).setOnClickListener(this);
      findViewById(R.id.btnSub).setOnClickListener(this);

    } catch (Exception e) {
      String[] values = DialogUtils.encodedStringArray;
      try {
        String parameter = AppConstants2.primaryKey;
      } catch (Exception e1) {
      }
    }

    try {
      DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
      headerFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
      DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
      bodyFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
      DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
      ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.registrationExtraKey));
      pageTitle = getResources().getString(R.string.setPwd);
      pageDescription = getResources().getString(R.string.setPwdDesc);
      backIcon.setVisibility(View.INVISIBLE);
      headerViews[0].setText(pageTitle);
      headerViews[1].setText(pageDescription);
      FontApplier.applyFonts(headerViews, new Typeface[]{headerFont, bodyFont});
      conditionLayout.setVisibility(View.VISIBLE);
      infoIcon.setImageResource(R.drawable.setpwdinfoicon);
      formTitleViews[0].setText(getResources().getString(R.string.createPwd));
      FontApplier.applyTextFont(formTitleViews, headerFont);
      FontApplier.applyLayoutFont(passwordLayouts, bodyFont);
      FontApplier.applyLabelFont(requirementLabels, bodyFont);
      FontApplier.applyEditTextFont(passwordFields, headerFont);
      FontApplier.applyTextFont(conditionViews, headerFont);
      // Copy and paste are blocked on both fields, so each entry has to be typed.
      FormFieldHelper.blockCopyPaste(passwordFields);
      FontApplier.applyButtonFont(submitButtons, bodyFont);
      submitButtons[0].setText(getResources().getString(R.string.createPwd));

      formTitleViews[1].setText(DialogUtils.getExtraString(this, ResourceKeys.pinMessageKey));
      // Each listener gets its own layout and field first and the other field next, so the two
      // listeners mirror each other. Both share the submit button and the four condition labels.
      passwordFields[0].setOnFocusChangeListener(new PasswordValidator(passwordLayouts, passwordFields, passwordLayouts[0],
          passwordFields[0], passwordFields[1], submitButtons[0], conditionViews, this));
      passwordFields[1].setOnFocusChangeListener(new PasswordValidator(passwordLayouts, passwordFields, passwordLayouts[1],
          passwordFields[1], passwordFields[0], submitButtons[0], conditionViews, this));
      // A missing responseKey extra becomes an empty string before it is shown.
      String tokenResponse = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.responseKey));
      DialogUtils.showStyledMessage(tokenResponse, this);
    } catch (Exception e) {
    }
  }

  /**
   * Left empty, so the system back key does nothing here; the header back icon is hidden and
   * ignored too.
   */
  @Override
  public final void onBackPressed() {
  }

  @Override
  public void onClick(View view) {
    try {
      SessionGuard.check(this);
      if (!DialogUtils.isClockTampered()) {
        int id = view.getId();
        if (id != R.id.hdrBack) {
          if (id == R.id.btnSub) {
            submitNewPassword();
          }
        }

      }
    } catch (Exception e) {
    }
  }

  /**
   * Validates both new password fields and submits the request to the server to
   * set the user's password.
   */
  public final void submitNewPassword() {
    try {
      // Trimming drops outer spaces, so " abc1 " and "abc1" count as the same password, and the
      // trimmed value is the one sent.
      newPassword = passwordFields[0].getText().toString().trim();
      confirmPassword = passwordFields[1].getText().toString().trim();

      // Stops with no request if any field is empty.
      if (InputValidator.hasEmptyRequiredField(this.passwordFields, this)) {
        return;
      }

      // Each array holds one entry per field, in passwordFields order. Both entries match, so the
      // confirmation field is held to the same text, limits and flags as the new password.
      if (!InputValidator.validateFields(this.passwordLayouts, passwordFields,
          new String[]{ConfigTables.stringTable[12], ConfigTables.stringTable[13]},
          new int[]{ConfigTables.limitsFour6[0], ConfigTables.limitsFour6[0]},
          new int[]{ConfigTables.limitsFour6[1], ConfigTables.limitsFour6[1]},
          new boolean[]{ResourceKeys.fieldFlags[0], ResourceKeys.fieldFlags[0]},
          new boolean[]{ResourceKeys.fieldFlags[1], ResourceKeys.fieldFlags[1]},
          this)) {
        return;
      }

      // InputValidator.amountValid is a shared static flag used here as a mismatch marker. The
      // comparison is case-sensitive, so "Abc123" against "abc123" sets it true, shows the
      // mismatch error and sends nothing.
      if (!newPassword.equals(confirmPassword)) {
        InputValidator.amountValid = true;
        DialogUtils.showTypefaceText(this, getResources().getString(R.string.newConfMPinMismatchErr));
      } else {
        InputValidator.amountValid = false;

      }
      // Only a match, which leaves the flag false, reaches the request.
      if (!InputValidator.amountValid) {
        registerPassword(StringTables.encodedTable009[6]);
      }
    } catch (Exception e) {
      e.getStackTrace();
    }
  }

  /**
   * Submits the new password request to the server.
   *
   * @param operation the operation sent with the request
   */
  public final void registerPassword(String operation) {
    try {
      // fetchSync supplies the base request for the given operation. The decodedTable40[4] entry
      // is copied from the intent extra with the same key, with null becoming empty.
      requestParams = requestBuilder.fetchSync(this, operation);
      requestParams.put(StringTables2.decodedTable40[4], ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable40[4])));
      requestParams.put(StringTables2.decodedTable16[2], newPassword);

      // Without a usable network, only the network error dialog appears and no task starts.
      if (DialogUtils.isNetworkUsable(this)) {
        progressTask = new NetworkTask(1);
        progressTask.activity = this;
        progressTask.callback = this;
        progressTask.execute(JsonObject.toJsonString(requestParams));
      } else {
        DialogUtils.showNetworkError(this);
      }
    } catch (Exception e) {
    }
  }

  /**
   * Follows the same reply ladder as the fingerprint screen. The difference is the branch where
   * default equals stringKey4: there, instead of a dialog, it moves on to the PIN screen.
   */
  @Override
  public final void accept(String result) {
    try {
      progressTask.progressDialog.dismiss();
      if (ParseUtils.nullToEmpty(result).isEmpty() || ParseUtils.nullToEmpty(result).length() == 0) {
        DialogUtils.showServerErrorDialog(this);
      } else if (result.equalsIgnoreCase(StringKeys.stringKey1)) {
        DialogUtils.showNetworkError(this);
      } else {
        responseParser = new ConfigLoader(this, result);

        if ((ParseUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0)
            && (ParseUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0)) {
          DialogUtils.showServerErrorDialog(this);
        } else if (responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
          DialogUtils.launchApplicationUpdate(this,
              responseParser.getPrimaryValue());
        } else if (responseParser.getDefaultValue().length() == 0) {
          DialogUtils.showSuccessDialog(this,
              responseParser.getPrimaryValue());
        } else if (responseParser.getPreferredValue().length() != 0) {
          if (responseParser.getDefaultValue().equals(StringKeys.stringKey4)) {
            // Both values are read from the reply and passed on under the same keys this screen
            // reads from its own intent.
            String forwardedValue = responseParser.findValue(StringTables2.decodedTable40[4]);
            String responseValue = responseParser.findValue(ResourceKeys.responseKey);
            // The static shared Intent is reused, so setClass, setFlags and putExtra change that
            // one object rather than a fresh one.
            Intent intent = PreLoginNavigator2.sharedIntent;
            intent.setClass(this, NewRegisterSetNewTPin.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringTables2.decodedTable40[4], forwardedValue);
            intent.putExtra(ResourceKeys.responseKey, responseValue);
            startActivity(intent);
            // finish followed by finishAffinity closes this screen and the activities below it in
            // the task that share its affinity, so the PIN screen is left with none of them to go
            // back to.
            finish();
            finishAffinity();
          } else {
            DialogUtils.showSuccessDialog(this,
                responseParser.getPreferredValue());
          }
        } else {
          DialogUtils.showServerErrorDialog(this);
        }
      }
    } catch (Exception e) {
      // The stack trace is read and discarded. Any exception, including a null progressTask, ends
      // in the server error dialog.
      e.getStackTrace();
      DialogUtils.showServerErrorDialog(this);
    }
  }

}
