/*
 * A predicate over DataModel: implementations return true to accept a model and false to reject
 * it.
 */
package unnamed;

public interface ItemFilter {

  public boolean accept(DataModel model);

}
