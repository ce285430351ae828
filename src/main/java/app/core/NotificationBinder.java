/*
 * An interface that extends Android's IInterface and adds no members of its own.
 */
package app.core;

import android.os.IInterface;

public interface NotificationBinder
extends IInterface {
}
