/*
 * Builds the decimal string of the current time in nanoseconds by multiplying milliseconds by one
 * million, so the last six digits are always zero.
 */
package unnamed;

import com.posthog.internal.PostHogDateProvider;

/**
 * Timestamps as the logs payload writes them.
 */
public final class TimeStamps {

    /**
     * The current time in Unix nanoseconds, read from the clock, or the system clock when null.
     */
    public static String nowUnixNano(PostHogDateProvider clock) {
        long millis = clock != null ? clock.currentTimeMillis() : System.currentTimeMillis();
        // For example, 1234 ms becomes the string 1234000000.
        return String.valueOf(millis * 1_000_000L);
    }
}
