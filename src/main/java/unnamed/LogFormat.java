/*
 * Builds one log line from a prefix, the throwable's string form and a suffix character.
 */
package unnamed;

import com.posthog.internal.PostHogLogger;

/**
 * Log lines that name a throwable.
 */
public final class LogFormat {

    public static void log(String prefix, Throwable t, char suffix, PostHogLogger logger) {
        logger.log(prefix + t + suffix);
    }
}
