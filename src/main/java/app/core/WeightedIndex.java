/*
 * Immutable pairing of an index with a float weight; the constructor takes the weight first.
 */
package app.core;

public final class WeightedIndex {
    public final int index;
	public final float weight;

	public WeightedIndex(float f, int i) {
		this.index = i;
		this.weight = f;
	}
}
