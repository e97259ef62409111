/*
 * Demonstrates the start path: it builds MainActivity, sends one setScreenCaptureProtection call
 * with enabled true through the Flutter messenger, and prints the reply list and whether
 * FLAG_SECURE is now set. It asserts nothing, so it passes whatever the output; MainActivityTest
 * holds the checks.
 */
package life.ostad.mobile;

import android.view.WindowManager;

import io.flutter.plugin.common.MethodCall;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start: launches MainActivity under Robolectric and plays the Dart side once. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.Reply reply = new MainActivityTest.Reply();
        activity.engineBinding.binaryMessenger.handleMessageFromDart("better_player_android",
                new MethodCall("setScreenCaptureProtection", Map.of("enabled", true)), reply);
        boolean secure = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
        System.out.println("Dart call setScreenCaptureProtection {enabled: true} -> " + reply.calls);
        System.out.println("MainActivity window FLAG_SECURE: " + secure);
    }
}
