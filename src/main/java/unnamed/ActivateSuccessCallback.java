package unnamed;

public class ActivateSuccessCallback {
}
