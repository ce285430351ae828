/*
 * Pairs a name with an integer code; both are fixed at construction.
 */
package app.core;

public final class NamedCode {
    public final int code;
    public final String name;

    public NamedCode(String name, int code) {
        this.code = code;
        this.name = name;
    }
}
