/*
 * Parcelable creator that rebuilds CrashDetailBean objects from a Parcel and allocates typed
 * arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.crashreport.crash.CrashDetailBean;

public final class CrashDetailBeanCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel parcel) {
		return new CrashDetailBean(parcel);
	}

	public final Object[] newArray(int size) {
		return new CrashDetailBean[size];
	}
}
