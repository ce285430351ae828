/*
 * Visitor for a finished string-array annotation argument that stores the array in a ClassHeader
 * reached through target. kind picks the field: 0 sets data, 1 sets extraStrings, and any other
 * value sets serializedIrData. A null array is rejected with IllegalArgumentException before
 * anything is stored.
 */
package app.core;

public final class MetadataVisitor extends BaseComponent {

    @Override
    public final void visitEnd(String[] result) {
        // Kinds 0 and 1 reach the header through an ActionDispatcher target, other kinds through a
        // ViewHandler; a target of the other type fails the cast.
        switch (kind) {
            case 0:
                if (result == null) {
                    throw new IllegalArgumentException("Argument for @NotNull parameter 'result' of kotlin/reflect/jvm/internal/impl/load/kotlin/header/ReadKotlinClassHeaderAnnotationVisitor$KotlinMetadataArgumentVisitor$1.visitEnd must not be null");
                }
                ((ClassHeader) ((ActionDispatcher) target).target).data = result;
                return;
            case 1:
                if (result == null) {
                    throw new IllegalArgumentException("Argument for @NotNull parameter 'result' of kotlin/reflect/jvm/internal/impl/load/kotlin/header/ReadKotlinClassHeaderAnnotationVisitor$KotlinMetadataArgumentVisitor$2.visitEnd must not be null");
                }
                ((ClassHeader) ((ActionDispatcher) target).target).extraStrings = result;
                return;
            default:
                if (result == null) {
                    throw new IllegalArgumentException("Argument for @NotNull parameter 'result' of kotlin/reflect/jvm/internal/impl/load/kotlin/header/ReadKotlinClassHeaderAnnotationVisitor$KotlinSerializedIrArgumentVisitor$1.visitEnd must not be null");
                }
                ((ClassHeader) ((ViewHandler) target).target).serializedIrData = result;
                return;
        }
    }

    public MetadataVisitor(ScopeVisitor visitor, int kind) {
        super(7);
        this.kind = kind;
        this.target = visitor;
    }

    public final int kind;
    public final ScopeVisitor target;
}
