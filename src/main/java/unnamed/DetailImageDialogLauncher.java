/*
 * Starts a payment flow behind a login check: it builds a PayStartListener from the goods,
 * business, price and type, and hands it to UserSession.requireLogin with the activity.
 */
package unnamed;

import com.torvara.android.BaseActivity;

public class DetailImageDialogLauncher {
    public static void showDialog(BaseActivity activity,String goodsId,String bizId,String price,int type){
        PayStartListener handler = new PayStartListener(activity, price, goodsId, bizId, type);
        UserSession.requireLogin(activity, handler);

    }
}
