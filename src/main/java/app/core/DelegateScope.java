/*
 * Builder subclass that adds nothing and passes its FieldType3 to AbstractMessageBuilder.
 */
package app.core;

public final class DelegateScope extends AbstractMessageBuilder {
    public DelegateScope(FieldType3 fieldType) {
        super(fieldType);
    }
}
