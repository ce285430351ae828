package app.core;

import java.util.*;

/** MapSource: written from what its callers use. */
public class MapSource {
    public null. remove(Object a0) { return null; }
    public Map delegateMap() { return null; }
}
