/*
 * Property setter whose set always throws the ClassCastException that ExceptionFactory builds for
 * the target object; one shared INSTANCE is provided.
 */
package app.core;

public final class UnsupportedSetter implements PropertySetter {
    public static final UnsupportedSetter INSTANCE = new UnsupportedSetter();

    static {
        Class<DescriptorType> innerType = DescriptorType.class;
        Class<DescriptorType> middleType = DescriptorType.class;
        // On class load, registers a three-level DescriptorType binding around FieldTag 1, indexed
        // 2 and then 3.
        CommonUtils.register(CommonUtils.bind(DescriptorType.class, CommonUtils.withIndex(CommonUtils.bind(middleType, CommonUtils.withIndex(CommonUtils.bind(innerType, new FieldTag(1)), 2)), 3)));
    }

    @Override 
    public void set(final Object obj, final Object value) {
        throw ExceptionFactory.newClassCastException(obj);
    }
}
