/*
 * Writes the screen name into the client's currentScreen field when run. Being a Runnable, the
 * write can be posted to another thread, and the id argument is not kept.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Records the current screen on the analytics client. */
public final class ScreenEventTask implements Runnable {
    public final FirebaseAnalytics.Client client;
    public final String screenName;

    public ScreenEventTask(FirebaseAnalytics.Client client, String screenName, int id) {
        this.client = client;
        this.screenName = screenName;
    }

    @Override
    public void run() {
        client.currentScreen = screenName;
    }
}
