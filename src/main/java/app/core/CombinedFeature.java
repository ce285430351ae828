package app.core;

/** A reflected feature backed by a property. */
public interface CombinedFeature {

    default Object getProperty() {
        throw new UnsupportedOperationException(getClass().getName() + " has no property");
    }
}
