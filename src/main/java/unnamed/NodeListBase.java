/*
 * A base for lists that remove a given node through unlink.
 */
package unnamed;

public abstract class NodeListBase {
    public abstract void unlink(ListNode node);
}
