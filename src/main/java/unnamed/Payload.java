package unnamed;

/**
 * The item a ListNode holds.
 */
public class Payload {
}
