package app.core;

/** A class's constructor, as ClassConstructorImpl stands for it and TypeVisitor visits it. */
public interface ConstructorElement {
}
