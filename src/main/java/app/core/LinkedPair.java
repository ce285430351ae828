/*
 * Holds an InstanceFactory together with a ResolutionSpec as two final references.
 */
package app.core;

public final class LinkedPair
{
	public final InstanceFactory first;
	public final ResolutionSpec second;

	public LinkedPair(InstanceFactory first, ResolutionSpec second)
	{
		this.first = first;
		this.second = second;
	}
}
