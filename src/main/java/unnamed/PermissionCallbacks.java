package unnamed;

public class PermissionCallbacks {
    public interface OnPermissionGranted {}
}
