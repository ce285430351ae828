/*
 * A class-constructor descriptor backed by serialized data: it keeps the proto message, name
 * resolver, type table and version requirement table it was built from, and gives them back
 * through the DeserializedMember getters. The expect, external, hidden and inline flags are fixed
 * at false. Both copy entry points go through createCopy, which builds a new instance over the
 * same tables and carries inheritedState across, so a copy reads the same serialized source as the
 * instance it came from.
 */
package app.core;

public final class DeserializedCallableDescriptor extends ClassConstructorImpl implements DeserializedMember {
   public final CacheManifest proto;
   public final NameLookup nameResolver;
   public final ActionDispatcher typeTable;
   public final TypeBridge versionRequirementTable;
   public final PackagePartSource containerSource;

   public DeserializedCallableDescriptor(ClassDescriptor containingDeclaration, ClassConstructor original, Annotations annotations, boolean isPrimary, int kind, CacheManifest proto, NameLookup nameResolver, ActionDispatcher typeTable, TypeBridge versionRequirementTable, PackagePartSource containerSource, Builtins source) {
      // The null-to-NONE swap has to sit inside the super call, because Java runs the super
      // constructor before any other statement.
      super(containingDeclaration, original, annotations, isPrimary, kind, source == null ? Builtins.NONE : source);
      NullChecks.checkParameter(containingDeclaration, "containingDeclaration");
      NullChecks.checkParameter(annotations, "annotations");
      RuntimeChecks.checkKind("kind", kind);
      NullChecks.checkParameter(proto, "proto");
      NullChecks.checkParameter(nameResolver, "nameResolver");
      NullChecks.checkParameter(typeTable, "typeTable");
      NullChecks.checkParameter(versionRequirementTable, "versionRequirementTable");
      // The checks run right after super, before any field is set. A null source
      // becomes Builtins.NONE. original and containerSource are not checked and may be null.
      this.proto = proto;
      this.nameResolver = nameResolver;
      this.typeTable = typeTable;
      this.versionRequirementTable = versionRequirementTable;
      this.containerSource = containerSource;
   }

   @Override
   public final boolean isExpect() {
      return false;
   }

   @Override
   public final boolean isExternal() {
      return false;
   }

   @Override
   public final ContainerSource getContainerSource() {
      return this.containerSource;
   }

   @Override
   public final boolean isHidden() {
      return false;
   }

   @Override
   public final ProtoMessage getProto() {
      return this.proto;
   }

   @Override
   public final NameLookup getNameResolver() {
      return this.nameResolver;
   }

   /**
    * The name argument is not passed on, here or in copyWith, so these copy methods give no way to
    * rename the descriptor.
    */
   @Override
   public final FunctionBase copy(int kind, Annotations annotations, NamedElement newOwner, ChainedTask original, Name name, Builtins source) {
      return this.createCopy(newOwner, original, kind, annotations, source);
   }

   /**
    * Does the same as copy but is typed to return ClassConstructorImpl; both return the object
    * createCopy builds.
    */
   @Override
   public final ClassConstructorImpl copyWith(int kind, Annotations annotations, NamedElement newOwner, ChainedTask original, Name name, Builtins source) {
      return this.createCopy(newOwner, original, kind, annotations, source);
   }

   /**
    * newOwner must be an ClassDescriptor and original a ClassConstructor, or the casts
    * throw ClassCastException. The copy keeps this primary flag and all tables. Kind, annotations
    * and source come from the caller.
    */
   public final DeserializedCallableDescriptor createCopy(NamedElement newOwner, ChainedTask original, int kind, Annotations annotations, Builtins source) {
      // A null newOwner or annotations is reported here, before the casts and before the super
      // call in the constructor see it.
      NullChecks.checkParameter(newOwner, "newOwner");
      RuntimeChecks.checkKind("kind", kind);
      NullChecks.checkParameter(annotations, "annotations");
      ClassDescriptor owner = (ClassDescriptor)newOwner;
      // original gets no null check; casting null gives null, which the constructor accepts.
      ClassConstructor constructor = (ClassConstructor)original;
      DeserializedCallableDescriptor result = new DeserializedCallableDescriptor(owner, constructor, annotations, this.primary, kind, this.proto, this.nameResolver, this.typeTable, this.versionRequirementTable, this.containerSource, source);
      // inheritedState is set after construction because the constructor takes no parameter for
      // it.
      result.inheritedState = this.inheritedState;
      return result;
   }

   @Override
   public final boolean isInline() {
      return false;
   }

   @Override
   public final ActionDispatcher getTypeTable() {
      return this.typeTable;
   }
}
