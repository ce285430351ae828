/*
 * Property descriptor whose caller is built lazily: both constructors keep a lazy over
 * LazyInitializer index 0, and getClassInfo, createCaller and getDefaultValue all read the same
 * PropertyDelegate2 from it.
 */
package app.core;

public class LazyPropertyDescriptor extends CallableImpl implements PropertyHolder {

	public final Object lazyDelegate;

	public LazyPropertyDescriptor(DeclarationContainer container, PropertyDescriptorImpl2 descriptor) {
		super(container, descriptor);
		Preconditions2.checkNotNullParameter(container, "container");
		Preconditions2.checkNotNullParameter(descriptor, "descriptor");
		// Publication mode lets several threads run the initializer at once, while every reader
		// gets the first value published.
		LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
		lazyDelegate = LazyFactory.create(mode, new LazyInitializer(this, 0));
		LazyFactory.create(mode, new LazyInitializer(this, 1));
	}

	@Override
	public final ValueHolder getClassInfo() {
		return (PropertyDelegate2)((Lazy)lazyDelegate).getValue();
	}

	public LazyPropertyDescriptor(DeclarationContainer jClass, String name, String signature, Object receiver) {
		super(jClass, name, signature, receiver);
		Preconditions2.checkNotNullParameter(jClass, "container");
		Preconditions2.checkNotNullParameter(name, "name");
		Preconditions2.checkNotNullParameter(signature, "signature");
		LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
		lazyDelegate = LazyFactory.create(mode, new LazyInitializer(this, 0));
		LazyFactory.create(mode, new LazyInitializer(this, 1));
	}

	@Override
	public final Object getDefaultValue() {
		// The default value is the result of calling the lazily built delegate, so a first read
		// here also builds that delegate.
		return ((PropertyDelegate2)((Lazy)lazyDelegate).getValue()).call();
	}

	@Override
	public final PropertyBase createCaller() {
		return (PropertyDelegate2)((Lazy)lazyDelegate).getValue();
	}

}
