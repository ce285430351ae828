/*
 * Records listener factories together with the executor each should run on, in a map from class to
 * a concurrent map. The whole registration runs under the instance lock, so the check and creation
 * of an inner map cannot interleave between threads.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ExecutorRegistry implements EventSubscriber, EventPublisher {
    public final HashMap<Class<?>, ConcurrentHashMap<ComponentFactory, Executor>> executorsByType = new HashMap<>();

    public ArrayDeque<Object> pendingTasks = new ArrayDeque<>();
    public final Executor executor;

	public ExecutorRegistry(Executor executor) {
		this.executor = executor;
	}

	// Keeps each listener together with the executor it is called on, grouped by type.
	public final void register(Executor executor, final ComponentFactory factory) {
		synchronized (this) {
			if (executor == null) throw new NullPointerException();

			if (this.executorsByType.containsKey(LocationDialogHelper.class) == false) {
				ConcurrentHashMap<ComponentFactory, Executor> listenerExecutorMap = new ConcurrentHashMap<>();

				this.executorsByType.put(LocationDialogHelper.class, listenerExecutorMap);
			}

			final ConcurrentHashMap<ComponentFactory, Executor> listenerExecutorMap = this.executorsByType.get(LocationDialogHelper.class);

			// Registering the same factory again replaces its executor rather than adding a second
			// entry.
			listenerExecutorMap.put(factory, executor);
		}
	}

}
