/*
 * Lets the user reorder and delete the pages of one invitation card, shown as a three-column grid
 * of previews, while working on a copy of the card's page list. The card arrives as a serializable
 * intent extra, and initView copies its pages into pageModels. PageAdapter reads pageModels and
 * rewrites it as the drag helper reports moves. The first and last pages cannot be dragged or
 * deleted, and no other page can be dropped onto their slots. Back compares the copy with the
 * original list and either finishes or asks whether to discard the edits, and save results reach
 * one listener that initView registers and onDestroy removes.
 */
package com.torvara.android.view.invitations;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.model.invitations.newcard.CardPageModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlertDialogCompat;
import unnamed.BaseViewHolder;
import unnamed.CardSaver;
import unnamed.DeletePageClickListener;
import unnamed.DiscardClickListener;
import unnamed.DisplayUtils;
import unnamed.DraggableRange;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.InvitationSaveEventListener;
import unnamed.ItemActionCallback;
import unnamed.NoChangeItemAnimator;
import unnamed.StethoLogger;
import unnamed.InvitationDSPTitleListener;
import unnamed.TouchHandler;
import unnamed.TrackingPage;
import unnamed.WrapperAdapterUtils;

public class InvitationDSPActivity extends BaseActivity {

    public RecyclerView recyclerView;

    public GridLayoutManager layoutManager;
    public RecyclerView.Adapter wrappedAdapter;
    public TouchHandler dragSortHelper;

    /**
     * Card as received from the intent; its own page list is the reference that handleBack
     * compares pageModels against.
     */
    public CardListModel cardListModel;
    /**
     * Working copy of the pages, reordered and edited in place; adapter positions index straight
     * into it.
     */
    public List<CardPageModel> pageModels;
    public CardSaver pageSizeHelper;

    /**
     * One listener object serves both the save success and the save failure events; the
     * constructor creates it so it exists before initView registers it.
     */
    public EventListener invitationSaveListener;

    public InvitationDSPActivity() {
        this.invitationSaveListener = new InvitationSaveEventListener(this);
    }

    public static void triggerShowDiscardDialog(InvitationDSPActivity activity) {
        activity.showDiscardDialog();
    }

    /**
     * Returns the live working list rather than a copy, so changes made through it show up in the
     * grid and in the back comparison.
     */
    public static List pageModelsOf(InvitationDSPActivity activity) {
        return activity.pageModels;
    }

    public static CardListModel cardListModelOf(InvitationDSPActivity activity) {
        return activity.cardListModel;
    }

    public static CardSaver pageSizeHelperOf(InvitationDSPActivity activity) {
        return activity.pageSizeHelper;
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_BianJiXiTie_DiaoXuShanChu);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_get_pictures);

        pageSizeHelper = new CardSaver();
        // The intent must carry a CardListModel under this key, since the next line reads its
        // pages without a null check.
        cardListModel = (CardListModel) getIntent().getSerializableExtra("param_cardlist_model");
        // The new ArrayList holds the same page objects in a separate list, so moves and removals
        // here leave the original order intact for handleBack.
        pageModels = new ArrayList<>(cardListModel.getPageModels());

        recyclerView = (RecyclerView) findViewById(R.id.rv_pictures);
        DxlTitleView titleView = (DxlTitleView) findViewById(R.id.selectTitleView);
        titleView.setTitle("调序删除");
        titleView.setOnTitleClickListener(new InvitationDSPTitleListener(this));

        ((DxlLoadingLayout) findViewById(R.id.loading_layout)).loadSuccess();

        findViewById(R.id.tv_hint).setVisibility(View.VISIBLE);

        // Three columns, vertical, not reversed; PageViewHolder sizes each cell to roughly a third
        // of the screen width to match.
        layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        // Drags begin after a 700 ms long press rather than on movement alone.
        dragSortHelper = new TouchHandler();
        dragSortHelper.setStartOnMove(false);
        dragSortHelper.setStartOnLongPress(true);
        dragSortHelper.setLongPressTimeout(700);

        RecyclerView.Adapter adapter = new PageAdapter();
        // The RecyclerView gets the adapter returned by the drag helper, not PageAdapter itself,
        // while PageAdapter's ItemActionCallback methods decide which items may move and where.
        wrappedAdapter = dragSortHelper.createWrappedAdapter(adapter);

        final NoChangeItemAnimator animator = new NoChangeItemAnimator();

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrappedAdapter);
        recyclerView.setItemAnimator(animator);

        dragSortHelper.attachRecyclerView(recyclerView);


        // Both event names lead to the same listener, and onDestroy unregisters it from the same
        // two names.
        EventBus.get("invitation_save_success").register(invitationSaveListener);
        EventBus.get("invitation_save_fail").register(invitationSaveListener);
    }

    @Override
    public void onDestroy() {
        // Teardown removes the listeners, releases the drag helper, detaches the adapter from the
        // view and only then unwraps the wrapper, clearing each field once it is handled.
        if (invitationSaveListener != null) {
            EventBus.get("invitation_save_success").unregister(invitationSaveListener);
            EventBus.get("invitation_save_fail").unregister(invitationSaveListener);
        }
        if (dragSortHelper != null) {
            dragSortHelper.release();
            dragSortHelper = null;
        }

        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.unwrap(wrappedAdapter);
            wrappedAdapter = null;
        }

        layoutManager = null;

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and true is returned, so the default handling does not finish the
        // activity before handleBack decides.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Cancels any drag still in progress before the activity pauses.
        dragSortHelper.cancelDrag();

        super.onPause();
    }

    public final void handleBack() {
        // List.equals compares elements pairwise in order, so any move or deletion makes the lists
        // differ; an original [A,B,C] against a copy [A,C,B] shows the dialog.
        if (cardListModel.getPageModels().equals(pageModels)) {
           finishActivity();
        } else {
            showDiscardDialog();
        }
    }

    /**
     * The negative button has no listener, so choosing to keep editing only closes the dialog and
     * leaves pageModels as it is.
     */
    public final void showDiscardDialog() {
        AlertDialogCompat.AlertBuilder builder = new AlertDialogCompat.AlertBuilder(this);
        builder.setMessage("确定放弃编辑吗？\n");
        builder.setPositiveButton("确定放弃", new DiscardClickListener(this));
        builder.setNegativeButton("继续编辑", null);

        AlertDialogCompat dialog = builder.create();
        dialog.show();

        Button positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Binds pageModels to grid cells and answers the drag helper's questions: whether an item may
     * start a drag, the allowed drop range and how a move changes the list.
     */
    public class PageAdapter extends RecyclerView.Adapter<PageViewHolder> implements ItemActionCallback<PageViewHolder> {

        public PageAdapter() {
            // Stable ids come from getItemId, which uses each page model's hashCode, so an item
            // keeps its id while it moves.
            setHasStableIds(true);
        }

        public CardPageModel getPageModel(int position) {
            return pageModels.get(position);
        }

        @Override
        public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = View.inflate(InvitationDSPActivity.this, R.layout.invitation_pages_item, null);
            return new PageViewHolder(this, v);
        }

        @Override
        public void onBindViewHolder(PageViewHolder holder, int position) {
            CardPageModel pageModel = getPageModel(position);
            StethoLogger.error("cardPageModel: " + pageModel.toString() + " position: " + position);
            // The holder is kept out of the recycle pool, and each bind adds a fresh RenderView
            // preview of the page that fills the container.
            holder.setIsRecyclable(false);

            holder.renderContainer.addView(new RenderView(InvitationDSPActivity.this, pageModel, RenderView.RenderMode.PREVIEW),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            StethoLogger.error("cardPageModel: " + pageModel.toString());
            // When the drag flags are updated and active, this is the item being dragged: it fades
            // to 0.7, scales to 1.1 and hides its delete button and hint; otherwise it gets the
            // same end-of-list layout as an item with no drag update.
            final int dragState = holder.getDragStateFlags();
            final int count = pageModels.size();
            if ((dragState & TouchHandler.STATE_FLAG_IS_UPDATED) != 0) {
                final boolean moving = ((dragState & TouchHandler.STATE_FLAG_IS_ACTIVE) != 0);

                if (moving) {
                    holder.pageLayout.setAlpha(0.7f);
                    holder.pageLayout.setScaleX(1.1f);
                    holder.pageLayout.setScaleY(1.1f);

                    holder.deleteButton.setVisibility(View.GONE);
                    holder.bottomHint.setVisibility(View.GONE);
                } else {
                    holder.pageLayout.setAlpha(1f);
                    holder.pageLayout.setScaleX(1f);
                    holder.pageLayout.setScaleY(1f);

                    holder.deleteButton.setVisibility((position == 0 || position == count-1) ? View.GONE : View.VISIBLE);

                    holder.bottomHint.setVisibility((position == 0 || position == count-1) ? View.VISIBLE : View.INVISIBLE);
                    if (position == 0) {
                        holder.bottomHint.setText("封面");
                    } else if (position == count-1) {
                        holder.bottomHint.setText("宾客反馈页");
                    }
                }
            } else {
                // With 5 pages, positions 0 and 4 hide delete and show a label, the cover and the
                // guest feedback page, while positions 1 to 3 show delete; a single page is both
                // first and last and is labeled as the cover.
                holder.deleteButton.setVisibility((position == 0 || position == count-1) ? View.GONE : View.VISIBLE);

                // INVISIBLE rather than GONE keeps the hint's space in the layout of middle items.
                holder.bottomHint.setVisibility((position == 0 || position == count-1) ? View.VISIBLE : View.INVISIBLE);
                if (position == 0) {
                    holder.bottomHint.setText("封面");
                } else if (position == count-1) {
                    holder.bottomHint.setText("宾客反馈页");
                }
            }

            // The listener gets the item count as it stood at this bind, not a value read at click
            // time.
            holder.deleteButton.setOnClickListener(new DeletePageClickListener(this, holder, count));
        }

        @Override
        public int getItemCount() {
            return pageModels.size();
        }

        @Override
        public long getItemId(int position) {
            // The page model's hashCode, widened to long, serves as the item id.
            return getPageModel(position).hashCode();
        }

        @Override
        public boolean canStartDrag(PageViewHolder holder, int position, int x, int y) {
            // A drag starts only on an item that is not the first or last; with 5 pages,
            // positions 1 to 3 qualify.
            return position != 0 && position != (getItemCount() - 1);
        }

        @Override
        public boolean canMoveItem(int fromPosition, int toPosition) {
            return true;
        }

        /**
         * Drops are limited to positions 1 through count minus 2; with 5 pages that is 1 to 3, so
         * nothing lands in the first or last slot.
         */
        @Override
        public DraggableRange getItemDraggableRange(PageViewHolder holder, int position) {
            return new DraggableRange(1, getItemCount() - 2);
        }

        /**
         * The list is changed before notifying, so positions match the data when RecyclerView
         * rebinds; [A,B,C,D,E] moved from 1 to 3 becomes [A,C,D,B,E].
         */
        @Override
        public void onItemMoved(int fromPosition, int toPosition) {
            if (fromPosition != toPosition) {
                pageModels.add(toPosition, pageModels.remove(fromPosition));
                notifyItemMoved(fromPosition, toPosition);
            }
        }
    }

    /**
     * Finds the cell's views and sets the page frame's size once, when the holder is created.
     */
    public class PageViewHolder extends BaseViewHolder {
        public RelativeLayout pageLayout;
        public LinearLayout renderContainer;
        public ImageView deleteButton;
        public TextView bottomHint;

        public PageViewHolder(PageAdapter adapter, View v) {
            super(v);

            pageLayout = (RelativeLayout) v.findViewById(R.id.rv_page);
            renderContainer = (LinearLayout) v.findViewById(R.id.render_container);
            bottomHint = (TextView) v.findViewById(R.id.tv_bottom_hint);
            deleteButton = (ImageView) v.findViewById(R.id.iv_delete);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)pageLayout.getLayoutParams();
            // Width is the screen width less 12 dp, divided by 3 with integer division; with a
            // 1080 px screen and dipToPx returning 36 it is (1080 - 36) / 3 = 348, and the height
            // comes from CardSaver.heightForWidth.
            layoutParams.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(InvitationDSPActivity.this, 12f)) / 3;
            layoutParams.height = CardSaver.heightForWidth(layoutParams.width);
        }
    }

}
