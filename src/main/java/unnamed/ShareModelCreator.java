/*
 * Parcel creator that rebuilds a ShareModel by reading four strings into fields a, b, c and d, in
 * the same order they were written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.open.yyb.ShareModel;

public final class ShareModelCreator implements Parcelable.Creator<ShareModel> {

	public final ShareModel createFromParcel(Parcel parcel) {
		ShareModel shareModel = new ShareModel();
		shareModel.a = parcel.readString();
		shareModel.b = parcel.readString();
		shareModel.c = parcel.readString();
		shareModel.d = parcel.readString();
		return shareModel;
	}

	public final ShareModel[] newArray(int i) {
		return null;
	}
}
