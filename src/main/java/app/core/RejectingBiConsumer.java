/*
 * A shared BiConsumer whose accept always throws a ClassCastException built from the first
 * argument and ignores the second. The static block runs once, at class load, and passes a
 * three-level FieldTag chain to TagRegistry.finish.
 */
package app.core;

public final class RejectingBiConsumer
  implements BiConsumer
{
  public static final RejectingBiConsumer INSTANCE = new RejectingBiConsumer();

  static
  {
    Class<FieldTag> firstTagClass = FieldTag.class;
    Class<FieldTag> secondTagClass = FieldTag.class;
    // Chains tag values 1 to 3 and finishes the result.
    TagRegistry.finish(TagRegistry.annotate(FieldTag.class, TagRegistry.withIndex(TagRegistry.annotate(secondTagClass, TagRegistry.withIndex(TagRegistry.annotate(firstTagClass, new FieldTagValue(1)), 2)), 3)));
  }

  @Override
  public final void accept(Object first, Object second)
  {
    throw ExceptionFactory.newClassCastException(first);
  }
}
