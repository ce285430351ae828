/*
 * Previews a captured identity document, uploads it, and routes the user by the server's answer.
 * onCreate reads document type, file name, title and instruction from the launching Intent. It
 * shows either the shared cached bitmap or, for one document type, an empty placeholder. A btnSub
 * click runs uploadDocument, which saves the bitmap to a cache file and posts it as multipart
 * through a DocumentUploadTask whose host and root are this activity. onPairResult, the
 * PairListener callback, dismisses that task's progress and then opens FaceLiveness or shows a
 * confirm, info, timeout or server-error dialog.
 */
package com.jalretix.postlogin.mb.nid;

import app.core.ActivityNavigator;
import app.core.ActivityTracker;
import app.core.AppConstants2;
import app.core.BitmapUtils;
import app.core.DocumentUploadTask;
import app.core.IdVerificationPreviewBinding;
import app.core.DialogUtils;
import app.core.FormFieldHelper;
import app.core.PairListener;
import app.core.ParseUtils;
import app.core.ResponseParser;
import app.core.ResourceKeys;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables2;
import app.core.TimedActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

import java.io.File;

/* Summary of behavior:
onCreate -> Initialize everything
onClick -> Performs the action on click
onPairResult -> Handles the response from the server
*/
public class IDVerificationPreview extends TimedActivity implements View.OnClickListener,PairListener {
	/**
	 * Defaults are overwritten in onCreate by Intent extras, each becoming empty when its extra is
	 * absent; documentType and imageFileName are also sent with the upload.
	 */
	public String title=StringDecoder.decode(-240045506862785L),
				instruction=StringDecoder.decode(-240049801830081L),
				imageFileName=StringDecoder.decode(-240054096797377L),
				documentType =StringDecoder.decode(-240058391764673L);
	public Typeface typeface,buttonTypeface;
	/**
	 * Null for the placeholder document type; otherwise the shared cachedBitmap. It is written to
	 * a cache file under imageFileName on upload and on the almost-done result.
	 */
	public Bitmap capturedBitmap;
	public IdVerificationPreviewBinding binding;
	/**
	 * Assigned only in uploadDocument, and dereferenced at the start of onPairResult.
	 */
	public DocumentUploadTask progressBinding;
	public ResponseParser verifier;

	public IDVerificationPreview() {
		StringDecoder.decode(-182909556924097L);
		StringDecoder.decode(-240062686731969L);
	}


@Override
public final void onCreate(Bundle savedInstanceState) {
	DialogUtils.initializeApp(this);
    super.onCreate(savedInstanceState);
    binding = IdVerificationPreviewBinding.inflate(getLayoutInflater());
    setContentView(binding.root);


    try {
    	
		// Loading the fonts
		String[] fontNames = ResourceKeys.fontNames;
		DialogUtils.loadTypeface(this,fontNames[1]);
		DialogUtils.loadTypeface(this,fontNames[5]);
		typeface=DialogUtils.loadTypeface(this,fontNames[2]);
		buttonTypeface=DialogUtils.loadTypeface(this,fontNames[7]);
		DialogUtils.loadTypeface(this,fontNames[6]);


		//Getting the Document Type and Save file name
		documentType =ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,ResourceKeys.documentTypeKey));
		imageFileName = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,ResourceKeys.fileNameKey));
		title = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,ResourceKeys.titleKey));
		instruction =ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,ResourceKeys.instructionKey));

		//Initializing the Header
		binding.host.titleView.setTypeface(typeface);
		binding.host.titleView.setText(title);
		binding.host.backIcon.setOnClickListener(this);
		binding.host.homeIcon.setOnClickListener(this);
		binding.host.homeIcon.setVisibility(View.VISIBLE);

		//Initializing Instruction
		binding.instructionView.setText(instruction);
		binding.instructionView.setTypeface(typeface);

		//Get the Image from global class Variable
		String[] documentTypes = StringTables2.documentTypes;
		// Documents matching documentTypes[3] show the placeholder with a null bitmap and, further
		// down, get the next label; every other type shows the cached bitmap.
		if(documentType.equalsIgnoreCase(documentTypes[3])){
			capturedBitmap = null;
			binding.placeholderImage.setImageBitmap(capturedBitmap);
			binding.placeholderImage.setVisibility(View.VISIBLE);
			binding.previewImage.setVisibility(View.GONE);
		}else{
			// Reads the bitmap held on the global instance as it is, so it must be set before this
			// screen opens or the preview shows nothing.
			capturedBitmap = GlobalClass.instance.cachedBitmap;
			binding.previewImage.setImageBitmap(capturedBitmap);
			binding.placeholderImage.setVisibility(View.GONE);
			binding.previewImage.setVisibility(View.VISIBLE);
		}

		//Initializing the Buttons Typeface
		binding.buttonBinding.button.setTypeface(buttonTypeface);

		//Initializing the Button
		if(documentType.equalsIgnoreCase(documentTypes[3]))
				binding.buttonBinding.button.setText(getResources().getString(R.string.next));

		binding.buttonBinding.button.setOnClickListener(this);


		//Enable or disable the button
		FormFieldHelper.setButtonEnabled(binding.buttonBinding.button, ResourceKeys.enableFlags[0]);

    } catch (Exception e) {
		String[] errorStrings = DialogUtils.errorStrings;
		try {
			String errorMessage = AppConstants2.errorMessage;
		} catch (Exception e1) {
		}
	}

}
// onClick listener
@Override
public void onClick(View v) {
	try{
		ActivityTracker.trackActivity(this);
		if(DialogUtils.isClockTampered())return;


		int id = v.getId();
		// Header back pops normally here, unlike the selection screen; the logout icon opens the
		// logout dialog, and btnSub starts the upload.
		if (id == R.id.hdrBack) {
			try{
				super.onBackPressed();
			}catch(Exception e){
				String[] errorStrings = DialogUtils.errorStrings;
				String errorMessage = AppConstants2.errorMessage;
			}
		} else if (id == R.id.hdrLogOut) {
			DialogUtils.showLogoutDialog(this);
		} else if (id == R.id.btnSub) {
			uploadDocument();
		}
	}catch(Exception e){
	}

}
/*onPairResult() -> gets the Result from the server on the response */

@Override
public final void onPairResult(String first, String second) {
	// Runs before the try, so it relies on uploadDocument having set progressBinding; an exception
	// here is not turned into the server-error dialog.
	progressBinding.buttonBinding.dismiss();
	try{
		// Timeout is tested first, then an empty code (server-error dialog), then responseOk. Any
		// other non-empty code shows the message parsed from second. For example, first equal to
		// "" goes straight to showServerErrorDialog.
		if(first.equalsIgnoreCase(StringKeys.sessionTimeout)){

			DialogUtils.showTimeoutError(this);

		}else{

			if(first.length()!=0){

				if(first.equalsIgnoreCase(StringKeys.responseOk)){

					//Parse the Response from the server
					verifier = new ResponseParser(this, second);

					if(verifier.getStatus().equalsIgnoreCase(StringKeys.statusLiveness)){

						String livenessTitle=getResources().getString(R.string.faceLiveness);
						// The shared Intent is reused; setClass and setFlags replace its target
						// and flags, while extras put on it earlier stay alongside the new ones.
						Intent intent = ActivityNavigator.sharedIntent;
						intent.setClass(this, FaceLiveness.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra(ResourceKeys.titleKey, livenessTitle);
						intent.putExtra(ResourceKeys.tokenKey, ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.tokenKey)));
						startActivity(intent);

						// finishAffinity closes this screen and those beneath it in the task,
						// leaving FaceLiveness, started as a new task, in front.
						this.finish();
						finishAffinity();

					}else if(verifier.getStatus().equalsIgnoreCase(StringKeys.statusAlmostDone)){

						String title = getResources().getString(R.string.almostDone);

						String message = verifier.getMessage();

						// The bitmap is saved again under imageFileName before the confirm dialog
						// is shown.
						BitmapUtils.saveToCache(capturedBitmap,imageFileName,this);

						DialogUtils.getExtraString(this, ResourceKeys.tokenKey);

						//ShowConfirmDialog
						DialogUtils.showConfirmDialog(title,message,false,this);

					}else{

						DialogUtils.showInfoDialog(verifier.getMessage(), DialogUtils.infoTitle, getResources().getString(R.string.okStr),this);

					}
				}else{

					DialogUtils.showInfoDialog(new ResponseParser(this, second).getMessage(), DialogUtils.infoTitle, getResources().getString(R.string.okStr),this);

				}
			}else{

				DialogUtils.showServerErrorDialog(this);
			}
		}
	}catch (Exception e){
		String[] errorStrings = DialogUtils.errorStrings;
		try {
			String errorMessage = AppConstants2.errorMessage;
		} catch (Exception e1) {
		}
		// Any exception while parsing or routing ends in the server-error dialog.
		DialogUtils.showServerErrorDialog(this);
	}

}

/**upload the captured id proof  */

public final void uploadDocument(){
	try{
		// Without a usable network, only the network error is shown and nothing is posted.
		if(DialogUtils.isNetworkUsable(this)){
			// A new task is made for each upload and replaces the earlier reference, so
			// onPairResult dismisses the latest task's progress.
			progressBinding = new DocumentUploadTask(11);
			 progressBinding.host = this;
			 progressBinding.root = this;

			// Token, file name, document type and a fixed string are passed in this order
			// alongside the single cached file.
			String[] values = {DialogUtils.getExtraString(this, ResourceKeys.tokenKey),imageFileName,
					documentType,StringDecoder.decode(-240066981699265L)};

			File file = BitmapUtils.saveToCache(capturedBitmap,imageFileName,this);

			progressBinding.postMultipart(values,new File[]{file});
		}else{
			DialogUtils.showNetworkError(this);
		}
	}catch(Exception e){
		e.getStackTrace();
	}
}





	@Override
	public final void onBackPressed() {
		try{
			super.onBackPressed();
		}catch(Exception e){
			String[] errorStrings = DialogUtils.errorStrings;
			try {
				String errorMessage = AppConstants2.errorMessage;
			} catch (Exception e1) {
			}
		}
	}

}
