/*
 * One class that serves many builder callbacks: each instance holds a type name and a kind number,
 * and invoke casts its argument to FunctionEnhancementBuilder and runs the branch that kind
 * selects. Each branch null-checks the stored name and the builder, then declares parameter and
 * return entries on the builder; each entry gets the name and an array of qualifiers, one per
 * slot, and some branches end with a primitive boolean return. Every branch returns
 * UnitSingleton.INSTANCE, so the caller gets only the changes made to the builder. Kinds outside 0
 * to 27 go to default, which acts like kind 27.
 */
package app.core;

public final class FunctionBuilderLambda implements Transform2 {
   public final int kind;
   public final String name;

   public FunctionBuilderLambda(String name, int kind) {
      this.kind = kind;
      this.name = name;
   }

   @Override
   public final Object invoke(Object arg) {
      // The cast comes before the switch, so an argument of the wrong type throws
      // ClassCastException before any null check runs.
      FunctionEnhancementBuilder builder = (FunctionEnhancementBuilder)arg;
      String typeName;
      // Across branches the label given to checkParameter changes, but the checked value is always
      // this.name; entries are declared in call order.
      switch(this.kind) {
      // Kind 0: one parameter entry whose array has two NOT_PLATFORM slots; kind 12 differs only
      // in its second slot, which is NOT_NULLABLE.
      case 0:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JFConsumer");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      // Kinds 1, 2, 17, 25 and 26 are identical: one parameter entry with a single NOT_PLATFORM
      // slot and no return entry.
      case 1:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      case 2:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      // Kinds 3, 4, 21, 27 and default are identical: no parameters and one return entry with a
      // single NOT_PLATFORM slot.
      case 3:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.returns(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      case 4:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.returns(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      // Kind 5: one parameter entry with three NOT_PLATFORM slots, against two in kind 0 and four
      // in kind 9.
      case 5:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JFBiConsumer");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      // Kinds 6 and 7 are identical: two single-slot NOT_PLATFORM parameter entries, then a return
      // marked NULLABLE instead of NOT_PLATFORM.
      case 6:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         builder.returns(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NULLABLE});
         return UnitSingleton.INSTANCE;
      case 7:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         builder.returns(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NULLABLE});
         return UnitSingleton.INSTANCE;
      // Kind 8: three single-slot parameter entries, then a boolean return; returnsPrimitive takes
      // a PrimitiveKind and no qualifier array.
      case 8:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         builder.returnsPrimitive(PrimitiveKind.BOOLEAN);
         return UnitSingleton.INSTANCE;
      // Kind 9: a single parameter entry with four NOT_PLATFORM slots and no return entry.
      case 9:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JFBiFunction");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      // Kind 10: one return entry with two slots, the first NOT_PLATFORM and the second
      // NOT_NULLABLE; kinds 22 and 23 use NOT_PLATFORM in both slots.
      case 10:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JUOptional");
         NullChecks.checkParameter(builder, "$this$function");
         builder.returns(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_NULLABLE});
         return UnitSingleton.INSTANCE;
      // Kind 11: a single return slot marked NOT_NULLABLE, where kind 13 uses NULLABLE and kind 21
      // uses NOT_PLATFORM.
      case 11:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.returns(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_NULLABLE});
         return UnitSingleton.INSTANCE;
      // Kind 12: like kind 0, but the second slot of the parameter entry is NOT_NULLABLE.
      case 12:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JFConsumer");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_NULLABLE});
         return UnitSingleton.INSTANCE;
      case 13:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.returns(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NULLABLE});
         return UnitSingleton.INSTANCE;
      // Kinds 14, 15 and 16 all return boolean: kind 14 has one single-slot parameter, kind 15 one
      // parameter entry with two slots, kind 16 two separate single-slot entries.
      case 14:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         builder.returnsPrimitive(PrimitiveKind.BOOLEAN);
         return UnitSingleton.INSTANCE;
      case 15:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JFPredicate");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_PLATFORM});
         builder.returnsPrimitive(PrimitiveKind.BOOLEAN);
         return UnitSingleton.INSTANCE;
      case 16:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         builder.returnsPrimitive(PrimitiveKind.BOOLEAN);
         return UnitSingleton.INSTANCE;
      case 17:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      // Kind 18: two single-slot NOT_PLATFORM parameter entries and no return entry, unlike kind
      // 20, which adds a return.
      case 18:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      // Kinds 19 and 20 declare one or two single-slot parameters, then a NOT_PLATFORM return
      // entry.
      case 19:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         builder.returns(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      case 20:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         builder.returns(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      case 21:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.returns(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      // Kinds 22 and 23 are identical: a single return entry with two NOT_PLATFORM slots.
      case 22:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JUStream");
         NullChecks.checkParameter(builder, "$this$function");
         builder.returns(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      case 23:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JUStream");
         NullChecks.checkParameter(builder, "$this$function");
         builder.returns(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      // Kind 24: one parameter entry with two NOT_PLATFORM slots, the same entry kind 0 declares.
      case 24:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JFUnaryOperator");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM, PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      case 25:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      case 26:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.parameter(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      case 27:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.returns(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      // Any kind not listed, negative values included, ends here and declares the same return
      // entry as kind 27.
      default:
         typeName = this.name;
         NullChecks.checkParameter(typeName, "$JLObject");
         NullChecks.checkParameter(builder, "$this$function");
         builder.returns(typeName, new JavaTypeQualifiers[]{PredefinedQualifiers.NOT_PLATFORM});
         return UnitSingleton.INSTANCE;
      }
   }
}
