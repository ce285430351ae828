package app.core;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The end part of a text field: the end icon button and the delegate that gives it its behaviour.
 * Message2 is the edit text it watches and reasonLabel the watcher it adds to it.
 */
public class EndIconHost extends LinearLayout {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconView;
    public final AccessibilityManager accessibilityManager;
    public final InputWatcher reasonLabel;
    public EditText Message2;
    public EndIconDelegate endIconDelegate;
    public View.OnLongClickListener endIconLongClickListener;
    public AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener;

    public EndIconHost(TextInputLayout textInputLayout) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        Context context = getContext();
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.endIconView = new CheckableImageButton(context);
        addView(this.endIconView);
        this.reasonLabel = new InputWatcher(this);
        // Mode 1 of the clear delegate has no behaviour of its own: the field starts without an
        // end icon action.
        this.endIconDelegate = new ClearEndIconDelegate(this, 1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.touchExplorationListener != null && this.accessibilityManager != null) {
            this.accessibilityManager.addTouchExplorationStateChangeListener(this.touchExplorationListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.touchExplorationListener != null && this.accessibilityManager != null) {
            this.accessibilityManager.removeTouchExplorationStateChangeListener(this.touchExplorationListener);
        }
    }

    public EndIconDelegate getEndIconDelegate() {
        return this.endIconDelegate;
    }

    /** Hooks the delegate's listeners to the edit text, the end icon and accessibility. */
    public void applyDelegate(EndIconDelegate delegate) {
        this.endIconDelegate = delegate;
        if (this.Message2 != null && delegate.getEditTextFocusChangeListener() != null) {
            this.Message2.setOnFocusChangeListener(delegate.getEditTextFocusChangeListener());
        }
        this.endIconView.setOnClickListener(delegate.getClickListener());
        if (this.endIconView.getOnFocusChangeListener() == null && delegate.getFocusChangeListener() != null) {
            this.endIconView.setOnFocusChangeListener(delegate.getFocusChangeListener());
        }
        if (this.touchExplorationListener != null && this.accessibilityManager != null) {
            this.accessibilityManager.removeTouchExplorationStateChangeListener(this.touchExplorationListener);
        }
        this.touchExplorationListener = delegate.getTouchExplorationListener();
        if (this.touchExplorationListener != null && this.accessibilityManager != null && isAttachedToWindow()) {
            this.accessibilityManager.addTouchExplorationStateChangeListener(this.touchExplorationListener);
        }
        refreshEndIcon(delegate.shouldShowEndIcon());
    }

    /** Shows or hides the end icon. */
    public void refreshEndIcon(boolean visible) {
        this.endIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
