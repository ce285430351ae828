/*
 * A shared BiConsumer whose accept never completes normally: each call throws a ClassCastException
 * that ExceptionFactory builds from the first argument, and the second argument is ignored. The
 * static block runs once, at class load, and passes the nested FieldTag chain to
 * TagRegistry.finish.
 */
package app.core;

public final class DeepRejectingBiConsumer
  implements BiConsumer
{
  public static final DeepRejectingBiConsumer INSTANCE = new DeepRejectingBiConsumer();

  static
  {
    Class<FieldTag> firstTagClass = FieldTag.class;
    Class<FieldTag> secondTagClass = FieldTag.class;
    Class<FieldTag> thirdTagClass = FieldTag.class;
    Class<FieldTag> fourthTagClass = FieldTag.class;
    // Chains tag values 1 to 5 and finishes the result.
    TagRegistry.finish(TagRegistry.annotate(FieldTag.class,
            TagRegistry.withIndex(TagRegistry.annotate(fourthTagClass,
            TagRegistry.withIndex(TagRegistry.annotate(thirdTagClass, TagRegistry.withIndex(TagRegistry.annotate(secondTagClass, TagRegistry.withIndex(TagRegistry.annotate(firstTagClass, new FieldTagValue(1)), 2)), 3)),
            4)), 5)));
  }

  @Override
  public final void accept(Object first, Object second)
  {
    throw ExceptionFactory.newClassCastException(first);
  }
}
