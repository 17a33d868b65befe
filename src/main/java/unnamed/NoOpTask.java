/*
 * A SubmitSuccessFragment whose setupContent override does nothing.
 */
package unnamed;

public class NoOpTask extends SubmitSuccessFragment {
    @Override
    public void setupContent() {

    }
}
