/*
 * A visitor built over a module and a qualified name, tagged by an integer kind that only changes
 * the constructor checks; its annotation source is the shared default set provider for every kind.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotationsVisitor extends Visitor {
    public final int kind;

    public AnnotationsVisitor(ModuleDescriptor moduleDescriptor, FqName fqName, int i) {
        super(moduleDescriptor, fqName);
        this.kind = i;
        switch (i) {
            case 1:
                break;
            // Any kind other than 1 requires a non-null module and fqName and throws otherwise,
            // while kind 1 skips both checks.
            default:
                Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                break;
        }
    }

    @Override
    public final AnnotationList getSource() {
        switch (this.kind) {
            case 0:
                return DefaultSetProvider.INSTANCE;
            default:
                return DefaultSetProvider.INSTANCE;
        }
    }
}
