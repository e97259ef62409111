/*
 * Holds one immutable log record whose fields are set once in the constructor, plus an atomic
 * counter shared by every record in the process. Timestamps are kept as decimal strings rather
 * than numbers.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One log line: body, level, attributes, trace and span ids, trace flags, distinct id, session id,
 * screen name, feature flag keys, app state, and the time and observed time in Unix nanoseconds.
 */
public final class LogRecord {
    /**
     * Shared by every record in the process; AtomicLong lets threads update it without locking.
     */
    public static final AtomicLong idCounter = new AtomicLong();

    public final String body;
    public final LogLevel level;
    /**
     * A raw map, so keys and values are not type-checked here and any attribute value type can be
     * stored.
     */
    public final Map attributes;
    public final String traceId;
    public final String spanId;
    /**
     * Boxed so that the flags can be absent as null.
     */
    public final Integer traceFlags;
    public final String distinctId;
    public final String sessionId;
    public final String screenName;
    public final List featureFlagKeys;
    public final String appState;
    public final String timeUnixNano;
    public final String observedTimeUnixNano;

    /**
     * Stores each argument as given, with no copy and no null check, so a caller that later
     * changes the map or list also changes the record.
     */
    public LogRecord(String body, LogLevel level, Map attributes, String traceId, String spanId, Integer traceFlags, String distinctId, String sessionId, String screenName, List featureFlagKeys, String appState, String timeUnixNano, String observedTimeUnixNano) {
        this.body = body;
        this.level = level;
        this.attributes = attributes;
        this.traceId = traceId;
        this.spanId = spanId;
        this.traceFlags = traceFlags;
        this.distinctId = distinctId;
        this.sessionId = sessionId;
        this.screenName = screenName;
        this.featureFlagKeys = featureFlagKeys;
        this.appState = appState;
        this.timeUnixNano = timeUnixNano;
        this.observedTimeUnixNano = observedTimeUnixNano;
    }
}
