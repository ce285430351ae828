/*
 * Builds enum-ordinal lookup tables in a static block. Each table maps an ordinal to a case number
 * starting at 1, and unlisted ordinals stay 0. The field exposes the ImageView.ScaleType table.
 */
package app.core;

import coil.decode.DataSource;
import coil.size.Scale;

import android.widget.ImageView;

public abstract class ScaleTypeSwitchMap {
    public static final int[] $SwitchMap$_0oooo0$MatchCodeEnum;

    static {
        int[] matchCodeOrdinals = new int[DataSource.values().length];
        try {
            matchCodeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            matchCodeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            matchCodeOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            matchCodeOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        // FIT_START, FIT_CENTER, FIT_END and CENTER_INSIDE map to 1–4; any other scale type, such
        // as CENTER_CROP, stays 0.
        int[] scaleTypeOrdinals = new int[ImageView.ScaleType.values().length];
        try {
            // NoSuchFieldError is caught so that a constant absent from the runtime enum leaves
            // its entry at 0 instead of failing class initialization.
            scaleTypeOrdinals[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeOrdinals[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeOrdinals[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeOrdinals[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$_0oooo0$MatchCodeEnum = scaleTypeOrdinals;
        int[] scaleModeOrdinals = new int[Scale.values().length];
        try {
            scaleModeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleModeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
