/*
 * Shows an identity-document selection screen whose two buttons each run a media-permission check,
 * and turns a returned image URI into a decoded bitmap plus a progress dialog. onCreate styles the
 * header, texts, radio group (first option pre-checked) and buttons. onClick stores which button
 * was used in cameraMode before calling requestCapturePermissions. onActivityResult pulls a URI
 * from the result's data or extras and hands it to processSelectedImage, which acts only when
 * cameraMode is true. onRequestPermissionsResult shows a permission dialog when anything was
 * refused and re-runs the permission check when all were granted.
 */
package com.jalretix.postlogin.mb.nid;

import app.core.ActivityTracker;
import app.core.AnimationStarter;
import app.core.AppConstants2;
import app.core.BitmapUtils;
import app.core.ButtonLayoutBinding;
import app.core.ContactPermissions;
import app.core.ContactPermissions2;
import app.core.DialogUtils;
import app.core.FormFieldHelper;
import app.core.AnimationCallback;
import app.core.NidVerificationBinding;
import app.core.MenusRadioGroupBinding;
import app.core.RadioSelectionListener;
import app.core.ParseUtils;
import app.core.ResourceKeys;
import app.core.EmptyButtonsBinding;
import app.core.StringDecoder;
import app.core.StringTables2;
import app.core.TimedActivity;
import app.core.MenuHeaderTitleBinding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/* Summary of behavior:
onCreate -> Initialize everything
onClick -> Performs the action on click
*/
public class IDVerification extends TimedActivity implements View.OnClickListener {
	public Typeface buttonTypeface;
	public NidVerificationBinding binding;
	public Uri imageUri;
	public ProgressDialog progressDialog;
	public Typeface typeface;
	/**
	 * Replaced in onCreate by the header extra; nullToEmpty turns a missing extra into an empty
	 * title.
	 */
	public String headerText = StringDecoder.decode(-239147858697921L);
	/**
	 * Set true by the extraBtn click and false by the btnSub click; processSelectedImage ignores
	 * returned images unless it is true.
	 */
	public boolean cameraMode;

	public IDVerification() {
		StringDecoder.decode(-239152153665217L);
		// Starts false, so images returned before any extraBtn click are not processed.
		cameraMode = false;
		StringDecoder.decode(-182909556924097L);
		StringDecoder.decode(-239156448632513L);
	}
	
@Override
public final void onCreate(Bundle savedInstanceState) {
	DialogUtils.initializeApp(this);
    super.onCreate(savedInstanceState);
    // The binding must be inflated and set as content before the try block touches any of its
    // views.
    binding = NidVerificationBinding.inflate(getLayoutInflater());
    setContentView((RelativeLayout) binding.root);

    try {
		// Loading the fonts
		String[] fontNames = ResourceKeys.fontNames;
    	DialogUtils.loadTypeface(this,fontNames[1]);
    	DialogUtils.loadTypeface(this,fontNames[5]);
    	// Only two of the loaded fonts are kept: index 2 styles header, descriptions and radio
    	// buttons, and index 7 styles both buttons.
    	typeface=DialogUtils.loadTypeface(this,fontNames[2]);
    	buttonTypeface=DialogUtils.loadTypeface(this,fontNames[7]);
    	DialogUtils.loadTypeface(this,fontNames[6]);

		// nullToEmpty keeps setText from receiving null when the launching Intent has no header
		// extra.
		headerText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,ResourceKeys.headerKey));

		//Initializing Header
		((AnimationCallback) binding.header).titleView.setTypeface(typeface);
		((AnimationCallback) binding.header).titleView.setText(headerText);

		//Initializing Back Button
		((AnimationCallback) binding.header).backIcon.setOnClickListener(this);
		((AnimationCallback) binding.header).backIcon.setVisibility(View.INVISIBLE);

		//Initializing Logout
		((AnimationCallback) binding.header).homeIcon.setOnClickListener(this);
		((AnimationCallback) binding.header).homeIcon.setVisibility(View.VISIBLE);

		((MenuHeaderTitleBinding) binding.menusHeaderTitle).descText.setTypeface(typeface);
		((TextView) binding.takePhotoDesc).setTypeface(typeface);
		((TextView) binding.scannerDesc).setTypeface(typeface);

		((MenuHeaderTitleBinding) binding.menusHeaderTitle).descText.setText(getResources().getString(R.string.selIdTypeVerification));
		((TextView) binding.takePhotoDesc).setText(getResources().getString(R.string.resetIMEIIdVerifyDesc));
		((TextView) binding.scannerDesc).setText(getResources().getString(R.string.scanYourIdProof));

		((ImageView) binding.idProof).setImageResource(R.drawable.idscanner);

		((ButtonLayoutBinding) binding.commonBtns).button.setTypeface(buttonTypeface);
		((ButtonLayoutBinding) binding.commonBtns).button.setText(getResources().getString(R.string.takePhoto));

		((EmptyButtonsBinding) binding.emptyBtns).galleryButton.setText(getResources().getString(R.string.chooseGallery));
		((EmptyButtonsBinding) binding.emptyBtns).galleryButton.setTypeface(buttonTypeface);

		//Initializing Buttons
		((ButtonLayoutBinding) binding.commonBtns).button.setOnClickListener(this);
		((EmptyButtonsBinding) binding.emptyBtns).galleryButton.setOnClickListener(this);

		//Enable or disable the button
		FormFieldHelper.setButtonEnabled(((ButtonLayoutBinding) binding.commonBtns).button, ResourceKeys.enableFlags[0]);
		((RadioButton) ((MenusRadioGroupBinding) binding.menusRadioGroup).radioOne).setTypeface(typeface);
		((RadioButton) ((MenusRadioGroupBinding) binding.menusRadioGroup).radioTwo).setTypeface(typeface);

		((RadioButton) ((MenusRadioGroupBinding) binding.menusRadioGroup).radioOne).setText(getResources().getString(R.string.passport));
		((RadioButton) ((MenusRadioGroupBinding) binding.menusRadioGroup).radioTwo).setText(getResources().getString(R.string.nationalId));

		boolean enabled = ResourceKeys.enableFlags[0];
		try {
			String documentType = enabled ? StringTables2.idTypeCodes[0] : StringTables2.idTypeCodes[1];
		} catch (Exception e) {
		}
		((RadioButton) ((MenusRadioGroupBinding) binding.menusRadioGroup).radioOne).setChecked(true);
		((RadioGroup) ((MenusRadioGroupBinding) binding.menusRadioGroup).radioGroup).setOnCheckedChangeListener(new RadioSelectionListener(6));

    } catch (Exception e) {
		String[] errorStrings = DialogUtils.errorStrings;
		try {
			String errorMessage = AppConstants2.errorMessage;
		} catch (Exception e1) {
		}
	}
	
}

/**
 * Dismisses any dialog still showing, so at most one is held in progressDialog. It then opens one
 * with the customprogress layout on a transparent window. The frame animation is started through a
 * posted AnimationStarter, so it runs on the UI thread after the dialog's views are attached. A
 * missing progressLoad view throws after the dialog is already shown; the catch leaves it up
 * without animation.
 */
public final void showProgressDialog(String message){
	try{
		//Removing Any Progress Dialog
		if(progressDialog!=null)progressDialog.dismiss();
		
		progressDialog = ProgressDialog.show(this, StringDecoder.decode(-240041211895489L),message);
		progressDialog.setContentView(R.layout.customprogress);
		progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		//Starting the loading animation
		ImageView imageView = (ImageView) progressDialog.findViewById(R.id.progressLoad);
		AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getDrawable();
		Runnable runnable = new AnimationStarter(
				frameAnimation, 7);
		imageView.post(runnable);
		
	}catch(Exception e){
		
	}
}



//To process the selected image
public final void processSelectedImage()
{
	try{
		
		// With cameraMode false, imageUri is kept but no bitmap is decoded and no dialog appears.
		if(cameraMode){
			 
			// Decodes a sampled bitmap from imageUri through the content resolver before the
			// progress dialog is shown.
			BitmapUtils.decodeSampledBitmap(getContentResolver(), imageUri);
			showProgressDialog(StringDecoder.decode(-239972492418753L));
			
		}
	}catch(Exception e){
		
	}
} 



@Override
public final void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);

	// Code 1 with an OK result and a data URI goes straight to processSelectedImage and returns.
	// Any other code-1 outcome, and every code-0 result, fall through to the block below. Any
	// other code returns without action.
	switch (requestCode){
		case 1:
			try {
				if (resultCode == Activity.RESULT_OK) {
					if (data != null) {
						imageUri = data.getData();
						if (null != imageUri) {
							processSelectedImage();
							return;
						}
					}
				}
			}catch (Exception e){
				String[] errorStrings = DialogUtils.errorStrings;
				try {
					String errorMessage = AppConstants2.errorMessage;
				} catch (Exception e1) {
				}
			}
			break;
		case 0:
			break;
		default:
			return;
	}


	// This block is reached for request codes 0 and 1; for code 1 it only runs when the switch
	// found no data URI to handle.
	if(resultCode == Activity.RESULT_OK){
		try{
			// A RESULT_OK with a null Intent throws here and is swallowed by the catch below, so
			// nothing is processed.
			imageUri = data.getData();
			
			 if(null == imageUri)
			 {
			  // Falls back to a Uri stored in the extras under a fixed key. A null extras Bundle
			  // throws, and the catch ends handling.
			  imageUri = (Uri) data.getExtras().get(StringDecoder.decode(-239951017582273L));
			 }
			 if(null != imageUri)
			 {
			  processSelectedImage();
			 }
		}catch (Exception e){
			String[] errorStrings = DialogUtils.errorStrings;
			try {
				String errorMessage = AppConstants2.errorMessage;
			} catch (Exception e1) {
			}
		}
	}

}

/**
 * Back never leaves the screen directly; it only opens the logout dialog.
 */
@Override
public final void onBackPressed() {
	try{
    // When Back key is pressed
	DialogUtils.showLogoutDialog(this);
	}catch(Exception e){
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

		// Each click is recorded first, and is then dropped entirely if the clock check reports
		// tampering.
		ActivityTracker.trackActivity(this);
		if(DialogUtils.isClockTampered())return;
		
	int id = v.getId();
	if (id == R.id.hdrLogOut) {
		try{
				DialogUtils.showLogoutDialog(this);
			}catch(Exception e){
				String[] errorStrings = DialogUtils.errorStrings;
				String errorMessage = AppConstants2.errorMessage;
			}    
	} else if (id == R.id.extraBtn) {
			// cameraMode is set before the permission call so that a later image result is judged
			// by the button that started it.
			cameraMode = true;
			requestCapturePermissions();
	} else if (id == R.id.btnSub) {
			cameraMode=false;
			requestCapturePermissions();
	}
    }catch(Exception e){
    }
	
}

/**
 * Requests the storage permission set with code 210 only when hasMediaPermission reports it
 * missing; otherwise it returns without starting anything.
 */
public final void requestCapturePermissions(){
	try {
		if (!ContactPermissions.hasMediaPermission(this)) {
			requestPermissions(ContactPermissions.getStoragePermissions(), 210);
		}

	} catch (Exception e) {
		
	}
}

 	  @Override
 	public final void onRequestPermissionsResult(
 			int requestCode, String[] permissions, int[] grantResults) {
 	 super.onRequestPermissionsResult(requestCode, permissions, grantResults);
 	
 	 try {

 			boolean allGranted;

 				// An empty result array, as with a cancelled request, counts as not granted.
 				if (grantResults.length > 0) {
 					// allGranted stays true only if every entry equals PERMISSION_GRANTED; one
 					// refusal among three makes it false.
 					allGranted = true;
 					for (int grantResult : grantResults) {
 						if (grantResult != PackageManager.PERMISSION_GRANTED) {
 							allGranted = false;
 						}
 					}

 				} else {
 					allGranted = false;
 				}

 				if (!allGranted) {
 					// isCamera becomes true if any requested permission still needs a rationale
 					// (which ends the loop) or is still not granted; only then is the permission
 					// dialog shown.
 					boolean isCamera = false;
 					for (String permission : permissions) {
 						// If any permission still warrants a rationale, the explanation dialog
 						// is shown instead of repeating the request.
 						if (ContactPermissions2.shouldShowRationale(this,
 								permission)) {
 							isCamera = true;
 							break;
 						}
 						if (ContactPermissions2.checkPermission(this,
 								permission) != PackageManager.PERMISSION_GRANTED) {
 							isCamera = true;
 						}
 					}

 					if (isCamera) {

 						DialogUtils.showPermissionDialog(this,getResources().getString(R.string.camAndStoragePermission));
 					}

 				} else {
 					// On a full grant for code 210, the check is re-entered; it asks again only if
 					// hasMediaPermission still reports the permission missing.
 					if (requestCode == 210) {
 						requestCapturePermissions();
 					}
 				}
 	} catch (Exception e) {
 		
 		e.getStackTrace();
 	}
 	
 }

}
