package app.core;

import kotlin.jvm.internal.Reflection;

/** A type's annotations read out of its attribute set (kotlin-reflect's TypeAttributes.annotations). */
public final class DescriptorConverters {

    private DescriptorConverters() {
    }

    /** The annotations of the AnnotationsHolder entry, under the id AttributeSet2 files it by; none without it. */
    public static Annotations toAttributes(AttributeSet2 attributes) {
        int id = AttributeSet2.keyPool.getId(ClassFactory.instance.forPolicy(Reflection.getOrCreateKotlinClass(AnnotationsHolder.class)).getName());
        AnnotationsHolder holder = (AnnotationsHolder) attributes.arrayMap.get(id);
        return holder != null ? holder.annotations : new EmptyAnnotations();
    }
}
