// Stand-in for the delegate of unnamed.ConfigStore (an obfuscated library copy); it names no
// member.
package unnamed;

public interface StoreDelegate {
}
