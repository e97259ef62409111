/*
 * Appends each part to the builder in argument order; with no parts the builder is left unchanged.
 */
package unnamed;

public final class StringBuilders {
    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }
}
