package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9's BaseQuickAdapter: the caller's list by reference, one header
 * row and one footer row (each a vertical LinearLayout holding the added views), listener positions as data indices.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    static final int HEADER_VIEW = 0x111;
    static final int FOOTER_VIEW = 0x333;

    protected Context mContext;
    private final int layoutResId;
    private final List<T> data;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    private BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /**
     * With the adapter's own list (same reference) nothing is copied, only redrawn.
     */
    public void replaceData(Collection<? extends T> newData) {
        if (newData != data) {
            data.clear();
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1 + headerCount());
    }

    public void addData(Collection<? extends T> newData) {
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start + headerCount(), newData.size());
    }

    public int addHeaderView(View header) {
        boolean first = headerLayout == null;
        if (first) {
            headerLayout = newRow(header.getContext());
        }
        headerLayout.addView(header);
        if (first) {
            notifyItemInserted(0);
        }
        return headerLayout.getChildCount() - 1;
    }

    public int addFooterView(View footer) {
        boolean first = footerLayout == null;
        if (first) {
            footerLayout = newRow(footer.getContext());
        }
        footerLayout.addView(footer);
        if (first) {
            notifyItemInserted(getItemCount() - 1);
        }
        return footerLayout.getChildCount() - 1;
    }

    /**
     * Load animations are visual only; rows appear without one.
     */
    public void openLoadAnimation() {
    }

    /**
     * The view of the row laid out at that raw layout position, or null when the row is not laid out.
     */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.getView(viewId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Only header, data and footer rows count here; the library also counts its empty-view and
        // load-more rows.
        return headerCount() + data.size() + (footerLayout == null ? 0 : 1);
    }

    /**
     * Header and footer rows take one grid cell here; the library spans them across the full width
     * of a GridLayoutManager.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return HEADER_VIEW;
        }
        int index = position - headerCount();
        return index < data.size() ? getDataItemType(index) : FOOTER_VIEW;
    }

    /**
     * All holders are plain BaseViewHolders (every subclass uses K = BaseViewHolder).
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            LinearLayout row = viewType == HEADER_VIEW ? headerLayout : footerLayout;
            if (row.getParent() != null) {
                ((ViewGroup) row.getParent()).removeView(row);
            }
            return (K) new BaseViewHolder(row);
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        if (onItemClickListener != null) {
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this, v, position - headerCount());
                }
            });
        }
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType != HEADER_VIEW && viewType != FOOTER_VIEW) {
            convert(holder, data.get(position - headerCount()));
        }
    }

    int getDataItemType(int index) {
        return 0;
    }

    int getLayoutId(int viewType) {
        return layoutResId;
    }

    void dispatchChildClick(View view, int adapterPosition) {
        if (onItemChildClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
            onItemChildClickListener.onItemChildClick(this, view, adapterPosition - headerCount());
        }
    }

    private int headerCount() {
        return headerLayout == null ? 0 : 1;
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
