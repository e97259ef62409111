/*
 * Supplies the platform audio service, looked up from the held context on every get call rather
 * than once at construction.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Supplier;

public final class SystemServiceSupplier implements Supplier {
    public final Context context;

    public SystemServiceSupplier(Context context, int caseId) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context.getSystemService(Context.AUDIO_SERVICE);
    }
}
