/*
 * Reads, writes and compares one view attribute, selected by variant. Variant 0 is the primary
 * flag, 1 the text, 2 the state description through ViewApi30, and any other value the secondary
 * flag. shouldUpdateTag tells the caller whether a new value differs from the current one.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

public final class ViewValueProperty extends TagCursorIterator {
    
    public final int variant;
    
    /**
     * Sets the fields inherited from TagCursorIterator, with tagKey stored as its index.
     */
    public ViewValueProperty(int tagKey, Class backingCollection, int expectedModCount, int lastIndex, int variant) {
        super(0);
        this.index = tagKey;
        this.backingCollection = backingCollection;
        this.expectedModCount = expectedModCount;
        this.lastIndex = lastIndex;
        this.variant = variant;
    }
    
    @Override
    public final Object getTagValue(View view) {
        switch (this.variant) {
            case 0:
                return ViewStateAccess.getPrimaryFlag(view);
            case 1:
                return ViewStateAccess.getText(view);
            case 2:
                return ViewApi30.getStateDescription(view);
            default:
                return ViewStateAccess.getSecondaryFlag(view);
        }
    }
    
    @Override
    public final void setTagValue(View view, Object obj) {
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException if the value isn't a Boolean; null passes
                // through to the setter.
                ViewStateAccess.setPrimaryFlag(view, (Boolean) obj);
                return;
            case 1:
                ViewStateAccess.setText(view, (CharSequence) obj);
                return;
            case 2:
                ViewApi30.setStateDescription(view, (CharSequence) obj);
                return;
            default:
                ViewStateAccess.setSecondaryFlag(view, (Boolean) obj);
                return;
        }
    }
    
    @Override
    public final boolean shouldUpdateTag(Object original, Object update) {
        switch (this.variant) {
            case 0:
                // A null flag counts as false, so null and FALSE need no update, while null and
                // TRUE do.
                return !((((Boolean) original) != null && ((Boolean) original).booleanValue()) == (((Boolean) update) != null && ((Boolean) update).booleanValue()));
            case 1:
                // TextUtils.equals treats two nulls as equal and otherwise compares character
                // content, so an equal String and StringBuilder need no update.
                return !TextUtils.equals((CharSequence) original, (CharSequence) update);
            case 2:
                return !TextUtils.equals((CharSequence) original, (CharSequence) update);
            default:
                return !((((Boolean) original) != null && ((Boolean) original).booleanValue()) == (((Boolean) update) != null && ((Boolean) update).booleanValue()));
        }
    }
}
