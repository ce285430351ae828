/*
 * Singleton consumer whose accept always throws a class cast exception built from its first
 * argument; loading the class registers a Marker11 binding.
 */
package app.core;

public final class FailingHandler2
  implements Consumer
{
  public static final FailingHandler2 INSTANCE = new FailingHandler2();
  
  static
  {
    ClassRegistry2.register(ClassRegistry2.bind(Marker11.class, new ProtobufAnnotation(1)));
  }

  @Override
  public final void accept(Object first, Object second)
  {
    throw ViewConversions.newClassCastException(first);
  }
}
