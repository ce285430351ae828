/*
 * Fixed-size pool whose slot array is filled at construction with one new BufferSlot per index,
 * each built from BufferDefaults.DEFAULT_BUFFER.
 */
package app.core;

public final class BufferPool {
	public final int capacity;
	public final BufferSlot[] slots;
	public long timestamp;

	public BufferPool(int initialCapacity) {
		this.capacity = initialCapacity;
		this.slots = new BufferSlot[initialCapacity];
		for (int i = 0; i < initialCapacity; i++) {
			slots[i] = new BufferSlot(BufferDefaults.DEFAULT_BUFFER);
		}
	}

}
