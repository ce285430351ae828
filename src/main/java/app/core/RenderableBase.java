package app.core;

import java.util.Collections;
import java.util.Map;

/** An annotation as rendered: its class name, source, type and argument values. */
public interface RenderableBase {

    FqName getFqName();

    default Object getSource() {
        return null;
    }

    Object getType();

    default Map getAllValueArguments() {
        return Collections.emptyMap();
    }

    default Map getAllValueArguments3() {
        return getAllValueArguments();
    }
}
