/*
 * Rebuilds com.huawei.hms.core.aidl.b objects from a Parcel, passing null as the second
 * constructor argument, and creates typed arrays of that class for Parcelable unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自定义类创建器实现者
 */
public final class ParcelCreator implements Parcelable.Creator {

	public com.huawei.hms.core.aidl.b createHmsParcel(Parcel parcel) {
		return new com.huawei.hms.core.aidl.b(parcel, null);
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return createHmsParcel(parcel);
	}

	@Override
	public Object[] newArray(int i) {
		return newHmsArray(i);
	}

	public com.huawei.hms.core.aidl.b[] newHmsArray(int param) {
		return new com.huawei.hms.core.aidl.b[param];
	}
}
