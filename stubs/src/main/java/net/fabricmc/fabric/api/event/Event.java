// Stand-in for Fabric API's Event (host, not rebuilt): keeps its listeners; its invoker calls each of them.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class Event<T> {
	private final List<T> listeners = new CopyOnWriteArrayList<>();
	private final T invoker;

	/** invokerFactory gets the live listener list and returns an invoker that calls each listener in it. */
	public Event(Function<List<T>, T> invokerFactory) { this.invoker = invokerFactory.apply(listeners); }

	public void register(T listener) { listeners.add(listener); }

	public T invoker() { return invoker; }
}
