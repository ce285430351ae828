/*
 * Shows a registration screen that offers to turn on fingerprint login and sends one request when
 * the submit button is tapped. onCreate binds the header, info icon, skip label and submit button,
 * then sets their texts and fonts. onClick routes a submit tap to registerFingerPrint, which
 * builds a JSON request from an intent extra plus three fixed entries and starts a NetworkTask
 * with this activity as its callback. The reply comes back through accept, which dismisses the
 * progress dialog held in the static progressTask and chooses an error, update or success dialog
 * from the parsed reply.
 */
package com.jalretix.prelogin.reg;

import app.core.AppConstants2;
import app.core.BaseActivity;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.FontApplier;
import app.core.JsonObject;
import app.core.JsonParser;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/**
 * Prompts the user to enable fingerprint authentication during registration.
 */
public class NewRegisterSetFingerPrint extends BaseActivity implements StringCallback, View.OnClickListener {
  /**
   * Static so that accept can reach the task started by registerFingerPrint. If no task was
   * started, accept's dereference throws, and its catch shows the server error dialog.
   */
  public static NetworkTask progressTask;

  public JsonObject requestParams;
  public ImageView backIcon, infoIcon;
  public TextView[] titleViews;
  public Button[] submitButtons;
  /**
   * This value and the next are written into every request under the second and third keys of
   * decodedTable51.
   */
  public final String primaryParamValue = StringDecoder.decode(-265342864236225L);
  public final String secondaryParamValue = StringDecoder.decode(-265347159203521L);
  public String pageTitle;
  public String pageMessage;
  public Typeface headerFont, bodyFont;

  public final JsonParser requestBuilder;
  public ConfigLoader responseParser;

  /**
   * The title and message set here are placeholders that onCreate replaces with string resources.
   * requestBuilder is created once and reused for each request.
   */
  public NewRegisterSetFingerPrint() {
    StringDecoder.decode(-265351454170817L);
    pageTitle = StringDecoder.decode(-265355749138113L);
    pageMessage = StringDecoder.decode(-265360044105409L);
    requestBuilder = new JsonParser(5, (byte) 0);
    StringDecoder.decode(-182909556924097L);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    DialogUtils.initializeApp(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.resetpwdfrmlay);
    // If any lookup here throws, the later fields stay null. The styling block below then throws
    // and its empty catch leaves the screen unstyled.
    try {
      backIcon = findViewById(R.id.hdrBack);
      infoIcon = findViewById(R.id.servInfoIcon);
      // Index order matters below: 0 is the title, 1 is the message and 2 is the skip label that
      // gets made visible.
      titleViews = new TextView[]{findViewById(R.id.hdrTitle),
          findViewById(R.id.hdrSubTitle), findViewById(R.id.tvSkip)};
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
      // Several fonts are loaded, but only indices 2 and 7 are kept, as the header and body fonts.
      DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
      headerFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
      DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
      bodyFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
      DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
      ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.registrationExtraKey));
      pageTitle = getResources().getString(R.string.fpTitle);
      pageMessage = getResources().getString(R.string.fpEnableMsg);
      // The back icon is hidden, and onClick ignores it anyway.
      backIcon.setVisibility(View.INVISIBLE);
      titleViews[0].setText(pageTitle);
      titleViews[1].setText(pageMessage);
      titleViews[2].setVisibility(View.VISIBLE);
      FontApplier.applyFonts(titleViews, new Typeface[]{headerFont, bodyFont});
      infoIcon.setImageResource(R.drawable.setfplgoninfoicon);
      FontApplier.applyButtonFont(submitButtons, bodyFont);
      submitButtons[0].setText(getResources().getString(R.string.enbFpPrint));
    } catch (Exception e) {
    }
  }

  /**
   * Left empty, so the system back key does nothing on this screen.
   */
  @Override
  public final void onBackPressed() {
  }

  @Override
  public void onClick(View view) {
    try {
      // The session check runs before any click is handled. A click is then ignored when the clock
      // is reported as tampered.
      SessionGuard.check(this);
      if (!DialogUtils.isClockTampered()) {
        int id = view.getId();
        // A tap on hdrBack falls through with no action; only btnSub sends a request.
        if (id != R.id.hdrBack) {
          if (id == R.id.btnSub) {
            registerFingerPrint(StringTables.encodedTable009[3]);
          }
        }

      }
    } catch (Exception e) {
    }
  }

  /**
   * Sends the request to enable fingerprint authentication.
   *
   * @param operation the operation sent with the request
   */
  public final void registerFingerPrint(String operation) {
    try {
      // The request starts from the JSON string in the requestDataKey extra. If that extra is
      // missing or is not a JSON object, the exception is swallowed and nothing is sent.
      requestParams = (JsonObject) requestBuilder.parse(DialogUtils.getExtraString(this,
          ResourceKeys.requestDataKey));
      requestParams.put(StringDecoder.decode(-265364339072705L), operation);
      requestParams.put(StringTables2.decodedTable51[1], primaryParamValue);
      requestParams.put(StringTables2.decodedTable51[2], secondaryParamValue);

      // Without a usable network, only the network error dialog is shown and no task is created.
      if (DialogUtils.isNetworkUsable(this)) {
        progressTask = new NetworkTask(1);
        // The activity and callback are set before execute so the task can show its progress
        // dialog and return its result to accept.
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
   * Checks run in this order: empty or null gives a server error, and a match with stringKey1
   * (ignoring case) gives a network error. Otherwise the reply is parsed, and then: primary and
   * tertiary both empty gives a server error; tertiary equal to stringKey21 starts an update;
   * empty default shows the primary value; non-empty preferred shows it (with the action when
   * default equals stringKey4); anything else gives a server error.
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
            DialogUtils.showSuccessDialogWithAction(this,
                responseParser.getPreferredValue(), DialogUtils.successDialogAction);
          } else {
            DialogUtils.showSuccessDialog(this,
                responseParser.getPreferredValue());
          }
        } else {
          DialogUtils.showServerErrorDialog(this);
        }
      }
    } catch (Exception e) {
      // The stack trace is read and discarded. Every failure in accept ends in the server error
      // dialog.
      e.getStackTrace();
      DialogUtils.showServerErrorDialog(this);
    }
  }
}
