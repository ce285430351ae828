/*
 * Holds reflection data for one reflected class as soft-lazy holders, each built from an
 * initializer that captures the class, this object or both. The static block builds a fixed table
 * of seventeen property descriptors, one per reflected property, each naming the property and its
 * getter's JVM signature. The constructor hands ContainerData the class first and then creates the
 * holders, nine of which are kept in fields. getDescriptor2 reads the descriptor holder and checks
 * it for null before casting it.
 */
package app.core;

public final class KClassData extends ContainerData {
    /**
     * Property descriptors in the order set at the end of the static block; index 0 is the
     * descriptor property, which getDescriptor2 looks up.
     */
    public static final Property2[] properties;
    /**
     * Built by ClassLazyInit with selector 1 on the reflected class, and read only through
     * getDescriptor2.
     */
    public final SoftLazyValue descriptor;
    public final SoftLazyValue simpleName;
    public final SoftLazyValue qualifiedName;
    /**
     * The declared and inherited member holders come from ClassLazyInit with selectors 2 to 5 on
     * the reflected class. The two all-member holders instead come from DataLazyInit with
     * selectors 0 and 1 on this object.
     */
    public final SoftLazyValue declaredNonStaticMembers;
    public final SoftLazyValue declaredStaticMembers;
    public final SoftLazyValue inheritedNonStaticMembers;
    public final SoftLazyValue inheritedStaticMembers;
    public final SoftLazyValue allNonStaticMembers;
    public final SoftLazyValue allStaticMembers;

    static {
        // Each property below is built the same way: an owner reference to KClassData, then a
        // FieldAccessor2 with the property name and its getter's signature, turned into a
        // MemberProperty by the factory.
        ReflectionProvider factory = ClassFactory.INSTANCE;

        KotlinClassRef descriptorOwner = factory.createClass(KClassData.class);
        // The third argument is a JVM method descriptor; for example
        // getSimpleName()Ljava/lang/String; is a method with no arguments that returns a String,
        // and getConstructors()Ljava/util/Collection; returns a Collection.
        MemberProperty descriptorProperty = factory.createProperty(new FieldAccessor2(descriptorOwner, "descriptor", "getDescriptor()Lorg/jetbrains/kotlin/descriptors/ClassDescriptor;"));
        
        KotlinClassRef annotationsOwner = factory.createClass(KClassData.class);
        MemberProperty annotationsProperty = factory.createProperty(new FieldAccessor2(annotationsOwner, "annotations", "getAnnotations()Ljava/util/List;"));
        
        KotlinClassRef simpleNameOwner = factory.createClass(KClassData.class);
        MemberProperty simpleNameProperty = factory.createProperty(new FieldAccessor2(simpleNameOwner, "simpleName", "getSimpleName()Ljava/lang/String;"));
        
        KotlinClassRef qualifiedNameOwner = factory.createClass(KClassData.class);
        MemberProperty qualifiedNameProperty = factory.createProperty(new FieldAccessor2(qualifiedNameOwner, "qualifiedName", "getQualifiedName()Ljava/lang/String;"));
        
        KotlinClassRef constructorsOwner = factory.createClass(KClassData.class);
        MemberProperty constructorsProperty = factory.createProperty(new FieldAccessor2(constructorsOwner, "constructors", "getConstructors()Ljava/util/Collection;"));
        
        KotlinClassRef nestedClassesOwner = factory.createClass(KClassData.class);
        MemberProperty nestedClassesProperty = factory.createProperty(new FieldAccessor2(nestedClassesOwner, "nestedClasses", "getNestedClasses()Ljava/util/Collection;"));
        
        KotlinClassRef typeParametersOwner = factory.createClass(KClassData.class);
        MemberProperty typeParametersProperty = factory.createProperty(new FieldAccessor2(typeParametersOwner, "typeParameters", "getTypeParameters()Ljava/util/List;"));
        
        KotlinClassRef supertypesOwner = factory.createClass(KClassData.class);
        MemberProperty supertypesProperty = factory.createProperty(new FieldAccessor2(supertypesOwner, "supertypes", "getSupertypes()Ljava/util/List;"));
        
        KotlinClassRef sealedSubclassesOwner = factory.createClass(KClassData.class);
        MemberProperty sealedSubclassesProperty = factory.createProperty(new FieldAccessor2(sealedSubclassesOwner, "sealedSubclasses", "getSealedSubclasses()Ljava/util/List;"));
        
        KotlinClassRef declaredNonStaticMembersOwner = factory.createClass(KClassData.class);
        MemberProperty declaredNonStaticMembersProperty = factory.createProperty(new FieldAccessor2(declaredNonStaticMembersOwner, "declaredNonStaticMembers", "getDeclaredNonStaticMembers()Ljava/util/Collection;"));
        
        KotlinClassRef declaredStaticMembersOwner = factory.createClass(KClassData.class);
        MemberProperty declaredStaticMembersProperty = factory.createProperty(new FieldAccessor2(declaredStaticMembersOwner, "declaredStaticMembers", "getDeclaredStaticMembers()Ljava/util/Collection;"));
        
        KotlinClassRef inheritedNonStaticMembersOwner = factory.createClass(KClassData.class);
        MemberProperty inheritedNonStaticMembersProperty = factory.createProperty(new FieldAccessor2(inheritedNonStaticMembersOwner, "inheritedNonStaticMembers", "getInheritedNonStaticMembers()Ljava/util/Collection;"));
        
        KotlinClassRef inheritedStaticMembersOwner = factory.createClass(KClassData.class);
        MemberProperty inheritedStaticMembersProperty = factory.createProperty(new FieldAccessor2(inheritedStaticMembersOwner, "inheritedStaticMembers", "getInheritedStaticMembers()Ljava/util/Collection;"));
        
        KotlinClassRef allNonStaticMembersOwner = factory.createClass(KClassData.class);
        MemberProperty allNonStaticMembersProperty = factory.createProperty(new FieldAccessor2(allNonStaticMembersOwner, "allNonStaticMembers", "getAllNonStaticMembers()Ljava/util/Collection;"));
        
        KotlinClassRef allStaticMembersOwner = factory.createClass(KClassData.class);
        MemberProperty allStaticMembersProperty = factory.createProperty(new FieldAccessor2(allStaticMembersOwner, "allStaticMembers", "getAllStaticMembers()Ljava/util/Collection;"));
        
        KotlinClassRef declaredMembersOwner = factory.createClass(KClassData.class);
        MemberProperty declaredMembersProperty = factory.createProperty(new FieldAccessor2(declaredMembersOwner, "declaredMembers", "getDeclaredMembers()Ljava/util/Collection;"));
        
        KotlinClassRef allMembersOwner = factory.createClass(KClassData.class);
        MemberProperty allMembersProperty = factory.createProperty(new FieldAccessor2(allMembersOwner, "allMembers", "getAllMembers()Ljava/util/Collection;"));

        // This array order fixes each property's index: 0 descriptor, 1 annotations, 2 simpleName,
        // 3 qualifiedName, up to 16 allMembers. Moving an entry changes which descriptor
        // properties[0] refers to.
        properties = new Property2[]{descriptorProperty, annotationsProperty, simpleNameProperty, qualifiedNameProperty, constructorsProperty, nestedClassesProperty, typeParametersProperty, supertypesProperty, sealedSubclassesProperty, declaredNonStaticMembersProperty, declaredStaticMembersProperty, inheritedNonStaticMembersProperty, inheritedStaticMembersProperty, allNonStaticMembersProperty, allStaticMembersProperty, declaredMembersProperty, allMembersProperty};
    }

    public KClassData(final ReflectedClass reflectedClass) {
        // The superclass receives the reflected class before any holder is built; every
        // initializer below is given either the reflected class, this object, or both.
        super(reflectedClass);
        this.descriptor = SoftLazyFactory.lazySoft(null, new ClassLazyInit(reflectedClass, 1));
        SoftLazyFactory.lazySoft(null, new DataLazyInit(this, 4));
        // Unlike the other holders, the simpleName initializer is given both the reflected class
        // and this object.
        this.simpleName = SoftLazyFactory.lazySoft(null, new DataValueInit(reflectedClass, this));
        this.qualifiedName = SoftLazyFactory.lazySoft(null, new ClassLazyInit(reflectedClass, 6));
        SoftLazyFactory.lazySoft(null, new ClassLazyInit(reflectedClass, 7));
        SoftLazyFactory.lazySoft(null, new DataLazyInit(this, 5));
        // This one holder goes through Strategies with LazyMode.PUBLICATION instead of
        // SoftLazyFactory.lazySoft.
        Strategies.createStrategy(LazyMode.PUBLICATION, new DataValueInit(this, reflectedClass, 1));
        SoftLazyFactory.lazySoft(null, new DataValueInit(this, reflectedClass, 2));
        SoftLazyFactory.lazySoft(null, new DataValueInit(this, reflectedClass, 3));
        SoftLazyFactory.lazySoft(null, new DataLazyInit(this, 6));
        this.declaredNonStaticMembers = SoftLazyFactory.lazySoft(null, new ClassLazyInit(reflectedClass, 2));
        this.declaredStaticMembers = SoftLazyFactory.lazySoft(null, new ClassLazyInit(reflectedClass, 3));
        this.inheritedNonStaticMembers = SoftLazyFactory.lazySoft(null, new ClassLazyInit(reflectedClass, 4));
        this.inheritedStaticMembers = SoftLazyFactory.lazySoft(null, new ClassLazyInit(reflectedClass, 5));
        this.allNonStaticMembers = SoftLazyFactory.lazySoft(null, new DataLazyInit(this, 0));
        this.allStaticMembers = SoftLazyFactory.lazySoft(null, new DataLazyInit(this, 1));
        SoftLazyFactory.lazySoft(null, new DataLazyInit(this, 2));
        SoftLazyFactory.lazySoft(null, new DataLazyInit(this, 3));
    }

    /**
     * Fetches the descriptor holder's value and passes it to Preconditions2 with the message
     * getValue(...) before the cast, so a null value fails there and not as a later
     * NullPointerException.
     */
    public final ClassDescription getDescriptor2() {
        Property2 property = properties[0];
        Object value5 = this.descriptor.getValue5();
        Preconditions2.checkNotNullValue(value5, "getValue(...)");
        return (ClassDescription) value5;
    }
}
