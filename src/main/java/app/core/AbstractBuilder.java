package app.core;

/**
 * Base of the builders of extendable messages: besides the message fields it holds the
 * extension fields. The set starts as the shared empty set and is copied on the first write;
 * building hands it to the message (ExtendableMessage), which freezes it.
 */
public abstract class AbstractBuilder extends MessageBase {
    public FieldSet fields = FieldSet.DEFAULT_INSTANCE;
    public boolean mutable;

    /** Copies the extensions set in other into this builder's extensions. */
    public final void mergeExtensionFields(ExtendableMessage other) {
        if (!this.mutable) {
            this.fields = this.fields.clone();
            this.mutable = true;
        }
        this.fields.mergeFrom(other.fields);
    }
}
