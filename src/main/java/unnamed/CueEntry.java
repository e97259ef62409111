/*
 * One cue, holding its text as the CharSequence it was given.
 */
package unnamed;

public final class CueEntry {
    public final CharSequence text;

    public CueEntry(CharSequence text) {
        this.text = text;
    }
}
