package unnamed;

/**
 * Submits an appointment order for a screen: BaseOrderActivity does the work, and fragments
 * (SubmitForwardFragment) forward to their activity. The last argument is the fragment shown
 * once the order succeeds. The two methods are one submit under two names; an implementor
 * overrides one of them (BaseOrderActivity submitOrder, SubmitForwardFragment submitFull) and
 * the other reaches it.
 */
public interface OrderSubmitter {

    default void submitOrder(String subType, String businessId, String orderKey, String buildingId, String roomCode,
                             String groupId, String from, String sObject, String depict, String loadingMsg, int tag,
                             OrderParams params, BaseFragment fragment) {
        submitFull(subType, businessId, orderKey, buildingId, roomCode, groupId, from, sObject, depict, loadingMsg,
                tag, params, fragment);
    }

    /**
     * The same submit with the arguments named as the package screens use them: order source,
     * package id, package name, user name, mobile, people, date, request, loading text and the
     * entry place as the tag.
     */
    default void submitFull(String orderFrom, String tcID, String packageId, String packageName, String userName,
                            String mobile, String usePeople, String useDate, String specialRequest, String message,
                            int paymentMode, OrderParams params, BaseFragment task) {
        submitOrder(orderFrom, tcID, packageId, packageName, userName, mobile, usePeople, useDate, specialRequest,
                message, paymentMode, params, task);
    }
}
