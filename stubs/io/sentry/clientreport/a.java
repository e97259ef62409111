// Stand-in for Sentry's no-when-branch-matched helper; the work outcome switch never reaches it.
package io.sentry.clientreport;

public final class a {
    public static void a() {
    }
}
