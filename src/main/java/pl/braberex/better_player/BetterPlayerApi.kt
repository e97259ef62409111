/*
 * Keeps the plugin's shared state in a companion object, so every player reads the same texture
 * registry, activity and log callback; all three start null.
 */
package pl.braberex.better_player

import android.app.Activity
import android.view.WindowManager
import io.flutter.view.TextureRegistry

/**
 * What the plugin shares with every player: the engine's texture registry, the host activity and
 * the Dart side's log callback.
 */
class BetterPlayerApi {

    companion object {
        var textureRegistry: TextureRegistry? = null

        var activity: Activity? = null

        var logCallback: BetterPlayerLogCallback? = null

        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        fun setScreenCaptureProtection(enabled: Boolean) {
            // Without an activity or its window, the call does nothing.
            val window = activity?.window ?: return
            if (enabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }

        /**
         * Fixes the JVM name that Java callers use for this internal function.
         */
        @JvmName("log\$better_player_android")
        internal fun log(level: Int, message: String) {
            // With no callback set, the message is dropped.
            logCallback?.onLog(level, message)
        }
    }
}
