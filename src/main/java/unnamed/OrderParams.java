package unnamed;

/**
 * Hook handed to BaseOrderActivity.submitOrder with an order; told how the order request ended.
 */
public interface OrderParams {
    void onSuccess(Object result);

    void onError(Object error);
}
