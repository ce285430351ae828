package app.core;

/** Gives the value it stands for each time it is asked (CountLimitLibraryRoles, Interpreter). */
public interface InstanceProvider {
    Object get();
}
