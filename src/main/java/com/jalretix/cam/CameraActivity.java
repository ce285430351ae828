/*
 * Runs a full-screen camera preview, captures a photo and sends it to a confirmation screen.
 * onCreate inflates the layout and binds every required view. If any view is missing it throws a
 * NullPointerException naming that resource. Otherwise it reads the capture type and title from
 * the intent and wires the header and footer controls to click handlers numbered 0 to 4. onResume
 * starts the camera when media permission is held and otherwise requests it with code 1, and
 * onRequestPermissionsResult either starts the camera, shows a settings dialog or asks once more.
 * onPause stops the controller and clears it, and showPreview hands the bitmap on through a shared
 * global.
 */
package com.jalretix.cam;

import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BaseActivity;
import app.core.CameraCallback;
import app.core.CameraSetup;
import app.core.CameraSetupBuilder;
import app.core.CameraErrorCallback;
import app.core.CameraLifecycleAction;
import app.core.CameraLogger;
import app.core.CameraPreview;
import app.core.CameraLayoutBinding;
import app.core.DialogUtils;
import app.core.FocusMode;
import app.core.LambdaFunction;
import app.core.LensPosition;
import app.core.Operation;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.PipelineConfig;
import app.core.PreLoginNavigator2;
import app.core.ResourceKeys;
import app.core.ScaleMode2;
import app.core.StringDecoder;
import app.core.StringTables2;
import app.core.StringUtils;
import app.core.ViewBinder;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

import io.fotoapparat.view.CameraView;

public class CameraActivity extends BaseActivity  {

    /**
     * Capture type taken from the intent in onCreate. startCamera compares it with captureTypes[7]
     * to pick the front lens, and showPreview forwards it to the next screen.
     */
    public String imagePath;
    public static final int defaultCode = 0;
    /**
     * The camera that is currently running. It is null before the first start and again after each
     * onPause, and startCamera reads null as the signal to build a new one.
     */
    public CameraSetup cameraController;
    /**
     * Outer binding: primaryView is the CameraView, secondaryView the header title, tertiaryView
     * the back image, and quaternaryView a nested binding holding the four footer buttons.
     */
    public CameraLayoutBinding layoutViews;
    /**
     * Becomes true on the first denied permission result. From then on onResume stops requesting,
     * and the result handler re-requests only if the flag was still false before that result.
     */
    private boolean permissionDenied;

    /**
     * Until onCreate reads the intent extra, imagePath holds a decoded default, so startCamera's
     * equals call always has a non-null receiver here.
     */
    public CameraActivity(){
        StringDecoder.decode(-3740701204161L);
        StringDecoder.decode(-3744996171457L);
        StringDecoder.decode(-3749291138753L);
        imagePath = StringDecoder.decode(-3753586106049L);
        StringDecoder.decode(-3757881073345L);
    }

    /**
     * Empty on purpose: the system back action does nothing on this screen, and the header's back
     * image has its own click handler (index 1) instead.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and without attaching; the root is only made the
        // content view once every lookup below has succeeded.
        View root = getLayoutInflater().inflate(R.layout.commoncamlay, null, false);
        int id = R.id.camFooterLay;
        View footer = ViewBinder.findChildViewById(root, id);
        // Any missing view aborts inflation with the id that could not be found
        rootMissing:
        {
            // A missing footer goes to the outer handler while id still holds camFooterLay, so the
            // thrown message names the footer itself.
            if (footer == null) {
                break rootMissing;
            }
            int footerId = R.id.btnContinue;
            // Footer buttons are checked inside this inner block. Breaking out of it resolves
            // footerId through the footer's resources, while breaking rootMissing resolves id
            // through the root's. Each variable is updated just before its lookup so the message
            // names the view that failed.
            footerMissing:
            {
                Button continueButton = (Button) ViewBinder.findChildViewById(footer, footerId);
                if (continueButton == null) {
                    break footerMissing;
                }
                footerId = R.id.btnDeny;
                Button denyButton = (Button) ViewBinder.findChildViewById(footer, footerId);
                if (denyButton == null) {
                    break footerMissing;
                }
                footerId = R.id.btnRetake;
                Button retakeButton = (Button) ViewBinder.findChildViewById(footer, footerId);
                if (retakeButton == null) {
                    break footerMissing;
                }
                LinearLayout footerLayout = (LinearLayout) footer;
                footerId = R.id.mSnapButton;
                Button snapButton = (Button) ViewBinder.findChildViewById(footer, footerId);
                if (snapButton == null) {
                    break footerMissing;
                }
                // The four footer buttons are grouped into a nested binding, which becomes the
                // outer binding's quaternaryView.
                CameraLayoutBinding footerViews = new CameraLayoutBinding(continueButton, denyButton, retakeButton, snapButton, 9);
                id = R.id.camFrame;
                CameraView cameraView = (CameraView) ViewBinder.findChildViewById(root, id);
                if (cameraView == null) {
                    break rootMissing;
                }
                // The surface, container, footer, header and overlay layouts are only checked for
                // presence; they are not kept, because nothing below touches them.
                id = R.id.camSurfLay;
                if ((LinearLayout) ViewBinder.findChildViewById(root, id) == null) {
                    break rootMissing;
                }
                id = R.id.cameraContainer;
                if ((FrameLayout) ViewBinder.findChildViewById(root, id) == null) {
                    break rootMissing;
                }
                id = R.id.ftrLay;
                if ((RelativeLayout) ViewBinder.findChildViewById(root, id) == null) {
                    break rootMissing;
                }
                id = R.id.hdrBack;
                ImageView backButton = (ImageView) ViewBinder.findChildViewById(root, id);
                if (backButton == null) {
                    break rootMissing;
                }
                id = R.id.hdrLay;
                if ((RelativeLayout) ViewBinder.findChildViewById(root, id) == null) {
                    break rootMissing;
                }
                id = R.id.hdrSubLay;
                if ((LinearLayout) ViewBinder.findChildViewById(root, id) == null) {
                    break rootMissing;
                }
                id = R.id.hdrTitle;
                TextView titleView = (TextView) ViewBinder.findChildViewById(root, id);
                if (titleView == null) {
                    break rootMissing;
                }
                id = R.id.overlayBoxView;
                if (ViewBinder.findChildViewById(root, id) == null) {
                    break rootMissing;
                }
                RelativeLayout rootLayout = (RelativeLayout) root;
                layoutViews = new CameraLayoutBinding(rootLayout, footerViews, cameraView, backButton, titleView, 11);

                // setContentView happens after all lookups, so a missing view throws before
                // anything is shown.
                setContentView(rootLayout);


                // Any exception while reading extras or wiring controls is caught and dropped. The
                // screen then stays visible with whatever wiring finished before the failure.
                try {
                    Environment.getExternalStorageDirectory();

                    // The capture type is run through StringUtils.sanitize before use, the same as
                    // the title that follows.
                    imagePath = StringUtils.sanitize(DialogUtils.getStringExtraValue(this, ResourceKeys.imagePathExtra));
                    StringUtils.sanitize(DialogUtils.getStringExtraValue(this, ResourceKeys.auxiliaryExtra));

                    ((TextView) layoutViews.secondaryView).setText(StringUtils.sanitize(DialogUtils.getStringExtraValue(this, ResourceKeys.titleExtra)));

                    ((TextView) layoutViews.secondaryView).setTextColor(getResources().getColor(R.color.white));

                    ((TextView) layoutViews.secondaryView).setTypeface(DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]));

                    ((Button) ((CameraLayoutBinding) layoutViews.quaternaryView).primaryView).setTypeface(DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]));

                    ((Button) ((CameraLayoutBinding) layoutViews.quaternaryView).secondaryView).setOnClickListener(new app.core.ButtonClickListener(this, 0));


                    ((ImageView) layoutViews.tertiaryView).setOnClickListener(new app.core.ButtonClickListener(this, 1));

                    ((Button) ((CameraLayoutBinding) layoutViews.quaternaryView).tertiaryView).setOnClickListener(new app.core.ButtonClickListener(this, 2));


                    ((Button) ((CameraLayoutBinding) layoutViews.quaternaryView).quaternaryView).setOnClickListener(new app.core.ButtonClickListener(this, 3));
                    ((Button) ((CameraLayoutBinding) layoutViews.quaternaryView).primaryView).setOnClickListener(new app.core.ButtonClickListener(this, 4));



                } catch (Exception e) {
                    String[] errorTable = DialogUtils.errorTable;
                    String tag = AppConstants2.TAG;
                }
                // Reached only when every view was found, so the two throws below run only on the
                // failure paths.
                return;
            }
            // The footer-level failure is reported with the name of the button id that was not
            // found.
            String resourceName = footer.getResources().getResourceName(footerId);
            throw new NullPointerException(StringDecoder.decode(-55482172219073L).concat(resourceName));
        }
        // The root-level failure is reported with the name of the last root-level id that was
        // looked up.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(-65790093729473L).concat(resourceName));
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {

            boolean allPermissionsGranted = grantResults.length > 0;
            // Every result must be granted, and an empty grantResults array counts as not granted.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                }
            }
            if (allPermissionsGranted) {
                // With every permission granted, only request code 1 starts the camera; any other
                // code is ignored.
                if (requestCode == 1) {
                    // All permissions granted, you can now use the features that require these permissions
                    startCamera();

                }
                return;
            } else {
                // Captures whether an earlier denial already happened, before the flag is set for
                // this one. Example: on the first denial askedAgain is false and the code asks
                // again; on the second denial askedAgain is true and it does not.
                boolean askedAgain = permissionDenied;
                permissionDenied = true;
                // Permission(s) denied, check if the user has selected "Don't ask again"
                boolean somePermissionPermanentlyDenied = false;
                // A permission counts as permanently denied when no rationale may be shown and the
                // permission is still not granted.
                for (String permission : permissions) {
                    if (!PermissionChecker.shouldShowRationale(this, permission) &&
                            PermissionChecker.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        somePermissionPermanentlyDenied = true;

                    }

                }
                if (somePermissionPermanentlyDenied) {
                    // A permanent denial cannot be re-requested from the app, so the user is shown
                    // a dialog naming camera and storage access instead.
                    String permissionNames = getResources().getString(R.string.camAndStoragePermission);
                    DialogUtils.showPermissionDialog(
                            this,
                            permissionNames);
                    return;
                } else {
                    try {
                        if (!askedAgain && !PermissionUtils.hasMediaPermission(this)) {
                            String[] mediaPermissions = PermissionUtils.getStoragePermissions();
                            // A first denial that can still be asked again is re-requested once with code 1,
                            // which brings the answer back to this method.
                            requestPermissions(mediaPermissions, 1);
                        }
                        return;
                    } catch (Exception e) {
                        String[] errorTable = DialogUtils.errorTable;
                    }
                }
            }
        } catch (Exception e) {
            String[] errorTable = DialogUtils.errorTable;
            String tag = AppConstants2.TAG;
            return;
        }
        // Reached only when the inner catch swallowed an exception during the re-request.
        String tag = AppConstants2.TAG;
    }

    public final void startCamera() {
        try {
            // A granted permission starts the camera just before onResume does; the camera already
            // built is kept, so only one controller holds it.
            if (cameraController != null) {
                return;
            }
            Object preview = layoutViews.primaryView;
            CameraCallback defaultLensPosition;
            // Capture type entry 7 selects the front lens; every other type uses the back lens.
            // Both are wrapped the same way for the builder.
            if (imagePath.equals(StringTables2.captureTypes[7])) {
                boolean zoomOnCam = ResourceKeys.cameraFlags[0];
                defaultLensPosition = new CameraCallback(11, LensPosition.FRONT);
            } else {
                boolean zoomOffCam = ResourceKeys.cameraFlags[1];
                defaultLensPosition = new CameraCallback(11, LensPosition.BACK);
            }
            StringDecoder.decode(-3762176040641L);
            // Settings are gathered on a builder and then read back one by one to build the
            // controller. Error callback and logger keep whatever builder(this) gave them.
            CameraSetupBuilder builder = CameraSetup.builder(this);
            builder.renderer = (CameraView) layoutViews.primaryView;
            builder.scaleType = ScaleMode2.CenterCrop;
            // The configuration is copied with no replacement value, and the copy is stored back
            // on the builder.
            PipelineConfig configuration = PipelineConfig.copy((PipelineConfig) builder.configuration, null, 767);
            builder.configuration = configuration;
            builder.lensPosition = defaultLensPosition;
            LambdaFunction[] focusModes = {
                    new CameraCallback(11, FocusMode.CONTINUOUS_PICTURE),
                    new CameraCallback(11, FocusMode.AUTO),
                    new CameraCallback(11, FocusMode.FIXED)
            };
            // The configuration is copied again with the three focus modes, listed as continuous
            // picture, auto, then fixed. This copy replaces the earlier one on the builder.
            builder.configuration = PipelineConfig.copy(configuration, new CameraCallback(10, focusModes), 1021);

            CameraPreview renderer = (CameraPreview) builder.renderer;
            // The renderer is mandatory. It was set from layoutViews above, so this throws only if
            // the bound camera view is null.
            if (renderer == null) {
                throw new IllegalStateException("CameraRenderer is mandatory.");
            }
            LambdaFunction lensSelector = (LambdaFunction) builder.lensPosition;
            PipelineConfig config = (PipelineConfig) builder.configuration;
            ScaleMode2 scaleType = (ScaleMode2) builder.scaleType;
            CameraErrorCallback errorCallback = (CameraErrorCallback) builder.errorCallback;
            CameraLogger logger = (CameraLogger) builder.logger;
            CameraActivity activity = (CameraActivity) builder.activity;
            CameraSetup controller = new CameraSetup(activity, renderer, lensSelector, scaleType, config, errorCallback, logger);
            // The field is assigned before the start is queued, so a second call that arrives
            // early returns at the null check.
            cameraController = controller;
            CameraLogger.recordMethod();
            // Start the camera on the controller's executor
            CameraLifecycleAction startAction = new CameraLifecycleAction(controller, 0);
            Operation operation = new Operation(startAction);
            controller.executor.execute(operation);
        } catch (Exception e) {
            String[] errorTable = DialogUtils.errorTable;
            String tag = AppConstants2.TAG;
        }


    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // This runs on every resume. onPause stopped and dropped the last controller, so each
            // return to the screen builds a new one in startCamera.
            if (PermissionUtils.hasMediaPermission(this)) {
                startCamera();
                return;
            } else {
                try {
                    // Media permission is already known to be missing here; a new request goes out
                    // only if no denial has been recorded yet.
                    if (!permissionDenied && !PermissionUtils.hasMediaPermission(this)) {
                        String[] mediaPermissions = PermissionUtils.getStoragePermissions();
                        requestPermissions(mediaPermissions, 1);
                    }
                    return;
                } catch (Exception e) {
                    String[] errorTable = DialogUtils.errorTable;
                }
            }
        } catch (Exception e) {
            // An unexpected failure while starting or requesting shows the server error dialog
            // rather than closing the screen.
            DialogUtils.showServerErrorDialog(this);
            String tag = AppConstants2.TAG;
            return;
        }
        String tag = AppConstants2.TAG;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The camera is stopped and released on its own thread when the screen is left; onResume
        // starts a new one.
        if (cameraController != null) {
            // The stop action gets the same controller reference before the field is cleared, so
            // the stop still reaches it after the clear.
            cameraController.executor.execute(new Operation(new CameraLifecycleAction(cameraController, 1)));
            cameraController = null;
        }
    }


    /**
     * Stores the captured bitmap and opens the confirmation screen for it.
     */
    public final void showPreview(Bitmap capturedBitmap) {
        try {
            // The bitmap goes through the GlobalClass singleton, not the intent, so the next
            // screen reads it from there.
            GlobalClass.instance.cachedBitmap = capturedBitmap;
            // The pre-login extra picks which navigator opens the confirmation screen; both get
            // the same titles, capture type and table entry.
            if(!DialogUtils.getBooleanExtraValue(this,ResourceKeys.preLoginExtra)){
                ActivityNavigator.startIdVerificationPreview(getResources().getString(R.string.previewSignaure),getResources().getString(R.string.pleaseConfirmSignature),imagePath, StringTables2.decodedTable30[4],true,this);
            }else{
                PreLoginNavigator2.startIdVerificationPreview(getResources().getString(R.string.previewSignaure),getResources().getString(R.string.pleaseConfirmSignature),imagePath,StringTables2.decodedTable30[4],true,this);
            }
        } catch (Exception e) {
            // Navigation errors are swallowed, leaving the user on the camera screen.
            String[] errorTable = DialogUtils.errorTable;
            String tag = AppConstants2.TAG;
        }
    }


}
