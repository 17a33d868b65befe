/*
 * Opens the photo picker for one picture and records which RenderImageView was tapped, so the
 * result delivered for RenderView.REQUEST_CODE_PICK can replace that image. An analytics event is
 * logged before the picker opens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.invitations.RenderImageView;
import com.torvara.android.view.invitations.RenderView;
import com.torvara.android.widget.album.SelectPicsActivity;

public class ReplaceImageClickListener implements View.OnClickListener
{
    private final RenderView renderView;
    private final RenderImageView imageView;

    public ReplaceImageClickListener( RenderView renderView,
                                      RenderImageView imageView
    )
    {
        this.renderView = renderView;
        this.imageView = imageView;
    }

    @Override
    public void onClick( View view )
    {
        // 1. 统计。
        AnalyticsHelper.logEvent( renderView.mContext, "喜贴", "B_BianJiXiTie_TiHuanImage", "编辑喜贴_替换照片" );

        // 2. 打开相册选择照片。
        final Intent intent = new Intent( renderView.mContext, SelectPicsActivity.class );
        // maxSize 1 limits the pick to a single photo, matching the single image being replaced.
        intent.putExtra( "maxSize", 1 );
        intent.putExtra( "list", true );
        // The request code must match the result handling in the context activity.
        renderView.mContext.startActivityForResult( intent, RenderView.REQUEST_CODE_PICK );

        // 3. 该参数用来存储点击的图片，之后请求结果回来好处理它。
        renderView.waitSelectPhotoRenderImageView = imageView;
    }
}
