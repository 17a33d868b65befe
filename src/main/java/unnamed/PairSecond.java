package unnamed;

/**
 * Second part of a PairHolder.
 */
public class PairSecond {
}
