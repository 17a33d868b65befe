// Stand-in for the component type that unnamed.ComponentFactory creates (an obfuscated library
// copy); nothing reads it.
package unnamed;

public interface ResponseMarker {
}
