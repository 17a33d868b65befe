package unnamed;

/**
 * Interface responsible for initializing the view.
 */
public interface ViewInitializer {

  /**
   * Binds a menu to the view.
   */
  void initialize(MenuModel menu);


  interface ItemView {

    /**
     * Binds one item; menuType selects how it is shown.
     */
    void initialize(MenuItemModel itemData, int menuType);

    boolean prefersCondensedTitle();

    MenuItemModel getItemData();
  }
}
