/*
 * View that acts as an ActionListener and receives a title/description pair. The nested holder
 * starts both strings empty rather than null, so its getters never return null until a setter is
 * passed null.
 */
package unnamed;

public interface ItemView extends ActionListener {
    void setItem(TitleDescription titleDescription);

    class TitleDescription {
        public String title = "";
        public String description = "";

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
