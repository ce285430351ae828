/*
 * Opens a face liveness step with a single start button. onCreate builds the header, the
 * description, the message text and the button. A click on the button checks media permission and,
 * when it is missing, requests the storage permissions under request code 210.
 * onRequestPermissionsResult reruns that check once all of them are granted and otherwise may show
 * the permission dialog. The class also acts as a ResponseListener through accept.
 */
package com.jalretix.postlogin.mb.nid;

import app.core.ActivityTracker;
import app.core.BaseActivity;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.ContactPermissions;
import app.core.ContactPermissions2;
import app.core.Defaults;
import app.core.FaceLivenessBinding;
import app.core.FontLoader;
import app.core.ResponseListener;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import java.util.Arrays;

import com.jalretix.gblkenya.ui.R;

public class FaceLiveness extends BaseActivity implements View.OnClickListener, ResponseListener {
    /**
     * Replaced in onCreate by the extra read with Constants.titleKey, or by an empty string when
     * that extra is null.
     */
    public String titleText = StringDecoder.decode(-239130678828737L);
    public FaceLivenessBinding binding;

    //bodyFont
    public Typeface bodyFont,buttonFont;

    public FaceLiveness() {
        StringDecoder.decode(-239134973796033L);
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-239139268763329L);
        StringDecoder.decode(-239143563730625L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        binding=FaceLivenessBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // View setup after the layout is shown runs in one try block, so an exception skips the
        // remaining steps. Of the five fonts loaded, only index 2, for body text, and index 7, for
        // buttons, are kept.
        try {
            //get fonts
            FontLoader.loadTypeface(this,Constants.fontNames[1]);
            FontLoader.loadTypeface(this,Constants.fontNames[5]);
            bodyFont=FontLoader.loadTypeface(this,Constants.fontNames[2]);
            buttonFont=FontLoader.loadTypeface(this,Constants.fontNames[7]);
            FontLoader.loadTypeface(this,Constants.fontNames[6]);

            //set title
            titleText = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));
            binding.header.titleView.setTypeface(bodyFont);
            binding.header.titleView.setText(titleText);
            binding.header.homeIcon.setVisibility(View.INVISIBLE);
            binding.header.backIcon.setVisibility(View.VISIBLE);
            binding.header.backIcon.setOnClickListener(this);

            //set text
            binding.menuHeader.descText.setTypeface(buttonFont);
            binding.messageText.setTypeface(bodyFont);
            binding.menuHeader.descText.setText(getResources().getString(R.string.letsMakeSureYou));
            binding.menuHeader.descText.setTextColor(getColor(R.color.textClr));
            binding.commonBtns.btnSub.setTypeface(buttonFont);
            binding.commonBtns.btnSub.setText(getResources().getString(R.string.start));

            //set listener
            binding.commonBtns.btnSub.setOnClickListener(this);
            // The start button's enabled state comes from the first entry of
            // Constants.buttonFlags.
            ButtonUtils.setButtonEnabled(binding.commonBtns.btnSub,Constants.buttonFlags[0]);


        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            try{
                String primaryKey = Defaults.primaryKey;
            }catch (Exception ex){}
        }


    }

    /**
     * Asks for the storage permissions with request code 210 when media permission is missing;
     * onRequestPermissionsResult checks that code before calling this method again.
     */
    public final void checkCameraPermission(){
        try {
            if (ContactPermissions.hasMediaPermission(this)) {
            }else{
                requestPermissions(ContactPermissions.getStoragePermissions(), 210);
            }
        } catch (Exception e) {
        }
    }



    @Override
    public final void accept(String response) {
        // Every response ends in the server error dialog
        try{
            throw null;
        }catch (Exception e){
            String[] encodedStrings = FontLoader.encodedStringArray;
            try{
                String primaryKey = Defaults.primaryKey;
            }catch (Exception ex){}
            FontLoader.showServerErrorDialog(this);
        }
    }


    @Override
    public final void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public void onClick(View v) {
        try {
            ActivityTracker.trackActivity(this);
            // Every click is tracked first and then dropped when FontLoader.isClockTampered
            // reports true; of the handled ids, only btnSub starts the permission check.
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
            } else if (id == R.id.btnSub) {
                checkCameraPermission();
            }
        } catch (Exception e) {
        }
    }


    /**
     * After a full grant, only request code 210 reruns checkCameraPermission. On refusal the loop
     * sets the flag at the first permission needing a rationale, stopping there, or at any
     * permission still not granted. Example: a single permission denied without a rationale sets
     * the flag, so the dialog shows.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty result, as with a cancelled request, counts as not granted
            boolean allGranted = grantResults.length > 0 && Arrays.stream(grantResults).allMatch(result -> result == PackageManager.PERMISSION_GRANTED);
            if (allGranted) {
                if (requestCode == 210) {
                    checkCameraPermission();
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
