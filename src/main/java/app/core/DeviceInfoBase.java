package app.core;

import java.util.ArrayList;
import java.util.List;

/** The raw data of a fingerprint signal group: its signal rows, each with a stability level (1 stable .. 3 unique). */
public abstract class DeviceInfoBase {

    /** Every signal row of this raw data. */
    public abstract List getRows();

    /**
     * The rows at least as stable as the given level: a row is kept when its stability level is at most the given
     * one, so level 3 keeps every row and level 1 only the stable ones.
     */
    public ArrayList getRowsByCategory(int stabilityLevel) {
        ArrayList rows = new ArrayList();
        for (Object row : getRows()) {
            if (((InfoRowBase) row).stabilityLevel <= stabilityLevel) {
                rows.add(row);
            }
        }
        return rows;
    }
}
