// Stand-in for Sentry's obfuscated string helper: builds the given string with the given capacity.
package io.sentry;

public final class e2 {
    private e2() {
    }

    public static String a(int capacity, String value) {
        return new StringBuilder(capacity).append(value).toString();
    }
}
