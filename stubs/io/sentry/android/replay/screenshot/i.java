// Stand-in for Sentry replay's screenshot recorder (obfuscated name): holds the gesture overlay.
package io.sentry.android.replay.screenshot;

public final class i {
    public final GestureOverlayDrawable d = new GestureOverlayDrawable();
}
