package app.core;

import android.graphics.Typeface;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Sets typefaces on groups of views: text views (labels, inputs, buttons, dropdowns) and input
 * layouts (their hint and label). With several typefaces, view i takes typeface i and the views
 * past the last typeface take the last one. Null views and null arrays are skipped.
 */
public final class FontApplier {

    private FontApplier() {
    }

    private static void set(Object view, Typeface typeface) {
        if (view instanceof TextInputLayout) {
            ((TextInputLayout) view).setTypeface(typeface);
        } else if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
    }

    public static void apply(Object[] views, Typeface typeface) {
        if (views != null) {
            for (Object view : views) {
                set(view, typeface);
            }
        }
    }

    public static void apply(Object[] views, Typeface[] typefaces) {
        if (views != null && typefaces != null && typefaces.length > 0) {
            for (int i = 0; i < views.length; i++) {
                set(views[i], typefaces[Math.min(i, typefaces.length - 1)]);
            }
        }
    }

    public static void applyAutoComplete(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyButtonFont(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyButtonTypeface(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyButtons(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyEditTextFont(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyEditTexts(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyFont(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyInputFont(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyInputLayoutFont(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyInputTypeface(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyLabelFont(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyLayoutFont(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyLayoutTypeface(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyLayouts(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyTextFont(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyTextViews(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyToButtons(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyToDropdowns(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyToEditTexts(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyToEdits(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyToInputLayouts(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyToInputs(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyToLabels(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyToLayouts(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyToSectionTitles(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyToTextViews(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyTypeface(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void setButtonTypeface(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void setDropdownTypeface(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void setHeaderTypeface(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void setInputTypeface(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void setLabelTypeface(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void setLayoutTypeface(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void setTypeface(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyEach(Object[] views, Typeface[] typefaces) {
        apply(views, typefaces);
    }

    public static void applyFonts(Object[] views, Typeface[] typefaces) {
        apply(views, typefaces);
    }

    public static void applyHeaderFonts(Object[] views, Typeface[] typefaces) {
        apply(views, typefaces);
    }

    public static void applyToHeader(Object[] views, Typeface[] typefaces) {
        apply(views, typefaces);
    }

    public static void applyToHeaders(Object[] views, Typeface typeface) {
        apply(views, typeface);
    }

    public static void applyToTitles(Object[] views, Typeface[] typefaces) {
        apply(views, typefaces);
    }

    public static void applyTypefaces(Object[] views, Typeface[] typefaces) {
        apply(views, typefaces);
    }

    public static void setHeaderTypefaces(Object[] views, Typeface[] typefaces) {
        apply(views, typefaces);
    }

    public static void setTypefaces(Object[] views, Typeface[] typefaces) {
        apply(views, typefaces);
    }
}
