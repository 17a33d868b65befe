package unnamed;

import java.util.Comparator;

/**
 * FilterPopupWindow related comparator - orders numeric strings by their value.
 */
public class HashOrderComparator2 implements Comparator<String> {

  public final FilterPopupWindow owner;

  public HashOrderComparator2(FilterPopupWindow filterPopupWindow) {
    owner = filterPopupWindow;
  }

  @Override
  public int compare(String lhs, String rhs) {
    // Values are compared by subtraction, which can overflow for numbers of opposite sign and
    // large size.
    return NumberUtils.parseInt(lhs)
        - NumberUtils.parseInt(rhs);
  }

}
