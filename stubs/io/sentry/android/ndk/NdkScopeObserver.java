// Stand-in for Sentry's NDK scope observer; only its type is used.
package io.sentry.android.ndk;

/**
 * Empty here, where Sentry's forwards scope changes to native code.
 */
public final class NdkScopeObserver {
}
