/*
 * Holds one selectable option: label, value, description and extra text, plus enabled and checked
 * flags; reset ignores its argument.
 */
package unnamed;

public class ChoiceItem implements ActionListener {

  public String label = "";
  public String value = "";
  public boolean enabled = true;

  public String description = "";
  public String extra = "";

  public boolean checked = false;

  @Override
  public void reset(String result) {
  }
}
