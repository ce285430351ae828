/*
 * Adds override links to a descriptor. The collection of overridden descriptors can be read and
 * replaced, and a copy can be built from three given values.
 */
package app.core;

import java.util.Collection;

public interface OverriddenDescriptor extends Descriptor2, DescriptorMember {
    OverriddenDescriptor getOriginal2();

    int getKind2();

    @Override
    Collection getOverriddenDescriptors3();

    OverriddenDescriptor newCopyBuilder(ClassDescriptor insetsAnimationController, InsetsTypeHolder insetsTypeHolder, BillerConfig billerConfig);

    void setOverriddenDescriptors(Collection collection);
}
