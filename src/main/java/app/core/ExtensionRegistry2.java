package app.core;

import java.util.HashMap;
import java.util.Map;

/** The extensions known to a parse, found by containing message type and field number. */
public final class ExtensionRegistry2 {

    /** Read by classes that need this one initialised first. */
    public static final int defaultState = 0;

    public final Map extensionsByNumber = new HashMap();

    public final void add(EnumFieldAccessor extension) {
        extensionsByNumber.put(new MessageKey(extension.descriptor.order, extension.containingDefault), extension);
    }
}
