/*
 * Serializable holder of one short, one int and one byte, all starting at zero.
 */
package unnamed;

import java.io.Serializable;

public final class PackedValues implements Serializable {

    public short shortValue = 0;

    public int intValue = 0;

    public byte byteValue = 0;

}
