// Stand-in for the request store of an obfuscated library copy: unnamed.ConfigStore and
// ServiceContainer only create one.
package unnamed;

public class CacheStore {
}
