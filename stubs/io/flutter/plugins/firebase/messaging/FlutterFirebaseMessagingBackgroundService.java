// Stand-in for FlutterFire's background messaging service: d() starts it with the message intent.
package io.flutter.plugins.firebase.messaging;

import android.content.Context;
import android.content.Intent;

public class FlutterFirebaseMessagingBackgroundService {
    public static void d(Context context, Intent intent, boolean isHighPriority) {
        context.startService(intent);
    }
}
