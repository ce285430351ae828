/*
 * Text watcher that forwards before- and after-change events to the owner's end icon delegate. The
 * delegate is looked up again on each event, so a replaced delegate gets later events.
 */
package app.core;

import android.text.Editable;

public final class InputWatcher extends WatcherBase {
    public final EndIconHost owner;

    public InputWatcher(EndIconHost owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.owner.getEndIconDelegate().onAfterChange();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.owner.getEndIconDelegate().onBeforeChange();
    }
}
