/*
 * Screen for getting a signature image, either from the camera or from a gallery picker, and
 * passing the chosen image to a preview screen. onCreate fills the NID verification layout with
 * signature texts and images, and routes the header home icon and the buttons to onClick. onClick
 * sets cameraMode and calls requestCameraPermission. That method acts at once when media
 * permission is held; otherwise it requests permissions under code 210, and
 * onRequestPermissionsResult calls it again after a full grant. A picker result under request code
 * 1 is decoded into a Bitmap, stored in GlobalClass.instance.cachedBitmap, and followed by the
 * preview screen.
 */
package com.jalretix.prelogin.nid;

import app.core.ActivityTracker;
import app.core.AnimationCallback;
import app.core.BaseActivity;
import app.core.BitmapUtils;
import app.core.ButtonLayoutBinding;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.ContactPermissions;
import app.core.ContactPermissions2;
import app.core.EmptyButtonsBinding;
import app.core.FontLoader;
import app.core.AccountStrings;
import app.core.IntentHolder;
import app.core.IntentLauncher;
import app.core.LogTags;
import app.core.MenuHeaderTitleBinding;
import app.core.MenusRadioGroupBinding;
import app.core.NidVerificationBinding;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

/**
 * Registers itself as the click listener of its header icon and its buttons, so every tap arrives
 * in onClick.
 */
public class CusSignature extends BaseActivity implements View.OnClickListener {

  public NidVerificationBinding binding;
  public String headerText = StringDecoder.decode(-259566133223105L);
  /**
   * Passed to both the camera activity and the preview screen. onCreate replaces it only as its
   * last setup step, so any failure earlier in setup leaves this initial value in place.
   */
  public String dialogTitle = StringDecoder.decode(-259570428190401L);
  /**
   * Chooses the branch in requestCameraPermission: true opens the gallery picker and false starts
   * the camera activity. onClick sets it before each request, and it keeps its value through the
   * permission round trip, so the call made after a grant takes the same branch.
   */
  public boolean cameraMode = false;
  /**
   * Set from the picker result in onActivityResult; when it is null, that handling ends before any
   * bitmap is decoded.
   */
  public Uri selectedImageUri;
  /**
   * Stay null if onCreate throws before loading them.
   */
  public Typeface regularFont, boldFont;

  public CusSignature() {
    StringDecoder.decode(-182909556924097L);
    StringDecoder.decode(-259574723157697L);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Runs ahead of super.onCreate, so the base activity's setup always comes after this call.
    FontLoader.initializeApp(this);
    super.onCreate(savedInstanceState);
    // IDVerification inflates this same layout; the setup below hides the radio group and the two
    // description texts that this screen does not use.
    binding = NidVerificationBinding.inflate(getLayoutInflater());
    setContentView((View) binding.root);

    // An exception stops the setup at that step. Views configured before it keep their new state,
    // later ones keep their layout defaults, and the activity still opens.
    try {
      // Five label keys are loaded, but only the results for indices 2 (regular) and 7 (bold) are
      // stored for this screen.
      FontLoader.loadTypeface(this, Constants.labelKeys[1]);
      FontLoader.loadTypeface(this, Constants.labelKeys[5]);
      regularFont = FontLoader.loadTypeface(this, Constants.labelKeys[2]);
      boldFont = FontLoader.loadTypeface(this, Constants.labelKeys[7]);
      FontLoader.loadTypeface(this, Constants.labelKeys[6]);

      // Replaces the field's initial value with the extra stored under Constants.titleKey. The
      // initial value stays only if this call throws.
      headerText = StringUtils.roundToString(FontLoader.getExtraString(this, Constants.titleKey));
      ((AnimationCallback) binding.header).titleView.setTypeface(regularFont);
      ((AnimationCallback) binding.header).titleView.setText(headerText);
      ((AnimationCallback) binding.header).backIcon.setVisibility(View.INVISIBLE);
      ((AnimationCallback) binding.header).homeIcon.setVisibility(View.VISIBLE);
      ((AnimationCallback) binding.header).homeIcon.setImageResource(R.drawable.ftrhome);
      ((AnimationCallback) binding.header).homeIcon.setOnClickListener(this);

      ((MenusRadioGroupBinding) binding.menusRadioGroup).root.setVisibility(View.GONE);
      ((MenuHeaderTitleBinding) binding.menusHeaderTitle).descText.setTypeface(regularFont);
      ((TextView) binding.takePhotoDesc).setTypeface(regularFont);
      ((TextView) binding.scannerDesc).setTypeface(regularFont);

      ((MenuHeaderTitleBinding) binding.menusHeaderTitle).descText.setText(
          getResources().getString(R.string.captureSignatureDesc));
      ((TextView) binding.takePhotoDesc).setVisibility(View.GONE);
      ((TextView) binding.scannerDesc).setVisibility(View.GONE);
      ((ImageView) binding.idProof).setImageResource(R.drawable.signverifytwo);
      ((ButtonLayoutBinding) binding.commonBtns).btnSub.setTypeface(boldFont);
      ((ButtonLayoutBinding) binding.commonBtns).btnSub.setText(getResources().getString(R.string.takePhoto));
      ((EmptyButtonsBinding) binding.emptyBtns).galleryButton.setText(getResources().getString(R.string.chooseGallery));
      ((EmptyButtonsBinding) binding.emptyBtns).galleryButton.setTypeface(boldFont);
      ((ButtonLayoutBinding) binding.commonBtns).btnSub.setOnClickListener(this);
      ((EmptyButtonsBinding) binding.emptyBtns).galleryButton.setOnClickListener(this);
      // Only the take-photo button follows Constants.enabledFlags[0]; this code does not change
      // the gallery button's enabled state.
      ButtonUtils.setButtonEnabled(((ButtonLayoutBinding) binding.commonBtns).btnSub, Constants.enabledFlags[0]);
      dialogTitle = AccountStrings.decodedTable32[3];
    } catch (Exception e) {
      // A setup failure is absorbed here: nothing is shown and the activity stays open.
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
      // Each tap is tracked first; when isClockTampered returns true, the tap is dropped before
      // its id is read.
      ActivityTracker.track(this);
      if (FontLoader.isClockTampered()) {
        return;
      }
      // Dispatches on view id. hdrLogOut opens the login screen, while extraBtn and btnSub each
      // set cameraMode before asking for permission; any other id does nothing.
      int btnVal = view.getId();
      if (btnVal == R.id.hdrLogOut) {
        try {
          IntentHolder.startLoginScreen(this);
        } catch (Exception e) {
          String[] messages = FontLoader.messageKeys;
          String tag = LogTags.defaultTag;
        }
      } else if (btnVal == R.id.extraBtn) {
        // true sends requestCameraPermission to the gallery picker.
        cameraMode = true;
        requestCameraPermission();
      } else if (btnVal == R.id.btnSub) {
        // false sends requestCameraPermission to the camera activity.
        cameraMode = false;
        requestCameraPermission();
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * An empty grantResults, as with a cancelled request, counts as not granted. A permission that
   * can still show a rationale, or one that is still denied, makes the dialog appear instead of a
   * new request. For example, results {GRANTED, DENIED} lead to the dialog.
   */
  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    try {
      // Starts false for an empty array. Otherwise the loop below clears it on any non-granted
      // entry, so {GRANTED, GRANTED} stays true.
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
        // Stops at the first permission that can show a rationale. A permission that is only
        // denied sets the flag and lets the loop go on.
        for (String requiredPermission : permissions) {
          if (ContactPermissions2.shouldShowRationale(this, requiredPermission)) {
            isToDisplayMsg = true;
            break;
          }
          if (ContactPermissions2.checkPermission(this, requiredPermission) != PackageManager.PERMISSION_GRANTED) {
            isToDisplayMsg = true;
          }
        }
        // If the results were not all granted but every permission now checks as granted without a
        // rationale, for example after an empty result array, nothing happens.
        if (isToDisplayMsg) {
          FontLoader.showPermissionDialog(this, getResources().getString(R.string.camAndStoragePermission));
        }
      } else {
        // Only code 210, the one requestCameraPermission uses, leads back into it, so a grant
        // resumes the action the tap started.
        if (requestCode == 210) {
          requestCameraPermission();
        }
      }
    } catch (Exception ex) {
      ex.getStackTrace();
    }
  }

  /**
   * Single gate for both actions: with permission held it acts on cameraMode at once; without it,
   * the action waits for onRequestPermissionsResult.
   */
  public final void requestCameraPermission() {
    try {
      if (ContactPermissions.hasMediaPermission(this)) {
        if (cameraMode) {
          openImagePicker();
          return;
        }
        // onActivityResult here acts only on request code 1, the picker's code.
        IntentLauncher.startCameraActivity(
            getResources().getString(R.string.captureSignatueCamDesc), dialogTitle, true, this);
      } else {
        // 210 is the request code for the camera and storage permissions
        requestPermissions(ContactPermissions.getStoragePermissions(), 210);
      }
    } catch (Exception ignored) {
    }
  }

  public final void openImagePicker() {
    try {
      // The action, category, MIME type and the three extra values all come from StringDecoder;
      // the chooser is started with request code 1, which onActivityResult checks.
      Intent intent = new Intent(StringDecoder.decode(-259579018124993L));
      intent.addCategory(StringDecoder.decode(-259725047013057L));
      String[] extraStr = {
        StringDecoder.decode(-259866780933825L),
        StringDecoder.decode(-259909730606785L),
        StringDecoder.decode(-259952680279745L)
      };
      intent.setType(StringDecoder.decode(-259999924920001L));
      intent.putExtra(StringDecoder.decode(-260017104789185L), extraStr);
      startActivityForResult(
          Intent.createChooser(intent, StringDecoder.decode(-260154543742657L)), 1);
    } catch (Exception e) {
      String[] messages = FontLoader.messageKeys;
      try {
        String tag = LogTags.defaultTag;
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick, another request code or null data returns without any effect.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        Bitmap imageBitmap;
        try {
          // The field is updated before the null check, so a null result still overwrites any
          // earlier Uri.
          selectedImageUri = data.getData();
          if (null == selectedImageUri) {
            return;
          }
          // Decoding sits in its own try, so a failure returns before anything is cached or the
          // preview opens.
          imageBitmap = BitmapUtils.decodeSampledBitmap(getContentResolver(), selectedImageUri);
        } catch (Exception e) {
          String[] messages = FontLoader.messageKeys;
          try {
            String tag = LogTags.defaultTag;
          } catch (Exception ignored) {
          }
          return;
        }
        try {
          // The bitmap is handed over through the shared GlobalClass instance and set before the
          // preview screen is started.
          GlobalClass.instance.cachedBitmap = imageBitmap;
          IntentHolder.startIdVerificationPreview(
              getResources().getString(R.string.previewSignaure),
              getResources().getString(R.string.pleaseConfirmSignature),
              dialogTitle,
              AccountStrings.decodedTable30[4],
              false,
              this);
        } catch (Exception ignored) {
        }
      }
    }
  }

  /**
   * The empty body means the system back action does nothing here and super.onBackPressed is never
   * reached.
   */
  @Override
  public final void onBackPressed() {}
}
