/*
 * Engines the SDK can run under, each with a lowercase flavor string from getFlavor.
 */
package ir.dorravo.internal;

public enum EngineFlavor {
    ANDROID("android"),
    FLUTTER("flutter");

    private final String flavor;

    EngineFlavor(String flavor) {
        this.flavor = flavor;
    }

    public final String getFlavor() {
        return flavor;
    }
}
