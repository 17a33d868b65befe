/*
 * Runs the app's splash screen. It shows a three-page intro pager over stacked background images,
 * and a pop-up panel that swaps between a sign-up form (mobile number plus SMS code) and a
 * password login form. initView reads the skip and gift preferences, builds all views through
 * initViews (which inflates and styles both forms), and wires the pager unless login is skipped.
 * onResume then creates the background ImageViews and, for an inside entry, starts a worker
 * thread. onClick routes every button to these state changes, and pageState records which form is
 * showing so the back button knows where to return. The handler, listener and task objects built
 * with this activity use the static accessors at the end.
 */
package com.torvara.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.profile.ForgetPswActivity;
import com.torvara.android.widget.DxlEditTextBar;
import com.torvara.android.widget.viewflow.CirclePageIndicator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionCallback3;
import unnamed.ActivityHolder;
import unnamed.AccountPresenter;
import unnamed.AnalyticsHelper;
import unnamed.AnimationHelper;
import unnamed.AnimatorFactory;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.AppPaths;
import unnamed.ClassRegistry;
import unnamed.DialogManager;
import unnamed.ImageCacheCleaner;
import unnamed.KeyboardVisibilityListener;
import unnamed.MoreDataHolder;
import unnamed.NumberUtils;
import unnamed.OrderApi;
import unnamed.PrefsStore;
import unnamed.SessionState;
import unnamed.ShareType;
import unnamed.SmsCodeHandler;
import unnamed.SplashAnimationListener;
import unnamed.SplashBlurTask;
import unnamed.SplashCouponClickListener;
import unnamed.SplashHandler;
import unnamed.SplashHideTask;
import unnamed.SplashIntroTextWatcher;
import unnamed.SplashTouchListener;
import unnamed.UserSession;
import unnamed.VerifyCodeCountdown;
import unnamed.InsideEntryTask;
import unnamed.OldLoginAnimationListener;
import unnamed.SplashNavigationListener;
import unnamed.DebugLongClickListener;
import unnamed.IntroPageChangeListener;
import unnamed.IntroAnimationTask;
import unnamed.BackRegistAnimationListener;
import unnamed.AccountCodec;
import unnamed.BackButtonAnimationListener;

/**
 * The activity is itself the View.OnClickListener, so every clickable view in both inflated forms
 * is given this, and onClick dispatches on the view id.
 */
public class SplashIntroActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This intent extra is read in initViews and again on every onResume. When true,
     * showLoginState skips its slide-in animation and onResume starts InsideEntryTask on a new
     * thread.
     */
    public static final String BUNDLE_KEY_IS_INSIDE = "isInside";
    /**
     * This intent extra goes through UserSession.resolveScene in submitRegister, but
     * loginWithPassword passes it on unresolved.
     */
    public static final String BUNDLE_KEY_REG_SCENE = "reg_scene";
    /**
     * The two pageState values. An empty pageState means the intro pager is showing, which is what
     * resetToIntro sets.
     */
    private static final String PAGE_STATE_LOGIN_STATE = "login_state";
    private static final String PAGE_STATE_REGIST_STATE = "regist_state";
    /**
     * Set to null in onDestroy; this class assigns it nowhere else.
     */
    public static ActionCallback3 activeInstance = null;
    public boolean initialized = true;
    public CirclePageIndicator indicator;
    public boolean isInside = false;
    /**
     * Held only for the helpers through getDragOffset and setDragOffset; this class never reads it
     * directly.
     */
    public float dragOffset = 0.0F;
    public RelativeLayout popDialog;
    public RelativeLayout toLoginRegistLayout;
    public ImageButton backButton;
    public TextView backRegistText;
    public Button registerButton;
    public Button loginButton;
    public Button verifyCodeButton;
    public DxlEditTextBar registerMobileInput;
    public DxlEditTextBar verifyCodeInput;
    public DxlEditTextBar loginMobileInput;
    public DxlEditTextBar loginPasswordInput;
    public TextView skipButton;
    public LinearLayout bottomSelect;
    public TextView errorTip;
    public FrameLayout introBg;
    public ViewPager introPager;
    public ImageView appLogo;
    public ImageView dialogBg;
    public Button goRegistButton;
    /**
     * The order here sets both the pager page count and the keys of imageCache. Its length must
     * equal the three placeholder pages that IntroPagerAdapter builds.
     */
    public int[] introImages = {R.drawable.intro_hotel, R.drawable.intro_hs, R.drawable.intro_hq};
    public String pageState = "";
    public View registView;
    public View loginView;
    public View registMobileView;
    /**
     * Keyed by drawable resource id from introImages. Created once in onResume, cleared and set to
     * null in onDestroy.
     */
    public HashMap<Integer, WeakReference<ImageView>> imageCache;
    /**
     * True while the intro pager is showing. enterLoginFlow and the go_regist click clear it, and
     * resetToIntro sets it again.
     */
    public boolean introVisible = true;
    /**
     * Copied from the "skip_login" preference in initView. It must be set before initViews, which
     * branches on it.
     */
    public boolean skipLogin = false;
    /**
     * Only chooses the label of the verify-code button in onResume. Nothing in this class sets it
     * to true.
     */
    public boolean useVoiceVerify = false;
    /**
     * A one-shot flag loaded from the "gift_dialog_toggle" preference. showGiftDialog clears both
     * the flag and the preference after showing the dialog once.
     */
    public boolean showGiftDialog = true;
    public View skipLoginMask;
    public Handler mHandler;
    /**
     * Filled through setBackgroundBitmap, drawn into dialogBg behind the forms, and recycled in
     * onDestroy.
     */
    public Bitmap backgroundBitmap = null;
    public SessionState apiConfig;
    /**
     * An index into introImages that picks which background image animateCurrentIntroImage pulses.
     */
    public int currentIntroIndex = 0;
    /**
     * The three runnables are built at field initialisation but are posted only on mHandler.
     * mHandler exists only after initViews, so nothing may post them earlier.
     */
    public Runnable animationRunnable = new IntroAnimationTask(this);
    public Runnable countdownRunnable = new VerifyCodeCountdown(this);
    public Runnable retryRunnable = new SplashHideTask(this);

    /**
     * Detaches whatever form popDialog holds and attaches loginView alone. The slide-in runs only
     * for a normal entry, not when isInside is set.
     */
    public final void showLoginState() {
        this.pageState = "login_state";
        this.appLogo.setVisibility(View.VISIBLE);
        this.bottomSelect.setVisibility(View.INVISIBLE);
        this.introPager.setVisibility(View.INVISIBLE);
        applyTextColors();
        this.popDialog.removeAllViews();
        this.popDialog.addView(this.loginView);
        if (!this.isInside)
            AnimationHelper.animateRightIn(this, loginView);
    }

    /**
     * Posts countdownRunnable only when AppConfig.lastLaunchTime is nonzero, the same value
     * initRegistView needs to be zero before it enables the code button. Unlike the static
     * startCountdown, it doesn't drop a tick that is already queued.
     */
    public final void startCountdown() {
        if ((AppConfig.lastLaunchTime != 0)) {
            mHandler.post(countdownRunnable);
            return;
        }
    }

    /**
     * Applies one of two colour themes to both forms. In skip-login mode it uses a full-size
     * tinted mask over introBg and white text; otherwise it uses grey hints, dark text and the
     * common field backgrounds. The skip-login branch doesn't touch the field backgrounds. Both
     * branches end in updateSkipButton, so the skip button's visibility always follows the current
     * theme.
     */
    public final void applyTextColors() {
        if (this.skipLogin) {
            // The mask is made only on the first call. Later calls reuse it, so introBg never
            // gains a second mask.
            if (this.skipLoginMask == null) {
                this.skipLoginMask = new View(this);
                this.skipLoginMask.setBackgroundColor(Color.parseColor("#fe8b9d"));
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                this.skipLoginMask.setLayoutParams(layoutParams);
                this.introBg.addView(this.skipLoginMask);
            }
            // Brought to the front on every call so it stays above any child added to introBg
            // since the last call.
            this.introBg.bringChildToFront(this.skipLoginMask);
            this.registerMobileInput.getEditText().setHintTextColor(Color.parseColor("#ffffff"));
            this.registerMobileInput.getEditText().setTextColor(Color.parseColor("#ffffff"));
            this.verifyCodeInput.getEditText().setHintTextColor(Color.parseColor("#ffffff"));
            this.verifyCodeInput.getEditText().setTextColor(Color.parseColor("#ffffff"));
            this.loginMobileInput.getEditText().setHintTextColor(Color.parseColor("#ffffff"));
            this.loginMobileInput.getEditText().setTextColor(Color.parseColor("#ffffff"));
            this.loginPasswordInput.getEditText().setHintTextColor(Color.parseColor("#ffffff"));
            this.loginPasswordInput.getEditText().setTextColor(Color.parseColor("#ffffff"));
            this.registerButton.setBackgroundResource(R.drawable.shape_start_red);
            this.registerButton.setTextAppearance(this, R.style.text_18_ff608e);
            this.loginButton.setBackgroundResource(R.drawable.shape_start_red);
            this.loginButton.setTextAppearance(this, R.style.text_18_ff608e);
        } else {
            this.registerMobileInput.getEditText().setHintTextColor(Color.parseColor("#999999"));
            this.registerMobileInput.getEditText().setTextColor(Color.parseColor("#333333"));
            this.verifyCodeInput.getEditText().setHintTextColor(Color.parseColor("#999999"));
            this.verifyCodeInput.getEditText().setTextColor(Color.parseColor("#333333"));
            this.registMobileView.setBackgroundResource(R.drawable.shape_login_button_bg_common);
            this.verifyCodeInput.setBackgroundResource(R.drawable.shape_login_button_bg_common);
            this.loginMobileInput.getEditText().setHintTextColor(Color.parseColor("#999999"));
            this.loginMobileInput.getEditText().setTextColor(Color.parseColor("#333333"));
            this.loginPasswordInput.getEditText().setHintTextColor(Color.parseColor("#999999"));
            this.loginPasswordInput.getEditText().setTextColor(Color.parseColor("#333333"));
            this.loginMobileInput.setBackgroundResource(R.drawable.shape_login_button_bg_common);
            this.loginPasswordInput.setBackgroundResource(R.drawable.shape_login_button_bg_common);
            this.registerButton.setBackgroundResource(R.drawable.shape_start_red);
            this.registerButton.setTextAppearance(this, R.style.text_18_ffffff);
            this.loginButton.setBackgroundResource(R.drawable.shape_start_red);
            this.loginButton.setTextAppearance(this, R.style.text_18_ffffff);
        }
        updateSkipButton();
    }

    /**
     * Visibility follows two inputs. With content "1" and skipLogin false the button is VISIBLE;
     * with content "1" and skipLogin true it is GONE; any other content, null included, gives
     * GONE. Putting the literal first in equals avoids a null dereference on the content.
     */
    public final void updateSkipButton() {
        MoreDataHolder moreDataHolder = (MoreDataHolder) ClassRegistry.forCode("61");
        if ("1".equals(moreDataHolder.getDynamicCopy(ShareType.kDynamicCopyParamTypeLoginSkipAndroid).getContent())) {
            this.skipButton.setVisibility(View.VISIBLE);
            if (this.skipLogin) {
                this.skipButton.setVisibility(View.GONE);
            }
        } else {
            this.skipButton.setVisibility(View.GONE);
        }

    }

    /**
     * Each call starts a fresh thread. onResume calls this on every resume while isInside is true,
     * so repeated resumes start repeated tasks.
     */
    public final void startInsideThread() {
        new Thread(new InsideEntryTask(this)).start();
    }

    /**
     * Checks only the verification code; the click handler validates the mobile number first. An
     * empty code or one under four characters shows a toast and returns false. For example, "123"
     * fails with the second message, while "1234" passes.
     */
    public final boolean validateRegisterInput() {
        String mobile = this.registerMobileInput.getText().toString().trim();
        String code = this.verifyCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return false;
        }
        if (code.length() < 4) {
            showToast("请输入正确的验证码");
            return false;
        }
        if ((mobile == null) || (code == null) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
            return false;
        }
        return true;
    }

    /**
     * Leaves the sign-up state for the intro. Both forms slide out to the right under one shared
     * SplashAnimationListener, while the bottom bar and pager fade in from alpha 0 to 1 over 400
     * ms. The pageState is reset to empty, and the dialog background is cleared and hidden.
     */
    public final void resetToIntro() {
        hideInputMethodWindows();
        introVisible = true;
        pageState = "";
        appLogo.setVisibility(View.INVISIBLE);
        toLoginRegistLayout.setVisibility(View.GONE);
        AnimationHelper.getInstance().slideFromTop(toLoginRegistLayout);
        popDialog.setVisibility(View.VISIBLE);
        Animation outAnim1 = AnimationHelper.animateRightOut(this, registView);
        Animation outAnim2 = AnimationHelper.animateRightOut(this, loginView);
        AnimatorFactory animator = AnimatorFactory.ofFloat(bottomSelect, "alpha", new float[]{0.0F, 1.0F});
        animator.setDuration(400L);
        animator.start();
        AnimatorFactory animator2 = AnimatorFactory.ofFloat(introPager, "alpha", new float[]{0.0F, 1.0F});
        animator2.setDuration(400L);
        animator2.start();
        SplashAnimationListener listener = new SplashAnimationListener(this);
        outAnim1.setAnimationListener(listener);
        outAnim2.setAnimationListener(listener);
        dialogBg.setImageDrawable(null);
        dialogBg.setVisibility(View.GONE);
    }

    /**
     * Runs SplashBlurTask on its own thread rather than the main thread.
     */
    public final void loadIntroBitmap() {
        new Thread(new SplashBlurTask(this)).start();
    }

    public final void requestVerifyCode() {
        AnalyticsHelper.logEventWithScore(this, "登录注册页", "Default_Login_CheckBut", "默认登录_验证码", null);
        // The trimmed number is kept both locally and in AppConfig.cachedValue, outside this
        // activity.
        String mobile = AppConfig.cachedValue = registerMobileInput.getText().toString().trim();
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        // The holder shows a progress message tied to this activity while the request is in
        // flight.
        config.setProgressHolder(new ActivityHolder(this, "正在请求验证码..."));

        OrderApi orderApi = new OrderApi(config);
        orderApi.sendVerifyCode(new SmsCodeHandler(this, this), mobile);
    }

    public final void hideBackButton() {
        backButton.setVisibility(View.GONE);
    }

    /**
     * Inflates the login form without a parent; showLoginState attaches it to popDialog later. The
     * mobile field is pre-filled with the "account" value from the "user_info" preferences,
     * decoded by AccountCodec.
     */
    public final void initLoginView() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loginView = layoutInflater.inflate(R.layout.pop_login_layout, null);
        loginMobileInput = (DxlEditTextBar) loginView.findViewById(R.id.login_mobile_number_loginView);
        loginPasswordInput = (DxlEditTextBar) loginView.findViewById(R.id.login_psw);
        PrefsStore userInfo = PrefsStore.forName("user_info");
        String email = (AccountCodec.decode(userInfo.getString("account", "")));
        loginMobileInput.setValueText(email);
        loginButton = (Button) loginView.findViewById(R.id.login_btn);
        loginView.findViewById(R.id.forget_psw).setOnClickListener(this);
        // The forgot-password link gets this as listener but is then hidden, so it can't be tapped
        // while GONE.
        loginView.findViewById(R.id.forget_psw).setVisibility(View.GONE);
        loginButton.setOnClickListener(this);
    }

    /**
     * The verify-code button starts disabled, and SplashIntroTextWatcher follows later edits. It
     * is enabled at once only if the field already holds eleven characters and
     * AppConfig.lastLaunchTime is zero. For example, an eleven-digit number with lastLaunchTime 0
     * enables it, while ten characters leaves it disabled.
     */
    public final void initRegistView() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        registView = layoutInflater.inflate(R.layout.pop_regist_layout, null);
        registView.findViewById(R.id.to_login).setOnClickListener(this);
        registMobileView = registView.findViewById(R.id.login_mobile_number_view);
        verifyCodeButton = (Button) registView.findViewById(R.id.login_get_verify_code);
        verifyCodeButton.setOnClickListener(this);
        registerMobileInput = (DxlEditTextBar) registView.findViewById(R.id.login_mobile_number_registerView);
        verifyCodeButton.setEnabled(false);
        verifyCodeInput = (DxlEditTextBar) registView.findViewById(R.id.login_psd_verify);
        registerButton = (Button) registView.findViewById(R.id.register_btn);
        registerButton.setOnClickListener(this);
        registerMobileInput.addTextChangedListener(new SplashIntroTextWatcher(this));
        int length = registerMobileInput.getText().toString().trim().length();
        if ((length == 11) && (AppConfig.lastLaunchTime == 0)) {
            verifyCodeButton.setEnabled(true);
        }
    }

    /**
     * The order matters here. Both forms must be inflated before applyTextColors, which
     * dereferences their input fields, and mHandler is created before any runnable can be posted.
     * In skip-login mode popDialog gets no touch listener and the bottom bar is hidden instead.
     */
    public final void initViews() {
        popDialog = (RelativeLayout) findViewById(R.id.pop_dialog);
        toLoginRegistLayout = (RelativeLayout) findViewById(R.id.to_login_regist_layout);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        dialogBg = (ImageView) findViewById(R.id.dialog_bg);
        appLogo = (ImageView) findViewById(R.id.app_logo);
        errorTip = (TextView) findViewById(R.id.error_tip);
        backRegistText = (TextView) findViewById(R.id.back_regist);
        skipButton = (TextView) findViewById(R.id.button_skip);
        bottomSelect = (LinearLayout) findViewById(R.id.bottom_select);
        introBg = (FrameLayout) findViewById(R.id.intro_bg);
        introPager = (ViewPager) findViewById(R.id.viewPager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        backRegistText.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        if (!this.skipLogin) popDialog.setOnTouchListener(new SplashTouchListener(this));
        else
            bottomSelect.setVisibility(View.GONE);
        this.isInside = getIntent().getBooleanExtra(BUNDLE_KEY_IS_INSIDE, false);
        mHandler = new SplashHandler(this, Looper.getMainLooper());
        goRegistButton = (Button) findViewById(R.id.go_regist);
        goRegistButton.setOnClickListener(this);
        apiConfig = (SessionState) ClassRegistry.forCode("51");
        initRegistView();
        initLoginView();
        applyTextColors();
        updateSkipButton();
        // The extra long-press handler on the register button is added only when
        // AppPaths.debugEnabled is set.
        if (AppPaths.debugEnabled) {
            goRegistButton.setOnLongClickListener(new DebugLongClickListener(this));
        }
    }


    /**
     * The page-change listener is set on the indicator, which setViewPager binds to introPager.
     * The indicator stays GONE, so it tracks pages without being drawn. initView calls this only
     * when login isn't skipped.
     */
    public final void initIntroPager() {
        indicator.setOnPageChangeListener(new IntroPageChangeListener(this));
        indicator.setVisibility(View.GONE);
        IntroPagerAdapter adapter = new IntroPagerAdapter(this);
        introPager.setAdapter(adapter);
        indicator.setViewPager(introPager);
        indicator.setSnap(true);
    }

    /**
     * Reads the same two fields that the register click just validated. The reg_scene extra is
     * resolved before it is passed on.
     */
    public final void submitRegister() {
        String mobile = this.registerMobileInput.getText().toString().trim();
        String code = this.verifyCodeInput.getText().toString().trim();
        String regScene = UserSession.resolveScene(getIntent().getStringExtra(BUNDLE_KEY_REG_SCENE));
        AccountPresenter presenter = new AccountPresenter(this);
        presenter.register(mobile, code, regScene, new SplashNavigationListener(this));
    }

    /**
     * Shows backgroundBitmap behind the panel and moves the pager to item 2, the last of its three
     * pages. It then delegates to showLoginState, which repeats some visibility steps and attaches
     * loginView.
     */
    public final void enterLoginFlow() {
        hideBackButton();
        this.introVisible = false;
        AnalyticsHelper.logEvent(this, "进入按钮", "go_in_botton", "进入按钮");
        dialogBg.setVisibility(View.VISIBLE);
        dialogBg.setImageBitmap(backgroundBitmap);
        pageState = PAGE_STATE_LOGIN_STATE;
        appLogo.setVisibility(View.VISIBLE);
        bottomSelect.setVisibility(View.INVISIBLE);
        introPager.setVisibility(View.INVISIBLE);
        popDialog.removeAllViews();
        toLoginRegistLayout.setVisibility(View.VISIBLE);
        popDialog.setVisibility(View.VISIBLE);
        backRegistText.setVisibility(View.GONE);
        introPager.setCurrentItem(2);
        showLoginState();
    }

    /**
     * The sign-up form slides out to the left; OldLoginAnimationListener continues the switch when
     * the animation ends.
     */
    public final void switchToOldLogin() {
        this.backRegistText.setVisibility(View.VISIBLE);
        this.showBackButton();
        AnalyticsHelper.logEvent(this, "注册登录", "go_in_oldlogin", "老用户登录切换");
        Animation animation = AnimationHelper.animateLeftOut(this, registView);
        animation.setAnimationListener(new OldLoginAnimationListener(this));
    }

    public final void showBackButton() {
        backButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the gift dialog at most once. The flag must still be true and the "Login_Gift_Content"
     * config value must be non-empty. Writing false to the preference also suppresses the dialog
     * on later launches, since initView reads it. Empty content leaves the flag set, so the next
     * go_regist click tries again.
     */
    public final void showGiftDialog() {
        if (this.showGiftDialog) {
            MoreDataHolder moreDataHolder = (MoreDataHolder) ClassRegistry.forCode("61");
            String s = moreDataHolder.getConfigValue("Login_Gift_Content");
            if (!TextUtils.isEmpty(s)) {
                DialogManager.getInstance().showRegisterGiftDialog(this, s, true, new SplashCouponClickListener(this));
                PrefsStore.getInstance().putBoolean("gift_dialog_toggle", false);
                this.showGiftDialog = false;
            }
        }
    }

    /**
     * Pulses the background image chosen by currentIntroIndex from alpha 0.5 to 1 over 1000 ms. A
     * missing or already-collected weak reference is skipped without effect.
     */
    public final void animateCurrentIntroImage() {
        try {
            AlphaAnimation animation = new AlphaAnimation(0.5F, 1.0F);
            animation.setDuration(1000L);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatMode(Animation.REVERSE);
            WeakReference<ImageView> reference = imageCache.get(introImages[currentIntroIndex]);
            if (reference != null && reference.get() != null) {
                // Before KitKat, bringChildToFront did not request a layout itself, so one is
                // requested here.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    introBg.requestLayout();
                }
                introBg.bringChildToFront(reference.get());
                reference.get().setAnimation(animation);
                animation.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With animate true the form slides in from the right. With false it appears at once and
     * backgroundBitmap is drawn into dialogBg; the go_regist click uses this path.
     */
    public final void showRegistState(boolean animate) {
        pageState = PAGE_STATE_REGIST_STATE;
        appLogo.setVisibility(View.VISIBLE);
        bottomSelect.setVisibility(View.INVISIBLE);
        introPager.setVisibility(View.INVISIBLE);
        applyTextColors();
        popDialog.removeAllViews();
        popDialog.addView(registView);
        if (animate) {
            AnimationHelper.animateRightIn(this, registView);
        } else {
            AnimationHelper.showImmediately(registView);
            dialogBg.setImageBitmap(backgroundBitmap);
        }
    }

    /**
     * Unlike submitRegister, this passes the raw reg_scene extra without UserSession.resolveScene.
     */
    public final void loginWithPassword(String mobile, String password) {
        new AccountPresenter(this).login(mobile, password, getIntent().getStringExtra(BUNDLE_KEY_REG_SCENE), new SplashNavigationListener(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.splash_intro_layout);
        // Both preferences are read before initViews because initViews and applyTextColors branch
        // on skipLogin.
        this.skipLogin = PrefsStore.getInstance().getBoolean("skip_login", false);
        showGiftDialog = PrefsStore.getInstance().getBoolean("gift_dialog_toggle", true);
        // Replaces the shared BaseActivity.options with an in-sample, RGB_565 configuration.
        BaseActivity.options = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
        setSwipeBackEnable(false);
        initViews();
        if (!skipLogin)
            initIntroPager();
        // The listener watches every layout pass of introBg.
        introBg.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
    }


    /**
     * Dispatches on the view id of each view this activity registered. Every branch returns after
     * its action; an unknown id does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn: {
                // In skip-login mode back simply finishes. Otherwise the sign-up state returns to
                // the intro, and any other state slides the login form out left for
                // BackButtonAnimationListener to continue.
                if (!skipLogin) {
                    if (pageState.equals(PAGE_STATE_REGIST_STATE)) {
                        resetToIntro();
                    } else {
                        hideBackButton();
                        backRegistText.setVisibility(View.GONE);
                        AnalyticsHelper.logEvent(this, "注册登录", "go_in_register", "注册切换按钮");
                        hideInputMethodWindows(loginMobileInput, loginPasswordInput);
                        AnimationHelper.animateLeftOut(this, loginView).setAnimationListener(new BackButtonAnimationListener(this));
                    }
                } else {
                    finishActivity();
                }
                return;
            }
            case R.id.back_regist: {
                this.backRegistText.setVisibility(View.GONE);
                AnalyticsHelper.logEvent(this, "注册登录", "go_in_register", "注册切换按钮");
                hideInputMethodWindows(loginMobileInput, loginPasswordInput);
                AnimationHelper.animateLeftOut(this, loginView).setAnimationListener(new BackRegistAnimationListener(this));
                return;
            }
            case R.id.button_skip: {
                // The preference is persisted so the next launch reads skipLogin as true in
                // initView.
                PrefsStore.getInstance().putBoolean("skip_login", true);
                jumpActivity(GotoHomeActivity.class);
                return;
            }
            case R.id.login_btn: {
                String mobile = loginMobileInput.getText().trim();
                String password = loginPasswordInput.getText().trim();
                // The mobile number is checked first with NumberUtils.isMobileNumber, then the
                // password only for emptiness.
                if (!NumberUtils.isMobileNumber(mobile)) {
                    showToast("请输入11位正确的手机号码");
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    showToast("请输入正确的密码");
                    return;
                } else {
                    loginWithPassword(mobile, password);
                    return;
                }
            }
            case R.id.forget_psw: {
                jumpActivity(ForgetPswActivity.class);
                return;
            }
            case R.id.go_regist: {
                hideBackButton();
                this.introVisible = false;
                AnalyticsHelper.logEvent(this, "进入按钮", "go_in_botton", "进入按钮");
                dialogBg.setVisibility(View.VISIBLE);
                // Shows the sign-up form without animation before the panel itself is made visible
                // and slides in from the left. The gift dialog comes last so it opens over the
                // form.
                showRegistState(false);
                toLoginRegistLayout.setVisibility(View.VISIBLE);
                popDialog.setVisibility(View.VISIBLE);
                backRegistText.setVisibility(View.GONE);
                AnimationHelper.getInstance().slideFromLeft(toLoginRegistLayout);
                showGiftDialog();
                return;
            }
            case R.id.login_get_verify_code: {
                String mobile = registerMobileInput.getText().toString().trim();
                if (!NumberUtils.isMobileNumber(mobile)) {
                    showToast("请输入11位正确的手机号码");
                    return;
                }
                // Drops any countdown tick still queued on mHandler before asking for a new code.
                mHandler.removeCallbacks(countdownRunnable);
                requestVerifyCode();
                return;
            }
            case R.id.register_btn: {
                String mobile = registerMobileInput.getText().toString().trim();
                if (!NumberUtils.isMobileNumber(mobile)) {
                    showToast("请输入11位正确的手机号码");
                    return;
                } else if (!validateRegisterInput()) {
                    return;
                } else {
                    submitRegister();
                }
                return;
            }
            case R.id.to_login: {
                switchToOldLogin();
                return;
            }
        }
    }


    @Override
    public String initAnalyticsScreenName() {
        return "SplashIntroActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Releases the background images. Each weak reference is cleared before the map is emptied and
     * dropped, and the bitmap is recycled before the base class teardown runs.
     */
    @Override
    public void onDestroy() {
        ImageCacheCleaner.clearCache();
        if (this.imageCache != null) {
            for (int i = this.introImages.length - 1; i >= 0; i--) {
                this.imageCache.get(this.introImages[i]).clear();
            }
            this.imageCache.clear();
            this.imageCache = null;
        }
        if (backgroundBitmap != null)
            backgroundBitmap.recycle();
        SplashIntroActivity.activeInstance = null;
        // Login gates still waiting were not answered by a login here: they give up.
        UserSession.onLoginFailed();
        super.onDestroy();
    }

    /**
     * Both paths hand the key to super.onKeyDown, so keys behave as in BaseActivity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.toLoginRegistLayout.getVisibility() == View.VISIBLE) {
            if (KeyEvent.KEYCODE_DEL != keyCode) {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        // The label is reset on every resume from useVoiceVerify.
        verifyCodeButton.setText(getResources().getString(useVoiceVerify ? R.string.regist_get_voice_verify_code : R.string.regist_get_verify_code));
        if ((this.imageCache == null) && (!this.skipLogin)) {
            imageCache = new HashMap<Integer, WeakReference<ImageView>>();
            for (int i = introImages.length - 1; i >= 0; i--) {
                ImageView iv = new ImageView(this);
                DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY_STRETCHED).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
                ImageLoader.getInstance().displayImage("drawable://" + introImages[i], iv, options);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                this.introBg.addView(iv);
                WeakReference currentIvRef = new WeakReference(iv);
                this.imageCache.put(Integer.valueOf(this.introImages[i]), currentIvRef);
            }
        }
        // The extra is re-read on every resume, so a new intent value takes effect here too.
        this.isInside = (getIntent().getBooleanExtra(BUNDLE_KEY_IS_INSIDE, false));
        if (this.isInside)
            startInsideThread();

    }


    /**
     * Pages are blank full-size views, one per entry of texts. getCount uses introImages.length,
     * so both arrays must keep the same length or views.get fails.
     */
    class IntroPagerAdapter extends PagerAdapter {

        private String[] texts = new String[]{"", "", ""};
        private ArrayList<View> views = null;

        public IntroPagerAdapter(Activity local) {
            views = new ArrayList<View>();
            for (int i = 0; i < texts.length; i++) {
                View view = new View(local);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(layoutParams);
                views.add(view);
            }
        }

        /**
         * Removes the same instance that instantiateItem added for this position.
         */
        public void destroyItem(ViewGroup viewGroup, int position, Object object) {
            ((ViewPager) viewGroup).removeView(views.get(position));
        }

        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
        }

        public int getCount() {
            return SplashIntroActivity.this.introImages.length;
        }

        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        /**
         * Each position always maps to the same prebuilt view. That view is returned as the page
         * key, which isViewFromObject compares by identity.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            View view = this.views.get(position);
            try {
                ((ViewPager) container).addView(view);
            } catch (Exception ingore) {
                // the page view may already be attached
            }
            return view;
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    // ---- accessors for the handler, listener and task classes of this screen ----

    public ImageView getDialogBg() {
        return dialogBg;
    }

    public RelativeLayout getToLoginRegistLayout() {
        return toLoginRegistLayout;
    }

    public RelativeLayout getPopDialog() {
        return popDialog;
    }

    public TextView getBackRegistText() {
        return backRegistText;
    }

    /** The sign-up form is inflated in initViews; this inflates it again when it is missing. */
    public void inflateRegistView() {
        // While registView is set this does nothing. A fresh inflation would replace
        // registerMobileInput, verifyCodeButton and the other sign-up fields.
        if (registView == null) {
            initRegistView();
        }
    }

    /** Shows a message in the error strip under the title for duration ms. */
    public void showVerifyToast(String message, int duration) {
        // A null or empty message leaves the tip unchanged and schedules nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        errorTip.setText(message);
        errorTip.setVisibility(View.VISIBLE);
        // Removing the pending runnable first restarts the timer. Messages at 0 ms and 2000 ms
        // with the default duration run retryRunnable once, at 5000 ms.
        mHandler.removeCallbacks(retryRunnable);
        mHandler.postDelayed(retryRunnable, duration);
    }

    public void showVerifyToast(String message) {
        showVerifyToast(message, 3000);
    }

    /**
     * Unlike the instance startCountdown, this always posts. It ignores AppConfig.lastLaunchTime
     * and drops any queued tick first.
     */
    public static void startCountdown(SplashIntroActivity activity) {
        activity.mHandler.removeCallbacks(activity.countdownRunnable);
        activity.mHandler.post(activity.countdownRunnable);
    }

    /**
     * A static entry point for the helper classes; it delegates to the instance method.
     */
    public static void resetToIntro(SplashIntroActivity activity) {
        activity.resetToIntro();
    }

    public static Button getVerifyCodeButton(SplashIntroActivity activity) {
        return activity.verifyCodeButton;
    }

    public static Handler getHandler(SplashIntroActivity activity) {
        return activity.mHandler;
    }

    public static FrameLayout getIntroBg(SplashIntroActivity activity) {
        return activity.introBg;
    }

    public static ImageView getAppLogo(SplashIntroActivity activity) {
        return activity.appLogo;
    }

    public static boolean isIntroVisible(SplashIntroActivity activity) {
        return activity.introVisible;
    }

    public static int getCurrentIntroIndex(SplashIntroActivity activity) {
        return activity.currentIntroIndex;
    }

    public static void setCurrentIntroIndex(SplashIntroActivity activity, int index) {
        activity.currentIntroIndex = index;
    }

    public static Bitmap getBackgroundBitmap(SplashIntroActivity activity) {
        return activity.backgroundBitmap;
    }

    public static void setBackgroundBitmap(SplashIntroActivity activity, Bitmap bitmap) {
        activity.backgroundBitmap = bitmap;
    }

    public static RelativeLayout getPopDialog(SplashIntroActivity activity) {
        return activity.popDialog;
    }

    public static ViewPager getIntroPager(SplashIntroActivity activity) {
        return activity.introPager;
    }

    public static LinearLayout getBottomSelect(SplashIntroActivity activity) {
        return activity.bottomSelect;
    }

    /**
     * dragOffset is read and written only through this pair of accessors.
     */
    public static float getDragOffset(SplashIntroActivity activity) {
        return activity.dragOffset;
    }

    public static void setDragOffset(SplashIntroActivity activity, float offset) {
        activity.dragOffset = offset;
    }

    public static TextView getErrorTip(SplashIntroActivity activity) {
        return activity.errorTip;
    }

    public static View getLoginView(SplashIntroActivity activity) {
        return activity.loginView;
    }

    public static View getRegistView(SplashIntroActivity activity) {
        return activity.registView;
    }

    public static DxlEditTextBar getRegisterMobileInput(SplashIntroActivity activity) {
        return activity.registerMobileInput;
    }
}
