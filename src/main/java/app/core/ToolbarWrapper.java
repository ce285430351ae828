package app.core;

import androidx.appcompat.widget.Toolbar;

/** Holds the toolbar whose visibility an animation changes. */
public class ToolbarWrapper {
    public final Toolbar toolbar;

    public ToolbarWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
