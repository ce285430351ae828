/*
 * Sets up a shared singleton and, once when the class loads, a static initializer that nests six
 * register calls on ItemType.class. The innermost takes a ProtobufAnnotation(1), each outer one
 * wraps a tag of the one inside it with 2 through 6, and build receives the outermost with 7.
 * accept never returns normally: it throws the exception ExceptionFactory.create builds from its
 * first argument.
 */
package app.core;

public final class ClassLiteralRegistry implements Consumer {
   public static final ClassLiteralRegistry INSTANCE = new ClassLiteralRegistry();

   @Override
   public final void accept(Object value, Object other) {
      throw ExceptionFactory.create(value);
   }

   static {
      ClassRegistry2.build(
         ClassRegistry2.register(
            ItemType.class,
            ClassRegistry2.tag(
               ClassRegistry2.register(
                  ItemType.class,
                  ClassRegistry2.tag(
                     ClassRegistry2.register(
                        ItemType.class,
                        ClassRegistry2.tag(
                           ClassRegistry2.register(
                              ItemType.class,
                              ClassRegistry2.tag(
                                 ClassRegistry2.register(
                                    ItemType.class, ClassRegistry2.tag(ClassRegistry2.register(ItemType.class, new ProtobufAnnotation(1)), 2)
                                 ),
                                 3
                              )
                           ),
                           4
                        )
                     ),
                     5
                  )
               ),
               6
            )
         ),
         7
      );
   }
}
