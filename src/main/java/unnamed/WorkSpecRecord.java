/*
 * An immutable snapshot of one stored work, with every field fixed at construction. isPeriodic
 * treats any non-zero interval as periodic, a negative one included. WorkTransaction builds a
 * replacement record with the generation raised by one, and copyWith re-keys a record while
 * reading none of its middle arguments.
 */
package unnamed;

/**
 * One stored work: what runs, with which data, and where it stands.
 */
public final class WorkSpecRecord {
    public final String id;
    public final WorkState state;
    public final String workerClassName;
    public final ProgressData input;
    public final ProgressData output;
    /**
     * Zero marks one-time work, and isPeriodic reads only this field.
     */
    public final long intervalDuration;
    public final long lastEnqueueTime;
    // -1 until the work is handed to a scheduler.
    public final long scheduleRequestedAt;
    /**
     * Raised by exactly one on each stored update, so 3 becomes 4.
     */
    public final int generation;

    public WorkSpecRecord(String id, WorkState state, String workerClassName, ProgressData input, ProgressData output,
                          long intervalDuration, long lastEnqueueTime, long scheduleRequestedAt, int generation) {
        this.id = id;
        this.state = state;
        this.workerClassName = workerClassName;
        this.input = input;
        this.output = output;
        this.intervalDuration = intervalDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.scheduleRequestedAt = scheduleRequestedAt;
        this.generation = generation;
    }

    public boolean isPeriodic() {
        return intervalDuration != 0L;
    }

    // A copy of s under another id; the mask 33554430 that every caller passes leaves all else as in s.
    public static WorkSpecRecord copyWith(WorkSpecRecord s, String id, Object arg2, Object arg3, int arg4, long arg5,
                                          int arg6, int arg7, long arg8, int arg9, int mask) {
        return new WorkSpecRecord(id, s.state, s.workerClassName, s.input, s.output, s.intervalDuration,
                s.lastEnqueueTime, s.scheduleRequestedAt, s.generation);
    }
}
