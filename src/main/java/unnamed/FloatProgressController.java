/*
 * Keeps a progress value on top of ActivationNode's state field and activates the node when a
 * value arrives in state 0 or when the value changes.
 */
package unnamed;

public class FloatProgressController extends ActivationNode {
  public float progress = 0;
  public void setProgress(int progressVal) {
    if (state == 0 || progress != progressVal) {
      progress = progressVal;
      // In state 1 the node is reset before it is activated again.
      if (state == 1) {
        reset();
      }
      activate();
    }
  }

  @Override
  public void clearChildren() {
    super.clearChildren();
    // Zeroed along with the children, so a later nonzero setProgress counts as a change.
    progress = 0;
  }

  public void markDone() {
    state = 2;
  }
}
