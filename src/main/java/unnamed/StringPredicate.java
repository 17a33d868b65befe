/*
 * Test on one string: accept says whether it passes.
 */
package unnamed;

public interface StringPredicate {
    boolean accept(String t);
}
