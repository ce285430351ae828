/*
 * Builds a Deprecated annotation descriptor in memory. It carries the message, a nested
 * ReplaceWith annotation holding the replacement expression and an empty imports array, and a
 * level that becomes an enum-entry argument. The nested annotation is built before the outer one
 * because the outer one embeds it as an annotation-valued argument.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class DeprecatedAnnotationFactory {
    public static final Name MESSAGE = Name.identifier("message");
    public static final Name REPLACE_WITH = Name.identifier("replaceWith");
    public static final Name LEVEL = Name.identifier("level");
    public static final Name EXPRESSION = Name.identifier("expression");
    public static final Name IMPORTS = Name.identifier("imports");

    public static final AnnotationDescriptor createDeprecatedAnnotation(ModuleContext descriptor, String message, String replaceWith, String level) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(replaceWith, "replaceWith");
        // The imports argument pairs an empty list with a ReplaceWithFactory of kind 0 for this
        // descriptor.
        AnnotationDescriptor replaceWithAnnotation = new AnnotationDescriptor(descriptor, StandardNames.REPLACE_WITH, MapUtils.mapOf(new NamedEntry[]{new NamedEntry(EXPRESSION, new StringValue(replaceWith)), new NamedEntry(IMPORTS, new ArrayValueFactory(EmptyList.INSTANCE, new ReplaceWithFactory(descriptor, 0)))}));
        FqName fqName = StandardNames.DEPRECATED;
        Name level2 = LEVEL;
        Intrinsics.checkNotNullParameter(StandardNames.DEPRECATION_LEVEL, "topLevelFqName");
        // The enum class id is made of the package that contains DEPRECATION_LEVEL and that name's
        // short name. The caller's level string is used as the entry name.
        FqName parent = StandardNames.DEPRECATION_LEVEL.parent();
        return new AnnotationDescriptor(descriptor, fqName, MapUtils.mapOf(new NamedEntry[]{new NamedEntry(MESSAGE, new StringValue(message)), new NamedEntry(REPLACE_WITH, new AnnotationValue(replaceWithAnnotation)), new NamedEntry(level2, new EnumValue(new ClassId(parent, ExceptionFactory.requireNonNullResult(parent, "parent(...)", StandardNames.DEPRECATION_LEVEL, "shortName(...)")), Name.identifier(level)))}));
    }
}
