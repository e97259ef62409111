package ir.dorravo.analytics;

/**
 * Holds nothing; MetrixBridgeInstance exposes one as its Companion.
 */
public final class BridgeCompanion {
}
