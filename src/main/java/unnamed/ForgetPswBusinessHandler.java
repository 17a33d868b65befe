/*
 * Handles the reply to a verification-code check on the forgot-password screen. A result whose
 * title is "1" opens a password-update fragment inside FragmentContainerActivity and finishes this
 * screen; any other title shows the result's description as a toast. A request failure shows a
 * fixed toast, and the progress dialog is dismissed on every path.
 */
package unnamed;

import android.os.Bundle;

import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.profile.ForgetPswActivity;
import com.torvara.library.controller.BusinessHandler;

public class ForgetPswBusinessHandler extends BusinessHandler
{
    private final ForgetPswActivity activity;

    public ForgetPswBusinessHandler( ForgetPswActivity activity,
                                     RequestCallback3 b
    )
    {
        super( b );
        this.activity = activity;
    }

    @Override
    public void onSuccess( Object obj )
    {
        activity.dismissProgress();
        // The verify-code parser hands back the {code, msg} pair as title and description.
        ItemView.TitleDescription result = (ItemView.TitleDescription) obj;
        // The title holds the code and is compared as a string; a null title would throw a
        // NullPointerException here.
        if( result.getTitle().equals( "1" ) )
        {
            // 1. 验证成功，进入修改密码界面。
            UpdatePassFragment fragment = new UpdatePassFragment();
            Bundle bundle = new Bundle();
            bundle.putString( "mMobile", activity.mPhone );
            // The flag is passed as a string, e.g. 2 becomes "2".
            bundle.putString( "type", String.valueOf( activity.flag ) );
            fragment.setArguments( bundle );
            // 1. 跳转界面。
            FragmentContainerActivity.pendingFragment = fragment;
            activity.jumpActivity( FragmentContainerActivity.class );
            // 2. 关闭自身。
            activity.finish();
        }
        else
        {
            activity.showToast( result.getDescription() );
        }
    }

    @Override
    public void onFailure( ResultCode resultCode )
    {
        activity.dismissProgress();
        activity.showToast( "短信验证失败，请稍后再试" );
    }
}
