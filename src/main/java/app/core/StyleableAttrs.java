package app.core;

import com.jalretix.gblkenya.ui.R;

/** The library styleables that the copied views read by index. */
public abstract class StyleableAttrs {
    public static final int[] alertDialog = R.styleable.AlertDialog;
    public static final int[] attributes = R.styleable.ConstraintLayout_Layout;
    public static final int[] itemAttrs = R.styleable.ShapeAppearance;
    public static final int[] styleableIds = R.styleable.Motion;
}
