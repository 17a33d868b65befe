/*
 * Eagerly created shared holder of one int, starting at 1, which selectValue recomputes from a
 * list of query types and getValue reads back.
 */
package unnamed;

import java.util.List;

public class SelectedValueHolder {

    public static SelectedValueHolder instance = new SelectedValueHolder();

    public static SelectedValueHolder getInstance() {
        return instance;
    }

    public int value = 1;

    public int getValue() {
        return value;
    }

    public int selectValue(List<Integer> queryTypes) {
        // 2 takes precedence; otherwise the last entry is used
        if (queryTypes == null || queryTypes.isEmpty()) {
            // Null or empty input resets the stored value to 1 and returns it.
            return value = 1;
        }
        // For example, [1, 3] gives 3, while [3, 2, 1] gives 2.
        if (!queryTypes.contains(2)) {
            value = queryTypes.get(queryTypes.size() - 1);
        } else {
            value = 2;
        }
        return value;
    }
}
