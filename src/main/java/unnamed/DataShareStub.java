/*
 * Server side of a Binder interface: the constructor registers the object under its interface
 * descriptor, and onTransact unpacks each incoming transaction code into a call on the abstract
 * isReady, getBinder or sendData methods, writing results to the reply parcel. On the client side,
 * asInterface turns an IBinder into the interface, returning the local object when caller and
 * implementation share a process and wrapping a remote binder in DataShareProxy otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DataShareStub extends Binder implements IDataShare
{
    public DataShareStub() {
        this.attachInterface(this, "cn.jiguang.android.IDataShare");
    }

    public static IDataShare asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A local interface means the caller is in the same process, so it is used directly and no
        // parcel marshalling happens.
        final IInterface queryLocalInterface = binder.queryLocalInterface("cn.jiguang.android.IDataShare");
        if (queryLocalInterface != null && queryLocalInterface instanceof IDataShare) {
            return (IDataShare)queryLocalInterface;
        }
        return new DataShareProxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, int n2) throws RemoteException {
        switch (n) {
            default: {
                return super.onTransact(n, parcel, parcel2, n2);
            }
            // Answers the descriptor query by writing the interface descriptor into the reply,
            // without reading any arguments.
            case 1598968902: {
                parcel2.writeString("cn.jiguang.android.IDataShare");
                return true;
            }
            // enforceInterface checks that the request was written for this descriptor before any
            // argument is read; the result is sent as 1 for ready and 0 otherwise, after the
            // no-exception header.
            case 1: {
                parcel.enforceInterface("cn.jiguang.android.IDataShare");
                n2 = (this.isReady() ? 1 : 0);
                parcel2.writeNoException();
                parcel2.writeInt(n2);
                return true;
            }
            // The two strings must be read in the order the proxy wrote them; the returned binder
            // goes back to the caller in the reply.
            case 2: {
                parcel.enforceInterface("cn.jiguang.android.IDataShare");
                final IBinder binder = this.getBinder(parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                parcel2.writeStrongBinder(binder);
                return true;
            }
            case 3: {
                parcel.enforceInterface("cn.jiguang.android.IDataShare");
                final String key = parcel.readString();
                Bundle bundle;
                // A nonzero int flags that a Bundle follows; zero means the sender passed null, so
                // no Bundle data is read from the parcel.
                if (parcel.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(parcel);
                }
                else {
                    bundle = null;
                }
                this.sendData(key, bundle);
                parcel2.writeNoException();
                return true;
            }
        }
    }
}
