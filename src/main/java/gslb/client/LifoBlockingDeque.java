/*
 * Blocking deque whose queue-style insertions go to the head, so take and poll return the newest
 * element first.
 */
package gslb.client;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class LifoBlockingDeque<E> extends LinkedBlockingDeque<E> implements BlockingQueue<E> {

	public boolean add(E e) {
		// add keeps the queue contract by throwing when the deque is at capacity, instead of
		// returning false.
		if (!offerFirst(e))
			throw new IllegalStateException("Queue full");
		return true;
	}

	public boolean offer(E e) {
		return offerFirst(e);
	}

	public void put(E e) throws InterruptedException {
		putFirst(e);
	}
}
