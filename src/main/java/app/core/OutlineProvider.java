/*
 * Supplies the outline for one of two view kinds, chosen by mode. Mode 0 treats the view as a Chip
 * and copies its drawable's outline. Any other value treats it as a CircleImageView and outlines
 * its border rect as a rounded shape. The stored view is used, not the view passed in.
 */
package app.core;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

public final class OutlineProvider extends ViewOutlineProvider {
    public final int mode;
    public final View view;

    public OutlineProvider(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.mode) {
            case 0:
                ChipShapeDrawable drawable = ((Chip) this.view).chipDrawable;
                if (drawable != null) {
                    drawable.getOutline(outline);
                    return;
                } else {
                    // With no drawable, the outline is made fully transparent instead of being
                    // left unset.
                    outline.setAlpha(0.0f);
                    return;
                }
            default:
                // roundOut turns the float border rect into whole-pixel bounds that contain it.
                Rect rect = new Rect();
                ((CircleImageView) this.view).mBorderRect.roundOut(rect);
                // The corner radius is half the width, so a square rect gives a circle; for
                // example, a rect 40 pixels wide gets a radius of 20.
                outline.setRoundRect(rect, ((float) rect.width()) / 2.0f);
                return;
        }
    }
}
