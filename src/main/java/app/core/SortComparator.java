package app.core;

import java.util.Comparator;

/**
 * The orderings that lists are sorted by, chosen by kind: 4 the biller form's fields (FieldDef) by
 * their order, 10 texts alphabetically, 11 and 12 apps (AppDescriptor2) by their value.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (this.kind) {
            case 4:
                return Integer.compare(((FieldDef) first).order, ((FieldDef) second).order);
            case 10:
                return ((String) first).compareTo((String) second);
            default:
                return ((AppDescriptor2) first).value.compareTo(((AppDescriptor2) second).value);
        }
    }
}
