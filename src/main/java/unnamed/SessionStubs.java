/*
 * Appends a controller to a stub's list without checking for a duplicate.
 */
package unnamed;

public final class SessionStubs {
    public static void attach(SessionStub stub, ControllerEntry controller) {
        stub.controllers.add(controller);
    }
}
