package unnamed;

public abstract class BaseManager {
}
