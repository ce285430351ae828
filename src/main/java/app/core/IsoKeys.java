/*
 * Holds one shared, fixed list of the three ISO key strings, built once when the class loads.
 */
package app.core;

import java.util.List;

public abstract class IsoKeys {
    public static final List ISO_KEYS = ListUtils2.listOf(new String[]{"iso", "iso-speed", "nv-picture-iso"});

}
