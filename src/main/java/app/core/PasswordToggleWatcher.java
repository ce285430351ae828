/*
 * Watches text typed into a group of password and PIN fields and restyles the end icon of the
 * field that has focus. On each change it walks the edit fields in step with the layouts array and
 * remembers which field holds focus. For a focused field with one of the known ids, it sets the
 * end icon mode, the drawable and a tint taken from the host activity: one color while the field
 * is empty and another once it holds text. Any exception during the walk is swallowed, which
 * silently ends that call.
 */
package app.core;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

public final class PasswordToggleWatcher implements TextWatcher {
    /**
     * Supplies the focused view and the tint colors; if no view has focus when text changes, the
     * walk fails with an exception that is caught.
     */
    public final HostActivity activity;
    /**
     * Holds the focused field found by a walk and keeps it between calls, so if focus moves to a
     * view outside these fields, a later change restyles the last matched one.
     */
    public TextInputEditText currentEdit;
    /**
     * Paired by index with layouts, so the two arrays must have the same order; a layouts array
     * shorter than this one throws inside the walk.
     */
    public final TextInputEditText[] editFields;
    /**
     * View id of the matched focused field; it stays at the int default of zero until the first
     * match and selects the branch below.
     */
    public int focusedId;
    /**
     * Set to each field in turn during the walk.
     */
    public TextInputEditText focusedEdit;
    public TextInputLayout focusedLayout;

    public final TextInputLayout[] layouts;

    /**
     * The host field has type HostActivity, so a BaseActivity passed here must be assignable to
     * it.
     */
    public PasswordToggleWatcher(TextInputLayout[] inputLayoutArr, TextInputEditText[] textInputEditTextArr, BaseActivity securityActivity) {
        // Reads the shared flag and decodes a string; the results are not used.
        boolean[] flags = Constants.flags;
        boolean flagBefore = flags[1];
        StringDecoder.decode(-512797404995265L);
        boolean flagAfter = flags[1];
        this.layouts = inputLayoutArr;
        this.editFields = textInputEditTextArr;
        this.activity = securityActivity;
    }

    /**
     * Works like the other constructor; the Boolean argument is not stored.
     */
    public PasswordToggleWatcher(TextInputLayout[] inputLayoutArr, TextInputEditText[] textInputEditTextArr, Boolean bool, HostActivity hostActivity) {
        // Reads the shared flag and decodes a string; the results are not used.
        boolean[] flags = Constants.flags;
        boolean flagBefore = flags[1];
        StringDecoder.decode(-512801699962561L);
        boolean flagAfter = flags[1];
        this.layouts = inputLayoutArr;
        this.editFields = textInputEditTextArr;
        this.activity = hostActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        HostActivity hostActivity = this.activity;
        int i = 0;
        try {
            // Every field is visited on each change and the styling below runs on every pass, so
            // the focused field's icon is set as many times as there are fields.
            while (i < this.editFields.length) {
                TextInputEditText[] textInputEditTextArr = this.editFields;
                TextInputEditText textInputEditText = textInputEditTextArr[i];
                this.focusedEdit = textInputEditText;
                this.focusedEdit.getText().toString();
                // getCurrentFocus returns null when nothing has focus, which throws on the first
                // pass before any styling, so no icon changes on that call.
                if (hostActivity.getCurrentFocus().getId() == textInputEditText.getId()) {
                    this.focusedId = textInputEditText.getId();
                    this.currentEdit = textInputEditText;
                    this.focusedLayout = this.layouts[i];
                }
                // Uses the focused id as known so far: on passes before the focused field is
                // reached, the id left from an earlier call applies.
                int id = this.focusedId;
                // Each of the eight known ids is handled the same way: end icon mode 1 and the
                // same drawable, with the tint depending only on whether the field is empty. A
                // focused field with any other id is not restyled.
                if (id == R.id.edtCuPwd) {
                    if (this.currentEdit.length() == 0) {
                        // An empty field is tinted with resolveFieldIconColor; from the first
                        // typed character on, resolveFieldIconColorFallback applies, and clearing
                        // the field switches back.
                        this.focusedLayout.setEndIconMode(1);
                        this.focusedLayout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                        this.focusedLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ColorResolver.resolveFieldIconColor(hostActivity)));
                    } else {
                        this.focusedLayout.setEndIconMode(1);
                        this.focusedLayout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                        this.focusedLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ColorResolver.resolveFieldIconColorFallback(hostActivity)));
                    }
                } else if (id == R.id.edtNewPwd) {
                    if (this.currentEdit.length() == 0) {
                        this.focusedLayout.setEndIconMode(1);
                        this.focusedLayout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                        this.focusedLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ColorResolver.resolveFieldIconColor(hostActivity)));
                    } else {
                        this.focusedLayout.setEndIconMode(1);
                        this.focusedLayout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                        this.focusedLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ColorResolver.resolveFieldIconColorFallback(hostActivity)));
                    }
                } else if (id == R.id.edtCNewPwd) {
                    if (this.currentEdit.length() == 0) {
                        this.focusedLayout.setEndIconMode(1);
                        this.focusedLayout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                        this.focusedLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ColorResolver.resolveFieldIconColor(hostActivity)));
                    } else {
                        this.focusedLayout.setEndIconMode(1);
                        this.focusedLayout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                        this.focusedLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ColorResolver.resolveFieldIconColorFallback(hostActivity)));
                    }
                } else if (id == R.id.edtCuTPin) {
                    if (this.currentEdit.length() == 0) {
                        this.focusedLayout.setEndIconMode(1);
                        this.focusedLayout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                        this.focusedLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ColorResolver.resolveFieldIconColor(hostActivity)));
                    } else {
                        this.focusedLayout.setEndIconMode(1);
                        this.focusedLayout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                        this.focusedLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ColorResolver.resolveFieldIconColorFallback(hostActivity)));
                    }
                } else if (id == R.id.edtNewTPin) {
                    if (this.currentEdit.length() == 0) {
                        this.focusedLayout.setEndIconMode(1);
                        this.focusedLayout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                        this.focusedLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ColorResolver.resolveFieldIconColor(hostActivity)));
                    } else {
                        this.focusedLayout.setEndIconMode(1);
                        this.focusedLayout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                        this.focusedLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ColorResolver.resolveFieldIconColorFallback(hostActivity)));
                    }
                } else if (id == R.id.edtCNewTPin) {
                    if (this.currentEdit.length() == 0) {
                        this.focusedLayout.setEndIconMode(1);
                        this.focusedLayout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                        this.focusedLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ColorResolver.resolveFieldIconColor(hostActivity)));
                    } else {
                        this.focusedLayout.setEndIconMode(1);
                        this.focusedLayout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                        this.focusedLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ColorResolver.resolveFieldIconColorFallback(hostActivity)));
                    }
                } else if (id == R.id.edtMPin) {
                    if (this.currentEdit.length() == 0) {
                        this.focusedLayout.setEndIconMode(1);
                        this.focusedLayout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                        this.focusedLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ColorResolver.resolveFieldIconColor(hostActivity)));
                    } else {
                        this.focusedLayout.setEndIconMode(1);
                        this.focusedLayout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                        this.focusedLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ColorResolver.resolveFieldIconColorFallback(hostActivity)));
                    }
                } else if (id == R.id.edtTPin) {
                    if (this.currentEdit.length() == 0) {
                        this.focusedLayout.setEndIconMode(1);
                        this.focusedLayout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                        this.focusedLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ColorResolver.resolveFieldIconColor(hostActivity)));
                    } else {
                        this.focusedLayout.setEndIconMode(1);
                        this.focusedLayout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
                        this.focusedLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(ColorResolver.resolveFieldIconColorFallback(hostActivity)));
                    }
                }
                i++;
            }
        } catch (Exception e) {
            // Errors are ignored; only static fields are read here.
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e1) {
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
