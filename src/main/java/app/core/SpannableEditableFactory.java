/*
 * Editable factory that builds editables of the class held in editableClass through
 * SpannableBuilder.create, falling back to the platform default whenever that field is null.
 */
package app.core;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

public final class SpannableEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile SpannableEditableFactory instance;
    public static Class editableClass;

    public SpannableEditableFactory() {
    }

    @Override
    public final Editable newEditable(CharSequence source) {
        Class clazz = editableClass;
        return clazz != null ? SpannableBuilder.create(clazz, source) : super.newEditable(source);
    }
}
