/*
 * One Function1 whose behaviour is picked by kind. Kinds 0 and 1 parse an event from a JSON
 * InputStream with the config's Gson serializer, and kind 2 parses a log record the same way.
 * Kinds 3 to 14 each write one field of config.logs or the capture settings. Kind 15 feeds a whole
 * log-settings map through those per-field mappers. Kind 16 replaces the identity state, and any
 * other kind maps a string to a PersonProfiles value. A caller supplies the argument type its kind
 * expects, or a cast fails.
 */
package unnamed;

import com.posthog.PersonProfiles;
import com.posthog.PostHogEvent;
import com.posthog.internal.PostHogSerializer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigMapper implements Function1 {
    public final AnalyticsConfig config;
    public final int kind;

    /**
     * The kind is fixed at 15, so this mapper accepts a whole log-settings map.
     */
    public ConfigMapper(FlutterBridge bridge, AnalyticsConfig config) {
        this.kind = 15;
        this.config = config;
    }

    /**
     * The same config instance is mutated by kinds 3 to 16 and by the default branch. Kinds 0 to 2
     * only use its serializer.
     */
    public ConfigMapper(AnalyticsConfig config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        String appState = null;
        Object result = null;
        AnalyticsConfig config = this.config;
        switch (kind) {
            case 0: {
                InputStream stream = (InputStream) o;
                // getClass makes a null stream throw NullPointerException before anything is read.
                stream.getClass();
                PostHogSerializer serializer = config.getSerializer();
                Charset charset = kotlin.text.Charsets.UTF_8;
                InputStreamReader reader = new InputStreamReader(stream, charset);
                // The stream is decoded as UTF-8 through an 8192-char
                // buffer; invoke never closes it, so the caller must.
                BufferedReader buffered = new BufferedReader(reader, 8192);
                // The token's type field tells Gson the target type. Kind 1 differs only in using
                // QueuedEventTypeToken.
                return (PostHogEvent) serializer.getGson().fromJson(buffered, new EventTypeToken().type);
            }
            case 1: {
                InputStream stream = (InputStream) o;
                stream.getClass();
                PostHogSerializer serializer = config.getSerializer();
                Charset charset = kotlin.text.Charsets.UTF_8;
                InputStreamReader reader = new InputStreamReader(stream, charset);
                BufferedReader buffered = new BufferedReader(reader, 8192);
                return (PostHogEvent) serializer.getGson().fromJson(buffered, new QueuedEventTypeToken().type);
            }
            case 2: {
                InputStream stream = (InputStream) o;
                stream.getClass();
                PostHogSerializer serializer = config.getSerializer();
                Charset charset = kotlin.text.Charsets.UTF_8;
                InputStreamReader reader = new InputStreamReader(stream, charset);
                BufferedReader buffered = new BufferedReader(reader, 8192);
                // The JSON is read into a plain map, and each field is then pulled out by key. A
                // value of the wrong type counts as missing, so "level": 3 becomes "info".
                Map map = (Map) serializer.getGson().fromJson(buffered, new LogMapTypeToken().type);
                // The result is null unless the map exists and body is a string. Every other field
                // has a fallback.
                if (map != null) {
                    Object bodyValue = map.get("body");
                    String body = bodyValue instanceof String ? (String) bodyValue : null;
                    if (body != null) {
                        Object levelValue = map.get("level");
                        String levelString = levelValue instanceof String ? (String) levelValue : null;
                        String levelName = levelString == null ? "info" : levelString;
                        LogLevel.Companion.getClass();
                        LogLevel parsedLevel = LogLevel.Companion.fromName(levelName);
                        // A null result from fromName also ends up as INFO.
                        LogLevel level = parsedLevel == null ? LogLevel.INFO : parsedLevel;
                        Object attributesValue = map.get("attributes");
                        Map attributes = attributesValue instanceof Map ? (Map) attributesValue : null;
                        Map attributesOrEmpty = attributes == null ? kotlin.collections.MapsKt.emptyMap() : attributes;
                        Object timeValue = map.get("timeUnixNano");
                        String timeString = timeValue instanceof String ? (String) timeValue : null;
                        // A missing time is filled from TimeStamps.nowUnixNano.
                        String timestamp = timeString == null ? TimeStamps.nowUnixNano(null) : timeString;
                        Object observedValue = map.get("observedTimeUnixNano");
                        String observedString = observedValue instanceof String ? (String) observedValue : null;
                        // A missing observed time copies the timestamp just chosen, so the two
                        // then match.
                        String observedTime = observedString == null ? timestamp : observedString;
                        Object keysValue = map.get("featureFlagKeys");
                        List keysList = keysValue instanceof List ? (List) keysValue : null;
                        List featureFlagKeys = keysList == null ? kotlin.collections.CollectionsKt.emptyList() : keysList;
                        Object flagsValue = map.get("traceFlags");
                        // Any Number is truncated to an int, so both 1.0 and 1.9 become 1.
                        Integer traceFlags = flagsValue instanceof Number ? Integer.valueOf(((Number) flagsValue).intValue()) : null;
                        Object traceIdValue = map.get("traceId");
                        String traceId = traceIdValue instanceof String ? (String) traceIdValue : null;
                        Object spanIdValue = map.get("spanId");
                        String spanId = spanIdValue instanceof String ? (String) spanIdValue : null;
                        Object distinctIdValue = map.get("distinctId");
                        String distinctId = distinctIdValue instanceof String ? (String) distinctIdValue : null;
                        Object sessionIdValue = map.get("sessionId");
                        String sessionId = sessionIdValue instanceof String ? (String) sessionIdValue : null;
                        Object screenNameValue = map.get("screenName");
                        String screenName = screenNameValue instanceof String ? (String) screenNameValue : null;
                        Object appStateValue = map.get("appState");
                        // appState stays null unless the value is a string.
                        if (appStateValue instanceof String) {
                            appState = (String) appStateValue;
                        }
                        // The arguments follow LogRecord's constructor order, not the read order
                        // above; for example, featureFlagKeys comes after screenName. Keep the two
                        // aligned when adding a field.
                        result = new LogRecord(body, level, attributesOrEmpty, traceId, spanId, traceFlags, distinctId, sessionId, screenName, featureFlagKeys, appState, timestamp, observedTime);
                    }
                }
                return result;
            }
            case 3:
                // Kinds 3 to 5 store a string in config.logs. getClass makes a null value throw
                // NullPointerException rather than storing it.
                String value = (String) o;
                LinkedHashSet fields = FlutterBridge.supportedKeys;
                value.getClass();
                config.logs.serviceName = value;
                return Unit.INSTANCE;
            case 4:
                value = (String) o;
                fields = FlutterBridge.supportedKeys;
                value.getClass();
                config.logs.serviceVersion = value;
                return Unit.INSTANCE;
            case 5:
                value = (String) o;
                fields = FlutterBridge.supportedKeys;
                value.getClass();
                config.logs.environment = value;
                return Unit.INSTANCE;
            case 6:
                Map map = (Map) o;
                fields = FlutterBridge.supportedKeys;
                map.getClass();
                LogsConfig settings = config.logs;
                settings.getClass();
                settings.resourceAttributes = map;
                return Unit.INSTANCE;
            case 7:
                // Kinds 7 to 12 and 14 unbox an Integer. A null throws NullPointerException, and a
                // Long or Double throws ClassCastException.
                int intValue = (Integer) o;
                fields = FlutterBridge.supportedKeys;
                config.logs.flushIntervalSeconds = intValue;
                return Unit.INSTANCE;
            case 8:
                intValue = (Integer) o;
                fields = FlutterBridge.supportedKeys;
                config.logs.flushAt = intValue;
                return Unit.INSTANCE;
            case 9:
                intValue = (Integer) o;
                fields = FlutterBridge.supportedKeys;
                config.logs.maxBatchSize = intValue;
                return Unit.INSTANCE;
            case 10:
                intValue = (Integer) o;
                fields = FlutterBridge.supportedKeys;
                config.logs.maxBufferSize = intValue;
                return Unit.INSTANCE;
            case 11:
                intValue = (Integer) o;
                fields = FlutterBridge.supportedKeys;
                config.logs.rateCapMaxLogs = intValue;
                return Unit.INSTANCE;
            case 12:
                intValue = (Integer) o;
                fields = FlutterBridge.supportedKeys;
                config.logs.rateCapWindowSeconds = intValue;
                return Unit.INSTANCE;
            case 13:
                boolean booleanValue = (Boolean) o;
                fields = FlutterBridge.supportedKeys;
                ((CaptureSettings) config.options.settings).enabled = booleanValue;
                return Unit.INSTANCE;
            case 14:
                intValue = (Integer) o;
                fields = FlutterBridge.supportedKeys;
                ((CaptureSettings) config.options.settings).limit = intValue;
                return Unit.INSTANCE;
            case 15:
                map = (Map) o;
                fields = FlutterBridge.supportedKeys;
                map.getClass();
                // The ten log keys are applied in this order, each through
                // FlutterBridge.applyIfPresent with the mapper of matching kind, 3 to 12 in turn.
                FlutterBridge.applyIfPresent(map, "serviceName", new ConfigMapper(config, 3));
                FlutterBridge.applyIfPresent(map, "serviceVersion", new ConfigMapper(config, 4));
                FlutterBridge.applyIfPresent(map, "environment", new ConfigMapper(config, 5));
                FlutterBridge.applyIfPresent(map, "resourceAttributes", new ConfigMapper(config, 6));
                FlutterBridge.applyIfPresent(map, "flushIntervalSeconds", new ConfigMapper(config, 7));
                FlutterBridge.applyIfPresent(map, "flushAt", new ConfigMapper(config, 8));
                FlutterBridge.applyIfPresent(map, "maxBatchSize", new ConfigMapper(config, 9));
                FlutterBridge.applyIfPresent(map, "maxBufferSize", new ConfigMapper(config, 10));
                FlutterBridge.applyIfPresent(map, "rateCapMaxLogs", new ConfigMapper(config, 11));
                FlutterBridge.applyIfPresent(map, "rateCapWindowSeconds", new ConfigMapper(config, 12));
                return Unit.INSTANCE;
            case 16:
                map = (Map) o;
                fields = FlutterBridge.supportedKeys;
                map.getClass();
                // Each call builds a fresh IdentityState and replaces config.identity. Keys
                // missing from the map therefore reset to null, or to false for isIdentifiedId,
                // instead of keeping earlier values.
                Object distinctIdValue = map.get("distinctId");
                String distinctId = distinctIdValue instanceof String ? (String) distinctIdValue : null;
                Object isIdentifiedValue = map.get("isIdentifiedId");
                Boolean isIdentifiedBoolean = isIdentifiedValue instanceof Boolean ? (Boolean) isIdentifiedValue : null;
                boolean identified = isIdentifiedBoolean != null ? isIdentifiedBoolean.booleanValue() : false;
                Object flagsValue = map.get("featureFlags");
                Map featureFlags = flagsValue instanceof Map ? (Map) flagsValue : null;
                Object payloadsValue = map.get("featureFlagPayloads");
                Object payloads = payloadsValue instanceof Map ? (Map) payloadsValue : null;
                IdentityState state = new IdentityState();
                state.distinctId = distinctId;
                state.identified = identified;
                state.featureFlags = featureFlags;
                state.featureFlagPayloads = payloads;
                config.identity = state;
                return Unit.INSTANCE;
            default:
                value = (String) o;
                fields = FlutterBridge.supportedKeys;
                value.getClass();
                // Only "always", "never" and "identifiedOnly" are accepted. The hash narrows the
                // choice and equals confirms it. Any other string, including a case variant such
                // as "Always", leaves person profiles unchanged.
                int hashCode = value.hashCode();
                if (hashCode != -1414557169) {
                    if (hashCode != 104712844) {
                        if (hashCode == 469793511 && value.equals("identifiedOnly")) {
                            config.setPersonProfiles(PersonProfiles.IDENTIFIED_ONLY);
                        }
                    } else if (value.equals("never")) {
                        config.setPersonProfiles(PersonProfiles.NEVER);
                    }
                } else if (value.equals("always")) {
                    config.setPersonProfiles(PersonProfiles.ALWAYS);
                }
                return Unit.INSTANCE;
        }
    }
}
