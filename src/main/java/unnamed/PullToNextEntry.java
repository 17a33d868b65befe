package unnamed;

/**
 * A page of PullToNextLayout (the entries' layout, see there): the adapter position it shows.
 */
public interface PullToNextEntry {
    int getPosition();
}
