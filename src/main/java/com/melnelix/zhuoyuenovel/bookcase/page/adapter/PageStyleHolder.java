/*
 * Builds and binds one background swatch row for PageStyleAdapter; the binding made in
 * createItemView is reused by every later onBind and by setChecked.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnelix.zhuoyuenovel.databinding.ItemReadBgBinding;

/**
 * 阅读背景的一项：背景色块和选中标记
 */
public class PageStyleHolder implements IViewHolder<Drawable> {
    private ItemReadBgBinding mBinding;

    @Override
    public View createItemView(ViewGroup parent) {
        mBinding = ItemReadBgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
    }

    @Override
    public void onBind(Drawable data, int pos) {
        mBinding.readBgView.setBackground(data);
        // Bound rows start unchecked; PageStyleAdapter marks the current one after this.
        mBinding.readBgIvChecked.setVisibility(View.GONE);
    }

    @Override
    public void onClick() {
    }

    /**
     * Only shows the mark; hiding it is left to onBind, so a recycled row never keeps the mark of
     * the row bound before it.
     */
    public void setChecked() {
        mBinding.readBgIvChecked.setVisibility(View.VISIBLE);
    }
}
