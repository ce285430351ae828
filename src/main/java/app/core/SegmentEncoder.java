/*
 * One class plays several roles, chosen by kind. Kind 0 wraps a BottomSheetBehavior and kind 2 a
 * SideSheetBehavior, each with a payload task built around this instance. Kind 3 is empty, and
 * kind 4 links another encoder with rollout configs, a flag and a version number. For the sheet
 * kinds, scheduleUpdate stores the latest position and posts the task on the view's animation
 * frame only while flag is clear.
 */
package app.core;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public final class SegmentEncoder {

    public final int kind;
    public Object source;
    public Object payload;
    public boolean flag;
    public int position;

    public SegmentEncoder(BottomSheetBehavior behavior) {
        kind = 0;
        this.source = behavior;
        payload = new TaskRunner2(4, this);
    }

    public SegmentEncoder(SideSheetBehavior hideSideSheetTask) {
        kind = 2;
        this.source = hideSideSheetTask;
        payload = new TaskRunner7LibraryRoles(1, this);
    }

    public SegmentEncoder() {
        kind = 3;
    }


    public SegmentEncoder(SegmentEncoder encoderHighLevel, RolloutStatus[] rolloutConfigsArr, boolean isGs1, int versionNumber) {
        kind = 4;
        this.source = encoderHighLevel;
        this.payload = rolloutConfigsArr;
        // The flag is true only when isGs1 holds and the config array is non-null.
        this.flag = isGs1 && rolloutConfigsArr != null;
        this.position = versionNumber;
    }

    public SegmentEncoder copy() {
        Preconditions4.checkState("execute parameter required", ((ExecuteParams) this.payload) != null);
        return new SegmentEncoder(this, (RolloutStatus[]) this.source, this.flag, this.position);
    }

    public void scheduleUpdate(int value) {
        switch (this.kind) {
            case 0:
                // Does nothing while the sheet has no view reference or that reference yields no
                // view.
                if (((BottomSheetBehavior) this.source).viewRef != null && ((BottomSheetBehavior) this.source).viewRef.get() != null) {
                    this.position = value;
                    // Repeated calls are merged. For example, calls with 10, 20 and 30 before the
                    // frame runs post once and leave position at 30.
                    if (!this.flag) {
                        ((View) ((BottomSheetBehavior) this.source).viewRef.get()).postOnAnimation((TaskRunner2) this.payload);
                        this.flag = true;
                        return;
                    }
                    return;
                }
                return;
            // Every kind other than 0 takes the side-sheet path, so only kind 0 and kind 2
            // instances can call this; other kinds hold a null source or a source of another type.
            default:
                if (((SideSheetBehavior) this.source).viewRef != null && ((SideSheetBehavior) this.source).viewRef.get() != null) {
                    this.position = value;
                    if (!this.flag) {
                        ((View) ((SideSheetBehavior) this.source).viewRef.get()).postOnAnimation((TaskRunner7LibraryRoles) this.payload);
                        this.flag = true;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
