/*
 * Passes a click on to onViewClick, with params set as the view's tag, only when at least 500 ms
 * have passed since the last accepted click.
 */
package unnamed;

import android.view.View;

public abstract class DebouncedClickListener extends BaseClickListener {
    public Object params;
    public long lastClickTime=0;

    public DebouncedClickListener() {
    }

    public DebouncedClickListener(Object params) {
        this.params = params;
    }

    public abstract void onViewClick(View view) ;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();//获取系统当前时间
        long clickGap = currentTime - lastClickTime;
        if (clickGap < 500) {
            Logger2.d("click", "连点");
            return;
        }
        // Only accepted clicks reset the timer, so taps 400 ms apart get through every other one.
        lastClickTime=currentTime;
        v.setTag(params);
        onViewClick(v);
    }
}
