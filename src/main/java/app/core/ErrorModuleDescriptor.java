/*
 * A singleton module that resolves nothing. It reports no package fragments, dependencies or
 * capabilities, sees no other module's internals, has no parent and is its own original. Only the
 * built-ins are real: they are read from a shared lazy holder each time getBuiltIns is called.
 * getPackage throws IllegalStateException rather than returning, so callers must not ask this
 * module for a package.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class ErrorModuleDescriptor implements ModuleDescriptor {
    public static final ErrorModuleDescriptor INSTANCE = new ErrorModuleDescriptor();
    /**
     * The angle-bracketed name is built with Name.special because it is not an ordinary
     * identifier.
     */
    public static final Name NAME = Name.special("<Error module>");
    public static final EmptyList emptyList = EmptyList.INSTANCE;
    public static final Lazy builtIns = LazyFactory.createDefault(BuiltInsInit.LAZY_DEFAULT);

    @Override
    public ContainingDeclaration getOriginal() {
        return this;
    }

    @Override
    public Annotations getAnnotations() {
        return EmptyAnnotations.EMPTY_MARKER;
    }

    @Override
    public Collection getPackageFragments(FqName fqName, FlowCollector nameFilter) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return EmptyList.INSTANCE;
    }

    @Override
    public ModuleContext getBuiltIns() {
        return (ModuleContext) builtIns.getValue();
    }

    @Override
    public ContainingDeclaration getParentModule() {
        return null;
    }

    @Override
    public Object getCapability(Capability capability) {
        Intrinsics.checkNotNullParameter(capability, "capability");
        return null;
    }

    @Override
    public boolean shouldSeeInternalsOf(ModuleDescriptor targetModule) {
        Intrinsics.checkNotNullParameter(targetModule, "targetModule");
        return false;
    }

    @Override
    public List getAllDependencyModules() {
        return emptyList;
    }

    @Override
    public Name getName() {
        return NAME;
    }

    /**
     * The visitor is never invoked, and callers get null whatever the data.
     */
    @Override
    public Object visitDescriptor(TypeVisitor visitor, Object data) {
        return null;
    }

    @Override
    public PackageFragmentDescriptor getPackage(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        throw new IllegalStateException("Should not be called!");
    }
}
