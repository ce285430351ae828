package app.core;

import java.util.Collection;
import java.util.List;

/**
 * A callable member that can be copied into another class: it knows the members it overrides,
 * its kind (1 declaration, 2 fake override, ...) and its value parameters.
 */
public interface CopyableDescriptor {

    Name getName();

    int getKind2();

    Collection getOverriddenDescriptors3();

    List getValueParameters();

    Object getMemberDescriptor();
}
