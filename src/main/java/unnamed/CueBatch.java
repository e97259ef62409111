/*
 * Copies the cues into an immutable list, so later edits to the source list don't show through; a
 * null element throws.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class CueBatch {
    public final ImmutableList<CueEntry> cues;

    public CueBatch(List<CueEntry> cues) {
        this.cues = ImmutableList.copyOf(cues);
    }
}
