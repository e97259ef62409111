package ir.dorravo.internal;

/**
 * Holds nothing; LinkedHashMapJsonAdapter exposes one as its Companion.
 */
public final class Companion {
}
