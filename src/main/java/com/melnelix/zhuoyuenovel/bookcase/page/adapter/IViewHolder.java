/*
 * Contract for a reusable list row: build its view, set up its children, bind an item by position
 * and handle a click.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 通用item holder
 * @param <T>
 */
public interface IViewHolder<T> {
    public View createItemView(ViewGroup parent);
    public void initView();
    public void onBind(T item, int position);
    public void onClick();
}
