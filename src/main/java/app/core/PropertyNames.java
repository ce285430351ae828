/*
 * Two shared Name constants, made by Name.identifier from "getFirst" and "getLast".
 */
package app.core;

public abstract class PropertyNames {
    public static final Name FIRST_NAME = Name.identifier("getFirst");

    public static final Name LAST_NAME = Name.identifier("getLast");
}
