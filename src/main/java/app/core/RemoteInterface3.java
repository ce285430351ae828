/*
 * Marker interface extending IInterface that adds no methods.
 */
package app.core;

import android.os.IInterface;

public interface RemoteInterface3 extends IInterface {}
