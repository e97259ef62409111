/*
 * Mutable holder filled field by field: distinctId and both flag fields start null, and identified
 * starts false.
 */
package unnamed;

import java.util.Map;

/**
 * The identity handed over from Flutter: distinct id, whether it is identified, and the flags.
 */
public final class IdentityState {
    public String distinctId;
    public boolean identified;
    public Map featureFlags;
    public Object featureFlagPayloads;
}
