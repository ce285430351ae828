package app.core;

import android.view.View;

/**
 * Exposes one View float property, chosen by axis, as a FloatProperty, so alpha, scale or rotation
 * can be read and written through one interface.
 */
public final class ViewFloatProperty extends FloatProperty {
    public final int axis;

    public ViewFloatProperty(int rotation) {
        this.axis = rotation;
    }

    @Override
    public final float getValue(Stateful target) {
        // Mapping: 0 is alpha, 1 scaleX, 2 scaleY, 3 rotation, 4 rotationX, and any other value
        // rotationY. setValue uses the same mapping, so the two switches must be changed together.
        // Targets that are not Views fail on the cast.
        switch (axis) {
            case 0:
                return ((View) target).getAlpha();
            case 1:
                return ((View) target).getScaleX();
            case 2:
                return ((View) target).getScaleY();
            case 3:
                return ((View) target).getRotation();
            case 4:
                return ((View) target).getRotationX();
            default:
                return ((View) target).getRotationY();
        }
    }

    @Override
    public final void setValue(Stateful target, float transX) {
        switch (axis) {
            case 0:
                ((View) target).setAlpha(transX);
                break;
            case 1:
                ((View) target).setScaleX(transX);
                break;
            case 2:
                ((View) target).setScaleY(transX);
                break;
            case 3:
                ((View) target).setRotation(transX);
                break;
            case 4:
                ((View) target).setRotationX(transX);
                break;
            default:
                ((View) target).setRotationY(transX);
                break;
        }
    }
}
