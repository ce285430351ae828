package app.core;

/** The app's key tables (ResourceKeys) under the name the card list's confirmation reads. */
public abstract class DialogActions extends ResourceKeys {
}
