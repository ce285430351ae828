/*
 * Abstract broadcast receiver sharing a process-wide SparseArray of receivers and a request
 * counter that starts at 1.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class BaseReceiver extends BroadcastReceiver {
  public static final SparseArray receivers = new SparseArray();
  public static int requestCounter = 1;
}
