/*
 * Wraps one camera state for display.
 */
package app.core;

import androidx.camera.core.impl.CameraInternal;

public final class Result3 {

    public final CameraInternal.State value;

    public Result3(CameraInternal.State event){
        value = event;
    }

    @Override
    public final String toString() {
        // For a state named OPEN, toString returns [Result: <Value: OPEN>].
        String text = "Value: " + this.value;
        return "[Result: <" + text + ">]";
    }
}
