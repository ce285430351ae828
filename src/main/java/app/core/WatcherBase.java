package app.core;

import android.text.Editable;
import android.text.TextWatcher;

/** A text watcher whose callbacks do nothing until a subclass overrides them. */
public abstract class WatcherBase implements TextWatcher {
    public final int kind;

    public WatcherBase(int kind) {
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
