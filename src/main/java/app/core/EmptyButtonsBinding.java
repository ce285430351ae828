package app.core;

import android.widget.Button;

/** Binding of the extra button row (emptyBtnLay) of the identity screens: its button extraBtn, read as galleryButton. */
public final class EmptyButtonsBinding {
    public final int kind;
    public final Button galleryButton;

    public EmptyButtonsBinding(int kind, Button galleryButton) {
        this.kind = kind;
        this.galleryButton = galleryButton;
    }
}
