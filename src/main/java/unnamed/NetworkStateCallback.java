package unnamed;

import android.net.ConnectivityManager;

/**
 * The network callback that constraint tracking registers.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
}
