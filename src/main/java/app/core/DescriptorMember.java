package app.core;

import java.util.Collection;
import java.util.Collections;

/** A member that may override members of supertypes; by default it overrides none. */
public interface DescriptorMember {

    default Collection getOverriddenDescriptors3() {
        return Collections.emptyList();
    }
}
