package app.core;

import java.util.Map;

/** MapWrapper: a holder of a map of defaults (Defaults2.defaults). */
public class MapWrapper {
    public final Map map;

    public MapWrapper(Map a0) { this.map = a0; }
}
