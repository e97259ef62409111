package ir.dorravo.internal;

import unnamed.ErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the engine type in use.
 *
 * Note: if no engine type is registered, the platform is considered as `android`.
 */
public final class EngineRegistry {
    public EngineFlavor flavor;

    /**
     * Get current engine flavor for use inside the SDK.
     */
    public final String getEngineFlavor$core_release() {
        // A null flavor means nothing was registered yet, so callers always get a flavor string.
        EngineFlavor engineFlavor = flavor != null ? flavor : EngineFlavor.ANDROID;
        return engineFlavor.getFlavor();
    }

    // Only the first registered engine is kept.
    public final void registerEngine(String flavor) {
        if (this.flavor == null) {
            EngineFlavor engineFlavor = null;
            for (int i = 0; i < EngineFlavor.values().length; i++) {
                EngineFlavor candidate = EngineFlavor.values()[i];
                if (Intrinsics.areEqual(candidate.getFlavor(), flavor)) {
                    engineFlavor = candidate;
                    break;
                }
            }

            // An unknown name is reported and nothing is stored, so a later call can still
            // register a valid flavor.
            if (engineFlavor == null) {
                ErrorHandler.fail();
                return;
            }
            this.flavor = engineFlavor;
        }
    }

    /**
     * Same first-wins rule as the String overload.
     */
    public final void registerEngine(EngineFlavor flavor) {
        if (this.flavor == null) {
            this.flavor = flavor;
        }
    }
}
