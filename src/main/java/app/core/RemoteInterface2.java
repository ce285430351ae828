/*
 * Binder interface type that adds no methods of its own.
 */
package app.core;

import android.os.IInterface;

public interface RemoteInterface2 extends IInterface {
}
