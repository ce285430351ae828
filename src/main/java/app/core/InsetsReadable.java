package app.core;

/** A declaration with a visibility, a modality and a class descriptor it belongs to. */
public interface InsetsReadable {

    default BillerConfig getBillerConfig() {
        throw new UnsupportedOperationException(getClass().getName() + " has no visibility");
    }

    default InsetsTypeHolder getInsets() {
        throw new UnsupportedOperationException(getClass().getName() + " has no modality");
    }

    default ClassDescriptor2 getDescriptor2() {
        throw new UnsupportedOperationException(getClass().getName() + " has no class descriptor");
    }
}
