package unnamed;

/**
 * Closes the honeymoon city choice once the order it led to has been placed (any event on
 * "honeymoon_order_success_finish_activity").
 */
public class OrderSuccessObserver implements EventListener {
    public final HoneymoonSelectCityFragment fragment;

    public OrderSuccessObserver(HoneymoonSelectCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object data) {
        fragment.finishActivity();
    }
}
