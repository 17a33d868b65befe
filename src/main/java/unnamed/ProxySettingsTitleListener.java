/*
 * Title-bar listener for the proxy settings screen. The first right button saves the trimmed IP
 * under "proxy_ip" and the trimmed port, parsed by NumberUtils.parseInt, under "proxy_port" in
 * PrefsStore, then confirms with a toast. The left button removes the top fragment, and the second
 * right button does nothing.
 */
package unnamed;

import com.torvara.android.widget.DxlEditTextBarWithLine;
import com.torvara.android.widget.DxlTitleView;

public class ProxySettingsTitleListener implements DxlTitleView.TitleClickListener
{

    private final DxlEditTextBarWithLine portInput;
    private final DxlEditTextBarWithLine ipInput;

    private final AppSettingFragment host;

    public ProxySettingsTitleListener( AppSettingFragment host,
                                       DxlEditTextBarWithLine ipInput,
                                       DxlEditTextBarWithLine portInput
                                       )
    {
        this.host = host;
        this.ipInput = ipInput;
        this.portInput = portInput;
    }

    @Override
    public void onRightButton1Click()
    {
        // 1. 保存代理设置。
        String ip = ipInput.getText();
        PrefsStore.getInstance().put( "proxy_ip", ip.trim() );

        String port = portInput.getText();
        // The port is stored as the parsed number, not as the text that was typed.
        PrefsStore.getInstance().put( "proxy_port", NumberUtils.parseInt( port.trim() ) );

        host.showToast( "保存成功" );
    }

    @Override
    public boolean onLeftButtonClick()
    {
        // 1. 关闭自身。
        host.removeTopFragment();
        return false;
    }

    @Override
    public void onRightButton2Click()
    {
    }
}
