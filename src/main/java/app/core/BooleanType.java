/*
 * Supplies a shared MessageMatcher named "Boolean" that uses TypeConstants.booleanTransform.
 */
package app.core;

public final class BooleanType extends MessageMatcher {
    public static final BooleanType INSTANCE = new BooleanType("Boolean", TypeConstants.booleanTransform);

    public BooleanType(String name, Transform2 transform) {
        super(name, transform);
    }
}
