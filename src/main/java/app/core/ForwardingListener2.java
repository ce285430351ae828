/*
 * Forwards each onScroll call, with its dy and dragY, to CaptionTextView.setupDropdownLayout for
 * the view given at construction.
 */
package app.core;

public final class ForwardingListener2 extends ForwardingListenerBase {
    public final CaptionTextView delegate;

    public ForwardingListener2(CaptionTextView captionTextView) {
        super(captionTextView);
        this.delegate = captionTextView;
    }

    @Override
    public final void onScroll(int dy, float dragY) {
        CaptionTextView.setupDropdownLayout(this.delegate, dy, dragY);
    }
}
