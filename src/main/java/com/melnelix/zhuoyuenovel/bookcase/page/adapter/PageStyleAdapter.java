/*
 * Lists the reading page backgrounds as drawables on top of BaseListAdapter and marks one as
 * chosen. The chosen index, currentChecked, comes either from a PageStyle, through its enum
 * ordinal, or from a tap in onItemClick; onBindViewHolder applies the mark to the row at that
 * index.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelix.zhuoyuenovel.bookcase.page.PageStyle;

/**
 * 页面风格的适配器
 */
public class PageStyleAdapter extends BaseListAdapter<Drawable> {
    private int currentChecked;

    public PageStyleAdapter() {

    }

    @Override
    protected IViewHolder<Drawable> createViewHolder(int viewType) {
        return new PageStyleHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        //加载选中效果
        PageStyleHolder viewHolder = (PageStyleHolder) ((BaseViewHolder) holder).holder;
        if (currentChecked == position) viewHolder.setChecked();
    }

    public void setPageStyleChecked(PageStyle pageStyle) {
        // The enum ordinal is used as the list index, so the drawables must follow PageStyle's
        // declaration order; nothing is redrawn here.
        currentChecked = pageStyle.ordinal();
    }

    @Override
    protected void onItemClick(View view, int pos) {
        super.onItemClick(view, pos);

        currentChecked = pos;
        // Rebinds every row so the mark shows at pos.
        notifyDataSetChanged();
    }
}
