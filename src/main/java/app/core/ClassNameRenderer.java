/*
 * Turns a type descriptor into display text in one of three styles, picked by the kind held in
 * each shared instance. Kind 0 renders the path of the descriptor's fully qualified name through
 * the renderer's escaping. Kind 1 walks outward through enclosing classes and joins their names.
 * Any other kind defers to qualifiedName. Type parameters are rendered by their own name alone in
 * every style.
 */
package app.core;

import java.util.ArrayList;

public final class ClassNameRenderer implements NamePolicy {
    public static final ClassNameRenderer QUALIFIED_NAME;
    public static final ClassNameRenderer SEGMENTS;
    public static final ClassNameRenderer SHORT_NAME;
    public final int kind;

    static {
        SHORT_NAME = new ClassNameRenderer(0);
        QUALIFIED_NAME = new ClassNameRenderer(1);
        SEGMENTS = new ClassNameRenderer(2);
    }

    public ClassNameRenderer(int i) {
        this.kind = i;
    }

    /**
     * Builds the prefix recursively: a class container gives its own qualified name, a type alias
     * container gives its path segments, and anything else gives null. A null or empty prefix
     * leaves just the rendered name, so prefix "a.B" with name "C" gives "a.B.C".
     */
    public static String qualifiedName(TypeKey2 typeKey2) {
        Name name = typeKey2.getName();
        String renderedName = RenderingUtils.renderName(name);
        if (typeKey2 instanceof TypeParameterDescriptor) {
            return renderedName;
        }
        ContainingDeclaration containingDeclaration = typeKey2.getContainingDeclaration();
        String qualifiedName = containingDeclaration instanceof ClassDescriptor ? qualifiedName((TypeKey2) containingDeclaration) : containingDeclaration instanceof TypeAliasDescriptor ? RenderingUtils.renderSegments(((TypeAliasDeclaration) containingDeclaration).fqName.toUnsafe().pathSegments()) : null;
        if (qualifiedName == null || qualifiedName.equals("")) {
            return renderedName;
        }
        return qualifiedName + '.' + renderedName;
    }

    @Override
    public final String render(TypeKey2 typeKey2, TypeRenderer typeRenderer) {
        ContainingDeclaration declaration;
        int i = this.kind;
        switch (i) {
            case 0:
                if (typeKey2 instanceof TypeParameterDescriptor) {
                    Name name = ((TypeParameterDescriptor) typeKey2).getName();
                    return typeRenderer.renderName(name, false);
                }
                ClassName fqName = DescriptorUtils.getFqName(typeKey2);
                return typeRenderer.escape(RenderingUtils.renderSegments(fqName.pathSegments()));
            case 1:
                if (typeKey2 instanceof TypeParameterDescriptor) {
                    Name name2 = ((TypeParameterDescriptor) typeKey2).getName();
                    return typeRenderer.renderName(name2, false);
                }
                declaration = typeKey2;
                // Names are collected innermost first, and collection stops at the first container
                // that is not a class. For C nested in class B inside a package, the list holds C
                // and then B.
                ArrayList arrayList = new ArrayList();
                do {
                    arrayList.add(declaration.getName());
                    declaration = declaration.getContainingDeclaration();
                } while (declaration instanceof ClassDescriptor);
                return RenderingUtils.renderSegments(new SegmentList(arrayList));
            default:
                return qualifiedName(typeKey2);
        }
    }

}
