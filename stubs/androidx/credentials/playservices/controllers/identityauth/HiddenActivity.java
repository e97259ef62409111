// Stand-in for androidx.credentials' hidden sign-in activity; the sign-in flows only start it.
package androidx.credentials.playservices.controllers.identityauth;

import android.app.Activity;

/**
 * Empty here, unlike the library's activity, which launches the sign-in intent.
 */
public class HiddenActivity extends Activity {
}
