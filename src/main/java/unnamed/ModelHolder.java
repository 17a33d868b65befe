/*
 * Holds one publicly assignable ResponseCache reference, which starts as null.
 */
package unnamed;

public final class ModelHolder {
    public ResponseCache model;
}
