package unnamed;

/**
 * First part of a PairHolder.
 */
public class PairFirst {
}
