/*
 * Single-method callback that performs a command on the given payload.
 */
package unnamed;

public interface CommandRequest {
    void execute(CommandPayload payload);
}
