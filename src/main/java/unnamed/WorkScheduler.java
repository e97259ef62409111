/*
 * Starts go through WorkLauncher, each one building a WorkToken from the spec's generational id. A
 * start that must wait is tracked in waiting so that cancel can pull it off the main handler.
 * waiting is guarded by its own monitor, because schedule and cancel may run on threads other than
 * the main one that runs a delayed start.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts each work it is given: a one-time work at once, a periodic work once its interval has
 * passed since its last enqueue (so a first run, with no enqueue time yet, at once), waiting on
 * the main looper's clock.
 */
public final class WorkScheduler {
    private final WorkLauncher launcher;
    // The starts that still wait for their interval, by work id.
    private final Map<String, Runnable> waiting = new HashMap<>();

    public WorkScheduler(WorkLauncher launcher) {
        this.launcher = launcher;
    }

    public void schedule(WorkSpecRecord spec) {
        // The start removes its own entry first, so once it has run, cancel finds nothing and has
        // no effect.
        Runnable start = () -> {
            synchronized (waiting) {
                waiting.remove(spec.id);
            }
            launcher.startWork(new WorkToken(WorkSpecIds.generationalIdOf(spec)));
        };
        // With lastEnqueueTime 10000 and intervalDuration 900000, at time 400000 the wait is
        // 510000 ms; a first run with lastEnqueueTime 0 gives a negative wait and starts now.
        long wait = spec.isPeriodic() ? spec.lastEnqueueTime + spec.intervalDuration - System.currentTimeMillis() : 0L;
        if (wait <= 0L) {
            start.run();
            return;
        }
        // The entry goes in before the post, so a start that fires at once still finds and removes
        // its own entry rather than leaving one behind.
        synchronized (waiting) {
            waiting.put(spec.id, start);
        }
        launcher.processor.taskExecutor.mainHandler.postDelayed(start, wait);
    }

    // Drops a start that still waits for its interval; a work already started is left alone.
    public void cancel(String id) {
        Runnable start;
        synchronized (waiting) {
            start = waiting.remove(id);
        }
        // A null result means the work already started or never waited, and nothing is removed.
        if (start != null) {
            launcher.processor.taskExecutor.mainHandler.removeCallbacks(start);
        }
    }
}
