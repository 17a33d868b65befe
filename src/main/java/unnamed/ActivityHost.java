package unnamed;

public class ActivityHost {
}
