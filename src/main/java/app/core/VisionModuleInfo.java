/*
 * Gathers what the vision module needs from the context: the package name and app signature, plus
 * the given options and callbacks. The constructor then schedules two tasks on the Mapper2
 * singleton. One task is built with this instance and the other with the option store. Finally it
 * looks up the version of the "vision-common" module through the static name map. The version is
 * -1 when the map has no entry for that name.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;

public final class VisionModuleInfo {

    public final String moduleName;
    public final HashMap extras = new HashMap();
    /**
     * The version of the specified module, or -1 if no version available.
     */
    public final int moduleVersion;

    public final Task2 dynamicLoader;
    public final Task2 fallbackLoader;
    public static final ModuleNameMap sModuleNames = new ModuleNameMap(1, new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"});
    public final VisionCallbacks callbacks;
    public final InstanceIdStore options;
    public static DynamicModule sLoaderFactory;
    public final String packageName;
    public final String appSignature;


    public VisionModuleInfo(Context paramContext, InstanceIdStore paramInstanceIdStore, VisionCallbacks paramVisionBaseCallbacks) {
        new HashMap<>();
        this.packageName = paramContext.getPackageName();
        this.appSignature = AppSignatureUtil.get(paramContext);
        this.options = paramInstanceIdStore;
        this.callbacks = paramVisionBaseCallbacks;
        // Runs before either loader task is scheduled.
        CameraThreadCheck.ensureZeroInstance();
        this.moduleName = "vision-common";
        // The task is scheduled while the constructor is still running: moduleName and the earlier
        // fields are set, but moduleVersion is not yet assigned.
        this.dynamicLoader = Mapper2.getInstance().schedule(new CallableTask(6, this));
        Mapper2 util = Mapper2.getInstance();
        InstanceIdStore store = paramInstanceIdStore;
        this.fallbackLoader = util.schedule(new ResultCallable(store, 0));
        // When the name is in the map, ModuleVersionResolver resolves the mapped value with false
        // as its last argument.
        this.moduleVersion = sModuleNames.containsKey("vision-common") ? ModuleVersionResolver.resolve(paramContext, (String) sModuleNames.get("vision-common"), false) : -1;
    }

}
