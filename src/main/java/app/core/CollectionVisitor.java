/*
 * Declares three operations keyed by FqName: an acceptance test, a lookup through a Transform2
 * finder, and adding into a list under a parent.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

public interface CollectionVisitor {
    boolean accepts(FqName name);

    Collection findAll(FqName name, Transform2 finder);

    void addTo(FqName parent, ArrayList container);
}
