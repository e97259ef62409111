/*
 * A node of a doubly linked list, holding mutable next and previous links.
 */
package unnamed;

public final class ListNode {
    public ListNode next;
    public ListNode previous;
}
