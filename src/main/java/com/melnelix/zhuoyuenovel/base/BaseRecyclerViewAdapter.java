/*
 * Base for list adapters: getItemCount and the click lookup both read dataList, and setData swaps
 * that list and redraws every row.
 */
package com.melnelix.zhuoyuenovel.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter holding its rows in dataList. A click on a row goes to the item-click listener with
 * the row's item and position; subclasses call super.onBindViewHolder to keep that wiring.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    /**
     * Starts as an empty list, so getItemCount works before setData is called.
     */
    private List<T> dataList = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * The given list becomes the adapter's list (it is not copied) and the rows are redrawn.
     */
    public void setData(List<T> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        // The listener field is read when the click happens, so one set after binding still gets
        // clicks; with none set a click does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Uses the position the row had when it was bound, looked up in whatever list is
                // current at the click.
                onItemClickListener.onItemClick(dataList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }
}
