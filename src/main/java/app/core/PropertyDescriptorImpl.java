/*
 * Property descriptor whose source is computed lazily. The field holds a lazy built in PUBLICATION
 * mode around a LazyInitializer2 tagged 21 with this object. getSource reads the lazy's value and
 * casts it to PropertyDelegate.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import app.core.Lazy;

public final class PropertyDescriptorImpl extends LazyPropertyDescriptor implements Provider4 {
    public final Object lazyDescriptor2 = LazyFactory.createStrategy(LazyThreadSafetyMode.PUBLICATION,
            new LazyInitializer2(21, this));


    public PropertyDescriptorImpl(DeclarationContainer container, PropertyDescriptorImpl2 descriptor) {
        super(container, descriptor);
        // These checks run only after super has already received the arguments.
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    @Override
    public final CombinedFeature getSource() {
        // Each call reads the same lazy, so the initializer runs on first access. A value that is
        // not a PropertyDelegate throws ClassCastException.
        return (PropertyDelegate) ((Lazy) lazyDescriptor2).getValue();
    }
}
