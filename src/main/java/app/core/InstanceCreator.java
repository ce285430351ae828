package app.core;

/** Creates instances of a class by some means other than a public constructor. */
public abstract class InstanceCreator {

    public abstract Object createInstance(Class type) throws Exception;
}
