package app.core;

import java.util.ArrayList;

/** The shared list of parsed entries that ConfigParser reads while it builds a record. */
public final class ListRegistry {
    public static ArrayList items = new ArrayList();

    private ListRegistry() {
    }
}
