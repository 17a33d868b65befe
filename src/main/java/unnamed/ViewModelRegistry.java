package unnamed;

public class ViewModelRegistry {
}
