/*
 * Singly linked node holding an index, a Payload item and a next link.
 */
package unnamed;

public final class ListNode {

    public int index;
    public ListNode next;
    public Payload item;

    public ListNode() {
    }
}
