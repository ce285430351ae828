/*
 * Lets the user pick a document type from two radio buttons, labelled passport and national ID,
 * and then ask for camera and storage permissions with either button. It inflates the same
 * NidVerificationBinding layout as CusSignature, but keeps the radio group, fills all three
 * description texts and wires both header icons. requestCameraPermission only requests missing
 * permissions; after a full grant under code 210 it is called again and then returns.
 * onActivityResult handles request codes 0 and 1, and back navigation goes to the base activity.
 */
package com.jalretix.prelogin.nid;

import app.core.ActivityTracker;
import app.core.AnimationCallback;
import app.core.BaseActivity;
import app.core.ButtonLayoutBinding;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.ContactPermissions;
import app.core.ContactPermissions2;
import app.core.EmptyButtonsBinding;
import app.core.FontLoader;
import app.core.AccountStrings;
import app.core.IntentHolder;
import app.core.LogTags;
import app.core.MenuHeaderTitleBinding;
import app.core.MenusRadioGroupBinding;
import app.core.NidVerificationBinding;
import app.core.RadioSelectionListener;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalretix.gblkenya.ui.R;

public class IDVerification extends BaseActivity implements View.OnClickListener {

  public NidVerificationBinding binding;
  public String headerText = StringDecoder.decode(-260240443088577L);
  public Typeface regularFont, boldFont;

  public IDVerification() {
    StringDecoder.decode(-260244738055873L);
    StringDecoder.decode(-182909556924097L);
    StringDecoder.decode(-260249033023169L);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate, as in the other screens.
    FontLoader.initializeApp(this);
    super.onCreate(savedInstanceState);
    // Same binding as CusSignature; here the radio group stays visible and the take-photo and
    // scanner descriptions are filled.
    binding = NidVerificationBinding.inflate(getLayoutInflater());
    setContentView((View) binding.root);

    // An exception at any step skips the rest of the setup, including the radio defaults and
    // listener, without closing the screen.
    try {
      FontLoader.loadTypeface(this, Constants.labelKeys[1]);
      FontLoader.loadTypeface(this, Constants.labelKeys[5]);
      regularFont = FontLoader.loadTypeface(this, Constants.labelKeys[2]);
      boldFont = FontLoader.loadTypeface(this, Constants.labelKeys[7]);
      FontLoader.loadTypeface(this, Constants.labelKeys[6]);

      // If reading the title extra throws, the header keeps its layout text and everything after
      // this step is skipped.
      headerText = StringUtils.roundToString(FontLoader.getExtraString(this, Constants.titleKey));
      ((AnimationCallback) binding.header).titleView.setTypeface(regularFont);
      ((AnimationCallback) binding.header).titleView.setText(headerText);
      ((AnimationCallback) binding.header).backIcon.setOnClickListener(this);
      ((AnimationCallback) binding.header).homeIcon.setOnClickListener(this);
      ((AnimationCallback) binding.header).homeIcon.setVisibility(View.VISIBLE);
      ((AnimationCallback) binding.header).homeIcon.setImageResource(R.drawable.ftrhome);

      ((MenuHeaderTitleBinding) binding.menusHeaderTitle).descText.setTypeface(regularFont);
      ((TextView) binding.takePhotoDesc).setTypeface(regularFont);
      ((TextView) binding.scannerDesc).setTypeface(regularFont);

      ((MenuHeaderTitleBinding) binding.menusHeaderTitle).descText.setText(getResources().getString(R.string.selIdTypeVerification));
      ((TextView) binding.takePhotoDesc).setText(getResources().getString(R.string.resetPwdIdVerifyDesc));
      ((TextView) binding.scannerDesc).setText(getResources().getString(R.string.scanYourIdProof));
      ((ImageView) binding.idProof).setImageResource(R.drawable.idscanner);
      ((ButtonLayoutBinding) binding.commonBtns).btnSub.setTypeface(boldFont);
      ((ButtonLayoutBinding) binding.commonBtns).btnSub.setText(getResources().getString(R.string.takePhoto));
      ((EmptyButtonsBinding) binding.emptyBtns).galleryButton.setText(getResources().getString(R.string.chooseGallery));
      ((EmptyButtonsBinding) binding.emptyBtns).galleryButton.setTypeface(boldFont);
      ((ButtonLayoutBinding) binding.commonBtns).btnSub.setOnClickListener(this);
      ((EmptyButtonsBinding) binding.emptyBtns).galleryButton.setOnClickListener(this);
      // The take-photo button follows Constants.enabledFlags[0]; the gallery button's enabled
      // state is not set here.
      ButtonUtils.setButtonEnabled(((ButtonLayoutBinding) binding.commonBtns).btnSub, Constants.enabledFlags[0]);

      ((RadioButton) ((MenusRadioGroupBinding) binding.menusRadioGroup).radioOne).setTypeface(regularFont);
      ((RadioButton) ((MenusRadioGroupBinding) binding.menusRadioGroup).radioTwo).setTypeface(regularFont);
      ((RadioButton) ((MenusRadioGroupBinding) binding.menusRadioGroup).radioOne).setText(getResources().getString(R.string.passport));
      ((RadioButton) ((MenusRadioGroupBinding) binding.menusRadioGroup).radioTwo).setText(getResources().getString(R.string.nationalId));
      try {
        String docType =
            (Constants.enabledFlags[0]) ? AccountStrings.decodedTable32[0] : AccountStrings.decodedTable32[1];
      } catch (Exception ignored) {
      }

      ((RadioButton) ((MenusRadioGroupBinding) binding.menusRadioGroup).radioOne).setChecked(true);
      ((RadioGroup) ((MenusRadioGroupBinding) binding.menusRadioGroup).radioGroup).setOnCheckedChangeListener(new RadioSelectionListener(5));
    } catch (Exception e) {
      // A setup failure is absorbed; nothing is shown to the user.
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
      // A tap is dropped when isClockTampered returns true.
      ActivityTracker.track(this);
      if (FontLoader.isClockTampered()) {
        return;
      }
      // hdrBack goes to the base back handling, hdrLogOut opens the login screen, and extraBtn or
      // btnSub both lead to the permission request.
      int btnVal = view.getId();
      if (btnVal == R.id.hdrBack) {
        try {
          // Calls the superclass handler directly, skipping this class's own onBackPressed
          // wrapper.
          super.onBackPressed();
        } catch (Exception e) {
          String[] messages = FontLoader.messageKeys;
          String tag = LogTags.defaultTag;
        }
      } else if (btnVal == R.id.hdrLogOut) {
        // This call has no inner try, so any exception it throws is absorbed by the outer catch.
        IntentHolder.startLoginScreen(this);
      } else if (btnVal == R.id.extraBtn || btnVal == R.id.btnSub) {
        requestCameraPermission();
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * Passes back to BaseActivity and absorbs any exception, so a failed back press leaves the
   * screen open.
   */
  @Override
  public final void onBackPressed() {
    try {
      super.onBackPressed();
    } catch (Exception e) {
      String[] messages = FontLoader.messageKeys;
      try {
        String tag = LogTags.defaultTag;
      } catch (Exception ignored) {
      }
    }
  }

  public final void requestCameraPermission() {
    try {
      // With permission held this returns at once; it starts no capture and no picker.
      if (!ContactPermissions.hasMediaPermission(this)) {
        // 210 is the request code for the camera and storage permissions
        requestPermissions(ContactPermissions.getStoragePermissions(), 210);
      }
    } catch (Exception ignored) {}
  }

  @Override
  public final void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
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
        // After a full grant under code 210 this call finds permission held and returns.
        if (requestCode == 210) {
          requestCameraPermission();
        }
      }
    } catch (Exception ex) {
      ex.getStackTrace();
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Codes 0 and 1 both continue to the block after the switch; any other code returns at once.
    switch (requestCode) {
      case 0:
        break;
      case 1:
        // For code 1, the data Uri is read only on RESULT_OK with non-null data.
        if (resultCode == Activity.RESULT_OK) {
          if (data != null) {
            try {
              Uri selectedImageUri = data.getData();
            } catch (Exception e) {
              String[] messages = FontLoader.messageKeys;
              try {
                String tag = LogTags.defaultTag;
              } catch (Exception ignored) {
              }
            }
          }
        }
        break;
      default:
        return;
    }
    // Reached only for codes 0 and 1. On RESULT_OK with no data Uri, a Uri is looked up in the
    // extras under a key from StringDecoder, and a null data or extras makes this throw into the
    // catch.
    try {
      if (resultCode == Activity.RESULT_OK && data.getData() == null) {
        Uri capturedUri = (Uri) data.getExtras().get(StringDecoder.decode(-261043601972929L));
      }
    } catch (Exception e) {
      String[] messages = FontLoader.messageKeys;
      try {
        String tag = LogTags.defaultTag;
      } catch (Exception ignored) {
      }
    }
  }
}
