package app.core;

public abstract class PropertyNames {
    /**
     * Both names are created once at class load and shared.
     */
    public static final IdentifierName FIRST_NAME = IdentifierName.identifier("getFirst");

    public static final IdentifierName LAST_NAME = IdentifierName.identifier("getLast");
}
