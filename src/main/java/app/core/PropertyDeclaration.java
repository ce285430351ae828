package app.core;

/** A property, as PropertyDescriptorImpl2 stands for it and TypeVisitor visits it. */
public interface PropertyDeclaration {

    /** The declaration this one was copied from, or itself when it is the original. */
    PropertyDeclaration getOriginal2();
}
