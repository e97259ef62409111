/*
 * Collects the context, configuration, database, spec and tag list that the WorkRunner constructor
 * reads; only extras can change after construction, and it starts as null.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class WorkRunnerBuilder {
    public final Context context;
    public final WorkConfiguration configuration;
    public final WorkDatabase database;
    public final WorkSpecRecord workSpec;
    /**
     * Tags keep list order, which WorkRunner's description follows.
     */
    public final List<String> tags;
    public WorkExtras extras;

    public WorkRunnerBuilder(Context context, WorkConfiguration configuration, WorkTaskExecutor taskExecutor,
                             WorkProcessor processor, WorkDatabase database, WorkSpecRecord workSpec, List<String> tags) {
        this.context = context;
        this.configuration = configuration;
        this.database = database;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
