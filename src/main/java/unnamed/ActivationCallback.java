package unnamed;

public class ActivationCallback {
}
