/*
 * Serializable pair of a name and an int that round-trips through a "name:value" string: parse
 * reads that form and toString writes it. equals and hashCode compare both fields, so pairs can be
 * used as set or map keys.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;

public final class NameValuePair3 implements Serializable {
    public String name;
    public final int value;
    
    public NameValuePair3(String name, int value) {
        this.name = name;
        this.value = value;
    }
    
    /**
     * Valid means a non-empty name and a strictly positive value, so 0 and negative values fail.
     */
    public static boolean isValid(String name, int value) {
        return !TextUtils.isEmpty(name) && value > 0;
    }
    
    public static NameValuePair3 parse(String pairStr) {
        if (TextUtils.isEmpty(pairStr)) {
            return null;
        }
        
        // Exactly two parts are required, so "a:b:c" is rejected, and so is "a:", because split
        // drops the trailing empty part and leaves one.
        String[] pair = pairStr.split(":");
        if (pair.length != 2) {
            return null;
        }
        
        try {
            // Integer.decode also accepts hex and octal, so "w:0x10" gives 16; a malformed or
            // out-of-range number returns null.
            return new NameValuePair3(pair[0], Integer.decode(pair[1]));
        }
        catch (Exception e) {
            return null;
        }
    }
    
    @Override
    public final boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        
        final NameValuePair3 that = (NameValuePair3) other;
        
        if (value != that.value) {
            return false;
        }
        if (name != null) {
            return name.equals(that.name);
        }
        
        return that.name == null;
    }
    
    @Override
    public final int hashCode()
    {
        int hashCode = name != null ? name.hashCode() : 0;
        return hashCode * 31 + value;
    }
    
    @Override
    public final String toString() {
        return name + ":" + this.value;
    }
}
