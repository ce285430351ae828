package app.core;

import android.os.IInterface;

/**
 * A binder interface, through IInterface, that reports a version number and returns a config
 * binder.
 */
public interface ConfigService extends IInterface {
   int getVersion();

   BinderInterface getConfig();
}
