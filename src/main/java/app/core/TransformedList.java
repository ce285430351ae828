package app.core;

import java.util.List;

public final class TransformedList extends ArrayValueFactory {
    public final TypeDescriptor transform;

    public TransformedList(List entries, TypeDescriptor transform) {
        super(entries, new providerCode(24, transform));
        this.transform = transform;
    }
}
