// Stand-in for the key type of unnamed.ConfigStore's shared map (an obfuscated library copy).
package unnamed;

public class StoreKey {
}
