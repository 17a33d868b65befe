/*
 * Click handler for the "unlimited" style button. It hides the button, restores the full tag list
 * as the filter view's current tags, refreshes the adapter and switches to multi-select.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCar.TypeFilterView;

import java.util.ArrayList;

/**
 * 不限按钮的监听
 */
public class TypeFilterClickListener2 extends
        DebouncedClickListener {
    public final TypeFilterView view;
    public final ArrayList list;

    public TypeFilterClickListener2(TypeFilterView typeFilterView,
                                    ArrayList mTempList) {
        this.view = typeFilterView;
        // The list is kept by reference, so later changes to it show in currentTags.
        this.list = mTempList;
    }

    @Override
    public void onViewClick(View v) {
        // 点击不限，恢复为所有风格

        // 隐藏被点击的控件
        v.setVisibility(View.GONE);
        // refresh 风格列表
        view.currentTags = list;
        view.adapter.notifyDataSetChanged();

        // 标记多选
        view.bIsSingle = false;
    }
}
