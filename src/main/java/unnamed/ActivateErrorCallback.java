package unnamed;

public class ActivateErrorCallback {
}
