/*
 * Checks the activity's plugin lifecycle under Robolectric. Setup must register the player and
 * analytics channel handlers, hand the activity to the player API and let the SDK store a user id,
 * and destroy must undo the handlers and the activity reference. Reply records each channel answer
 * as a short string so a whole call sequence is compared in one assertion.
 */
package life.ostad.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.WindowManager;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.braberex.better_player.BetterPlayerApi;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Records what the Android side answers to a Dart call. */
    static final class Reply implements MethodChannel.Result {
        final List<String> calls = new ArrayList<>();

        @Override
        public void success(Object result) {
            calls.add("success:" + result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            calls.add("error:" + errorCode);
        }

        @Override
        public void notImplemented() {
            calls.add("notImplemented");
        }
    }

    @Test
    public void startAttachesPluginsAndSdkThenDestroyDetachesThem() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        BinaryMessenger messenger = activity.engineBinding.binaryMessenger;

        assertTrue(messenger.handlers.containsKey("better_player_android"));
        assertTrue(messenger.handlers.containsKey("posthog_flutter"));
        assertSame(activity, BetterPlayerApi.Companion.getActivity());
        // A stored user id shows the analytics SDK started during setup.
        assertNotNull(activity.getSharedPreferences("dorravo_analytics", Context.MODE_PRIVATE).getString("user_id", null));

        Reply reply = new Reply();
        messenger.handleMessageFromDart("better_player_android",
                new MethodCall("setScreenCaptureProtection", Map.of("enabled", true)), reply);
        assertEquals(List.of("success:null"), reply.calls);
        // enabled true answers success with null and sets FLAG_SECURE on the window.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // The flag is forced on before each call so that clearing it is observable; both enabled
        // false and missing arguments clear it.
        for (Object args : Arrays.asList(Map.of("enabled", false), null)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            messenger.handleMessageFromDart("better_player_android", new MethodCall("setScreenCaptureProtection", args), reply);
            assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        }
        messenger.handleMessageFromDart("better_player_android", new MethodCall("play", null), reply);
        // An unknown method name is answered notImplemented.
        assertEquals(List.of("success:null", "success:null", "success:null", "notImplemented"), reply.calls);

        controller.pause().stop().destroy();
        assertFalse(messenger.handlers.containsKey("better_player_android"));
        assertFalse(messenger.handlers.containsKey("posthog_flutter"));
        // Destroy removes both handlers and clears the player API's activity.
        assertNull(BetterPlayerApi.Companion.getActivity());
        Reply late = new Reply();
        messenger.handleMessageFromDart("better_player_android",
                new MethodCall("setScreenCaptureProtection", Map.of("enabled", false)), late);
        // With its handler gone, a later call on the channel is answered notImplemented by the
        // messenger.
        assertEquals(List.of("notImplemented"), late.calls);
    }
}
