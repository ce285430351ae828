/*
 * Shows a title, a message and a start button, and makes sure the camera and storage permissions
 * are held when start is pressed. onCreate sets the texts and fonts, and onClick sends btnSub to
 * requestCameraPermission and hdrLogOut to the login screen. requestCameraPermission only asks
 * when permission is missing; after a full grant under code 210, onRequestPermissionsResult calls
 * it again, and it then returns without doing anything else. As a ResponseListener, accept shows
 * the server error dialog on every call.
 */
package com.jalretix.prelogin.nid;

import app.core.ActivityTracker;
import app.core.BaseActivity;
import app.core.ButtonUtils;
import app.core.FaceLivenessBinding;
import app.core.ContactPermissions;
import app.core.ContactPermissions2;
import app.core.Constants;
import app.core.FontLoader;
import app.core.IntentHolder;
import app.core.LogTags;
import app.core.ResponseListener;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.jalretix.gblkenya.ui.R;

public class FaceLiveness extends BaseActivity
    implements View.OnClickListener, ResponseListener {

  public FaceLivenessBinding binding;
  public String headerText = StringDecoder.decode(-260218968252097L);
  public Typeface regularFont, boldFont;

  public FaceLiveness() {
    StringDecoder.decode(-260223263219393L);
    StringDecoder.decode(-182909556924097L);
    StringDecoder.decode(-260227558186689L);
    StringDecoder.decode(-260231853153985L);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Runs ahead of super.onCreate, matching the order used by the other screens.
    FontLoader.initializeApp(this);
    super.onCreate(savedInstanceState);
    binding = FaceLivenessBinding.inflate(getLayoutInflater());
    setContentView(binding.root);

    // An exception ends the setup at that step without closing the screen; views not reached keep
    // their layout defaults.
    try {
      FontLoader.loadTypeface(this, Constants.labelKeys[1]);
      FontLoader.loadTypeface(this, Constants.labelKeys[5]);
      // Of the five loads, only indices 2 and 7 are kept, as the regular and bold fonts.
      regularFont = FontLoader.loadTypeface(this, Constants.labelKeys[2]);
      boldFont = FontLoader.loadTypeface(this, Constants.labelKeys[7]);
      FontLoader.loadTypeface(this, Constants.labelKeys[6]);

      headerText = StringUtils.roundToString(FontLoader.getExtraString(this, Constants.titleKey));
      binding.header.titleView.setTypeface(regularFont);
      binding.header.titleView.setText(headerText);
      binding.header.backIcon.setVisibility(View.INVISIBLE);
      binding.header.homeIcon.setVisibility(View.VISIBLE);
      binding.header.homeIcon.setImageResource(R.drawable.ftrhome);
      binding.header.homeIcon.setOnClickListener(this);

      binding.menuHeader.descText.setTypeface(boldFont);
      binding.messageText.setTypeface(regularFont);
      binding.menuHeader.descText.setText(getResources().getString(R.string.letsMakeSureYou));
      binding.menuHeader.descText.setTextColor(getColor(R.color.textClr));
      binding.commonBtns.btnSub.setTypeface(boldFont);
      binding.commonBtns.btnSub.setText(getResources().getString(R.string.start));
      binding.commonBtns.btnSub.setOnClickListener(this);
      // The start button is enabled or disabled from Constants.enabledFlags[0], not from the
      // permission state.
      ButtonUtils.setButtonEnabled(binding.commonBtns.btnSub, Constants.enabledFlags[0]);
    } catch (Exception e) {
      String[] messages = FontLoader.messageKeys;
      try {
        String tag = LogTags.defaultTag;
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public void onClick(View view) {
    try {
      // A tap is ignored entirely when isClockTampered returns true.
      ActivityTracker.track(this);
      if (FontLoader.isClockTampered()) {
        return;
      }
      int btnVal = view.getId();
      if (btnVal == R.id.hdrLogOut) {
        try {
          IntentHolder.startLoginScreen(this);
        } catch (Exception e) {
          String[] messages = FontLoader.messageKeys;
          String tag = LogTags.defaultTag;
        }
      } else if (btnVal == R.id.btnSub) {
        // The start button's only effect is the permission check.
        requestCameraPermission();
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * The empty body disables the system back action on this screen.
   */
  @Override
  public final void onBackPressed() {}

  public final void requestCameraPermission() {
    try {
      // With permission already held, this returns without starting anything.
      if (!ContactPermissions.hasMediaPermission(this)) {
        // 210 is the request code for the camera and storage permissions
        requestPermissions(ContactPermissions.getStoragePermissions(), 210);
      }
    } catch (Exception ignored) {
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    try {
      // An empty grantResults, as with a cancelled request, counts as not granted. A permission
      // that can still show a rationale, or one that is still denied, makes the dialog appear
      // instead of a new request.
      boolean isAllGranted = grantResults.length > 0;
      if (grantResults.length > 0) {
        isAllGranted = true;
        for (int singleResultGrant : grantResults) {
          if (singleResultGrant != PackageManager.PERMISSION_GRANTED) {
            isAllGranted = false;
          }
        }
      }
      if (!isAllGranted) {
        boolean isToDisplayMsg = false;
        for (String requiredPermission : permissions) {
          // Stops at the first permission that can show a rationale; a permission that is only
          // denied sets the flag and the loop continues.
          if (ContactPermissions2.shouldShowRationale(this, requiredPermission)) {
            isToDisplayMsg = true;
            break;
          }
          if (ContactPermissions2.checkPermission(this, requiredPermission)
              != PackageManager.PERMISSION_GRANTED) {
            isToDisplayMsg = true;
          }
        }
        if (isToDisplayMsg) {
          FontLoader.showPermissionDialog(this, getResources().getString(R.string.camAndStoragePermission));
        }
      } else {
        // After a full grant under code 210, this call finds the permission held and returns.
        if (requestCode == 210) {
          requestCameraPermission();
        }
      }
    } catch (Exception ex) {
      ex.getStackTrace();
    }
  }

  @Override
  public final void accept(String response) {
    // The response is never processed; every call ends in the server error dialog.
    try {
      // Throwing null raises a NullPointerException, which the catch below takes, so the dialog
      // code always runs.
      throw null;
    } catch (Exception exp) {
      exp.getStackTrace();
      FontLoader.showServerErrorDialog(this);
    }
  }
}
