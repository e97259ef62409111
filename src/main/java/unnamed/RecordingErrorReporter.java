/*
 * Holds only the config, which is given at construction and never replaced.
 */
package unnamed;

import com.posthog.PostHogConfig;

/**
 * Reports recording failures to the config's logger.
 */
public final class RecordingErrorReporter {
    public final PostHogConfig config;

    public RecordingErrorReporter(PostHogConfig config) {
        this.config = config;
    }
}
