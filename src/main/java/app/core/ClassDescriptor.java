/*
 * Read-only description of a class: its kind, boolean traits, constructors, nested classes,
 * context receivers, this receiver, and member lists split into functions, properties and fields
 * or fetched by request. Several getters are redeclared from InsetsReadable and ItemsSource.
 */
package app.core;

import java.util.Collection;
import java.util.List;

public interface ClassDescriptor extends InsetsReadable, ItemsSource
{
    ClassDescriptor copy();
    @Override BillerConfig getBillerConfig();
    @Override InsetsTypeHolder getInsets();
    ClassKind2 getKind();
    @Override ClassDescriptor2 getDescriptor2();
    boolean isInner();
    boolean isData();
    @Override List getItems();
    boolean isCompanion();
    Collection<ClassDescriptor> getNestedClasses();
    boolean isValue();
    Collection<ClassDescriptor> getContextReceivers();
    ClassReceiverParameter getThisReceiver();
    List<ConstructorDescriptor> getConstructors();
    boolean isInline();
    AnnotationList getMembers(InsetsRequest name);
    AnnotationList getFunctions();
    AnnotationList getProperties();
    AnnotationList getFields();
    ContentFilter getContentFilter();
    ClassConstructorImpl getClassConstructor();
}
