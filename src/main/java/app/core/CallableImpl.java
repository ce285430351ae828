/*
 * Base for a reflected property that is identified by its declaration container, name, JVM
 * signature and an optional bound receiver. The property descriptor and the backing Java field are
 * both resolved lazily through PropertyLazyInitializer, with index 1 producing the descriptor and
 * index 0 the field. getJavaField reads the descriptor first and then prefers a field named by the
 * serialized signature, using the field lazy only as a fallback. Subclasses supply createCaller,
 * which getCaller and getUnboundCaller call on every use.
 */
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Member;

import kotlin.jvm.internal.Intrinsics;
import app.core.kg2;
import app.core.Lazy;

public abstract class CallableImpl extends CallableDescriptor implements Property2 {

    public static final Object SENTINEL = new Object();

    public final DeclarationContainer container;
    public final String signature;
    public final String name;
    public final Object receiver;

    /**
     * Held as Object but read as a Lazy in getJavaField. In PUBLICATION mode concurrent first
     * reads may each run the initializer, but only one result is kept.
     */
    public final Object fieldLazy;
    /**
     * Gets the optional initial descriptor together with the initializer. The second constructor
     * passes null here, so the descriptor must then come from initializer index 1.
     */
    public final SoftLazyValue descriptorLazy;

    public CallableImpl(
            DeclarationContainer container,
            String name,
            String signature,
            PropertyDescriptorImpl2 descriptorInitialValue,
            Object rawBoundReceiver
    ) {
        this.container = container;
        this.name = name;
        this.signature = signature;
        this.receiver = rawBoundReceiver;

        this.fieldLazy =
                LazyFactory.createStrategy(LazyThreadSafetyMode.PUBLICATION, new PropertyLazyInitializer(this, 0));

        this.descriptorLazy =
                SoftLazyFactory.lazySoft(descriptorInitialValue, new PropertyLazyInitializer(this, 1));
    }

    public CallableImpl(
            DeclarationContainer container,
            String name,
            String signature,
            Object rawBoundReceiver
    ) {
        // Builds from explicit name and signature with no initial descriptor, so getDescriptor
        // depends entirely on the lazy initializer.
        this(checkNotNull(container, "container"), checkNotNull(name, "name"),
                checkNotNull(signature, "signature"), null, rawBoundReceiver);
    }

    public CallableImpl(
            DeclarationContainer container,
            PropertyDescriptorImpl2 descriptor
    ) {
        // Derives the name and signature label from the descriptor and passes
        // NoOpSerializable.INSTANCE as the receiver, which isBound treats as unbound.
        this(checkNotNull(container, "container"),
                nameAsString(checkNotNull(descriptor, "descriptor")),
                SignatureMapper.mapPropertySignature(descriptor).getLabel(),
                descriptor, NoOpSerializable.INSTANCE);
    }

    private static <T> T checkNotNull(T arg, String name) {
        Intrinsics.checkNotNullParameter(arg, name);
        return arg;
    }

    private static String nameAsString(PropertyDescriptorImpl2 descriptor) {
        String name = descriptor.getName().asString();
        Intrinsics.checkNotNullExpressionValue(name, "asString(...)");
        return name;
    }

    @Override
    public final String getName() {
        return name;
    }

    public abstract PropertyBase createCaller();

    @Override
    public final ReflectedCallable getCaller() {
        // A new caller is created on each call, because nothing here caches the result of
        // createCaller.
        return createCaller().getCaller();
    }

    @Override
    public final ReflectedCallable getUnboundCaller() {
        createCaller();
        return null;
    }

    @Override
    public final DeclarationContainer getInstanceCaller() {
        return container;
    }

    @Override
    public final boolean isUnbound() {
        return false;
    }

    public final Member getJavaField() {
        // The descriptor's o00Oo0 check gates all field lookup; when it is false the result is
        // null without mapping the signature.
        if (!getDescriptor().o00Oo0())
            return null;

        kg2 descriptor = getDescriptor();
        ClassId idService = SignatureMapper.CLASS_ID;
        LabelProvider signature = SignatureMapper.mapPropertySignature(descriptor);

        if (signature instanceof PropertySignature) {
            ConfigMessage2 proto = ((PropertySignature) signature).proto;
            // Bit 16 of the proto marks a field entry. Both of its low bits must then be set:
            // bitField0 = 3 proceeds to the lookup, while bitField0 = 1 returns null without
            // consulting fieldLazy.
            if ((proto.bitField & 16) == 16) {
                ProtoIntPair signature2 = ((PropertySignature) signature).proto.fifth;
                int bitField0 = signature2.bitField0;
                if ((bitField0 & 1) != 1 || (bitField0 & 2) != 2)
                    return null;

                // Both indexes resolve through the signature's string table before the container
                // searches its class for a matching field.
                int firstValue = signature2.firstValue;
                StringResolver idService2 = ((PropertySignature) signature).strings;
                String owner = idService2.getString(firstValue);
                String desc = idService2.getString(signature2.secondValue);

                return container.findField(owner, desc);
            }
        }
        // Reached when the signature is not a PropertySignature or carries no field entry.
        return (Field) ((Lazy) fieldLazy).getValue();
    }

    @Override
    public final boolean isBound() {
        // Bound means any receiver other than the NoOpSerializable sentinel, including null.
        return receiver != NoOpSerializable.INSTANCE;
    }

    @Override
    public final kg2 getDescriptor() {
        Object invoke = descriptorLazy.getValue5();
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
        return (kg2) invoke;
    }

    @Override
    public final boolean equals(Object other) {
        // The other object is first converted with asCallableImpl. All four identity fields,
        // including the receiver, must then match.
        CallableImpl otherKCallable = DescriptorFactory2.asCallableImpl(other);
        return otherKCallable != null &&
                Intrinsics.areEqual(this.container, otherKCallable.container) &&
                Intrinsics.areEqual(this.name, otherKCallable.name) && Intrinsics.areEqual(this.signature, otherKCallable.signature) &&
                Intrinsics.areEqual(this.receiver, otherKCallable.receiver);
    }

    @Override
    public final int hashCode() {
        // The hash leaves out the receiver, so a bound and an unbound view of the same property
        // hash alike while still comparing unequal.
        int result = HashUtils.combine(this.container.hashCode() * 31, 31, name);
        return signature.hashCode() + result;
    }

    @Override
    public final String toString() {
        TypeRenderer renderer = PropertyRenderer.RENDERER;
        return PropertyRenderer.render(getDescriptor());
    }
}
