/*
 * Wraps a byte constant whose built-in type is the module context's BYTE type, and prints it as a
 * call, so a byte 5 prints as "5.toByte()".
 */
package app.core;

public final class ByteConstantValue extends AbstractWrapper {
   public ByteConstantValue(byte value) {
      super(value);
   }

   @Override
   public final TypeDescriptor getBuiltInType(ModuleInfo module) {
      NullChecks.checkParameter(module, "module");
      ModuleContext context = module.getContext();
      return context.typeFor(MappingKey.BYTE);
   }

   @Override
   public final String toString() {
      return ((Number)this.value).intValue() + ".toByte()";
   }
}
