/*
 * Supplies a notice's content text and its replies text for an item.
 */
package unnamed;

public interface NoticeTextProvider<T> {
    String getNoticeContent(T item);

    String getNoticeReplies(T item);
}
