// Stand-in for Sentry's NDK scope observer (obfuscated name); only its type is used.
package io.sentry.android.ndk;

public final class e {
}
