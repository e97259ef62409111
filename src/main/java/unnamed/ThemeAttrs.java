/*
 * Twelve attribute ids in a fixed order: three platform attributes (orientation, clipToPadding,
 * descendantFocusability) followed by nine numeric ids.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] attrIds = {
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            2130968735,
            2130968736,
            2130968737,
            2130968738,
            2130968739,
            2130968789,
            2130968871,
            2130968911,
            2130968924
    };

}
