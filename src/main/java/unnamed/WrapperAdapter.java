/*
 * Decorates a RecyclerView adapter. Views, counts, ids and view types come from the wrapped
 * adapter, and the change events it posts come back through an internal observer. The observer
 * calls the final forward methods, which call overridable hooks, and those hooks re-post each
 * event to this adapter's own observers, so subclasses can alter what gets reported. detach cuts
 * the link: after it, the item count is 0 and lifecycle, bind and recycle calls do nothing.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * 用于装饰RecyclerView.Adapter扩展其功能。<br>
 * 基本上实现方法都是使用wrapped的方法
 *
 * @param <VH>
 */
public class WrapperAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Set to null by detach; isWrapping tests this field.
     */
    public RecyclerView.Adapter<VH> wrapped;
    /**
     * Registered on the wrapped adapter in the constructor and unregistered in detach.
     */
    public WrapperDataObserver<VH> observer;

    /**
     * adapter must be non-null. Stable ids are copied from it once, during construction.
     * setHasStableIds must run before any observer attaches to this adapter, and none has attached
     * yet at this point.
     */
    public WrapperAdapter(RecyclerView.Adapter<VH> adapter) {
        wrapped = adapter;
        observer = new WrapperDataObserver<>(this);
        wrapped.registerAdapterDataObserver(observer);

        // Calls setHasStableIds(...) to notify RecyclerView about that the backend adapter supports stable ID system
        super.setHasStableIds(wrapped.hasStableIds());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (isWrapping()) {
            wrapped.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (isWrapping()) {
            wrapped.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        if (isWrapping()) {
            wrapped.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        if (isWrapping()) {
            wrapped.onViewDetachedFromWindow(holder);
        }
    }

    public RecyclerView.Adapter<VH> getWrappedAdapter() {
        return wrapped;
    }

    public boolean isWrapping() {
        return (wrapped != null);
    }

    public void onDataChanged() {
        notifyDataSetChanged();
    }

    public void onRangeInserted(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public void onRangeRemoved(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart, itemCount);
    }

    /**
     * The two values arrive as the start and count of a changed range and are passed on unchanged
     * as a range change.
     */
    public void onRangeMoved(int fromPosition, int toPosition) {
        notifyItemRangeChanged(fromPosition, toPosition);
    }

    public void onSingleItemChanged(int fromPosition, int toPosition, int itemCount) {
        // notifyItemMoved moves a single item, so only a count of 1 can be passed on. Example: a
        // move from 2 to 5 with count 1 becomes notifyItemMoved(2, 5), and count 3 throws.
        if (itemCount != 1) {
            throw new IllegalStateException("itemCount should be always 1  (actual: " + itemCount + ")");
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    public void onRangePayloadChanged(int positionStart, int itemCount, Object payload) {
        notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    public void detach() {
        // The hook runs first, while wrapped and observer are still set, so an override can still
        // use them.
        onDetach();

        if (wrapped != null && observer != null) {
            wrapped.unregisterAdapterDataObserver(observer);
        }
        // Clearing the references makes isWrapping false.
        wrapped = null;
        observer = null;
    }

    /**
     * Subclasses may override this to release their own state on detach.
     */
    public void onDetach() {
        // do nothing
    }

    // 以下方法由observer调用，转发到可重写的方法

    public final void onChanged() {
        onDataChanged();
    }

    /**
     * The observer reaches the hooks only through these final methods, so subclasses override the
     * hooks and not these.
     */
    public final void forwardRangeChanged(int positionStart, int itemCount) {
        onRangeMoved(positionStart, itemCount);
    }

    public final void forwardInserted(int positionStart, int itemCount) {
        onRangeInserted(positionStart, itemCount);
    }

    public final void forwardRemoved(int positionStart, int itemCount) {
        onRangeRemoved(positionStart, itemCount);
    }

    public final void forwardMoved(int fromPosition, int toPosition, int itemCount) {
        onSingleItemChanged(fromPosition, toPosition, itemCount);
    }

    public final void forwardPayloadChanged(int positionStart, int itemCount, Object payload) {
        onRangePayloadChanged(positionStart, itemCount, payload);
    }

    @Override
    public int getItemCount() {
        // Reports 0 after detach, so RecyclerView shows no rows.
        return (isWrapping()) ? wrapped.getItemCount() : 0;
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (isWrapping()) {
            wrapped.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Routes to the payload version with an immutable empty list, so the wrapped adapter's
        // three-argument bind handles both cases.
        onBindViewHolder(holder, position, EMPTY_PAYLOADS);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // This method, getItemId and getItemViewType call wrapped without the isWrapping check, so
        // they must only be called while wrapping.
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public void onViewRecycled(VH vh) {
        if (isWrapping()) {
            wrapped.onViewRecycled(vh);
        }
    }

    /**
     * Static and holding the wrapper only weakly, so the wrapped adapter's observer list does not
     * keep the wrapper alive. Events that arrive after the wrapper is collected are dropped.
     */
    private static final class WrapperDataObserver<VH extends RecyclerView.ViewHolder> extends RecyclerView.AdapterDataObserver {
        public final WeakReference<WrapperAdapter<VH>> wrapper;

        public WrapperDataObserver(WrapperAdapter<VH> wrapper) {
            this.wrapper = new WeakReference<WrapperAdapter<VH>>(wrapper);
        }

        @Override
        public void onChanged() {
            WrapperAdapter<VH> ad = wrapper.get();
            if (ad != null) {
                ad.onChanged();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            WrapperAdapter<VH> ad = wrapper.get();
            if (ad != null) {
                ad.forwardInserted(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            WrapperAdapter<VH> ad = wrapper.get();
            if (ad != null) {
                ad.forwardRemoved(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int fromPosition, int toPosition) {
            WrapperAdapter<VH> ad = wrapper.get();
            if (ad != null) {
                ad.forwardRangeChanged(fromPosition, toPosition);
            }
        }

        @Override
        public void onItemRangeChanged(int fromPosition, int toPosition, Object payload) {
            WrapperAdapter<VH> ad = wrapper.get();
            if (ad != null) {
                // Payload changes go to their own hook, separate from plain range changes.
                ad.forwardPayloadChanged(fromPosition, toPosition, payload);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            WrapperAdapter<VH> ad = wrapper.get();
            if (ad != null) {
                ad.forwardMoved(fromPosition, toPosition, itemCount);
            }
        }
    }

    /**
     * Shared immutable empty list used for binds that have no payloads.
     */
    public static final List<Object> EMPTY_PAYLOADS = Collections.emptyList();
}
