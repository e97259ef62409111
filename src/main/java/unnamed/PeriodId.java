/*
 * An empty type compared by identity, which PeriodQueueTracker uses as a map key.
 */
package unnamed;

public final class PeriodId {
}
