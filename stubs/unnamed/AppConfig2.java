// Stand-in for the configuration type of an obfuscated library copy: unnamed.ContextHolder2 is
// one, unnamed.ServiceContainer takes one.
package unnamed;

public interface AppConfig2 {
}
