/*
 * Null-safe emptiness test, plus a hash over a string's chars by the multiply-by-31 rule: "ab"
 * gives 31*97+98 = 3105, and "" gives 0.
 */
package unnamed;

public class StringUtils2 {
    public static int hashCode(String value)
    {
        int h = 0;
        if (value.length() > 0)
        {
            char val[] = value.toCharArray();
            for (int i = 0; i < val.length; i++)
            {
                h = 31 * h + val[i];
            }
        }
        return h;
    }
    public static boolean isEmpty(String value) {
        return value == null || value.length() <= 0;
    }
}
