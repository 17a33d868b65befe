package unnamed;

public class SplashJumper {
}
