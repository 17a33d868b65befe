/*
 * Submit-success fragment whose setupContent adds no content.
 */
package unnamed;

public class EmptySubmitSuccessFragment extends SubmitSuccessFragment {

    @Override
    public void setupContent() {

    }
}
