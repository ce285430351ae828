/*
 * Lets the user supply a signature image, taken with the camera or picked from the gallery, and
 * passes it on to a preview screen. onCreate sets up the header, the texts and two buttons. A
 * button click sets chooseFromGallery and calls startCapture, which opens the chosen source or
 * first requests the storage permissions under code 210 so that onRequestPermissionsResult can
 * retry. onActivityResult decodes a gallery pick from its Uri, or otherwise reads the bitmap held
 * in GlobalClass.instance.cachedBitmap, and showPreviewDialog writes signatureBitmap into that
 * same shared field before starting the preview.
 */
package com.jalretix.postlogin.mb.nid;

import app.core.AccountStrings;
import app.core.ActivityTracker;
import app.core.BaseActivity;
import app.core.BitmapUtils;
import app.core.ButtonUtils;
import app.core.ButtonLayoutBinding;
import app.core.Constants;
import app.core.ContactPermissions;
import app.core.ContactPermissions2;
import app.core.Defaults;
import app.core.EmptyButtonsBinding;
import app.core.FontLoader;
import app.core.AnimationCallback;
import app.core.IntentLauncher;
import app.core.MenuHeaderTitleBinding;
import app.core.MenusRadioGroupBinding;
import app.core.Navigator;
import app.core.NidVerificationBinding;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public class CusSignature extends BaseActivity implements View.OnClickListener {

    /**
     * Starts as a decoded placeholder and is replaced in onCreate by the extra read with
     * Constants.titleKey, or by an empty string when that extra is null.
     */
    public String titleText = StringDecoder.decode(-238477843799745L);

    /**
     * Replaced in onCreate by entry 3 of AccountStrings.decodedTable32 and passed as a title to
     * both the camera flow and the preview screen; if setup throws before that step, the initial
     * value stays.
     */
    public String dialogTitle = StringDecoder.decode(-238482138767041L);

    public NidVerificationBinding binding;

    public Bitmap signatureBitmap;
    public Uri	imageUri;

    /**
     * True selects the gallery and false the camera. onClick sets it before each call, and it
     * stays set so that the retry after a permission grant uses the same source.
     */
    public boolean chooseFromGallery = false;


    //bodyFont
    public Typeface bodyFont,buttonFont;

    public CusSignature() {
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-238486433734337L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        binding=NidVerificationBinding.inflate(getLayoutInflater());
        setContentView((RelativeLayout) binding.root);
        // Setup after the layout is shown runs in one try block, so an exception skips every
        // remaining step. Fonts 1, 5 and 6 are loaded without keeping the result; only index 2,
        // for body text, and index 7, for buttons, are stored.
        try {
            //get fonts
            FontLoader.loadTypeface(this,Constants.fontNames[1]);
            FontLoader.loadTypeface(this,Constants.fontNames[5]);
            bodyFont=FontLoader.loadTypeface(this,Constants.fontNames[2]);
            buttonFont=FontLoader.loadTypeface(this,Constants.fontNames[7]);
            FontLoader.loadTypeface(this,Constants.fontNames[6]);

            //set title
            titleText = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));
            ((AnimationCallback) binding.header).titleView.setTypeface(bodyFont);
            ((AnimationCallback) binding.header).titleView.setText(titleText);

            ((AnimationCallback) binding.header).homeIcon.setVisibility(View.INVISIBLE);
            ((AnimationCallback) binding.header).backIcon.setVisibility(View.VISIBLE);
            ((AnimationCallback) binding.header).backIcon.setOnClickListener(this);


            //set text
            ((LinearLayout) ((MenusRadioGroupBinding) binding.menusRadioGroup).radioGroup).setVisibility(View.GONE);
            ((MenuHeaderTitleBinding) binding.menusHeaderTitle).descText.setTypeface(bodyFont);
            ((TextView) binding.takePhotoDesc).setTypeface(bodyFont);
            ((TextView) binding.scannerDesc).setTypeface(bodyFont);
            ((MenuHeaderTitleBinding) binding.menusHeaderTitle).descText.setText(getResources().getString(R.string.captureSignatureDesc));
            ((TextView) binding.takePhotoDesc).setVisibility(View.GONE);
            ((TextView) binding.scannerDesc).setVisibility(View.GONE);

            ((ImageView) binding.idProof).setImageResource(R.drawable.signverifytwo);
            //set button font
            ((ButtonLayoutBinding) binding.commonBtns).btnSub.setTypeface(buttonFont);
            ((ButtonLayoutBinding) binding.commonBtns).btnSub.setText(getResources().getString(R.string.takePhoto));
            ((EmptyButtonsBinding) binding.emptyBtns).galleryButton.setText(getResources().getString(R.string.chooseGallery));
            ((EmptyButtonsBinding) binding.emptyBtns).galleryButton.setTypeface(buttonFont);

            //set on click listener
            ((ButtonLayoutBinding) binding.commonBtns).btnSub.setOnClickListener(this);
            ((EmptyButtonsBinding) binding.emptyBtns).galleryButton.setOnClickListener(this);
            // The submit button's enabled state comes from the first entry of
            // Constants.buttonFlags, not from any state on this screen.
            ButtonUtils.setButtonEnabled(((ButtonLayoutBinding) binding.commonBtns).btnSub,Constants.buttonFlags[0]);
            dialogTitle = AccountStrings.decodedTable32[3];

        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            try{
                String primaryKey = Defaults.primaryKey;
            }catch (Exception ex){}
        }

    }

    /**
     * Needs chooseFromGallery set first. Without media permission it only sends the request, and
     * the capture starts later from onRequestPermissionsResult once every permission is granted.
     */
    public final void startCapture(){
        try {
            if (ContactPermissions.hasMediaPermission(this)) {
                if(!chooseFromGallery)
                    IntentLauncher.startCameraActivity(getResources().getString(R.string.captureSignatueCamDesc), dialogTitle, false, this);
                else
                    pickFromGallery();
            }else{
                requestPermissions(ContactPermissions.getStoragePermissions(), 210);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Offers the gallery through a system chooser; the intent carries an action, a category, a
     * type and an extra holding the three MIME type strings from mimeTypes.
     */
    public final void pickFromGallery(){
        try {
            Intent intent = new Intent(StringDecoder.decode(-238490728701633L));
            intent.addCategory(StringDecoder.decode(-238636757589697L));
            String[] mimeTypes = {StringDecoder.decode(-238778491510465L), StringDecoder.decode(-238821441183425L), StringDecoder.decode(-238864390856385L)};
            intent.setType(StringDecoder.decode(-238911635496641L));
            intent.putExtra(StringDecoder.decode(-238928815365825L), mimeTypes);
            // The request code 01 is an octal literal equal to 1, the case that onActivityResult
            // handles as a gallery pick.
            startActivityForResult(Intent.createChooser(intent,StringDecoder.decode(-239066254319297L)), 01);
        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            try{
                String primaryKey = Defaults.primaryKey;
            }catch (Exception ex){}
        }
    }

    /**
     * The bitmap goes into the shared field before the preview starts, together with the preview
     * texts, dialogTitle and entry 4 of AccountStrings.decodedTable30; onActivityResult reads that
     * field back.
     */
    public final void showPreviewDialog(){
        try {
            GlobalClass.instance.cachedBitmap=signatureBitmap;
            Navigator.startIdVerificationPreview(getResources().getString(R.string.previewSignaure),
                    getResources().getString(R.string.pleaseConfirmSignature), dialogTitle,AccountStrings.decodedTable30[4],false,this);

        } catch (Exception e) {
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is a gallery pick. Code 0, and a code-1 result that yields no image, both reach
        // the shared-bitmap read below; any other code is ignored.
        switch (requestCode) {
            case 0:
                break;
            case 1:
                try {
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            imageUri = data.getData();
                            if (null != imageUri) {
                                ContentResolver contentResolver = getContentResolver();
                                // Decodes a sampled bitmap from the picked Uri through the content
                                // resolver. If this throws, imageUri keeps the new Uri and control
                                // still goes on to the shared-bitmap read.
                                signatureBitmap = BitmapUtils.decodeSampledBitmap(contentResolver,imageUri);
                                showPreviewDialog();
                                // Returning here keeps the fresh gallery bitmap from being
                                // replaced by whatever the shared field holds.
                                return;
                            }
                        }
                    }

                } catch (Exception e) {
                    String[] encodedStrings = FontLoader.encodedStringArray;
                    try{
                        String primaryKey = Defaults.primaryKey;
                    }catch (Exception ex){}
                }

                break;
            default:
                return;

        }
        // Show the preview for a bitmap shared through GlobalClass
        try {
            // Only an accepted result is used, and a null shared bitmap opens no preview. Example:
            // a cancelled gallery pick arrives with code 1 and is not RESULT_OK, so the first
            // branch is skipped and this check stops it as well.
            if (resultCode == RESULT_OK) {
                signatureBitmap=GlobalClass.instance.cachedBitmap;
                if (signatureBitmap != null) {
                    showPreviewDialog();
                }

            }
        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            try{
                String primaryKey = Defaults.primaryKey;
            }catch (Exception ex){}
        }

    }

    @Override
    public final void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Each click is first passed to ActivityTracker and then ignored whenever
     * FontLoader.isClockTampered reports true.
     */
    @Override
    public void onClick(View v) {
        try {
            ActivityTracker.trackActivity(this);
            if(FontLoader.isClockTampered())
                return;
            int id = v.getId();
            if (id == R.id.hdrLogOut) {
                try {
                    FontLoader.showLogoutDialog(this);
                } catch (Exception e) {
                    String[] encodedStrings = FontLoader.encodedStringArray;
                    String primaryKey = Defaults.primaryKey;
                }
            } else if (id == R.id.extraBtn) {
                // extraBtn chooses the gallery and btnSub the camera; both set chooseFromGallery
                // before startCapture reads it.
                chooseFromGallery=true;
                startCapture();
            }
            else if (id == R.id.btnSub) {
                chooseFromGallery=false;
                startCapture();
            }
        } catch (Exception e) {
        }
    }


    /**
     * After a full grant, only request code 210 leads back into startCapture. On refusal the loop
     * sets the flag when a permission needs a rationale, stopping there, or when any permission is
     * still not granted. Example: two permissions, the first granted and the second denied with no
     * rationale, leave the flag true, so the dialog appears. If every listed permission now reads
     * as granted, no dialog is shown.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty result, as with a cancelled request, counts as not granted
            boolean allGranted = grantResults.length > 0 && Arrays.stream(grantResults).allMatch(result -> result == PackageManager.PERMISSION_GRANTED);
            if (allGranted) {
                if (requestCode == 210) {
                    startCapture();
                }
            } else {
                boolean multiplePermission = false;
                for (String permission : permissions) {
                    // A permission that the system would explain brings up the permission dialog
                    // below instead of a new request.
                    if (ContactPermissions2.shouldShowRationale(this, permission)) {
                        multiplePermission = true;
                        break;
                    }
                    if (ContactPermissions2.checkPermission(this,permission)!=PackageManager.PERMISSION_GRANTED) {
                        multiplePermission = true;
                    }

                }
                if (multiplePermission) {
                    FontLoader.showPermissionDialog(this, getResources().getString(R.string.camAndStoragePermission));
                }
            }

        } catch (Exception e) {
            e.getStackTrace();
        }

    }


}
