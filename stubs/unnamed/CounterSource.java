// Stand-in for the source a BaseCounter counts (an SDK copy's type; unnamed.OneCountAdapter
// names no member of it).
package unnamed;

public interface CounterSource {
}
