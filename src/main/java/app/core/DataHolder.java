/*
 * Plain mutable holder for an item list, a BracketedList source and a ConfigEntry, with no logic.
 */
package app.core;

import java.util.ArrayList;

public final class DataHolder {
    public ArrayList items;
    public BracketedList source;
    public ConfigEntry metadata;
}
