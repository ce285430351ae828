/*
 * Reacts to lifecycle events in one of three ways chosen by kind. Kind 0 cancels pending input on
 * the activity's window at ON_STOP, kind 1 hands events to LifecycleHelper, and any other kind
 * keeps StatefulHost.isStarted in step with ON_START and ON_STOP.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;
import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class WindowLifecycleObserver implements LifecycleEventObserver {
	public final int kind;
	public final Object target;

	public WindowLifecycleObserver(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	public void onStateChanged(LifecycleOwner lifecycleProvider, Lifecycle.Event event) {
		switch (kind) {
			case 0: {
				Activity activity = (HostActivity) target;

				if (event == Lifecycle.Event.ON_STOP) {
					Window window = activity.getWindow();
					if (window != null) {
						// peekDecorView returns null rather than creating a decor view, so a
						// window whose decor view does not exist yet is skipped.
						View view = window.peekDecorView();
						if (view != null) {
							view.cancelPendingInputEvents();
						}
					}
				}
				return;
			}

			case 1: {
				LifecycleHelper.handleEvent((HostActivity)this.target, lifecycleProvider, event);
				return;
			}

			default: {
				StatefulHost host = (StatefulHost)this.target;
				Preconditions2.checkParameterIsNotNull(host, "this$0");

				if (event == Lifecycle.Event.ON_START) {
					((StatefulHost)host).isStarted = true;
				} else if (event == Lifecycle.Event.ON_STOP) {
					((StatefulHost)host).isStarted = false;
				}

			}
		}
	}
}
