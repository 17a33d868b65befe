/*
 * Collects a bank card number, a cardholder name, an ID photo and agreement to a cash-back
 * disclaimer, then opens a confirmation dialog through DialogManager with a CouponApplyPresenter.
 * initView reads the card and bank name from the intent, registers resultListener on the
 * "activity_exorder" channel (onDestroy unregisters it) and wires the views. Tapping the photo
 * area with no photo prepares photoFile and tempPath and opens a chooser popup. Returned results
 * reach onActivityResult: request code 0 reads photoFile, and request code 1 resolves a content
 * uri to a file path. loadImage then decodes a downsampled, EXIF-rotated preview, leaving noPhoto,
 * photoPath and rotation for validateForm, submit and saveImage to read.
 */
package com.torvara.android.view.card;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.card.CardDetail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.AccountFocusListener;
import unnamed.AccountTextWatcher;
import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.BitmapUtil;
import unnamed.CancelDialogListener;
import unnamed.CouponApplyPresenter;
import unnamed.CouponPhotoClickListener;
import unnamed.CouponResultAdapter;
import unnamed.DialogManager;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.ImageCaptureClickListener;
import unnamed.ImageChooseClickListener;
import unnamed.MultipartFilePart;
import unnamed.NumberUtils;
import unnamed.PopupCloseClickListener;
import unnamed.UsernameTextWatcher;

public class ApplyUseCouponActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the chosen path is shared by every instance and outlives this activity.
     * onActivityResult sets it, and it is passed to the confirmation dialog and read by saveImage.
     */
    public static String photoPath;
    /**
     * Stays true until a preview decodes. onClick, loadImage and setPhotoDeleted flip it, and
     * validateForm refuses to submit while it is true.
     */
    public boolean noPhoto = true;
    public File photoFile;
    public EditText accountEdit;
    public EditText userNameEdit;
    public TextView accountTxt;
    public String account;
    public Button clearAccountBtn;
    public Button clearUserNameBtn;
    public TextView statementTxt;
    public String type = "1";
    public CheckBox agreeCheck;
    public Dialog dialog;
    public Bitmap photoBitmap;
    /**
     * A sibling of photoFile with "temp" inserted before ".png", e.g. ".../123.png" becomes
     * ".../123temp.png". saveImage writes the small rotated copy here.
     */
    public String tempPath;
    /**
     * The EXIF angle (0, 90, 180 or 270) of the last loaded photo, kept so saveImage can apply the
     * same rotation.
     */
    public int rotation;
    public ArrayList<MultipartFilePart> images;
    public CardDetail cardDetail;
    public String bankName = "";
    /** Whether the submit button is usable once an application reply is in. */
    public boolean submitEnabled = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.applay_use_coupon_layout);
        // The card arrives under the "coupon_id" extra. A missing "bank_name" extra sets bankName
        // to null, replacing its "" default.
        cardDetail = (CardDetail) getIntent().getSerializableExtra("coupon_id");
        bankName = (String) getIntent().getSerializableExtra("bank_name");
        // resultListener is a field initializer, so it already exists here, and onDestroy
        // unregisters this same instance.
        EventBus.getChannel("activity_exorder").register(resultListener);
        bindViews();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The activity can be recreated while the camera is in front. Restoring photoFile keeps
        // request code 0 able to read the capture file after that.
        photoFile = (File) savedInstanceState.getSerializable("photoFile");
        tempPath = savedInstanceState.getString("tempPath");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoFile", photoFile);
        outState.putString("tempPath", tempPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks return here and leave any existing photo state untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 0:

                // Cleared before loading; loadImage sets it back to true if the file does not
                // decode.
                noPhoto = false;
                photoPath = photoFile.getAbsolutePath();
                loadImage(photoPath);
                break;
            case 1:
                Uri uri = data.getData();
                // A pick whose path is not found below leaves the photo unset, not an earlier one.
                photoPath = null;
                // "%3A" is a percent-encoded colon, and turning it back into ":" lets the document
                // id below be split on the colon.
                if (uri.toString().contains("%3A")) {
                    uri = Uri.parse(uri.toString().replace("%3A", ":"));
                }

                // DocumentsContract exists from API level 19, so older releases skip the
                // document-uri branch.
                if (NumberUtils.parseInt(Build.VERSION.SDK) >= 19) {
                    if (DocumentsContract.isDocumentUri(this, uri)
                            && "com.android.providers.media.documents".equals(uri.getAuthority())) {
                        // 如果是document类型的 uri, 则通过document id来进行处理
                        String documentId = DocumentsContract.getDocumentId(uri);
                        // Media document ids take the form "type:id"; only the part after the
                        // colon is matched against the media _ID. Other providers' documents, whose
                        // ids may have no colon (downloads), are queried below like any uri.
                        String id = documentId.split(":")[1];

                        String[] projection = {android.provider.MediaStore.Images.ImageColumns.DATA};
                        Cursor cursor = getContentResolver().query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                , projection, // Which columns to return
                                MediaStore.Images.Media._ID + "=?", // WHERE clause: match by id
                                new String[]{id}, // WHERE clause selection arguments
                                null); // Order-by clause

                        int column_index = cursor.getColumnIndex(projection[0]);
                        // When no row matches, photoPath stays null.
                        if (cursor.moveToFirst()) {
                            photoPath = cursor.getString(column_index);
                        }
                        cursor.close();
                    } else {

                        String[] projection = {MediaStore.Images.Media.DATA};


                        // Non-media document uris and plain content uris are asked directly for
                        // their DATA column.
                        Cursor cursor = getContentResolver().query(uri, projection,
                                null, null, null);
                        // Throws IllegalArgumentException when the provider has no DATA column.
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);


                        if (cursor.moveToFirst()) {
                            // 最后根据索引值获取图片路径
                            photoPath = cursor.getString(columnIndex);
                        }
                    }
                } else {
                    // Before API 19 the returned content uri is queried directly for its DATA
                    // column.
                    String[] projection = {android.provider.MediaStore.Images.ImageColumns.DATA};
                    Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                    int column_index = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.ImageColumns.DATA);
                    if (cursor.moveToFirst()) {
                        photoPath = cursor.getString(column_index);
                    }
                }

                // With no path, noPhoto keeps whatever value it already had.
                if (photoPath == null) {
                    break;
                }
                noPhoto = false;
                loadImage(photoPath);
                break;

            default:
                break;
        }
    }

    @Override
    public String initAnalyticsScreenName() {
        return "ApplayUseCoupon";
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes with a
     * sample size capped at 40000 pixels and no side limit. Example: a 4000 x 3000 file gives
     * ceil(sqrt(12000000 / 40000)) = 18, which calculateSampleSize rounds to 24.
     */
    public final void loadImage(String photoPath2) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath2, options);
        options.inSampleSize = calculateSampleSize(options, -1, 40000);
        options.inJustDecodeBounds = false;

        // Stored in the field so saveImage rotates its own copy the same way.
        rotation = getExifRotation(new File(photoPath2)
                .getAbsolutePath());
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath2, options);
        // A path that does not decode as an image leaves the photo unset.
        if (bitmap == null) {
            noPhoto = true;
            return;
        }
        bitmap = rotateBitmap(rotation, bitmap);
        ((ImageView) findViewById(R.id.take_photo)).setImageBitmap(bitmap);
        // Makes the delete control visible and attaches its click handler each time a preview
        // loads.
        showDeleteButton();
    }

    public void submit() {

        account = accountEdit.getText().toString().trim();
        String userName = userNameEdit.getText().toString().trim();

        // The non-empty type "25" turns on the photo and disclaimer checks in validateForm.
        if (validateForm(account, userName, "25")) {
            // The returned dialog is kept so that getDialog can hand it to the listener classes.
            dialog = DialogManager.getInstance().showAlipayInfoDialog(this, true,
                    photoPath, new CouponApplyPresenter(this, userName),
                    new CancelDialogListener(this), account, userName, bankName);
        }
    }

    public final void showDeleteButton() {
        findViewById(R.id.delete).setVisibility(View.VISIBLE);
        findViewById(R.id.delete).setOnClickListener(
                new CouponPhotoClickListener(this));
    }

    /**
     * Runs from initView and again from every onResume, so each resume finds every view again and
     * attaches the listeners again.
     */
    public final void bindViews() {
        accountEdit = (EditText) findViewById(R.id.alipay_acount_edit);
        userNameEdit = (EditText) findViewById(R.id.alipay_user_name_edit);
        accountTxt = (TextView) findViewById(R.id.alipay_account_txt);

        // Caps the card number at 19 characters and the name at 8. Combined with validateForm's
        // under-19 check, the card number must be exactly 19 characters long.
        accountEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
        userNameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});

        clearAccountBtn = (Button) findViewById(R.id.btn_clear);
        clearUserNameBtn = (Button) findViewById(R.id.btn_username_clear);
        accountTxt = (TextView) findViewById(R.id.alipay_account_txt);

        statementTxt = (TextView) findViewById(R.id.cashBack_statement);
        agreeCheck = (CheckBox) findViewById(R.id.read_and_agree);
        statementTxt.setOnClickListener(this);
        agreeCheck.setOnClickListener(this);
        findViewById(R.id.submit_applay).setOnClickListener(this);
        clearAccountBtn.setOnClickListener(this);
        clearUserNameBtn.setOnClickListener(this);
        findViewById(R.id.btn_username_clear).setOnClickListener(this);

        findViewById(R.id.take_photo).setOnClickListener(this);

        userNameEdit.addTextChangedListener(new UsernameTextWatcher(this));
        accountEdit.addTextChangedListener(new AccountTextWatcher(this));
        accountEdit.setOnFocusChangeListener(new AccountFocusListener(this));
    }

    public EventListener resultListener = new CouponResultAdapter(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getChannel("activity_exorder").unregister(resultListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        bindViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_applay:
                AnalyticsHelper.logEvent(this, "我的", "My_KaQuan_Apply","卡券包_返现申请");
                submit();
                break;
            case R.id.cashBack_statement:
                jumpActivity(CashBackStatementActivity.class);
                break;
            case R.id.btn_clear:
                // Also hides the account label that showPhotoPopup fills from the typed account.
                accountTxt.setVisibility(View.GONE);
                accountEdit.setText("");
                break;
            case R.id.btn_username_clear:
                userNameEdit.setText("");
                break;
            case R.id.take_photo:
                // With no photo, the tap opens the chooser. With a photo, the same tap removes it,
                // restoring the placeholder and hiding the delete control.
                if (noPhoto) {
                    // peekDecorView returns null while the window has no decor view, and then
                    // there is no window token to hide the keyboard with.
                    View decorView = getWindow().peekDecorView();
                    if (decorView != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                    }
                    showPhotoPopup();
                } else {
                    ((ImageView) findViewById(R.id.take_photo))
                            .setImageDrawable(getResources().getDrawable(
                                    R.drawable.add_photo));
                    noPhoto = true;
                    findViewById(R.id.delete).setVisibility(View.GONE);
                }
                break;


            default:
                break;
        }

    }

    /**
     * Decodes photoPath through BitmapUtil with 101 x 101 arguments, rotates it by the stored
     * rotation and writes it as PNG to tempPath. PNG is lossless, so the quality 90 has no effect.
     * Returns false only when external storage is unmounted or not writable; a
     * FileNotFoundException is printed and still yields true.
     */
    public final boolean saveImage() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && Environment.getExternalStorageDirectory().canWrite()) {
            BitmapUtil.init();

            photoBitmap = BitmapUtil.decodeSampled(photoPath, 101, 101);
            try {
                FileOutputStream outputStream = new FileOutputStream(tempPath);
                photoBitmap = rotateBitmap(rotation, photoBitmap);
                photoBitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            showToast("内存储存已满");
            return false;
        }

        return true;
    }

    /**
     * Names the next capture file after the current milliseconds in AppConfig's image directory,
     * creating that directory if needed. When storage is not writable it only shows a toast,
     * leaves photoFile and tempPath as they were, and still opens the popup.
     */
    public void showPhotoPopup() {


        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && Environment.getExternalStorageDirectory().canWrite()) {
            File file = new File(AppConfig.getImageDir());
            if (!file.exists()) {
                file.mkdirs();
            }

            photoFile = new File(AppConfig.getImageDir(),
                    System.currentTimeMillis() + ".png");
            tempPath = photoFile.getAbsolutePath().replace(".png", "temp.png");
        } else {
            showToast("内存储存已满");
        }
        // 获取账户
        if (accountEdit != null) {
            account = accountEdit.getText().toString();
            if (!TextUtils.isEmpty(account)) {
                accountTxt.setText(account);
                accountTxt.setVisibility(View.VISIBLE);
            }

        }
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popupwindow_choose_photo, null);

        PopupWindow window = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, false);
        window.setOutsideTouchable(true);

        window.setFocusable(true);

        window.setBackgroundDrawable(new BitmapDrawable(getResources()));
        window.setAnimationStyle(R.style.SharePopupAnimation);


        // 设置按钮的点击事件
        contentView.findViewById(R.id.take_photo)
                .setOnClickListener(new ImageCaptureClickListener(this,
                        window));
        contentView.findViewById(R.id.choose_photo)
                .setOnClickListener(new ImageChooseClickListener(this,
                        window));
        contentView.findViewById(R.id.close_share)
                .setOnClickListener(new PopupCloseClickListener(this, window));

        // The popup spans the full width and is placed at the bottom of popParentView's window
        // with no offset.
        window.showAtLocation((View) findViewById(R.id.popParentView),
                Gravity.BOTTOM, 0, 0);
    }

    public final void showDisclaimer() {
        DialogManager.getInstance().showAlertDialog(this,
                "提示", "请先阅读返现免责声明，并同意", "好", null, null, null, true);
    }

    /**
     * Maps the EXIF orientation tag to a clockwise angle. A file that throws IOException keeps
     * ORIENTATION_NORMAL and gives 0, and mirrored or transposed orientations fall into default
     * and also give 0.
     */
    public static int getExifRotation(String filepath) {
        ExifInterface exif;
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        int angle = 0;
        try {
            exif = new ExifInterface(filepath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        switch (orientation) {
            default:
            case ExifInterface.ORIENTATION_NORMAL:
                angle = 0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                angle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                angle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                angle = 270;
                break;
        }
        return angle;
    }


    /**
     * Checks in order: card number present, card number at least 19 characters, name present,
     * then, only when type is non-empty, a photo and the agreement box. The first failure shows a
     * toast, or the disclaimer dialog for the box, and returns false, so one message appears per
     * attempt. For example, "1234" fails the length check before the name is looked at.
     */
    public final boolean validateForm(String account, String userName, String type) {
        String msg = "";
        if (TextUtils.isEmpty(account)) {
            msg = "请先填写银行卡号";
            showToast(msg);
            return false;
        }
        if (!TextUtils.isEmpty(account) && account.length() < 19) {
            msg = "您输入的银行借记卡号没满19位，请确认";
            showToast(msg);
            return false;
        }
        if (TextUtils.isEmpty(userName)) {
            msg = "请先填写持卡人姓名";
            showToast(msg);
            return false;
        }

        if (!TextUtils.isEmpty(type)) {
            if (noPhoto) {
                msg = "请先上传持卡人身份证正面照";
                showToast(msg);
                return false;
            }

            if (!agreeCheck.isChecked()) {
                showDisclaimer();
                return false;
            }
        }
        return true;
    }

    /**
     * Rounds computeSampleSize's result up: to a power of two when it is at most 8, otherwise to a
     * multiple of 8. For example, 3 gives 4, 5 gives 8, 9 gives 16 and 18 gives 24. A result of 0,
     * which comes from a file with no readable dimensions, gives 1.
     */
    public static int calculateSampleSize(BitmapFactory.Options options,
                                          int mostSmallSide, int maxPixelNum) {
        int size = computeSampleSize(options, mostSmallSide, maxPixelNum);
        // 不超过8时取2的幂次，否则向上取8的倍数
        if (size <= 8) {
            int sampleSize = 1;
            while (sampleSize < size) {
                sampleSize <<= 1;
            }
            return sampleSize;
        } else {
            return (size + 7) / 8 * 8;
        }
    }

    /**
     * Returns false when external storage is not mounted, when its directory is not executable, or
     * when File.delete fails.
     */
    public final boolean deleteImageFile(String abspath) {
        boolean result = false;
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())
                && Environment.getExternalStorageDirectory().canExecute()) {
            File file = new File(abspath);
            result = file.delete();
        }
        return result;
    }

    /**
     * Returns what Bitmap.createBitmap builds from a rotation matrix with filtering on; callers
     * replace their reference with the result.
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bm) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        System.out.println("angle2=" + degree);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                bm.getHeight(), matrix, true);
        return resizedBitmap;
    }

    /**
     * Combines two limits: one keeps w*h / size² at or under maxPixelNum, and the other keeps the
     * shorter side at or above mostSmallSide; -1 disables a limit. When both limits are set, the
     * result is the larger of the two sizes. When both are -1, the result is 1.
     */
    public static int computeSampleSize(BitmapFactory.Options options,
                                         int mostSmallSide, int maxPixelNum) {
        int sampleSize = 1;
        // outWidth and outHeight are 0 when the bounds decode failed, which makes the pixel-based
        // size 0.
        double w = options.outWidth;
        double h = options.outHeight;
        int sampleSizeByPixel = 1;
        int sampleSizeBySideLength = 1;

        // 如果maxPixelNum值为-1，则不做限制，（为了方便图片保持纵横比）
        if (maxPixelNum == -1) {
            sampleSizeByPixel = 1;
        } else {
            // 给了像素限制
            sampleSizeByPixel = (int) Math.ceil(Math.sqrt((w * h)
                    / (double) maxPixelNum));
        }

        if (mostSmallSide == -1) {
            // With no side limit, the sentinel 200 only steers the branches below; both of the
            // branches it can reach then return sampleSizeByPixel.
            sampleSizeBySideLength = 200;
        } else {
            // 第一步限制了图像总像素，
            // 接下来应该考虑图像压缩之后的最小边长，不能比mostSmallSide小
            sampleSizeBySideLength = (int) Math.min(
                    Math.floor(w / (double) mostSmallSide),
                    Math.floor(h / (double) mostSmallSide));
        }

        if (sampleSizeBySideLength < sampleSizeByPixel) {
            // 根据最小边长计算得到的sampleSize比实现图像总像素限制所需要的sampleSize还要小
            sampleSize = sampleSizeByPixel;
        } else if (maxPixelNum == -1 && mostSmallSide == -1) {
            // 如果配置参数均为-1，说明不对原图做压缩
            sampleSize = 1;
        } else if (mostSmallSide == -1) {
            sampleSize = sampleSizeByPixel;
        } else {
            sampleSize = sampleSizeBySideLength;
        }
        return sampleSize;
    }

    // Static accessors used by this screen's listener and handler classes.
    public static void setPhotoDeleted(ApplyUseCouponActivity f, boolean deleted) {
        // Only updates the flag; the preview image and the delete control are left as they are.
        f.noPhoto = deleted;
    }

    public static Dialog getDialog(ApplyUseCouponActivity f) {
        return f.dialog;
    }

    public static boolean getSubmitState(ApplyUseCouponActivity f) {
        return f.submitEnabled;
    }

    public static void restoreSubmitState(ApplyUseCouponActivity f, boolean enabled) {
        // Changes only the button's enabled state; submitEnabled is not written.
        f.findViewById(R.id.submit_applay).setEnabled(enabled);
    }

    public static String getSuccessCode(ApplyUseCouponActivity f) {
        // Returns "1" whichever instance is passed.
        return "1";
    }

    public static File getCaptureFile(ApplyUseCouponActivity f) {
        // This is the file that showPhotoPopup prepared, or the one restored after recreation.
        return f.photoFile;
    }
}
