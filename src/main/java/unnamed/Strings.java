/*
 * Joins four values by string concatenation; a null argument shows up as the text null.
 */
package unnamed;

public final class Strings {
    public static String concat(String a, Object b, String c, String d) {
        return a + b + c + d;
    }
}
