/*
 * A single callback taking the reply list, whose elements may be of any type.
 */
package unnamed;

import java.util.List;

/** Receives the reply list of a host-API call. */
public interface ResponseListener {
    void onResult(List<?> reply);
}
