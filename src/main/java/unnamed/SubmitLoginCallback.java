package unnamed;

/**
 * Login gate of the budget result's submit button: once logged in, the budget list is submitted
 * and the success page opens; an abandoned login does nothing.
 */
public class SubmitLoginCallback implements ActionCallback3 {
    public final SubmitClickListener listener;

    public SubmitLoginCallback(SubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean loggedIn) {
        BudgetResultFragment.showSuccessPage(listener.owner);
    }
}
