/*
 * Binder interface for a remote single sign-on service that returns an auth token and a package
 * name. Stub.asInterface turns an IBinder into an SsoService, and its Proxy sends each call as a
 * Binder transaction and reads a string reply. Every call carries the com.sina.sso.RemoteSSO
 * descriptor as interface token.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SsoService extends IInterface {
    String getAuthToken() throws RemoteException;

    String getPackageName() throws RemoteException;

    public abstract static class Stub extends Binder implements SsoService {
        /**
         * A null binder gives null; a binder whose local interface is already an SsoService in
         * this process is returned as is, and any other binder is wrapped in a Proxy.
         */
        public static SsoService asInterface(IBinder obj) {
            IInterface iInterface = null;
            if (obj != null) {
                iInterface = obj.queryLocalInterface("com.sina.sso.RemoteSSO");
                if (iInterface != null && (iInterface instanceof SsoService)) {
                    iInterface = (SsoService) iInterface;
                } else {
                    iInterface = new Proxy(obj);
                }
            }
            return (SsoService) iInterface;
        }

        private static class Proxy implements SsoService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public String getPackageName() throws RemoteException {
                String _result;
                // Parcels come from the shared pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.sina.sso.RemoteSSO");
                    // Code 1 selects getPackageName on the remote side, and flag 0 makes the call
                    // wait for the reply.
                    this.mRemote.transact(1, _data, _reply, 0);
                    // Rethrows an exception the remote side wrote into the reply before any result
                    // is read.
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getAuthToken() throws RemoteException {
                String _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.sina.sso.RemoteSSO");
                    // Code 2 selects getAuthToken; the call follows the same token, transact and
                    // reply order as getPackageName.
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
