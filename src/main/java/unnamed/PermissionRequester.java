/*
 * Requests phone, camera, storage or location permissions for an activity or a fragment. Each
 * request method calls the callback at once when the permissions are already held; otherwise it
 * files the callback under a fixed request code (1 phone, 2 camera, 3 storage, 4 location) and
 * shows a rationale dialog built with that code. Results come back through dispatchGranted or
 * dispatchDenied, which look the callback up by code.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.List;

public class PermissionRequester implements PermissionCallbacks.OnPermissionGranted{
    /**
     * Exactly one of activity and fragment is set, by whichever constructor ran; the other stays
     * null.
     */
    public Activity activity;
    public Fragment fragment;
    //请求码
    public HashMap<Integer, PermissionCallback> pendingCallbacks;
    /**
     * Receives the outcome of one permission request.
     */
    public interface PermissionCallback{

        void onGranted();

        void onDenied();

    }


    public static PermissionRequester forActivity(Activity activity){
        return new PermissionRequester(activity);
    }

    public PermissionRequester(Activity activity) {
        this.activity = activity;
        pendingCallbacks = new HashMap<>();
    }

    public static PermissionRequester forFragment(Fragment fragment){
        return new PermissionRequester(fragment);

    }

    public PermissionRequester(Fragment fragment) {
        this.fragment = fragment;
        pendingCallbacks = new HashMap<>();
    }

    public void requestPhonePermission(PermissionCallback callback){
        // Checks against the activity, or for a fragment-based requester against
        // fragment.getActivity(), which returns null while the fragment is not attached.
        if (PermissionCallbacks.hasPermissions(activity==null?fragment.getActivity():activity, PermissionConfig.getInstance().getPhonePermissions())) {
            if(callback != null){
                callback.onGranted();
            }
        } else {
            // A null callback is stored as well; the dispatch methods then skip it.
            pendingCallbacks.put(1, callback);
            // Picks the dialog overload matching whichever host this requester was created with.
            if(activity == null) {
                createRationaleDialog(fragment, 1, PermissionConfig.getInstance().getPhonePermissions()
                        , "需要获取拨打电话权限才能正常使用");
            } else {
                createRationaleDialog(activity, 1, PermissionConfig.getInstance().getPhonePermissions()
                        , "需要获取拨打电话权限才能正常使用");
            }
        }
    }


    public void requestCameraPermission(PermissionCallback callback){
        if (PermissionCallbacks.hasPermissions(activity==null?fragment.getActivity():activity, PermissionConfig.getInstance().getCameraPermissions())) {
            if(callback != null){
                callback.onGranted();
            }
        } else {
            // Code 2 is one of the codes dispatchGranted checks against the full permission count.
            pendingCallbacks.put(2, callback);
            if(activity == null) {
                createRationaleDialog(fragment, 2, PermissionConfig
                        .getInstance().getCameraPermissions(), "需要获取拍照和文件读写权限才能正常使用");
            } else {
                createRationaleDialog(activity, 2, PermissionConfig
                        .getInstance().getCameraPermissions(), "需要获取拍照和文件读写权限才能正常使用");
            }
        }
    }

    /**
     * Nothing happens here; callbacks are reached only through dispatchGranted and dispatchDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    public void requestStoragePermission(PermissionCallback callback){
        if (PermissionCallbacks.hasPermissions(activity==null?fragment.getActivity():activity, PermissionConfig.getInstance().getStoragePermissions())) {
            if(callback != null){
                callback.onGranted();
            }
        } else {
            pendingCallbacks.put(3, callback);
            if(activity == null) {
                createRationaleDialog(fragment, 3, PermissionConfig.getInstance()
                        .getStoragePermissions(), "需要获取文件读写权限才能正常使用");
            } else {
                createRationaleDialog(activity, 3, PermissionConfig.getInstance()
                        .getStoragePermissions(), "需要获取文件读写权限才能正常使用");
            }
        }
    }

    public void requestLocationPermission(PermissionCallback callback){
        if (PermissionCallbacks.hasPermissions(activity==null?fragment.getActivity():activity, PermissionConfig.getInstance().getLocationPermissions())) {
            if(callback != null){
                callback.onGranted();
            }
        } else {
            pendingCallbacks.put(4, callback);
            if(activity == null) {
                createRationaleDialog(fragment, 4, PermissionConfig.getInstance()
                        .getLocationPermissions(), "授予定位权限能有更好的体验");
            } else {
                createRationaleDialog(activity, 4, PermissionConfig.getInstance()
                        .getLocationPermissions(), "授予定位权限能有更好的体验");
            }
        }
    }


    /**
     * Builds a rationale dialog for a fragment host with fixed negative and positive button texts,
     * theme 5 and the given rationale, passes the request code and permissions to the builder,
     * shows the dialog through PermissionCallbacks and returns it.
     */
    public PermissionDialog createRationaleDialog(
            Fragment mFragment, int mPermissionCode, String[] mPermissions,
            String mTitle) {
        PermissionDialog.PermissionDialogBuilder dialogBuilder = new PermissionDialog.PermissionDialogBuilder(mFragment,
                mPermissionCode, mPermissions);
        dialogBuilder.setNegativeButtonText("\u53d6\u6d88");
        dialogBuilder.setPositiveButtonText("\u540c\u610f");
        dialogBuilder.setRationale(mTitle);
        dialogBuilder.setTheme(5);
        PermissionDialog localPermissionsDialog = dialogBuilder.build();
        PermissionCallbacks.showDialog(localPermissionsDialog);
        return localPermissionsDialog;
    }

    /**
     * Same as the fragment overload, but the builder is given the activity.
     */
    public PermissionDialog createRationaleDialog(
            Activity mActivity, int mPermissionCode, String[] mPermissions,
            String mTitle) {
        PermissionDialog.PermissionDialogBuilder dialogBuilder = new PermissionDialog.PermissionDialogBuilder(mActivity
                , mPermissionCode, mPermissions);
        dialogBuilder.setNegativeButtonText("\u53d6\u6d88");
        dialogBuilder.setPositiveButtonText("\u540c\u610f");
        dialogBuilder.setRationale(mTitle);
        dialogBuilder.setTheme(5);
        PermissionDialog localPermissionsDialog = dialogBuilder.build();
        PermissionCallbacks.showDialog(localPermissionsDialog);
        return localPermissionsDialog;
    }



    @Override
    public void dispatchDenied(int requestCode, List<String> denied) {
        // Codes with no stored callback, or a null one, are ignored.
        PermissionCallback callback = pendingCallbacks.get(requestCode);
        if(callback != null){
            callback.onDenied();
        }
    }

    @Override
    public void dispatchGranted(int requestCode, List<String> granted) {
        PermissionCallback callback = pendingCallbacks.get(requestCode);
        if(callback != null){
            // multi-permission requests only succeed once every permission is granted
            switch(requestCode) {
                case 2:
                    // Example: if the camera group holds two permissions and only one is granted,
                    // size 1 differs from 2 and onGranted is not called; no onDenied is called
                    // here either.
                    if(granted.size() == PermissionConfig.getInstance().getCameraPermissions().length){
                        callback.onGranted();
                    }
                    break;
                case 4:
                    if(granted.size() == PermissionConfig.getInstance().getLocationPermissions().length){
                        callback.onGranted();
                    }
                    break;
                case 5:
                    if(granted.size() == PermissionConfig.getInstance().getOtherPermissions().length){
                        callback.onGranted();
                    }
                    break;
                // Codes 1 and 3, phone and storage, call onGranted on any grant without comparing
                // counts.
                default:
                    callback.onGranted();
                    break;
            }
        }
    }
}
