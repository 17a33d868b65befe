/*
 * Plain model bean holding an image model and a selection listener, with getter and setter pairs
 * and no further logic.
 */
package unnamed;

public class ModelHolder2 extends BaseModel {

	public ImageModel primary;

	public SelectionListener secondary;

	public void setSecondary(SelectionListener secondary) {
		this.secondary = secondary;
	}

	public SelectionListener getSecondary() {
		return secondary;
	}

	public ImageModel getPrimary() {
		return primary;
	}

	public void setPrimary(ImageModel primary) {
		this.primary = primary;
	}

}
