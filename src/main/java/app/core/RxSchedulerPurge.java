/*
 * On class load, reads two system properties and starts one single-thread scheduled executor. The
 * executor runs InitTask(2) every purgePeriodSeconds seconds, with the same initial delay.
 */
package app.core;

import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class RxSchedulerPurge {

	public static final AtomicReference<ScheduledExecutorService> schedulerRef = new AtomicReference<>();

	public static final ConcurrentHashMap registry = new ConcurrentHashMap<>();

	public static final int purgePeriodSeconds;

	static {
		Properties properties = System.getProperties();
		// Purging is enabled only when the property exists and equals "true", ignoring case. When
		// it is disabled, the period is always 1; an unparsable period also falls back to 1.
		boolean purgeEnabled = properties.containsKey("rx2.purge-enabled")
			&& Boolean.getBoolean("rx2.purge-enabled");

		int purgePeriod = purgeEnabled
			&& properties.containsKey("rx2.purge-period-seconds")
			? Integer.getInteger("rx2.purge-period-seconds", 1) : 1;
		purgePeriodSeconds = purgePeriod;

		start();
	}

	private static void start() {
		// A running executor means there is nothing to do. A thread that loses the compare-and-set
		// shuts down its own executor and checks again, so only one executor stays installed.
		for (;;) {
			ScheduledExecutorService curr = schedulerRef.get();
			if (curr != null && !curr.isShutdown()) {
				return;
			}

			ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge", Thread.NORM_PRIORITY));

			if (schedulerRef.compareAndSet(curr, next)) {
				// A period of zero or less makes scheduleAtFixedRate throw, which fails class
				// initialization.
				next.scheduleAtFixedRate(new InitTask(2), purgePeriodSeconds, purgePeriodSeconds,
					TimeUnit.SECONDS);

				return;
			} else {
				next.shutdownNow();
			}
		}
	}

}
