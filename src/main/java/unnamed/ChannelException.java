/*
 * Checked exception with no extra fields, so callers must catch or declare it.
 */
package unnamed;

public class ChannelException extends Exception {
}
