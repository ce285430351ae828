package app.core;

/**
 * Gives the descriptors a callable overrides, so a depth-first walk can go up the override chain.
 */
public final class OverriddenDescriptorsExpander implements NodeExpander
{
	@Override
	public Iterable getIterable(Object payload)
	{
		OverriddenDescriptor receiver = (OverriddenDescriptor) payload;
		PropertyRef[] properties = LazyHolder.delegatedProperties;
		return (Iterable) receiver.getOriginal().getOverriddenDescriptors();
	}
}
