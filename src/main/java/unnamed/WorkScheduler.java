package unnamed;

/**
 * Starts each work it is given at once.
 */
public final class WorkScheduler {
    private final WorkLauncher launcher;

    public WorkScheduler(WorkLauncher launcher) {
        this.launcher = launcher;
    }

    public void schedule(WorkSpecRecord spec) {
        launcher.startWork(new WorkToken(WorkSpecIds.generationalIdOf(spec)));
    }

    // Nothing waits here to be cancelled: a scheduled work has already been started.
    public void cancel(String id) {
    }
}
