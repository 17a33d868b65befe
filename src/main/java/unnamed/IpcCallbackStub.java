/*
 * Handles an incoming IPC reply by decoding a response header and, when present, a response body
 * with a codec chosen through PageFactory. It then passes the header's status code and the body,
 * or null, to the stored callback. The body type comes from responseClass and is created by
 * reflection.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.hms.core.aidl.ResponseHeader;

public class IpcCallbackStub extends IpcCallback.IpcStub {
    public final Class<? extends HmsResult> responseClass;
    public final CallbackHolder.ResultCallback callback;

    public IpcCallbackStub(Class<? extends HmsResult> cls, CallbackHolder.ResultCallback callbackHolder) {
        this.responseClass = cls;
        this.callback = callbackHolder;
    }

    @Override
    public void onCall(com.huawei.hms.core.aidl.b ipcReq) throws RemoteException {
        // A null request or an empty b field is logged and rejected with RemoteException, and the
        // callback is not called.
        if (ipcReq == null || TextUtils.isEmpty(ipcReq.b)) {
            HmsLog.d("IPCCallback", "In call, URI cannot be empty.");
            throw new RemoteException();
        }
        Codec codec = PageFactory.createPage(ipcReq.c());
        ResponseHeader responseHeader = new ResponseHeader();
        codec.decode(ipcReq.c, responseHeader);
        HmsResult response = null;
        // The body is decoded only when b() is positive and an instance could be made; otherwise
        // the callback gets a null response with the header status.
        if (ipcReq.b() > 0) {
            response = newResponseInstance();
            if (response != null) {
                codec.decode(ipcReq.a(), response);
            }
        }
        callback.onResult(responseHeader.getStatusCode(), response);
    }

    /**
     * Needs an accessible no-argument constructor; a null class or a reflection failure yields
     * null, and a failure is also logged.
     */
    public HmsResult newResponseInstance() {
        if (responseClass != null) {
            try {
                return responseClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                HmsLog.d("IPCCallback", "In newResponseInstance, instancing exception." + e.getMessage());
            }
        }
        return null;
    }
}
