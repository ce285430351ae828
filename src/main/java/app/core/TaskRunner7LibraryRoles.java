package app.core;

import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Library steps that stood under the name TaskRunner7 in the first commit, chosen by type: a
 * preference-backed queue write (0), Material's side-sheet settle step (1, SegmentEncoder), CameraX
 * surface and use-case steps, a Tasks continuation, TextInputLayout's end-icon relayout, an
 * intent-result callback and an executor bundle. Moved here, unchanged but for the class name, so
 * that the app's steps in TaskRunner7 compile; it stays out of the build while the library copies
 * it reaches are missing.
 */
public final class TaskRunner7LibraryRoles implements Runnable {
    // Selects which deferred action run() performs on the target.
    public final int type;
    public final Object target;

    public TaskRunner7LibraryRoles(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                final ContainingDeclaration queue = (ContainingDeclaration) this.target;
                // The deque's own lock is held while it is iterated, so other code that takes the
                // same lock cannot change it mid-loop.
                synchronized (((ArrayDeque) queue.pending)) {
                    SharedPreferences.Editor edit = ((SharedPreferences) queue.preferences).edit();
                    String str = (String) queue.prefKey;
                    StringBuilder sb = new StringBuilder();
                    Iterator it = ((ArrayDeque) queue.pending).iterator();
                    // Every entry is followed by the separator, the last one included: "a" and "b"
                    // with "," store "a,b,". An empty deque stores "".
                    while (it.hasNext()) {
                        sb.append((String) it.next());
                        sb.append((String) queue.separator);
                    }
                    // commit() writes to disk synchronously, and it does so while the deque's lock
                    // is still held.
                    edit.putString(str, sb.toString()).commit();
                }
                return;
            case 1:
                SegmentEncoder segmentEncoder = (SegmentEncoder) this.target;
                // The flag is reset on every run, before either branch below is checked.
                segmentEncoder.flag = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) segmentEncoder.source;
                ViewDragger viewDragger = sideSheetBehavior.viewDragHelper;
                // While the dragger is still settling, settleTo is asked again for the same
                // position. Otherwise, a state value of 2 moves the sheet there directly.
                if (viewDragger != null && viewDragger.continueSettling()) {
                    segmentEncoder.settleTo(segmentEncoder.position);
                    return;
                } else if (sideSheetBehavior.state == 2) {
                    sideSheetBehavior.setStateInternal(segmentEncoder.position);
                    return;
                } else {
                    return;
                }
            case 6:
                ((SurfaceOutputConfig) this.target).apply();
                return;
            case 7:
                TypeMap typeMap = (TypeMap) ((Completion) this.target).typeMap;
                // A null map means nothing was registered, so there is nothing to release.
                if (typeMap != null) {
                    Iterator it2 = typeMap.values().iterator();
                    while (it2.hasNext()) {
                        ((MapKey) it2.next()).release();
                    }
                    return;
                }
                return;
            case 8:
                ((Disposable2) this.target).dispose();
                return;
            case 9:
                ((PendingAction) this.target).perform();
                return;
            case 10:
                ((TextInputLayout) this.target).OoooOo0.requestLayout();
                return;
            case 13:
                View view = (View) this.target;
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 14:
                IntentRequest intentRequest = (IntentRequest) this.target;
                intentRequest.intent.getAction();
                // The callback always receives null.
                intentRequest.callback.onResult(null);
                return;
            // Any type outside 0 to 14 treats the target as an ExecutorBundle.
            default:
                ExecutorBundle executorBundle = (ExecutorBundle) this.target;
                // getClass() throws NullPointerException here if the target is null, before the
                // adapter is built.
                executorBundle.getClass();
                ZslCallbackAdapter zslCallbackAdapter = new ZslCallbackAdapter(executorBundle);
                ((Connection) executorBundle.third).enqueue(zslCallbackAdapter);
                return;
        }
    }
}
