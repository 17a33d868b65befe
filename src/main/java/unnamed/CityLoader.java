package unnamed;

public class CityLoader {
}
