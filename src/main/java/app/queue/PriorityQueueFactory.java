/*
 * Builds raw-typed PriorityQueues ordered by a caller-supplied comparator.
 */
package app.queue;

import java.util.Comparator;
import java.util.PriorityQueue;

public abstract class PriorityQueueFactory {
    /**
     * A null comparator makes the queue use the elements' natural ordering.
     */
    public static PriorityQueue createPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }
}
