/*
 * Holds a module and a scope provider, and defers building the module's scope through a lazy value
 * from the given storage manager.
 */
package app.core;

public final class LazyModuleScope {
    /**
     * Reflection metadata for the delegated scopeForOwnerModule property, created once for the
     * class.
     */
    public static final ReflectionOwner[] $$delegatedProperties = {ClassFactory.INSTANCE.createProperty(new FieldAccessor2(ClassFactory.INSTANCE.classOf(LazyModuleScope.class), "scopeForOwnerModule", "getScopeForOwnerModule()Lorg/jetbrains/kotlin/resolve/scopes/MemberScope;"))};
    public static final Decoder CACHE = new Decoder(24);
    public final destinationAccountInfo module;
    public final Transform2 scopeProvider;
    public final LazyValue2 scopeLazy;

    public LazyModuleScope(destinationAccountInfo module, SafeLazyImpl storageManager, Transform2 scopeProvider) {
        this.module = module;
        this.scopeProvider = scopeProvider;
        // The initializer receives this after module and scopeProvider are assigned, so both are
        // set when it runs.
        LazyInitializer2 initializer = new LazyInitializer2(26, this);
        storageManager.getClass();
        this.scopeLazy = new LazyValue2(storageManager, initializer, 0);
    }
}
