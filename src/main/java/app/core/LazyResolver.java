/*
 * Computes one lazily requested value for a class descriptor, with kind choosing which. Kind 0
 * only touches the module resolver and yields null, and kind 1 resolves the class's declared type
 * parameters. Any other kind delegates to TypeUtils.getAllTypeParameters.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class LazyResolver implements ValueProvider3 {
    public final int kind;
    public final LazyClassDescriptor owner;

    public LazyResolver(LazyClassDescriptor owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object getValue5() {
        switch (this.kind) {
            case 0:
                LazyClassDescriptor descriptor = this.owner;
                // The module resolver is reached only when a class id path exists; calling
                // getClass on it throws if it is null, and the result is discarded.
                if (DescriptorUtils.getClassIdPath(descriptor) != null) {
                    ((ResolverComponents) descriptor.resolveContext.components).javaModuleResolver.getClass();
                }
                return null;
            case 1:
                LazyClassDescriptor classDescriptor = this.owner;
                SourceClass declaredClass = classDescriptor.sourceClass;
                ArrayList typeParameters = declaredClass.getTypeParameters();
                // Presized through ListUtils2.capacityOf from the parameter list; results keep the
                // declaration order.
                ArrayList resolvedList = new ArrayList(ListUtils2.capacityOf(typeParameters));
                Iterator it = typeParameters.iterator();
                while (it.hasNext()) {
                    SourceTypeParameter next = (SourceTypeParameter) it.next();
                    TypeParameterDescriptor resolved = ((TypeParameterResolver) classDescriptor.typeParameterContext.resolver).resolveTypeParameter(next);
                    if (resolved != null) {
                        resolvedList.add(resolved);
                    } else {
                        // A parameter the resolver cannot map counts as an internal error, so the
                        // whole call fails instead of returning a partial list.
                        throw new AssertionError("Parameter " + next + " surely belongs to class " + declaredClass + ", so it must be resolved");
                    }
                }
                return resolvedList;
            default:
                LazyClassDescriptor current = this.owner;
                return TypeUtils.getAllTypeParameters(current);
        }
    }
}
