/*
 * Declares a fixed set of extension bindings. Each is created once at class initialization by
 * TypeBinding2 from a containing message's default instance, a numeric argument, a field kind and
 * a Java value class. registerAllExtensions hands every one of the twelve bindings to the registry
 * it is given.
 */
package app.core;

/**
 * Extension definitions for the descriptor messages; {@link #registerAllExtensions} adds all of
 * them to a registry.
 */
public abstract class ExtensionDescriptors {

    /**
     * The only integer binding. It goes through createBinding with a null third argument and
     * Integer as the value class, while most bindings below use createEmptyBinding with a
     * BillerRule default.
     */
    public final static EnumFieldAccessor INT_EXTENSION =
            TypeBinding2.createBinding(PackageProto.DEFAULT_INSTANCE,
            0, null, 151, FieldKind.INT32, Integer.class);

    public final static EnumFieldAccessor MESSAGE_EXTENSION_A =
            TypeBinding2.createEmptyBinding(ClassProto.DEFAULT_INSTANCE,
                    BillerRule.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, BillerRule.class);

    public final static EnumFieldAccessor MESSAGE_EXTENSION_B =
            TypeBinding2.createEmptyBinding(CacheManifest.DEFAULT_INSTANCE,
                    BillerRule.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, BillerRule.class);

    public final static EnumFieldAccessor MESSAGE_EXTENSION_C =
            TypeBinding2.createEmptyBinding(FunctionProto.DEFAULT_INSTANCE,
                    BillerRule.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, BillerRule.class);

    /**
     * PropertyProto carries three BillerRule bindings, D, E and F, which differ only in the
     * numbers 150, 152 and 153.
     */
    public final static EnumFieldAccessor MESSAGE_EXTENSION_D =
            TypeBinding2.createEmptyBinding(PropertyProto.DEFAULT_INSTANCE,
                    BillerRule.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, BillerRule.class);

    public final static EnumFieldAccessor MESSAGE_EXTENSION_E =
            TypeBinding2.createEmptyBinding(PropertyProto.DEFAULT_INSTANCE,
                    BillerRule.DEFAULT_INSTANCE, 152, FieldKind.MESSAGE, BillerRule.class);

    public final static EnumFieldAccessor MESSAGE_EXTENSION_F =
            TypeBinding2.createEmptyBinding(PropertyProto.DEFAULT_INSTANCE,
                    BillerRule.DEFAULT_INSTANCE, 153, FieldKind.MESSAGE, BillerRule.class);

    /**
     * Also on PropertyProto, with 151, a number none of its BillerRule bindings use.
     * ArgumentValue's default instance is passed twice to createBinding.
     */
    public final static EnumFieldAccessor VARIANT_EXTENSION =
            TypeBinding2.createBinding(PropertyProto.DEFAULT_INSTANCE,
                    ArgumentValue.DEFAULT_INSTANCE, ArgumentValue.DEFAULT_INSTANCE, 151, FieldKind.MESSAGE, ArgumentValue.class);

    public final static EnumFieldAccessor MESSAGE_EXTENSION_G =
            TypeBinding2.createEmptyBinding(EnumEntryProto.DEFAULT_INSTANCE,
                    BillerRule.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, BillerRule.class);

    public final static EnumFieldAccessor MESSAGE_EXTENSION_H =
            TypeBinding2.createEmptyBinding(ImageResizeOptions.DEFAULT_INSTANCE,
                    BillerRule.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, BillerRule.class);

    public final static EnumFieldAccessor MESSAGE_EXTENSION_I =
            TypeBinding2.createEmptyBinding(RequestMessage.DEFAULT_INSTANCE,
                    BillerRule.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, BillerRule.class);

    public final static EnumFieldAccessor MESSAGE_EXTENSION_J =
            TypeBinding2.createEmptyBinding(ValueListMessage.DEFAULT_INSTANCE,
                    BillerRule.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, BillerRule.class);

    /**
     * Adds the twelve static bindings in declaration order. A binding declared above reaches the
     * registry only if it also gets an add call here.
     */
    public static void registerAllExtensions(ExtensionRegistry2 registry) {
        registry.add(INT_EXTENSION);

        registry.add(MESSAGE_EXTENSION_A);
        registry.add(MESSAGE_EXTENSION_B);
        registry.add(MESSAGE_EXTENSION_C);
        registry.add(MESSAGE_EXTENSION_D);
        registry.add(MESSAGE_EXTENSION_E);
        registry.add(MESSAGE_EXTENSION_F);
        registry.add(VARIANT_EXTENSION);

        registry.add(MESSAGE_EXTENSION_G);
        registry.add(MESSAGE_EXTENSION_H);
        registry.add(MESSAGE_EXTENSION_I);
        registry.add(MESSAGE_EXTENSION_J);
    }
}
