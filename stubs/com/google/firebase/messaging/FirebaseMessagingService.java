// Stand-in for Firebase's messaging service: b(Intent) is its intent handler, which the app's service overrides.
package com.google.firebase.messaging;

import android.content.Intent;

/**
 * Not an Android Service here, unlike Firebase's.
 */
public class FirebaseMessagingService {
    public void b(Intent intent) {
    }
}
