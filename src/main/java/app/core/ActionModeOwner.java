package app.core;

/** The owner of an action mode, as QrBarcodeGenerator's owner constructor keeps it (as its content). */
public interface ActionModeOwner {
}
