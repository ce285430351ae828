/*
 * Adds nothing to PropertyDescriptorBase: its one constructor passes all eleven arguments
 * unchanged and in the same order, so all behavior comes from the base class.
 */
package app.core;

public final class ConstructorDescriptorImpl extends PropertyDescriptorBase {
   public ConstructorDescriptorImpl(NamedElement containingDeclaration, Annotations annotations, InsetsTypeHolder insetsType, BillerConfig config, boolean mutable, Name name, Builtins source, DescriptorOrigin origin, int kind, boolean constant, Pair2 userData) {
      super(containingDeclaration, annotations, insetsType, config, mutable, name, source, origin, kind, constant, userData);
   }
}
