/*
 * Empty payload type handed to CommandRequest.execute.
 */
package unnamed;

public final class CommandPayload {
}
