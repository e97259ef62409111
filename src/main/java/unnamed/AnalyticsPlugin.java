/*
 * The analytics field is public, so code that reads it must handle null before attach and after
 * detach.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.flutter.embedding.engine.plugins.FlutterPlugin$FlutterPluginBinding;

/** The analytics plugin of the Flutter engine; its analytics client exists while it is attached. */
public final class AnalyticsPlugin implements EnginePlugin {
    public FirebaseAnalytics analytics;

    @Override
    public void onAttachedToEngine(FlutterPlugin$FlutterPluginBinding binding) {
        // A second attach replaces the earlier instance.
        analytics = new FirebaseAnalytics(new FirebaseAnalytics.Client());
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin$FlutterPluginBinding binding) {
        analytics = null;
    }
}
