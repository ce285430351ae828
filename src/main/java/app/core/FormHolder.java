package app.core;

import android.app.Dialog;

/**
 * A reason-picker sheet of a form: its binding (whose title slot holds the form it fills) and its
 * dialog.
 */
public final class FormHolder {
    public Binding binding;
    public Dialog dialog;

    public static final class Binding {
        public Object tvTitle;
    }
}
