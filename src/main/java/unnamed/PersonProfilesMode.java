/*
 * Lists the three person profile modes: NEVER, ALWAYS and IDENTIFIED_ONLY.
 */
package unnamed;

public enum PersonProfilesMode {
    NEVER,
    ALWAYS,
    IDENTIFIED_ONLY;
}
