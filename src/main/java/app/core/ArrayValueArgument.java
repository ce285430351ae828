/*
 * Holds a named array of raw annotation argument values and turns each element into a typed,
 * unnamed argument object, recursing into nested arrays.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public final class ArrayValueArgument extends NamedDescriptorBase implements ArgumentValue
{
   public final Object[] values;

   public ArrayValueArgument(Name name, Object[] values)
   {
      super(name);
      this.values = values;
   }

   /**
    * Returns one wrapper per element, in array order; a null element stops the conversion with an
    * exception before any wrapper is built for it.
    */
   public final ArrayList toArgumentList()
   {
      Object[] values;
      ArrayList arguments = new ArrayList<>((values = this.values).length);

      for(Object value : values)
      {
         NullChecks.checkNotNull(value);
         Class valueClass = value.getClass();
         List supportedClasses = ValueTypes.SUPPORTED_CLASSES;
         Object argument;
         // Enum classes are matched first, then annotations, nested Object[] arrays and Class
         // objects; anything else falls through to PrimitiveValue.
         if(Enum.class.isAssignableFrom(valueClass))
         {
            argument = new EnumValue(null, (Enum) value);
         } else if(value instanceof Annotation)
         {
            argument = new AnnotationValue(null, (Annotation) value);
         } else if(value instanceof Object[])
         {
            argument = new ArrayValueArgument(null, (Object[]) value);
         } else if(value instanceof Class)
         {
            argument = new TypedEntry(null, (Class) value);
         } else
         {
            argument = new PrimitiveValue(null, value);
         }

         arguments.add(argument);
      }

      return arguments;
   }
}
