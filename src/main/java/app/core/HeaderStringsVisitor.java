/*
 * Receives a string array at the end of a visit and stores it on the ClassHeader held as the
 * owner's payload; kind 0 fills its data field, and any other kind fills its extraStrings field.
 */
package app.core;

public final class HeaderStringsVisitor extends BaseComponent {
    public final int kind;
    public final ActionHolder owner;

    public HeaderStringsVisitor(ActionHolder owner, int i) {
        super(7);
        this.kind = i;
        this.owner = owner;
    }

    @Override // app.core.BaseComponent
    public final void visitEnd(String[] strings) {
        switch (this.kind) {
            case 0:
                // A null array throws IllegalArgumentException before anything is stored, so the
                // header field is left unchanged.
                if (strings == null) {
                    throw new IllegalArgumentException("Argument for @NotNull parameter 'data' of kotlin/reflect/jvm/internal/impl/load/kotlin/header/ReadKotlinClassHeaderAnnotationVisitor$OldDeprecatedAnnotationArgumentVisitor$1.visitEnd must not be null");
                }
                ((ClassHeader) this.owner.payload).data = strings;
                return;
            default:
                if (strings == null) {
                    throw new IllegalArgumentException("Argument for @NotNull parameter 'data' of kotlin/reflect/jvm/internal/impl/load/kotlin/header/ReadKotlinClassHeaderAnnotationVisitor$OldDeprecatedAnnotationArgumentVisitor$2.visitEnd must not be null");
                }
                ((ClassHeader) this.owner.payload).extraStrings = strings;
                return;
        }
    }
}
