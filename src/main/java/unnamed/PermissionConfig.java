package unnamed;

public class PermissionConfig {
}
