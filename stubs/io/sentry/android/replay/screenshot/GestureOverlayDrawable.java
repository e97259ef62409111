// Stand-in for Sentry replay's gesture overlay drawable: holds the gestures to show and draws nothing.
package io.sentry.android.replay.screenshot;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.List;

public class GestureOverlayDrawable extends Drawable {
    public List<?> c;

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
