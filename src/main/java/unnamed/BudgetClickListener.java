/*
 * Click handler for one row of the wedding budget result list. It sorts the row's link into a
 * category by its prefix to pick an analytics suffix and label. It logs the click, then opens the
 * link through DeepLinkRouter together with the row's name.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.torvara.android.BaseActivity;

import com.torvara.android.model.more.BudgetModel;

public class BudgetClickListener implements View.OnClickListener {

    public final BudgetModel model;
    public final BudgetResultFragment.BudgetAdapter holder;

    public BudgetClickListener(BudgetResultFragment.BudgetAdapter budgetadapter, BudgetModel budgetmodel) {
        this.holder = budgetadapter;
        this.model = budgetmodel;
    }

    @Override
    public void onClick(View view) {
        // s becomes the suffix of the event id and s1 its label; s1 stays empty unless one of the
        // labelled categories matched.
        String s1 = "";
        String s;
        boolean flag = model.getUrl().startsWith("torvara://hy/sj/list");
        if (flag) {
            s = "Hotel";
            s1 = "酒店按钮";
        } else {
            flag = model.getUrl().startsWith("torvara://hs/sj/list");
            if (flag) {
                s = "HunSha";
                s1 = "婚纱按钮";
            } else {
                flag = model.getUrl().startsWith("torvara://hq/sj/list");
                if (flag) {
                    s = "HunQing";
                    s1 = "婚庆按钮";
                } else {
                    flag = model.getUrl().startsWith("torvara://hc/sj/list");
                    if (flag) {
                        s = "HunChe";
                        s1 = "婚车按钮";
                    } else {
                        flag = model.getUrl().startsWith("torvara://my/sj/list");
                        if (flag) {
                            s = "MiYue";
                            s1 = "蜜月按钮";
                        } else {
                            // This prefix gets an empty suffix and an empty label, so the logged
                            // event id is just B_ZhuShou_YuSuan_.
                            flag = model.getUrl().startsWith("torvara://hp/list");
                            if (flag) {
                                s = "";
                            } else {
                                // Any other link that starts with http, which also covers https,
                                // is counted as LiFu.
                                flag = model.getUrl().startsWith("http");
                                if (flag) {
                                    s = "LiFu";
                                    s1 = "礼服按钮";
                                } else {
                                    s = "";
                                }
                            }
                        }
                    }
                }
            }
        }

        // Rows are inflated with the hosting screen as their context.
        BaseActivity host = (BaseActivity) view.getContext();
        // The event id is the fixed prefix plus the suffix, for example B_ZhuShou_YuSuan_Hotel
        // with label 酒店按钮.
        AnalyticsHelper.logEvent(host, "助手_结婚预算", (new StringBuilder()).append("B_ZhuShou_YuSuan_").append(s).toString(), s1);
        // The click is logged before navigation starts; the host activity fills both of the
        // router's first two parameters.
        DeepLinkRouter.openUri(host, host, Uri.parse(model.getUrl()), model.getName());
    }
}
