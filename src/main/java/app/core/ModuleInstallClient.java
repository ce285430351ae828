/*
 * Configures a Google Play services client for the module install service. It supplies the start
 * action and interface descriptor used to bind, wraps the returned binder, and reports the
 * required features, a minimum APK version and dynamic lookup. The constructor passes all of its
 * arguments unchanged to AccountScopedClient.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ModuleInstallClient extends AccountScopedClient {
  public ModuleInstallClient(Context context, Looper looper, int i, ClientSettings clientSettings, ProgressListener connectionCallbacks, ResultListener6 onConnectionFailedListener) {
    super(context, looper, i, clientSettings, connectionCallbacks, onConnectionFailedListener);
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
  }

  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
  }

  @Override
  public final IInterface createServiceInterface(IBinder binder) {
    // A null binder yields null. A local interface that is already a BinderHandle is reused;
    // otherwise the binder is wrapped in a new BinderHandle with the same descriptor.
    if (binder == null) {
      return null;
    }
    String str = "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    IInterface queryLocalInterface = binder.queryLocalInterface(str);
    if (queryLocalInterface instanceof BinderHandle) {
      return (BinderHandle) queryLocalInterface;
    } else {
      return new BinderHandle(binder, str, 0);
    }
  }

  @Override
  public final RolloutStatus[] getRequiredFeatures() {
    return FeatureRegistry.featureList;
  }

  @Override
  public final int getMinApkVersion() {
    return 17895000;
  }

  @Override
  public final boolean isDynamicLookup() {
    return true;
  }
}
