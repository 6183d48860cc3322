/*
 * Pairs a RecyclerView row view with the IViewHolder that made it; initView runs once here, after
 * createItemView has built the view.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的 ViewHolder，把视图交给 IViewHolder 处理
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public IViewHolder<T> holder;

    public BaseViewHolder(View itemView, IViewHolder<T> holder) {
        super(itemView);
        this.holder = holder;
        holder.initView();
    }
}
