/*
 * Value object pairing a Context with an optional supplier of overrides, compared, hashed and
 * printed by both fields. context must be non-null, because equals, hashCode and toString call
 * methods on it. The supplier may be null and then compares, hashes and prints as null.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Supplier;

public final class FlagsContext {
    public final Context context;
    public final Supplier hermeticFileOverrides;

    public FlagsContext(Context context, Supplier hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof FlagsContext) {
                FlagsContext other = (FlagsContext) o;
                if (this.context.equals(other.context)) {
                    Supplier otherOverrides = other.hermeticFileOverrides;
                    Supplier overrides = this.hermeticFileOverrides;
                    if (overrides == null ? otherOverrides == null : overrides.equals(otherOverrides)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 equals 1000003, the multiplier used below, so the result is ((context hash ^
        // 1000003) * 1000003) ^ supplier hash. A null supplier contributes 0.
        int h = this.context.hashCode() ^ 0xf4243;
        Supplier overrides = this.hermeticFileOverrides;
        return (overrides == null ? 0 : overrides.hashCode()) ^ h * 1000003;
    }

    @Override
    public final String toString() {
        String contextString = this.context.toString();
        int length = contextString.length();
        String overridesString = String.valueOf(this.hermeticFileOverrides);
        // 45 is the combined length of the two label strings, 21 plus 24. The +1 below leaves room
        // for the closing brace, so the builder never has to grow.
        int capacity = length + 45 + overridesString.length();
        StringBuilder builder = new StringBuilder(capacity + 1);
        StringBuilders.appendAll(builder, "FlagsContext{context=", contextString, ", hermeticFileOverrides=", overridesString);
        return builder.append("}").toString();
    }
}
