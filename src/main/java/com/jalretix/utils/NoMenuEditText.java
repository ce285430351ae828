/*
 * Builds an EditTarget text field with suggestions and long-click turned off, and selection action
 * modes sent through ActionModeCallback2. On each touch-down it sets a reflected boolean to false.
 * getSelectionStart reports -1 to one caller found by scanning the stack.
 */
package com.jalretix.utils;

import app.core.ActionModeCallback2;
import app.core.EditTarget;
import app.core.StringDecoder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import java.lang.reflect.Field;

public class NoMenuEditText extends EditTarget {


    @Override
    public final boolean isSuggestionsEnabled() {
        // Returning false turns off text suggestions for this field.
        return false;
    }


    public NoMenuEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setCustomSelectionActionModeCallback(new ActionModeCallback2(4));
        setLongClickable(false);

    }


    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // On each press, a boolean field reached by reflection through TextView is set to false.
        // Failures are ignored, and the touch is still handled normally.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                // The first field is read from this view as a TextView; the object it holds has a
                // boolean field, found on a class loaded by name, that is then set.
                Field declaredField = TextView.class.getDeclaredField(StringDecoder.decodeString(-503979837136577L));
                declaredField.setAccessible(true);
                Object obj = declaredField.get(this);
                Field declaredField2 = Class.forName(StringDecoder.decodeString(-504014196874945L)).getDeclaredField(StringDecoder.decodeString(-504108686155457L));
                declaredField2.setAccessible(true);
                declaredField2.set(obj, Boolean.valueOf(false));
            } catch (Exception unused) {
            }
        }
        return super.onTouchEvent(motionEvent);
    }



    @Override
    public int getSelectionStart() {
        // Walks every frame of the current stack; if any method name matches, that caller sees -1
        // (no selection), and all other callers get the real start.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement stackTraceElement : stackTrace) {
            if (stackTraceElement.getMethodName().equals(StringDecoder.decodeString(-504228945239745L))) {
                return -1;
            }
        }
        return super.getSelectionStart();
    }
}
