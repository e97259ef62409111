/*
 * Checks a URI's scheme against http and https by exact, case-sensitive match; a URI with no
 * scheme gives null here and so false.
 */
package unnamed;

import android.net.Uri;

public final class UriChecks {
    // True for http and https URIs, which are downloaded rather than read as files.
    public static boolean isDownloadable(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }
}
