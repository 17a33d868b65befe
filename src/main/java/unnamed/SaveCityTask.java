/*
 * Rewrites the saved login cookie string so its city and city_id entries match the given City,
 * then calls BaseWebView.syncLoginCookie. Nothing happens when no login cookie is stored, because
 * the values are only merged into an existing cookie.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.torvara.android.model.more.City;
import com.torvara.android.widget.webview.BaseWebView;

public final class SaveCityTask implements Runnable {
    public final City city;

    public SaveCityTask(City city) {
        this.city = city;
    }

    @Override
    public void run() {
        String cookie = PrefsStore.getInstance().getString("login_cookie", "");
        String[] datas = cookie.split(";");
        if (!TextUtils.isEmpty(cookie) && datas != null && datas.length != 0) {
            StringBuffer newCookie = new StringBuffer();

            // Old city and city_id entries are dropped and every other entry is kept with a
            // trailing ";". For example, "a=1;city=x" becomes "a=1;city=<short
            // name>;city_id=<id>".
            for (String data : datas) {
                if (!data.startsWith("city=") && !data.startsWith("city_id=")) {
                    newCookie.append(data);
                    newCookie.append(";");
                }
            }

            newCookie.append("city=" + this.city.getShortName());
            newCookie.append(";");
            newCookie.append("city_id=" + this.city.getId());
            // The rebuilt string replaces the stored cookie under the same key.
            PrefsStore.getInstance().putString("login_cookie", newCookie.toString());
            Log.e("devuser", "setCurrentCity里面保存在sp中的cookie是：");
            BaseWebView.syncLoginCookie();
        }
    }
}
