/*
 * MovementMethod that moves the cursor to the start when attached and otherwise reacts to nothing.
 * Every key, touch, trackball and generic-motion handler returns false, so the TextView treats the
 * event as not consumed. Arbitrary selection is refused.
 */
package app.core;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

public final class NoOpMovementMethod implements MovementMethod
{
    public static NoOpMovementMethod DEFAULT;
    public static NoOpMovementMethod ALTERNATE;
    public final int kind;

    public NoOpMovementMethod(int kind)
    {
        this.kind = kind;
    }

    // These methods need not do anything
    private void onPressAt(TextView view, Spannable text, int offset) {}
    private void onReleaseAt(TextView view, Spannable text, int offset) {}

    @Override
    public void onTakeFocus(TextView view, Spannable text, int direction)
    {
        int mode = kind;
    }

    @Override
    public boolean canSelectArbitrarily()
    {
        return false;
    }

    @Override
    public void initialize(TextView view, Spannable text)
    {
        // On initialize, the selection collapses to offset 0, which puts the cursor before the
        // first character.
        Selection.setSelection(text, 0);
    }

    @Override
    public boolean onKeyDown(TextView view, Spannable text, int keyCode, KeyEvent event)
    {
        return false;
    }

    @Override
    public boolean onKeyUp(TextView view, Spannable text, int keyCode, KeyEvent event)
    {
        return false;
    }

    @Override
    public boolean onKeyOther(TextView view, Spannable text, KeyEvent event)
    {
        return false;
    }

    @Override
    public boolean onTouchEvent(TextView view, Spannable text, MotionEvent event)
    {
        return false;
    }

    @Override
    public boolean onTrackballEvent(TextView view, Spannable text, MotionEvent event)
    {
        return false;
    }

    @Override
    public boolean onGenericMotionEvent(TextView view, Spannable text, MotionEvent event)
    {
        return false;
    }
}
