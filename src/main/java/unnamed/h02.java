package unnamed;

import com.posthog.PostHogConfig;

/**
 * Reports recording failures to the config's logger.
 */
public final class h02 {
    public final PostHogConfig b;

    public h02(PostHogConfig b) {
        this.b = b;
    }
}
