/*
 * Picks the controller type from id and sends RESULT_CANCELED with no data to that controller's
 * receiver; any other id does nothing.
 */
package unnamed;

import android.app.Activity;

/** Reports to a sign-in flow's receiver that its hidden activity could not start. */
public final class LaunchFailureTask implements Runnable {
    public final Object owner;
    public final int id;

    public LaunchFailureTask(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 9:
                ((BeginSignInController) owner).resultReceiver.send(Activity.RESULT_CANCELED, null);
                break;
            case 10:
                ((SignInIntentController) owner).resultReceiver.send(Activity.RESULT_CANCELED, null);
                break;
        }
    }
}
