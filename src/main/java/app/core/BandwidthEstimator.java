/*
 * Estimates link bandwidth from samples of bytes moved over a time span. The shared instance,
 * created on first use, starts at level 5. addSample folds each accepted sample into a running
 * mean held in bitrateEstimate and then maps that mean to levels 1 to 4, or back to 5 when it is
 * not positive.
 */
package app.core;

public final class BandwidthEstimator {
	public static volatile BandwidthEstimator instance;
	public int bandwidthLevel;
	public int bitrateEstimate;
	public int sampleCount;

	public BandwidthEstimator() {
		this.bandwidthLevel = 0;
		this.bitrateEstimate = 0;
		this.sampleCount = 0;
	}

	/**
	 * Double-checked locking: the volatile field lets the unlocked fast path see a fully set-up
	 * instance, and the second null test inside the lock stops two threads from each creating one.
	 */
	public static BandwidthEstimator getInstance() {
		if (instance != null) {
			return instance;
		}

		synchronized (BandwidthEstimator.class) {
			if (instance == null) {
				// The int constructor assigns nothing, so every field is set explicitly here and
				// the level starts at 5.
				BandwidthEstimator estimator = new BandwidthEstimator(0);
				estimator.bandwidthLevel = 5;
				estimator.bitrateEstimate = 0;
				estimator.sampleCount = 0;
				instance = estimator;
			}
		}

		return instance;
	}

	// Keeps a running average of the rate and reclassifies the level every five samples
	// (or after two while the level is still unknown).
	public synchronized void addSample(long bytes, long time) {
		// A zero time would divide by zero below, and transfers under 20000 bytes are dropped as
		// samples.
		if (time == 0 || bytes < 20000L) {
			return;
		}

		// Example: 100000 bytes over 1000 time units gives 100 per unit, times 8 is 800.
		double bitrate = (double) bytes * 1.0 / (double) time * 8.0;
		if (bitrate < 10.0) {
			return;
		}

		// Running mean truncated to int. Example: an estimate of 400 from one sample plus a new
		// 800 gives (400 + 800) / 2 = 600.
		bitrateEstimate = (int) ((bitrateEstimate * sampleCount + bitrate) / (1 + sampleCount));
		++sampleCount;

		if (sampleCount != 5 && (bandwidthLevel != 5 || sampleCount != 2)) {
			return;
		}

		if (bitrateEstimate <= 0) {
			bandwidthLevel = 5;
		} else if (bitrateEstimate < 150) {
			bandwidthLevel = 1;
		} else if (bitrateEstimate < 550) {
			bandwidthLevel = 2;
		} else if (bitrateEstimate < 2000) {
			bandwidthLevel = 3;
		} else if (bitrateEstimate >= 2000) {
			bandwidthLevel = 4;
		}

		// Only the fifth sample starts a new window; the level just chosen is kept.
		if (sampleCount == 5) {
			bitrateEstimate = 0;
			sampleCount = 0;
		}
	}

	/**
	 * Leaves every field at its default of 0.
	 */
	public BandwidthEstimator(int ignored) {
	}
}
