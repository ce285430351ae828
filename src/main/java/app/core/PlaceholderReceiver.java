package app.core;

/**
 * A receiver value that stands where no real receiver is checked; its type is never asked for.
 */
public final class PlaceholderReceiver implements ValueProvider8
{
	@Override
	public TypeDescriptor getValue2()
	{
		// This implementation is never meant to be reached.
		throw new IllegalStateException("This method should not be called");
	}
}
