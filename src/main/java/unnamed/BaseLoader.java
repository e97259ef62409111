/*
 * Abstract base that keeps a Context and a LoaderCallback for its subclasses, both final and set
 * once.
 */
package unnamed;

import android.content.Context;

public abstract class BaseLoader {
    public final Context context;
    public final LoaderCallback callback;

    public BaseLoader(Context context, LoaderCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
