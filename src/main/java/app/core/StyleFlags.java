/*
 * Immutable set of style booleans with parent, next and previous links, built through a
 * constructor whose mask substitutes defaults for chosen arguments. DEFAULT_STYLE is built once at
 * class load, with a second instance as its parent.
 */
package app.core;

public final class StyleFlags {
    public static final StyleFlags DEFAULT_STYLE;
    public final boolean active;
    public final boolean enabled;
    public final boolean hidden;
    public final boolean last;
    public final boolean locked;
    public final StyleFlags next;
    public final StyleFlags parent;
    public final StyleFlags previous;
    public final boolean selected;
    public final boolean visible;

    static {
        // Mask 1023 sets all ten bits, so every argument is ignored: visible, locked and active
        // become true, the other booleans false, and all three links null.
        StyleFlags styleFlags = new StyleFlags(false, false, false, false, false, null, false, null, null, 1023);
        // 988 is 4+8+16+64+128+256+512, leaving bits 1, 2 and 32 clear: visible and locked keep
        // false, parent stays the instance above, and next and previous take that parent.
        DEFAULT_STYLE = new StyleFlags(false, false, false, false, false, styleFlags, false, null, null, 988);
    }

    // Bits 1 to 256 of mask replace the matching argument with its default
    // (next and previous then take parent); bit 512 clears last.
    public StyleFlags(boolean visible, boolean locked, boolean enabled, boolean selected, boolean hidden, StyleFlags parent, boolean active, StyleFlags nextStyle, StyleFlags previousStyle, int mask) {
        boolean activeValue;
        StyleFlags nextValue;
        StyleFlags previousValue;
        if ((mask & 1) != 0) {
            visible = true;
        }
        if ((mask & 2) != 0) {
            locked = true;
        }
        if ((mask & 4) != 0) {
            enabled = false;
        }
        if ((mask & 8) != 0) {
            selected = false;
        }
        if ((mask & 16) != 0) {
            hidden = false;
        }
        if ((mask & 32) != 0) {
            parent = null;
        }
        if ((mask & 64) != 0) {
            activeValue = true;
        } else {
            activeValue = active;
        }
        // next and previous copy parent after bit 32 may have nulled it, so a mask with both 32
        // and 128 gives next null even when a parent was passed.
        if ((mask & 128) != 0) {
            nextValue = parent;
        } else {
            nextValue = nextStyle;
        }
        if ((mask & 256) != 0) {
            previousValue = parent;
        } else {
            previousValue = previousStyle;
        }
        boolean lastValue = (mask & 512) == 0;
        this.visible = visible;
        this.locked = locked;
        this.enabled = enabled;
        this.selected = selected;
        this.hidden = hidden;
        this.parent = parent;
        this.active = activeValue;
        this.next = nextValue;
        this.previous = previousValue;
        this.last = lastValue;
    }
}
