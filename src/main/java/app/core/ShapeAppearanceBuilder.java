/*
 * Describes a shape by four corner treatments, four corner sizes and four edges, and turns it or
 * theme attributes into BillerPaymentHandler builders. The no-argument constructor starts every
 * corner as a RoundedCornerShape of size 0 and every edge as InstanceFactory(0). fromAttributes
 * and fromStyle resolve a style and an optional overlay, then fromStyleWithDefault reads
 * per-corner families and sizes, each falling back to a shared value. hasRoundedCorners and
 * isCircle inspect the current fields, and toBuilder hands them to a new builder.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceBuilder {
    public static final RelativeCornerSize DEFAULT_CORNER_SIZE = new RelativeCornerSize(0.5F);
    public DataItem bottomLeftCornerSize;
    public DataItem bottomRightCornerSize;
    public CurveHandler bottomLeftCorner;
    public CurveHandler bottomRightCorner;
    public InstanceFactory leftEdge;
    public InstanceFactory bottomEdge;
    public DataItem topLeftCornerSize;
    public DataItem topRightCornerSize;
    public CurveHandler topLeftCorner;
    public CurveHandler topRightCorner;
    public InstanceFactory topEdge;
    public InstanceFactory rightEdge;

    public ShapeAppearanceBuilder() {
        this.topLeftCorner = new RoundedCornerShape();
        this.topRightCorner = new RoundedCornerShape();
        this.bottomLeftCorner = new RoundedCornerShape();
        this.bottomRightCorner = new RoundedCornerShape();
        this.topLeftCornerSize = new FloatHolder(0.0F);
        this.topRightCornerSize = new FloatHolder(0.0F);
        this.bottomLeftCornerSize = new FloatHolder(0.0F);
        this.bottomRightCornerSize = new FloatHolder(0.0F);
        this.topEdge = new InstanceFactory(0);
        this.rightEdge = new InstanceFactory(0);
        this.bottomEdge = new InstanceFactory(0);
        this.leftEdge = new InstanceFactory(0);
    }

    /**
     * instanceof is used, so subclasses of RoundedCornerShape also count; any other treatment on
     * any corner gives false.
     */
    public final boolean hasRoundedCorners() {
        return this.topRightCorner instanceof RoundedCornerShape &&
                this.topLeftCorner instanceof RoundedCornerShape &&
                this.bottomLeftCorner instanceof RoundedCornerShape &&
                this.bottomRightCorner instanceof RoundedCornerShape;
    }

    /**
     * Reads only the shape style (index 0) and the overlay theme (index 1), each 0 when absent, so
     * the array is recycled before delegating with a zero default size.
     */
    public static BillerPaymentHandler fromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        FloatHolder defaultCornerSize = new FloatHolder(0);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.styleableAttrs22, defStyleAttr, defStyleRes);
        int style = a.getResourceId(0, 0);
        int overlayTheme = a.getResourceId(1, 0);
        a.recycle();
        return fromStyleWithDefault(context, style, overlayTheme, defaultCornerSize);
    }

    public static BillerPaymentHandler fromStyle(Context context, int style, int overlayTheme)
    {
        return fromStyleWithDefault(context, style, overlayTheme, new FloatHolder(0));
    }

    /**
     * Values fall back in two levels. A corner's family defaults to the general family at index 0,
     * and a corner's size defaults to the general size at index 5, which itself defaults to
     * defaultCornerSize. For example, a style setting only an 8dp general size on a density-2
     * screen gives all four corners 16 px; adding a top-left size of 50% changes only that corner,
     * to a relative 0.5.
     */
    public static BillerPaymentHandler fromStyleWithDefault(Context context, int style, int overlayTheme, DataItem defaultCornerSize)
    {
        Context themedContext = new ContextThemeWrapper(context, style);
        // An overlay id of 0 means none; otherwise applyStyle with force true lets the overlay
        // replace values the style already set.
        if (overlayTheme != 0) {
            themedContext.getTheme().applyStyle(overlayTheme, true);
        }
        TypedArray a = themedContext.obtainStyledAttributes(StyleableAttrIds.styleableAttrs32);
        BillerPaymentHandler builder;
        try {
            int cornerFamily = a.getInt(0, 0);
            int cornerFamilyTopLeft = a.getInt(3, cornerFamily);
            int cornerFamilyTopRight = a.getInt(4, cornerFamily);
            int cornerFamilyBottomRight = a.getInt(2, cornerFamily);
            int cornerFamilyBottomLeft = a.getInt(1, cornerFamily);
            DataItem cornerSize = readCornerSize(a, 5, defaultCornerSize);
            DataItem cornerSizeTopLeft = readCornerSize(a, 8, cornerSize);
            DataItem cornerSizeTopRight = readCornerSize(a, 9, cornerSize);
            DataItem cornerSizeBottomRight = readCornerSize(a, 7, cornerSize);
            DataItem cornerSizeBottomLeft = readCornerSize(a, 6, cornerSize);
            // Top-left feeds typeList and action, top-right billerType and value, bottom-right
            // billerName and category, and bottom-left billerId and billerData.
            builder = new BillerPaymentHandler(1);
            builder.typeList = (ElevationUtils.createStrategy(cornerFamilyTopLeft));
            BillerPaymentHandler.clearState((CurveHandler) builder.typeList);
            builder.action = (cornerSizeTopLeft);
            builder.billerType = (ElevationUtils.createStrategy(cornerFamilyTopRight));
            BillerPaymentHandler.clearState((CurveHandler) builder.billerType);
            builder.value = (cornerSizeTopRight);
            builder.billerName = (ElevationUtils.createStrategy(cornerFamilyBottomRight));
            BillerPaymentHandler.clearState((CurveHandler) builder.billerName);
            builder.category = (cornerSizeBottomRight);
            builder.billerId = (ElevationUtils.createStrategy(cornerFamilyBottomLeft));
            BillerPaymentHandler.clearState((CurveHandler) builder.billerId);
            builder.billerData = (cornerSizeBottomLeft);
        } finally {
            a.recycle();
        }
        return builder;
    }

    /**
     * A TYPE_DIMENSION value is converted to whole pixels. A TYPE_FRACTION value has base 1, so
     * 50% gives 0.5. Any other type, or no value, returns the default.
     */
    public static DataItem readCornerSize(TypedArray a, int index, DataItem defaultValue)
    {
        TypedValue value = a.peekValue(index);
        if (value != null) {
            if (value.type == TypedValue.TYPE_DIMENSION) {
                return new FloatHolder(TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
            }
            if (value.type == TypedValue.TYPE_FRACTION) {
                return new RelativeCornerSize(value.getFraction(1.0F, 1.0F));
            }
        }
        return defaultValue;
    }

    /**
     * Assigns references rather than copies, so the builder and this instance share the same
     * corner, size and edge objects.
     */
    public final BillerPaymentHandler toBuilder()
    {
        BillerPaymentHandler builder = new BillerPaymentHandler();
        builder.typeList = this.topLeftCorner;
        builder.billerType = this.topRightCorner;
        builder.billerName = this.bottomLeftCorner;
        builder.billerId = this.bottomRightCorner;
        builder.action = this.topLeftCornerSize;
        builder.value = this.topRightCornerSize;
        builder.category = this.bottomLeftCornerSize;
        builder.billerData = this.bottomRightCornerSize;
        builder.billerParams = this.topEdge;
        builder.billerStore = this.rightEdge;
        builder.response = this.bottomEdge;
        builder.request = this.leftEdge;
        return builder;
    }

    @Override
    public final String toString()
    {
        return "[" + this.topLeftCornerSize + ", " + this.topRightCornerSize + ", " + this.bottomLeftCornerSize + ", " + this.bottomRightCornerSize + "]";
    }

    /**
     * Returns true only when all three tests pass. Every edge must be exactly InstanceFactory,
     * since getClass().equals rejects subclasses. The four sizes, resolved against bounds, must be
     * equal as floats, so 10.0 and 10.000001 differ. Every corner must also be rounded.
     * hasRoundedCorners runs only when the first two tests pass.
     */
    public final boolean isCircle(RectF bounds)
    {
        boolean allEdges = this.leftEdge.getClass().equals(InstanceFactory.class) &&
                this.rightEdge.getClass().equals(InstanceFactory.class) &&
                this.topEdge.getClass().equals(InstanceFactory.class) &&
                this.bottomEdge.getClass().equals(InstanceFactory.class);

        float topLeftSize = this.topLeftCornerSize.getCornerSize(bounds);
        boolean allCornerSizes = this.topRightCornerSize.getCornerSize(bounds) == topLeftSize &&
                this.bottomRightCornerSize.getCornerSize(bounds) == topLeftSize &&
                this.bottomLeftCornerSize.getCornerSize(bounds) == topLeftSize;

        return (!allEdges || !allCornerSizes) ? false : hasRoundedCorners();
    }

    /**
     * Leaves all twelve fields null, so they must be assigned before isCircle, which dereferences
     * every edge and size.
     */
    public ShapeAppearanceBuilder(int i) {
    }
}
