/*
 * Shows and edits the logged-in user's profile: real name, nickname, sex, avatar and a masked
 * phone number. loadUserInfo fills the fields from DatabaseManager settings. A tap opens an edit
 * fragment, a sex picker, or a camera/gallery flow that crops the image and uploads it.
 * uploadProfile sends all text fields with an optional avatar file, and the listener and handler
 * classes read and write this activity's state through the static accessors at the end. A listener
 * on the "edit_user_info" channel is registered in initView and removed in onDestroy.
 */
package com.torvara.android.view.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.widget.DxlInfoBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActionSheetDialog;
import unnamed.ActivityHolder;
import unnamed.ApiClient;
import unnamed.AnalyticsHelper;
import unnamed.BitmapUtil;
import unnamed.ClassRegistry;
import unnamed.DatabaseManager;
import unnamed.EditNameFragment;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.Logger2;
import unnamed.MultipartFilePart;
import unnamed.PasswordRequest;
import unnamed.PermissionConfig;
import unnamed.SessionState;
import unnamed.UpdateNickNameFragment;
import unnamed.UserInfoPermissionCallback;
import unnamed.UserInfoPickListener;
import unnamed.UserInfoSaveHandler;
import unnamed.UserInfoUpdateCallback;
import unnamed.UserSession;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    public ImageView headPicView;
    public DxlInfoBar nameBar;
    public DxlInfoBar nicknameBar;
    public DxlInfoBar sexBar;
    public TextView phoneText;

    public String realName;
    public String nickname;
    public String mobile;
    public String sex;
    public RelativeLayout headPicLayout;
    public String avatarUrl;

    /**
     * Target file for a camera shot. It is kept in the saved instance state, so it is still known
     * when the camera result arrives after the activity has been recreated.
     */
    public File photoFile;
    /**
     * Path of the cropped avatar written by BitmapUtil; uploadProfile(true) attaches this file.
     */
    public String imagePath;
    public SessionState service;
    /**
     * Rebuilt on each upload: either one part holding the avatar, or null for a text-only update.
     */
    public ArrayList<MultipartFilePart> attachments = null;

    /**
     * Returns the shared BaseActivity display options, which are used when loading the avatar.
     */
    public static DisplayImageOptions getImageOptions() {
        return BaseActivity.options;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_info_layout);

        headPicView = (ImageView) findViewById(R.id.head_pic);

        nameBar = (DxlInfoBar) findViewById(R.id.setting_name);
        nicknameBar = (DxlInfoBar) findViewById(R.id.setting_nickname);
        sexBar = (DxlInfoBar) findViewById(R.id.setting_sex);
        phoneText  = (TextView) findViewById(R.id.tv_phone);

        headPicLayout = (RelativeLayout) findViewById(R.id.setting_headpic_layout);
        service = (SessionState) ClassRegistry.forCode("51");

        initDynamicPermissionsHelp();
        bindListeners();
        loadUserInfo();
        registerEditListener();
    }

    public final void bindListeners() {
        sexBar.setOnClickListener(this);
        headPicLayout.setOnClickListener(this);
        nicknameBar.setOnClickListener(this);
        nameBar.setOnClickListener(this);
    }

    public final void loadUserInfo() {
        mobile = UserSession.getPhone();

        realName = DatabaseManager.getInstance().getSetting("real_name");
        nickname = DatabaseManager.getInstance().getSetting("name");
        sex = DatabaseManager.getInstance().getSetting("sex");
        // An empty or "0" sex falls back to "1", so the label shown is always one of the two
        // picker options.
        if (TextUtils.isEmpty(sex) || sex.equals("0")) {
            sex = "1";
        }

        // Keeps the first three and the last four characters, e.g. "13812345678" becomes
        // "138****5678". The number is expected to have at least 11 characters.
        if (!"".equals(mobile)) {
            phoneText.setText(mobile.subSequence(0, 3)+"****"+mobile.subSequence(7, 11));
        }
        nameBar.setValueName(realName);
        nicknameBar.setValueName(nickname);

        // This runs after the bar is filled, so it only changes the value that is later uploaded:
        // an empty nickname or the text "null" becomes "".
        if(TextUtils.isEmpty(nickname) || "null".equals(nickname)){
            nickname = "";
        }

        // "1" shows the male label; any other value shows the female label.
        sexBar.setValueName("1".equals(sex) ? "男" : "女");

        avatarUrl = DatabaseManager.getInstance().getSetting("avatar");

        ImageLoader.getInstance().displayImage(avatarUrl, headPicView, getImageOptions());

    }

    /**
     * Request codes for onActivityResult; cropImage uses code 2 for the crop step.
     */
    private static final int TAKE_PHOTO = 0;
    private static final int CHOOSE_PHOTO = 1;

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera target saved in onSaveInstanceState, so TAKE_PHOTO can rebuild its
        // URI.
        photoFile = (File) savedInstanceState.getSerializable("photoFile");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoFile", photoFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three requests.
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri photoUri;
        Bundle bundle;
        switch (requestCode) {
            case TAKE_PHOTO:
                // The camera wrote into photoFile, so its content URI is rebuilt through
                // PermissionConfig rather than read from data.
                photoUri = PermissionConfig.getInstance().getUriForFile(photoFile);
                Logger2.log("===============TAKEPHOTO===============" + photoUri.getPath());
                cropImage(photoUri);
                break;
            case CHOOSE_PHOTO:
                photoUri = data.getData();
                Logger2.log("===============CHOSEPHOTO===============" + photoUri.getPath());
                // An encoded colon "%3A" in the picked URI is turned into ":" before cropping;
                // other URIs are cropped as given.
                if (photoUri.toString().contains("%3A")) {
                    cropImage(Uri.parse(photoUri.toString().replace("%3A", ":")));
                } else {
                    cropImage(photoUri);
                }
                break;
            // This is the result of the crop started by cropImage, which asks for the bitmap back
            // in the "data" extra.
            case 2:
                if (data == null) {
                    return;
                }
                bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap photo = bundle.getParcelable("data");
                    // The returned bitmap is written to a file so that its path can be sent as the
                    // multipart attachment.
                    File path = BitmapUtil.saveBitmap(photo);
                    imagePath = path.getAbsolutePath();
                    uploadProfile(true);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_name:
                AnalyticsHelper.logEvent(this, "编辑", "My_Edit_Name", "头像");
                // The fragment to show is handed over through a static field before the container
                // activity is started.
                FragmentContainerActivity.pendingFragment = new EditNameFragment();
                jumpActivity(FragmentContainerActivity.class);
                break;

            case R.id.setting_sex:
                AnalyticsHelper.logEvent(this, "编辑", "My_Edit_Gendar", "性别");
                // The same array is passed to both the dialog and the listener.
                final String name[] = {"男", "女"};
                ActionSheetDialog.showMenuDialog(this, "", name, null, new UserInfoPickListener(this, name));
                break;
            case R.id.setting_headpic_layout:
                AnalyticsHelper.logEvent(this, "编辑", "My_Edit_Profilepicture", "头像");
                String[] perms = {"拍照", "从手机相册选择 "};
                // Camera permission is requested first; the callback receives the two option
                // labels.
                mDynamicPermissionsHelp.requestCameraPermission(new UserInfoPermissionCallback(this, perms));
                break;
            case R.id.setting_nickname:
                AnalyticsHelper.logEvent(this, "编辑", "My_Edit_Nickname", "昵称");
                FragmentContainerActivity.pendingFragment = new UpdateNickNameFragment();
                jumpActivity(FragmentContainerActivity.class);
                break;
        }
    }

    /**
     * Returns true only when external storage is mounted, its root passes canExecute, and the
     * delete succeeds. Any exception yields false.
     */
    public final boolean deleteExternalFile(String fileName) {
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.getExternalStorageDirectory().canExecute()) {
                File file = new File(fileName);
                return file.delete();
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Shows a loading message through ActivityHolder while the request runs. With valid set to
     * true, imagePath must point at the saved avatar; with false, only the text fields are sent.
     * UserInfoSaveHandler receives the reply.
     */
    public final void uploadProfile(boolean valid) {
        ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
        ActivityHolder listener = new ActivityHolder(this, "正在修改...", false);
        requestConfig.setLoadingListener(listener);
        requestConfig.build();
        PasswordRequest request = new PasswordRequest(requestConfig);
        if(valid) {
            attachments = new ArrayList<MultipartFilePart>();
            attachments.add(new MultipartFilePart("attachment", new File(imagePath), null));
        } else {
            attachments = null;
        }
        // Sends the user id, an empty second field, and then realName, nickname and sex as
        // currently held. A change to any one field therefore resends the others unchanged.
        request.updateUserInfo(new UserInfoSaveHandler(this, this),UserSession.getUserId(),"", realName, nickname, sex, attachments);
    }

    /**
     * Built with this activity and registered on the "edit_user_info" channel by
     * registerEditListener.
     */
    public EventListener editListener = new UserInfoUpdateCallback(this);

    public String pendingValue = "";

    /**
     * Must be matched by the unregister in onDestroy, so that the bus drops this listener when the
     * activity goes away.
     */
    public final void registerEditListener() {
        EventBus.channel("edit_user_info").register(editListener);
    }

    public void cropImage(Uri uri) {
        // Requests a 1:1 aspect and a 300 by 300 output. return-data is true, so the crop result
        // carries a bitmap in the extras that request code 2 reads. The URI grant flags let the
        // cropping app read and write the source.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 2);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEditListener, removing the same listener instance that was
        // registered.
        EventBus.channel("edit_user_info").unregister(editListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String initAnalyticsScreenName() {
        return "SetPasswordFragment";
    }

    // Static accessors used by this screen's listener and handler classes.
    public static DxlInfoBar getSexBar(UserInfoActivity f) {
        return f.sexBar;
    }

    public static DxlInfoBar getNameBar(UserInfoActivity f) {
        return f.nameBar;
    }

    public static DxlInfoBar getNicknameBar(UserInfoActivity f) {
        return f.nicknameBar;
    }

    public static ImageView getHeadPicView(UserInfoActivity f) {
        return f.headPicView;
    }

    public static void setSex(UserInfoActivity f, String sex) {
        f.sex = sex;
    }

    public static String getSex(UserInfoActivity f) {
        return f.sex;
    }

    public static void setNickname(UserInfoActivity f, String nickname) {
        f.nickname = nickname;
    }

    public static String getNickname(UserInfoActivity f) {
        return f.nickname;
    }

    public static void setRealName(UserInfoActivity f, String realName) {
        f.realName = realName;
    }

    public static String getRealName(UserInfoActivity f) {
        return f.realName;
    }

    public static void uploadProfileFor(UserInfoActivity f, boolean valid) {
        f.uploadProfile(valid);
    }

    public static String getImagePath(UserInfoActivity f) {
        return f.imagePath;
    }

    public static String getPendingValue(UserInfoActivity f) {
        return f.pendingValue;
    }

    public static String getAvatarUrl(UserInfoActivity f) {
        return f.avatarUrl;
    }

    // Static accessors used by this screen's listener and handler classes.
    public static boolean deleteExternalFile(UserInfoActivity f, String fileName) {
        return f.deleteExternalFile(fileName);
    }
}
