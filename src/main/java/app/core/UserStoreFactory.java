package app.core;

/** UserStoreFactory: written from what its callers use. */
public class UserStoreFactory {
    public UserStoreFactory(Object a0, Object a1, Object a2) {}
    protected UserStoreFactory() {}
}
