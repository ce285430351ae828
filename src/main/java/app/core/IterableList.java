package app.core;

/** IterableList: written from what its callers use. */
public class IterableList {
    public android.content.SharedPreferences items;
}
