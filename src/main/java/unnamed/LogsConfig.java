/*
 * Mutable settings for the logs upload: service identity, resource attributes, and int limits for
 * flushing, batching, buffering and rate capping.
 */
package unnamed;

import java.util.Map;

/**
 * Settings of the logs upload, set from Flutter.
 */
public final class LogsConfig {
    public String serviceName;
    public String serviceVersion;
    public String environment;
    public Map resourceAttributes;
    /**
     * Each int field stays 0 until it is set.
     */
    public int flushIntervalSeconds;
    public int flushAt;
    public int maxBatchSize;
    public int maxBufferSize;
    public int rateCapMaxLogs;
    public int rateCapWindowSeconds;
}
