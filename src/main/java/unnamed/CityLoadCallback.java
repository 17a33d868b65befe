package unnamed;

public class CityLoadCallback {
}
