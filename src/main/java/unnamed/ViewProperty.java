/*
 * A Float property whose set unboxes the value and passes it to applyFloat; a null value throws
 * NullPointerException.
 */
package unnamed;

import com.nineoldandroids.util.Property;

public abstract class ViewProperty<T> extends Property<T, Float>{

	public ViewProperty(String name) {
		super(Float.class, name);
	}

	@Override
	public final void set(T object, Float value) {
		applyFloat(object, value.floatValue());
	}

	public abstract void applyFloat(T object, float f);
}
