/*
 * Single-method sink that a producer hands each Delivery to.
 */
package unnamed;

/** Receives a delivery. */
public interface DeliveryReceiver {
    void receive(Delivery delivery);
}
