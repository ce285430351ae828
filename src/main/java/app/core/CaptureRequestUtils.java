/*
 * Static helpers for Android views and Camera2 capture requests. The main path is
 * createCaptureRequest. It resolves the config's surfaces and picks a template. It then applies
 * settings in a fixed order: capture intent, target FPS range, stabilization, JPEG orientation and
 * quality, and finally every generic option through applyParameters. Targets and the tag are added
 * last. Because a later set on the builder overwrites an earlier one, a generic option with the
 * same key replaces a value set in an earlier step. createRequestForTemplate is a shorter path
 * that applies only the capture intent and the options.
 */
package app.core;

import android.content.Context;
import android.graphics.PorterDuff;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;
import android.util.Range;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;

public abstract class CaptureRequestUtils {

    /**
     * Scales by the display density through TypedValue.applyDimension, so 8 dp at a density of 2.0
     * gives 16.0 px; the float result is not rounded.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Takes a snapshot of the view's relative padding (start and end, not left and right) before
     * any insets are applied, and hands it to the StateHolder2 installed as the view's insets
     * listener, together with the owner and the value 20.
     */
    public static void setupInsetsPadding(View view, InsetsListenerOwner insetsListenerOwner) {
        int i = view.getPaddingStart();
        int j = view.getPaddingTop();
        int k = view.getPaddingEnd();
        int l = view.getPaddingBottom();
        IntRect padding = new IntRect();
        padding.start = i;
        padding.top = j;
        padding.end = k;
        padding.bottom = l;
        StateHolder2 stateHolder = new StateHolder2(insetsListenerOwner, 20, padding);
        WeakHashMap weakhashmap = ViewTags.tags;
        WindowInsetsSupport.setWindowInsetsListener(view, stateHolder);
        // An attached view asks for an insets pass at once and returns; a detached view instead
        // gets an InsetsRequestListener registered on its attach state.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
            return;
        }
        view.addOnAttachStateChangeListener(new InsetsRequestListener());
    }

    /**
     * Prefers the android.R.id.content view under the root. Otherwise it returns the root when
     * that root is a ViewGroup other than viewRoot, and null in any other case, for example when
     * viewRoot is its own root and has no content child.
     */
    public static ViewGroup findContentView(ViewRoot viewRoot) {
        View rootView = viewRoot.getRootView();
        ViewGroup modernRoot = (ViewGroup) rootView.findViewById(android.R.id.content);
        if (modernRoot != null)
            return modernRoot;
        if (rootView != viewRoot && rootView instanceof ViewGroup) {
            return (ViewGroup) rootView;
        }
        return null;
    }

    /**
     * Codes 3, 5, 9, 14, 15 and 16 map to SRC_OVER, SRC_IN, SRC_ATOP, MULTIPLY, SCREEN and ADD.
     * Any other code, such as 0 or 10, returns the fallback unchanged, even when the fallback is
     * null.
     */
    public static PorterDuff.Mode toPorterDuffMode(int mode, PorterDuff.Mode or) {
        if (mode != 3) {
            if (mode != 5) {
                if (mode != 9) {
                    switch (mode) {
                        case 14:
                            return PorterDuff.Mode.MULTIPLY;
                        case 15:
                            return PorterDuff.Mode.SCREEN;
                        case 16:
                            return PorterDuff.Mode.ADD;
                        default:
                            return or;
                    }
                }
                return PorterDuff.Mode.SRC_ATOP;
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }

    /**
     * Each option's token is used as the CaptureRequest key. If the builder rejects a key with
     * IllegalArgumentException, that option is logged and skipped, and the remaining options are
     * still applied.
     */
    public static void applyParameters(CaptureRequest.Builder requestBuilder, OptionsBundle optionsBundle) {
        Config2 config = ContentHolder.createFromListener(optionsBundle).build();
        Iterator iterator = config.listOptions().iterator();
        while (iterator.hasNext()) {
            CaptureRequestOption option = (CaptureRequestOption) iterator.next();
            CaptureRequest.Key key = option.token;
            try {
                requestBuilder.set(key, config.retrieveOption(option));
                // On success the loop continues here, so the error log below runs only for a
                // rejected key.
                continue;
            } catch (IllegalArgumentException e) {
                Objects.toString(key);
            }
            LogUtil.logError("Camera2CaptureRequestBuilder");
        }
    }

    /**
     * Template type 3 with stillCapture set writes intent 1, and type 4 with videoSnapshot set
     * writes intent 2. Every other combination writes nothing and leaves the template's own
     * intent. captureFlags must be non-null on every path, because each branch reads a field of it
     * or calls getClass on it.
     */
    public static void applyCaptureIntent(CaptureRequest.Builder requestBuilder, int capType, CaptureFlags captureFlags) {
        Map captureIntentMap;
        if (capType == 3 && captureFlags.stillCapture) {
            HashMap intents = new HashMap();
            intents.put(CaptureRequest.CONTROL_CAPTURE_INTENT, 1);
            captureIntentMap = Collections.unmodifiableMap(intents);
        } else {
            if (capType != 4) {
                captureFlags.getClass();
                captureIntentMap = Collections.EMPTY_MAP;
            } else if (captureFlags.videoSnapshot) {
                HashMap intents = new HashMap();
                intents.put(CaptureRequest.CONTROL_CAPTURE_INTENT, 2);
                captureIntentMap = Collections.unmodifiableMap(intents);
            } else {
                captureIntentMap = Collections.EMPTY_MAP;
            }
        }
        Iterator i = captureIntentMap.entrySet().iterator();
        while (true) {
            if (!i.hasNext()) break;
            Map.Entry entry = (Map.Entry) i.next();
            requestBuilder.set((CaptureRequest.Key) entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns null when the device is null or the config lists no surfaces. It throws
     * IllegalArgumentException when a listed surface has no entry in configuredSurfaceMap, and
     * this check runs before any builder is created. usePreviewTemplate matters only for the
     * zero-shutter-lag fallback.
     */
    public static CaptureRequest createCaptureRequest(CaptureConfig captureConfig, CameraDevice cameraDevice, HashMap configuredSurfaceMap, boolean usePreviewTemplate, CaptureFlags captureFlags) throws CameraAccessException {
        CaptureRequest captureRequest = null;
        if (cameraDevice == null) {
            return null;
        }
        List collection = Collections.unmodifiableList(captureConfig.surfaces);
        ArrayList csList = new ArrayList();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            DeferrableSurface deferrableSurface = (DeferrableSurface) it.next();
            Surface surface = (Surface) configuredSurfaceMap.get(deferrableSurface);
            if (surface != null) {
                csList.add(surface);
            } else {
                throw new IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap");
            }
        }
        if (!csList.isEmpty()) {
            int templateId = captureConfig.templateType;
            CaptureMetadata captureMetadata;
            CaptureRequest.Builder captureBuilder;
            // The zero-shutter-lag template becomes a reprocess request only when a
            // TotalCaptureResult is present. Otherwise it falls back to TEMPLATE_PREVIEW or
            // TEMPLATE_STILL_CAPTURE.
            if (templateId == CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG && (captureMetadata = captureConfig.captureMetadata) != null && captureMetadata.getCaptureResult() instanceof TotalCaptureResult) {
                LogUtil.isLoggable("Camera2CaptureRequestBuilder", Log.DEBUG);
                captureBuilder = cameraDevice.createReprocessCaptureRequest((TotalCaptureResult) captureMetadata.getCaptureResult());
            } else {
                LogUtil.isLoggable("Camera2CaptureRequestBuilder", Log.DEBUG);
                if (templateId == CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG) {
                    captureBuilder = cameraDevice.createCaptureRequest(usePreviewTemplate ? CameraDevice.TEMPLATE_PREVIEW : CameraDevice.TEMPLATE_STILL_CAPTURE);
                } else {
                    captureBuilder = cameraDevice.createCaptureRequest(templateId);
                }
            }
            applyCaptureIntent(captureBuilder, templateId, captureFlags);
            // Starts from the default range and takes TARGET_FPS_RANGE when the bundle holds it. A
            // missing option throws IllegalArgumentException, which is caught so the default
            // stays.
            Object fpsRange = DefaultValues3.defaultFpsRange;
            OptionsBundle options = captureConfig.options;
            try {
                fpsRange = options.retrieveOption(CaptureConfig.TARGET_FPS_RANGE);
            } catch (IllegalArgumentException e) {
            }
            Range range = (Range) fpsRange;
            Objects.requireNonNull(range);
            Object targetFpsRange = DefaultValues3.defaultFpsRange;
            // Only a range that differs from the default is written, so a config that keeps the
            // default leaves the template's AE range alone. The option is read a second time with
            // the same fallback and gives the same range.
            if (!range.equals(targetFpsRange)) {
                CaptureRequest.Key key = CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE;
                try {
                    targetFpsRange = options.retrieveOption(CaptureConfig.TARGET_FPS_RANGE);
                } catch (IllegalArgumentException e) {
                }
                Range targetRange = (Range) targetFpsRange;
                Objects.requireNonNull(targetRange);
                captureBuilder.set(key, targetRange);
            }
            // Mode 1 on either side wins and writes 0. Otherwise preview mode 2 takes precedence
            // over video mode 2.
            if (captureConfig.getVideoStabilizationMode() == 1 || captureConfig.getPreviewStabilizationMode() == 1) {
                captureBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 0);
            } else {
                if (captureConfig.getPreviewStabilizationMode() == 2) {
                    captureBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 2);
                } else if (captureConfig.getVideoStabilizationMode() == 2) {
                    captureBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 1);
                }
            }
            // JPEG keys are set only when present in the option map. JPEG_QUALITY takes a Byte, so
            // byteValue narrows the Integer: 95 stays 95, while 200 wraps to -56.
            TreeMap optionMap = options.optionMap;
            if (optionMap.containsKey(CaptureConfig.JPEG_ORIENTATION_OPTION)) {
                captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, (Integer) options.retrieveOption(CaptureConfig.JPEG_ORIENTATION_OPTION));
            }
            if (optionMap.containsKey(CaptureConfig.JPEG_QUALITY_OPTION)) {
                captureBuilder.set(CaptureRequest.JPEG_QUALITY, ((Integer) options.retrieveOption(CaptureConfig.JPEG_QUALITY_OPTION)).byteValue());
            }
            // Generic options run last, so an option naming a key set above, including the capture
            // intent or the FPS range, overwrites it.
            applyParameters(captureBuilder, options);
            Iterator it2 = csList.iterator();
            while (it2.hasNext()) {
                captureBuilder.addTarget((Surface) it2.next());
            }
            captureBuilder.setTag(captureConfig.tag);
            return captureBuilder.build();
        }
        return captureRequest;
    }

    /**
     * Uses the template type exactly as given, with no zero-shutter-lag fallback, no targets, and
     * no FPS, stabilization or JPEG handling. Only the capture intent and then the options are
     * applied.
     */
    public static CaptureRequest createRequestForTemplate(CaptureConfig captureConfig, CameraDevice cameraDevice, CaptureFlags captureFlags) throws CameraAccessException {
        if (cameraDevice == null) {
            return null;
        }
        LogUtil.isLoggable("Camera2CaptureRequestBuilder", Log.DEBUG);
        int templateType = captureConfig.templateType;
        CaptureRequest.Builder requestBuilder = cameraDevice.createCaptureRequest(templateType);
        applyCaptureIntent(requestBuilder, templateType, captureFlags);
        applyParameters(requestBuilder, captureConfig.options);
        return requestBuilder.build();
    }
}
