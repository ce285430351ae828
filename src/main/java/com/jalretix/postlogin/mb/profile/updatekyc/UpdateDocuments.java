/*
 * Runs an identity-photo capture and upload screen. Three capture buttons each store their slot in
 * captureTarget and start CameraActivity; onActivityResult marks that slot done, stores a photo
 * name, and sets the submit button from whether all three names are filled. Upload is two requests
 * chained through accept. The first sends the front and back photos with customerId. When its
 * response passes the checks, the second sends the selfie and document number with a token taken
 * from that response. isSelfieFlow tells uploadDocument and accept which request is in flight, so
 * it must be set before each uploadDocument call.
 */
package com.jalretix.postlogin.mb.profile.updatekyc;

import app.core.RequestParams;
import app.core.ButtonUtils;
import app.core.BitmapUtils;
import app.core.StringCallback;
import app.core.FontLoader;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.NetworkTask;
import app.core.FieldValidator;
import app.core.StringKeys;
import app.core.PermissionUtils;
import app.core.ConfigLoader;
import app.core.AppConstants2;
import app.core.PermissionHelper;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.SessionGuard;
import app.core.ParseUtils;
import app.core.StringDecoder;
import app.core.RemoteMessageData;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.cam.CameraActivity;
import com.jalretix.gblkenya.ui.R;

public class UpdateDocuments extends TimedActivity implements StringCallback, View.OnClickListener {

    public ImageView frontImage, frontSelectedImage, backImage, backSelectedImage, selfieImage, selfieSelectedImage;
    public TextView titleText, frontHeader, frontSubheader, backHeader, backSubheader, selfieHeader, selfieSubheader, frontSampleText, backSampleText;
    public Button frontTakePhotoButton, backTakePhotoButton, selfieTakePhotoButton, submitButton;
    /**
     * Task for the request in flight. accept dismisses its dialog, so uploadDocument assigns it
     * before execute, ahead of any response.
     */
    public NetworkTask progressDialog;
    /**
     * When true, uploadDocument sends the front and back photos; when false, it sends the selfie.
     * Submit sets it from enabledFlags[0], and accept reassigns it from enabledFlags[1] before
     * chaining the second request.
     */
    public boolean isSelfieFlow;
    /**
     * captureTarget names the slot the next camera result belongs to. The three photo fields hold
     * names from BitmapUtils.getDefaultName, and their lengths decide the submit button state.
     * serverToken is filled from the first response and sent with the second request.
     */
    public String frontPhoto, backPhoto, selfiePhoto, documentNumber, customerId, serverToken, captureTarget;
    public RequestParams requestParams;
    /**
     * Supplies the base RequestParams for each upload through fetchSync; being final, both chained
     * requests use this one instance.
     */
    public final RemoteMessageData documentUploader;
    public Typeface titleTypeface, contentTypeface;
    /**
     * Self-reference used by the permission-result handler for PermissionHelper and the permission
     * dialog; it is assigned in onCreate.
     */
    public UpdateDocuments activity;
    /**
     * Parsed form of the latest response; each call to accept replaces it.
     */
    public ConfigLoader serverResponse;

    public UpdateDocuments() {
        // Seeds the state fields from decoded constants before onCreate runs; several decode calls
        // discard their results.
        StringDecoder.decodeString(-251706343071425L);
        isSelfieFlow = false;
        frontPhoto = StringDecoder.decodeString(-251710638038721L);
        backPhoto = StringDecoder.decodeString(-251714933006017L);
        selfiePhoto = StringDecoder.decodeString(-251719227973313L);
        documentNumber = StringDecoder.decodeString(-251723522940609L);
        customerId = StringDecoder.decodeString(-251727817907905L);
        serverToken = StringDecoder.decodeString(-251732112875201L);
        captureTarget = StringDecoder.decodeString(-251736407842497L);
        StringDecoder.decodeString(-251740702809793L);
        StringDecoder.decodeString(-251744997777089L);
        StringDecoder.decodeString(-251749292744385L);
        StringDecoder.decodeString(-251753587711681L);
        StringDecoder.decodeString(-251757882678977L);
        requestParams = new RequestParams();
        documentUploader = new RemoteMessageData();
        StringDecoder.decodeString(-251762177646273L);
        StringDecoder.decodeString(-251766472613569L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatedocuments);
        try {
            ImageView back = (ImageView) findViewById(R.id.hdrBack);
            titleText = (TextView) findViewById(R.id.hdrTitle);
            frontImage = (ImageView) findViewById(R.id.idFrontImage);
            frontSelectedImage = (ImageView) findViewById(R.id.idFrontselImg);
            frontHeader = (TextView) findViewById(R.id.idFrontTxtHdr);
            frontSubheader = (TextView) findViewById(R.id.idFrontTxtSubhdr);
            frontSampleText = (TextView)findViewById(R.id.idFrontsampleTxt);
            frontTakePhotoButton = (Button) findViewById(R.id.idFrontTakePhoto);
            backImage = (ImageView) findViewById(R.id.idBackImage);
            backSelectedImage = (ImageView) findViewById(R.id.idBackselImg);
            backHeader = (TextView) findViewById(R.id.idBackTxtHdr);
            backSubheader = (TextView) findViewById(R.id.idBackTxtSubHdr);
            backSampleText = (TextView)findViewById(R.id.idBacksampleTxt);
            backTakePhotoButton = (Button) findViewById(R.id.idBackTakePhoto);
            selfieImage = (ImageView) findViewById(R.id.cusSelfImage);
            selfieSelectedImage = (ImageView) findViewById(R.id.selfieSelectImg);
            selfieHeader = (TextView) findViewById(R.id.selfieTxtHdr);
            selfieSubheader = (TextView) findViewById(R.id.selfirtxtSub);
            selfieTakePhotoButton = (Button) findViewById(R.id.elfieTakePhoto);
            submitButton = (Button) findViewById(R.id.btnSub);
            back = findViewById(R.id.hdrBack);
            back.setOnClickListener(this);
            frontTakePhotoButton.setOnClickListener(this);
            backTakePhotoButton.setOnClickListener(this);
            selfieTakePhotoButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Assigned outside the first try, so it is set even if a view lookup throws.
        activity = this;
        try {
            String[] fk = ResourceKeys.fontKeys;
            titleTypeface = FontLoader.loadTypeface(this,fk[1]);
            FontLoader.loadTypeface(this,fk[2]);
            contentTypeface = FontLoader.loadTypeface(this,fk[7]);
            FontLoader.loadTypeface(this,fk[6]);
            // customerId is read through FontLoader.getExtraString with a ResourceKeys key and
            // passed through nullToEmpty; it is sent only with the first upload.
            customerId=ParseUtils.nullToEmpty( FontLoader.getExtraString(this, ResourceKeys.customerIdKey));

            String strprofile = getResources().getString(R.string.takePhotoIDSelfie);
            titleText.setText(strprofile);
            titleText.setTypeface(titleTypeface);
            frontHeader.setTypeface(contentTypeface);
            backHeader.setTypeface(contentTypeface);
            selfieHeader.setTypeface(contentTypeface);
            frontSubheader.setTypeface(contentTypeface);
            backSubheader.setTypeface(contentTypeface);
            selfieSubheader.setTypeface(contentTypeface);
            frontSampleText.setTypeface(contentTypeface);
            backSampleText.setTypeface(contentTypeface);
            frontTakePhotoButton.setTypeface(contentTypeface);
            backTakePhotoButton.setTypeface(contentTypeface);
            selfieTakePhotoButton.setTypeface(contentTypeface);
            // Read last in this try, so an exception in any typeface call above leaves
            // documentNumber at its constructor value; it is sent only with the second upload.
            documentNumber=ParseUtils.nullToEmpty(FontLoader.getExtraString(this, ResourceKeys.documentNumberKey));
        }
        catch (Exception e){
            String[] table = FontLoader.stringTable;
            try{
                String key= AppConstants2.primaryKey;
            }catch (Exception e1){
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try{
            // A RESULT_OK return is credited to the slot captureTarget named when the camera was
            // launched. For example, after the back-photo button it holds decodedTable50[3], so
            // backPhoto gets the new name.
            if (resultCode == RESULT_OK) {
                if (captureTarget.equalsIgnoreCase(AccountStrings.decodedTable50[2])) {
                    // The slot image gets its rotation and bitmap reset, and its marker shows the
                    // tick drawable. The captured picture is not read from data here; only a name
                    // from BitmapUtils.getDefaultName is stored.
                    frontImage.setRotation(0);
                    frontImage.setImageBitmap(null);
                    frontSelectedImage.setImageResource(R.drawable.whitebgcirclegreentick);
                    frontPhoto = BitmapUtils.getDefaultName();
                }
                if (captureTarget.equalsIgnoreCase(AccountStrings.decodedTable50[3])) {
                    backImage.setRotation(0);
                    backImage.setImageBitmap(null);
                    backSelectedImage.setImageResource(R.drawable.whitebgcirclegreentick);
                    backPhoto = BitmapUtils.getDefaultName();
                }
                if (captureTarget.equalsIgnoreCase(AccountStrings.decodedTable50[7])) {
                    selfieImage.setRotation(0);
                    selfieImage.setImageBitmap(null);
                    selfieSelectedImage.setImageResource(R.drawable.whitebgcirclegreentick);
                    selfiePhoto = BitmapUtils.getDefaultName();
                }

            }
            // This runs for cancelled captures too, so the button follows the three current names.
            // For example, front and back taken with no selfie yet gives enabledFlags[1].
            if(  backPhoto.length() != 0 && selfiePhoto.length() != 0 && frontPhoto.length() != 0 )
            {
                ButtonUtils.setButtonEnabled(submitButton, ResourceKeys.enabledFlags[0]);
            }
            else {
                ButtonUtils.setButtonEnabled(submitButton, ResourceKeys.enabledFlags[1]);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            CameraManager manager = (CameraManager)getSystemService(StringDecoder.decodeString(-251770767580865L));
            // Each tap, back included, is passed to SessionGuard.markActivity before the view id
            // is dispatched.
            SessionGuard.markActivity(this);
            if (view.getId() == R.id.hdrBack)
            {

            }else  if (view.getId() == R.id.idFrontTakePhoto) {
                // captureTarget must be set before launchCamera, which puts it into the camera
                // intent; onActivityResult later compares against it.
                captureTarget = AccountStrings.decodedTable50[2];
                launchCamera();
            }
            else if (view.getId() == R.id.idBackTakePhoto) {
                captureTarget = AccountStrings.decodedTable50[3];
                launchCamera();
            }
            else  if (view.getId() == R.id.elfieTakePhoto) {
                captureTarget = AccountStrings.decodedTable50[7];
                launchCamera();
            }
            else  if (view.getId() == R.id.btnSub) {

                String[] fields = {frontPhoto, backPhoto, selfiePhoto};

                if (!FieldValidator.areAllFieldsFilled(fields)){
                    // Submit always starts with the front/back request. The second request,
                    // chained from accept, reuses the same key encodedTable040[0].
                    isSelfieFlow = ResourceKeys.enabledFlags[0];
                    uploadDocument(ActionNames.encodedTable040[0]);
                }
            }
        }
        catch (Exception e) {
            String[] table = FontLoader.stringTable;
            try{
                String key= AppConstants2.primaryKey;
            }catch (Exception e1){
            }
        }

    }

    @Override
    public final void onBackPressed() {
    }

    public final void launchCamera(){
        try {

            // With media permission, CameraActivity starts for a result under request code 204,
            // carrying captureTarget. Without it, three permissions are requested under code 1,
            // and onRequestPermissionsResult calls launchCamera again once all are granted.
            if (PermissionUtils.hasMediaPermission(this)) {
                try {
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra(ResourceKeys.cameraExtraKey, captureTarget);
                    intent.putExtra(StringDecoder.decodeString(-252268983787201L), StringDecoder.decodeString(-252294753590977L));
                    startActivityForResult(intent, 204);
                } catch (Exception e) {
                    String[] table = FontLoader.stringTable;
                    String key = AppConstants2.primaryKey;
                }
            } else {
                requestPermissions( new String[]{StringDecoder.decodeString(-251800832351937L), StringDecoder.decodeString(-251981220978369L), StringDecoder.decodeString(-252157314637505L)}, 1);
            }
        }catch (Exception e){

        }
    }

    public final void uploadDocument(String ajaxKey){

        try {
            // Each call replaces requestParams with what fetchSync returns for the key, and then
            // adds the fields for the current request.
            requestParams = documentUploader.fetchSync(this,ajaxKey );
            // Both branches fill slots 5 and 6 of encodedTable040. Slot 5 gets requestTypes[0] for
            // the first upload and requestTypes[1] for the second. Slot 6 gets customerId first,
            // then the serverToken from the first response.
            if(isSelfieFlow){


                requestParams.put(ActionNames.encodedTable040[3],frontPhoto);
                requestParams.put(ActionNames.encodedTable040[4],backPhoto);
                requestParams.put(ActionNames.encodedTable040[5],ResourceKeys.requestTypes[0]);
                requestParams.put(ActionNames.encodedTable040[6],customerId);
            }
            else {
                requestParams.put(ActionNames.encodedTable040[1],selfiePhoto);
                requestParams.put(ActionNames.encodedTable040[2], documentNumber);
                requestParams.put(ActionNames.encodedTable040[5],ResourceKeys.requestTypes[1]);
                requestParams.put(ActionNames.encodedTable040[6],serverToken);
            }
            // Offline, the network error is shown and no task starts, so accept is not called for
            // this attempt and progressDialog keeps its previous task.
            if (FontLoader.isNetworkUsable(this)) {
                progressDialog = new NetworkTask(0);
                progressDialog.progressMessage = StringDecoder.decodeString(-29583519424193L);
                progressDialog.activity = this;
                progressDialog.callback = this;
                // All params travel as one JSON string. The task holds this activity as callback,
                // so its result arrives in accept.
                progressDialog.execute(RequestParams.toJsonString(requestParams));
            }
            else{
                FontLoader.showNetworkError(this);
            }
        }
        catch (Exception e){
        }

    }

    @Override
    public final void accept(String result) {
        try {
            // Dismissed before any branch, so each outcome, including the chained second upload
            // that opens its own dialog, starts with the previous dialog closed.
            progressDialog.dialog.dismiss();
            // Empty text and the stringKey1 marker are handled before parsing, so ConfigLoader is
            // only built from other response text.
            if (ParseUtils.nullToEmpty(result).isEmpty() || (ParseUtils.nullToEmpty(result).length() == 0)) {
                FontLoader.showServerErrorDialog(this);
            } else if (result.equalsIgnoreCase(StringKeys.stringKey1)) {
                FontLoader.showTimeoutError(this);
            } else {
                serverResponse = new ConfigLoader(this, result);
                if ((ParseUtils.nullToEmpty(serverResponse.getPrimaryValue()).length() == 0) && (ParseUtils.nullToEmpty(serverResponse.getTertiaryValue()).length()==0)) {
                    FontLoader.showServerErrorDialog(this);
                }
                else if (serverResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)){
                    FontLoader.launchApplicationUpdate(this,serverResponse.getPrimaryValue());
                }
                else if (((serverResponse.getDefaultValue().length() == 0) || (serverResponse.getSecondaryValue().length() != 0))) {
                    if (serverResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                        FontLoader.showLogoutDialog(this, serverResponse.getPrimaryValue());
                    } else {
                        FontLoader.showSuccessDialog(this, serverResponse.getPrimaryValue());
                    }
                }
                else {
                    // From here the preferred value must be non-empty. Chaining happens only when
                    // the default value equals stringKey4 and the first request was the one in
                    // flight.
                    if(serverResponse.getPreferredValue().length() !=0) {
                        if (serverResponse.getDefaultValue().equals(StringKeys.stringKey4)) {
                            // the first upload's response supplies the token for the second request
                            if(isSelfieFlow) {
                                // The flag is switched before the call so that uploadDocument
                                // builds the selfie branch. Doing it after the call would send the
                                // front and back photos again.
                                isSelfieFlow = ResourceKeys.enabledFlags[1];
                                serverToken = ( (serverResponse.findValue(ResourceKeys.responseValueKey)));
                                uploadDocument(ActionNames.encodedTable040[0]);
                            }
                            else {
                                // Success of the second request shows the dialog with
                                // FontLoader.buttonKeyC as an extra argument; the other success
                                // paths use the two-argument form.
                                FontLoader.showSuccessDialog(this, serverResponse.getPreferredValue(), FontLoader.buttonKeyC);
                            }
                        }
                        else {
                            FontLoader.showSuccessDialog(this, serverResponse.getPreferredValue());
                        }
                    }
                    else {
                        FontLoader.showServerErrorDialog(this);
                    }
                }
            }
        }
          catch (Exception e) {
            e.getStackTrace();
            // Any exception while reading the response, such as a getter returning null, ends in
            // the server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * If any permission was denied and one of them can show a rationale or is still not granted,
     * a dialog explains that camera and storage access are needed.
     */
    @Override
    public final void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            boolean allPermissionsGranted = true;
            // One denial makes the flag false; for example, results GRANTED, DENIED, GRANTED give
            // false. Empty results leave it true, and launchCamera then re-checks
            // hasMediaPermission itself.
            for (int result : grantResults) allPermissionsGranted &= (result == PackageManager.PERMISSION_GRANTED);
            if (!allPermissionsGranted) {
                boolean permissionDialogShown = false;
                for (String perm : permissions) {
                    if (PermissionHelper.shouldShowRationale(activity,perm)) {
                        permissionDialogShown = true;
                        break;
                    }
                    permissionDialogShown |= PermissionHelper.checkPermissionStatus(activity,perm)!= PackageManager.PERMISSION_GRANTED;
                }
                if(permissionDialogShown) {
                String strcontent = getResources().getString(R.string.camAndStoragePermission);
                    FontLoader.showPermissionDialog(activity, strcontent);
                }
            }
            else if (requestCode == 1) {
                // Code 1 is the code launchCamera uses for its own request, so a full grant
                // resumes the capture that was tapped.
                launchCamera();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
