/*
 * A CodedException subclass passing its string and int unchanged to the base.
 */
package app.core;

public final class NamedIntValue extends CodedException {
    public NamedIntValue(final String s, final int i) {
        super(s, i);
    }
}
