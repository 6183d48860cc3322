/*
 * Base RecyclerView adapter that keeps its own item list and hands view creation, binding and
 * clicks to an IViewHolder that the subclass makes for each row. Each BaseViewHolder carries its
 * IViewHolder, so binding only has to look it up again. A click runs the holder's onClick, then
 * the subclass hook, then the outside listener, in that order.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类，每一项由 createViewHolder 给出的 IViewHolder 创建和绑定
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> mList = new ArrayList<>();
    protected OnItemClickListener mClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IViewHolder<T> viewHolder = createViewHolder(viewType);
        View view = viewHolder.createItemView(parent);
        return new BaseViewHolder<>(view, viewHolder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a BaseViewHolder.
        IViewHolder<T> iHolder = ((BaseViewHolder<T>) holder).holder;
        iHolder.onBind(getItem(position), position);
        // A new listener is set on every bind and replaces the old one, so it always calls the
        // iHolder of this row.
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, as the item may have moved since binding.
            int pos = holder.getBindingAdapterPosition();
            // NO_POSITION is returned when the item was removed or the data was reset after
            // binding, and then the click does nothing.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            iHolder.onClick();
            onItemClick(v, pos);
            if (mClickListener != null) {
                mClickListener.onItemClick(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected abstract IViewHolder<T> createViewHolder(int viewType);

    /**
     * 子类处理点击
     */
    protected void onItemClick(View view, int pos) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    /**
     * Copies the items into the adapter's own list and redraws every row, so later changes to the
     * caller's list do not show until the next call.
     */
    public void refreshItems(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
