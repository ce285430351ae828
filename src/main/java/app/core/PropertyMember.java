/*
 * Declares a property view: its setter, a built getter, two annotation sets, an error list, and a
 * copy rebuilt under a type substitution.
 */
package app.core;

import java.util.ArrayList;

public interface PropertyMember extends OverriddenDescriptor, AccessorOwner {
   PropertyMember getSourceView();

   PropertyMember mergeFrom(TypeSubstitution substitution);

   PropertyGetter build();

   AnnotationsWrapper getSource4();

   AnnotationsWrapper getOtherAnnotations();

   boolean isInitialized();

   ArrayList getErrorList();

   PropertySetter getSetter();
}
