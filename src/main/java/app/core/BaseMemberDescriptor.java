/*
 * Base scope for members with no owning class receiver: it reports no owner, adds nothing to the
 * function list for a name, and builds method signatures from the given return type and
 * parameters.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMemberDescriptor extends LazyScope
{
   @Override
   public final ClassReceiverParameter getOwnerDescriptor()
   {
      return null;
   }

   @Override
   public void addFunctionsByName(Name name, ArrayList functions)
   {
      NullChecks.checkParameter(name, "name");
   }

   @Override
   public final MethodSignatureData createFunctionDescriptorImpl(MethodReference2 method, ArrayList valueParameters, ClassicType returnType, List typeParameters)
   {
      NullChecks.checkParameter(method, "method");
      // The method argument is only checked, not stored; the fourth slot gets the EmptyValues
      // instance.
      return new MethodSignatureData(returnType, valueParameters, typeParameters, EmptyValues.INSTANCE);
   }

   public BaseMemberDescriptor(ComponentContainer container, Scope3 scope)
   {
      super(container, scope);
   }
}
