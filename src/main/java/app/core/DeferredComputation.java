/*
 * Produces a value on demand through getValue5, which picks one of four computations by kind and
 * casts the three stored Objects to the types that computation expects. The two constructors place
 * their arguments differently, so callers must match positions to the branch they choose.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;

public final class DeferredComputation implements ValueProvider3 {

	public final Object second;
	public final Object third;
	public final Object first;
	public final int kind;

	/**
	 * The arguments land in second, third and first, in that order, unlike the three-argument
	 * constructor.
	 */
	public DeferredComputation(Object abstractTypeParameter, Object declaringObject, Object where, int kind) {
		this.kind = kind;
		this.second = abstractTypeParameter;
		this.third = declaringObject;
		this.first = where;
	}

	/**
	 * Fixes kind 0, whose branch reads first, second and third in the order given here.
	 */
	public DeferredComputation(AbstractTypeParameter abstractTypeParameter, DeclarationDescriptor declaringObject, Job2 where) {
		this.kind = 0;
		this.first = abstractTypeParameter;
		this.second = declaringObject;
		this.third = where;
	}

	@Override
	public final Object getValue5() {
		// Every kind other than 0, 1 or 2 takes the default branch; a field holding the wrong type
		// fails at its cast with ClassCastException.
		switch (this.kind) {
			case 0:
				return new UpperBoundsHolder((AbstractTypeParameter) this.first, (DeclarationDescriptor) this.second, (Job2) this.third);
			case 1:
				// Kind 1 parses one length-delimited message from the stream in third, using the
				// extension registry reached through the scope in first.
				ExtensionRegistry2 extensionRegistry2 = ((DeserializationContext) ((DeserializedMemberScope) this.first).context.components).extensionRegistry;
				ByteArrayInputStream byteArrayInputStream = (ByteArrayInputStream) this.third;
				return ((MessageParserFactory) this.second).parseDelimitedFrom(byteArrayInputStream, extensionRegistry2);
			case 2:
				KClassData kClassData = (KClassData) this.third;
				Preconditions2.checkNotNullParameter(kClassData, "this$0");
				KClassImpl kClassImpl = (KClassImpl) this.first;
				Preconditions2.checkNotNullParameter(kClassImpl, "this$1");
				TypeDescriptor typeDescriptor = (TypeDescriptor) this.second;
				TypeKey2 declarationDescriptor = typeDescriptor.getSupertypeInfo().getDispatchReceiver();
				// Only class declarations can be mapped to a Java class, so anything else stops
				// here.
				if (!(declarationDescriptor instanceof ClassDeclaration)) {
					throw new PropertyException("Supertype not a class: " + declarationDescriptor, 1);
				}
				Class javaClass = DescriptorFactory2.toJavaClass((ClassDeclaration) declarationDescriptor);
				if (javaClass == null) {
					throw new PropertyException("Unsupported superclass of " + kClassData + ": " + declarationDescriptor, 1);
				}
				Class jClass = kClassImpl.jClass;
				Type genericSuperclass;
				// A match with the direct superclass returns its generic form; otherwise the class
				// must be a directly implemented interface, and its generic form is taken at the
				// same index, since getInterfaces and getGenericInterfaces list interfaces in the
				// same declaration order.
				if (Preconditions2.areEqual(jClass.getSuperclass(), javaClass)) {
					genericSuperclass = jClass.getGenericSuperclass();
					Preconditions2.checkNotNull(genericSuperclass);
				} else {
					Class[] interfaces = jClass.getInterfaces();
					Preconditions2.checkNotNullExpressionValue(interfaces, "getInterfaces(...)");
					int indexOf = ArrayCopy.indexOf(javaClass, interfaces);
					// A negative index means the class is neither the direct superclass nor a
					// direct interface.
					if (indexOf < 0) {
						throw new PropertyException("No superclass of " + kClassData + " in Java reflection for " + declarationDescriptor, 1);
					}
					genericSuperclass = jClass.getGenericInterfaces()[indexOf];
					Preconditions2.checkNotNull(genericSuperclass);
				}
				return genericSuperclass;
			default:
				LazyScope stringFormat = (LazyScope) this.second;
				Preconditions2.checkNotNullParameter(stringFormat, "this$0");
				ScopeContext throwable = (ScopeContext) this.third;
				LatchResult obj = (LatchResult) this.first;
				SafeLazyImpl storageManager = ((ResolverComponents) stringFormat.context.value).storageManager;
				DefaultTypeProvider defaultTypeProvider = new DefaultTypeProvider(stringFormat, throwable, obj);
				// Calling getClass throws NullPointerException here if the storage manager is
				// null, before the wrapper is built.
				storageManager.getClass();
				return new LazyWrapper(storageManager, defaultTypeProvider);
		}
	}
}
