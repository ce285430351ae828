/*
 * Holds the locals and resume point of a suspended CoroutineState.execute call, and re-enters that
 * method with itself when resumed.
 */
package app.core;

import android.graphics.Bitmap;

// Continuation state of CoroutineState.execute.
public final class ImageLoadState extends ContinuationBase {
	public Bitmap resultBitmap;
	public Object result;
	public int label;
	public FlowHolder flowCollector;
	public NoOpSingleton job;
	public ImageRequest context;
	public CoroutineState scope;

	public final CoroutineState outer;

	public ImageLoadState(CoroutineState caller, ContinuationBase con) {
		super(con);
		this.outer = caller;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= 0x80000000;
		// Null goes in the second argument; the resumed value reaches execute through the result
		// field set above.
		return CoroutineState.execute(this.outer, null, this);
	}
}
