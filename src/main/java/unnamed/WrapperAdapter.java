package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * 用于装饰RecyclerView.a扩展其功能。<br>
 * 基本上实现方法都是使用wrapped的方法
 *
 * @param <VH>
 */
public class WrapperAdapter<VH extends RecyclerView.v> extends RecyclerView.a<VH> {
    public RecyclerView.a<VH> wrapped;
    public WrapperDataObserver<VH> observer;

    public WrapperAdapter(RecyclerView.a<VH> adapter) {
        wrapped = adapter;
        observer = new WrapperDataObserver<>(this);
        wrapped.a(observer);

        // Calls setHasStableIds(...) to notify RecyclerView about that the backend adapter supports stable ID system
        super.a(wrapped.c());
    }

    @Override
    public void a(RecyclerView recyclerView) {
        if (isWrapping()) {
            wrapped.a(recyclerView);
        }
    }

    @Override
    public void b(RecyclerView recyclerView) {
        if (isWrapping()) {
            wrapped.b(recyclerView);
        }
    }

    @Override
    public void c(VH holder) {
        if (isWrapping()) {
            wrapped.c(holder);
        }
    }

    @Override
    public void d(VH holder) {
        if (isWrapping()) {
            wrapped.d(holder);
        }
    }

    public RecyclerView.a<VH> getWrappedAdapter() {
        return wrapped;
    }

    public boolean isWrapping() {
        return (wrapped != null);
    }

    public void onDataChanged() {
        d();
    }

    public void onRangeInserted(int positionStart, int itemCount) {
        e(positionStart, itemCount);
    }

    public void onRangeRemoved(int positionStart, int itemCount) {
        f(positionStart, itemCount);
    }

    public void onRangeMoved(int fromPosition, int toPosition) {
        d(fromPosition, toPosition);
    }

    public void onSingleItemChanged(int fromPosition, int toPosition, int itemCount) {
        if (itemCount != 1) {
            throw new IllegalStateException("itemCount should be always 1  (actual: " + itemCount + ")");
        }
        c(fromPosition, toPosition);
    }

    public void onRangePayloadChanged(int positionStart, int itemCount, Object payload) {
        a(positionStart, itemCount, payload);
    }

    public void detach() {
        onDetach();

        if (wrapped != null && observer != null) {
            wrapped.b(observer);
        }
        wrapped = null;
        observer = null;
    }

    public void onDetach() {
        // do nothing
    }

    // 以下方法由observer调用，转发到可重写的方法

    public final void onChanged() {
        onDataChanged();
    }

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
    public int a() {
        return (isWrapping()) ? wrapped.a() : 0;
    }

    @Override
    public void a(VH holder, int position, List<Object> payloads) {
        if (isWrapping()) {
            wrapped.a(holder, position, payloads);
        }
    }

    @Override
    public void c(VH holder, int position) {
        a(holder, position, EMPTY_PAYLOADS);
    }

    @Override
    public VH b(ViewGroup parent, int viewType) {
        return wrapped.b(parent, viewType);
    }

    @Override
    public long a(int position) {
        return wrapped.a(position);
    }

    @Override
    public int b(int position) {
        return wrapped.b(position);
    }

    @Override
    public void b(VH vh) {
        if (isWrapping()) {
            wrapped.b(vh);
        }
    }

    private static final class WrapperDataObserver<VH extends RecyclerView.v> extends RecyclerView.c {
        public final WeakReference<WrapperAdapter<VH>> wrapper;

        public WrapperDataObserver(WrapperAdapter<VH> wrapper) {
            this.wrapper = new WeakReference<WrapperAdapter<VH>>(wrapper);
        }

        @Override
        public void a() {
            WrapperAdapter<VH> ad = wrapper.get();
            if (ad != null) {
                ad.onChanged();
            }
        }

        @Override
        public void b(int positionStart, int itemCount) {
            WrapperAdapter<VH> ad = wrapper.get();
            if (ad != null) {
                ad.forwardInserted(positionStart, itemCount);
            }
        }

        @Override
        public void c(int positionStart, int itemCount) {
            WrapperAdapter<VH> ad = wrapper.get();
            if (ad != null) {
                ad.forwardRemoved(positionStart, itemCount);
            }
        }

        @Override
        public void a(int fromPosition, int toPosition) {
            WrapperAdapter<VH> ad = wrapper.get();
            if (ad != null) {
                ad.forwardRangeChanged(fromPosition, toPosition);
            }
        }

        @Override
        public void a(int fromPosition, int toPosition, Object payload) {
            WrapperAdapter<VH> ad = wrapper.get();
            if (ad != null) {
                ad.forwardPayloadChanged(fromPosition, toPosition, payload);
            }
        }

        @Override
        public void a(int fromPosition, int toPosition, int itemCount) {
            WrapperAdapter<VH> ad = wrapper.get();
            if (ad != null) {
                ad.forwardMoved(fromPosition, toPosition, itemCount);
            }
        }
    }

    public static final List<Object> EMPTY_PAYLOADS = Collections.emptyList();
}
