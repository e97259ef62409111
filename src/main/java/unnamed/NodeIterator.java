/*
 * Holds a node range in first and last; next follows previous links from last, and unlink moves
 * whichever bound pointed at a removed node.
 */
package unnamed;

import java.util.Iterator;

/**
 * Walks nodes from {@code last} back towards {@code first}, adjusting itself when a node is unlinked.
 */
public final class NodeIterator extends NodeListBase implements Iterator {
    public ListNode first;
    public ListNode last;

    /**
     * A node that is both bounds empties the range; a removed first advances to its next; a
     * removed last steps to its previous, or to null when first is null or is that same node.
     */
    @Override // unnamed.NodeListBase
    public final void unlink(ListNode node) {
        ListNode currentFirst = this.first;
        ListNode replacement = null;
        if (currentFirst == node && node == this.last) {
            this.last = null;
            this.first = null;
        }
        ListNode updatedFirst = this.first;
        if (updatedFirst == node) {
            this.first = updatedFirst.next;
        }
        ListNode currentLast = this.last;
        if (currentLast == node) {
            ListNode end = this.first;
            if (currentLast != end && end != null) {
                replacement = currentLast.previous;
            }
            this.last = replacement;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.last != null;
    }

    /**
     * Returns null once the range is spent, since last is then null.
     */
    @Override // java.util.Iterator
    public final Object next() {
        ListNode current = this.last;
        ListNode end = this.first;
        this.last = (current == end || end == null) ? null : current.previous;
        return current;
    }
}
