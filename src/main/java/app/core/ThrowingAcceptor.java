/*
 * Provides one shared two-argument Consumer whose accept always throws the exception that
 * ExceptionFactory builds from its first argument.
 */
package app.core;

public final class ThrowingAcceptor implements Consumer {
   public static final ThrowingAcceptor INSTANCE = new ThrowingAcceptor();

   static {
      Class<Marker11> firstType = Marker11.class;
      Class<Marker11> secondType = Marker11.class;
      Class<Marker11> thirdType = Marker11.class;
      // Nests four Marker11 bindings over a ChainSeed of 1, with indices 2, 3 and 4, and passes
      // the chain to TypeChain.build.
      TypeChain.build(TypeChain.bind(Marker11.class,
              TypeChain.withIndex(TypeChain.bind(thirdType, TypeChain.withIndex(TypeChain.bind(secondType, TypeChain.withIndex(TypeChain.bind(firstType, new ChainSeed(1)), 2)), 3)),
                      4)));
   }

   @Override
   public final void accept(Object a, Object b) {
      throw ExceptionFactory.newClassCastException(a);
   }
}
