package app.core;

/**
 * Shared singleton whose accept always throws a ClassCastException built from its first argument.
 * It never returns normally.
 */
public final class ThrowingAcceptor implements Consumer {
   public static final ThrowingAcceptor INSTANCE = new ThrowingAcceptor();

   static {
      Class<BoundType> firstType = BoundType.class;
      Class<BoundType> secondType = BoundType.class;
      Class<BoundType> thirdType = BoundType.class;
      TypeChain.register(TypeChain.bind(BoundType.class,
              TypeChain.withIndex(TypeChain.bind(thirdType, TypeChain.withIndex(TypeChain.bind(secondType, TypeChain.withIndex(TypeChain.bind(firstType, new ChainNode(1)), 2)), 3)),
                      4)));
   }

   @Override
   public final void accept(Object a, Object b) {
      throw ExceptionFactory.newClassCastException(a);
   }
}
