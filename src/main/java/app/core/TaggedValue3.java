/*
 * ContentHolder subtype whose constructor passes its int and object unchanged to the superclass.
 */
package app.core;

public final class TaggedValue3 extends ContentHolder {
    public TaggedValue3(int n, Object object) {
        super(n, object);
    }
}
