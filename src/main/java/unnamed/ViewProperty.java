package unnamed;

public abstract class ViewProperty<T> extends TypedProperty<T, Float>{

	public ViewProperty(String name) {
		super(Float.class, name);
	}

	@Override
	public final void setValue(T object, Float value) {
		applyFloat(object, value.floatValue());
	}

	public abstract void applyFloat(T object, float f);
}
