/*
 * Subclass adding nothing beyond handing its Context and LoaderCallback to BaseLoader.
 */
package unnamed;

import android.content.Context;

public final class ContextLoader extends BaseLoader {
    public ContextLoader(Context context, LoaderCallback loaderCallback) {
        super(context, loaderCallback);
    }
}
