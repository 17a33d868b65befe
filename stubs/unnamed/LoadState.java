// Stand-in for HMS 2.x's result load state (not served), as unnamed.StateHolder starts it.
package unnamed;

public enum LoadState {
    DEFAULT
}
