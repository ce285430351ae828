package app.core;

/**
 * The owner's type depends on the call. It is a ZslController for onImageCaptured and an
 * ExecutorBundle for provide; any other type throws ClassCastException.
 */
public final class ZslCallbackAdapter implements Provider5, CaptureTask
{

	public final Object owner;


	public ZslCallbackAdapter(final Object owner) {
		this.owner = owner;
	}

	/**
	 * Takes the latest frame from the given source and, if there is one, hands it to the owner.
	 *
	 * @param result the frame source
	 */
	@Override
	public void onImageCaptured(final SurfaceProvider result) {
		final ZslController owner = (ZslController) this.owner;
		try {
            final ImageFrame2 outputConfig = result.getOutputConfig();
			if (outputConfig != null) {
				((Completion) owner.owner).complete(outputConfig);
			}
		} catch (IllegalStateException ex) {
			// An IllegalStateException from the source is logged and the frame is dropped.
			ex.getMessage();
			LogUtil.logError("ZslControlImpl");
		}
	}

	@Override
    public Object provide() {
        ExecutorBundle bundle = (ExecutorBundle) this.owner;
        Connection connection = (Connection)bundle.first;
        // Every context returned by the query is scheduled with 1 and false. The method always
        // returns null.
        for (TransportContext next: (Iterable<TransportContext>) connection.query(new FeatureDispatcher(25))) {
            bundle.second.schedule(next, 1, false);
        }
        return null;
    }
}
