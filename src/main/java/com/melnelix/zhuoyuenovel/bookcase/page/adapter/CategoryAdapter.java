/*
 * ListView adapter for the reading page's chapter list, keeping its own copy of the chapters and
 * the index of the current one. Each row's text colour comes from its position and BookManager's
 * cache check, and its badge comes from the free flag and the ids in chapterSets.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.bookcase.page.TxtChapter;
import com.melnelix.zhuoyuenovel.bookcase.page.util.BookManager;
import com.melnelix.zhuoyuenovel.databinding.ItemCategoryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读页的目录
 * The current chapter is shown in orange, chapters already downloaded in dark text and the others
 * in grey. Free chapters carry the free label; paid chapters not bought carry the lock image.
 */
public class CategoryAdapter extends BaseAdapter {
    private final List<TxtChapter> mList = new ArrayList<>();
    //当前章节的位置
    private int currentSelected = 0;

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public TxtChapter getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemCategoryBinding binding;
        // A new row is inflated and its binding stored as the view's tag, and a recycled row gets
        // its binding back from that tag, so every field below must be set on each call.
        if (convertView == null) {
            binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ItemCategoryBinding) convertView.getTag();
        }
        TxtChapter chapter = getItem(position);
        binding.categoryTvChapter.setText(chapter.getTitle());

        int colorRes;
        // The current chapter is checked first, so it stays orange even when it is cached.
        if (position == currentSelected) {
            colorRes = R.color.color_orange_500;
        } else if (BookManager.isChapterCached(chapter.getBookId(), chapter.getTitle())) {
            colorRes = R.color.color_black_33;
        } else {
            colorRes = R.color.color_gray_99;
        }
        binding.categoryTvChapter.setTextColor(ContextCompat.getColor(parent.getContext(), colorRes));

        // Free is checked before bought, so a free chapter shows the label even if its id is also
        // in chapterSets.
        if (chapter.isFree()) {
            binding.tvFree.setVisibility(View.VISIBLE);
            binding.ivFree.setVisibility(View.GONE);
        } else if (isBought(chapter)) {
            binding.tvFree.setVisibility(View.GONE);
            binding.ivFree.setVisibility(View.GONE);
        } else {
            binding.tvFree.setVisibility(View.GONE);
            binding.ivFree.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }

    /**
     * 章节是否已购买：chapterSets 是以逗号分隔的已购章节 id
     */
    private boolean isBought(TxtChapter chapter) {
        String chapterSets = chapter.getChapterSets();
        if (chapterSets == null || chapterSets.isEmpty()) {
            return false;
        }
        // Ids are compared whole and exactly: with chapterSets "3,5,12", chapter "5" matches and
        // chapter "1" does not, and spaces around commas are not trimmed.
        for (String chapterId : chapterSets.split(",")) {
            if (chapterId.equals(chapter.getChapterId())) {
                return true;
            }
        }
        return false;
    }

    public void setChapter(int pos) {
        // Redraws the whole list so the old current row loses its orange and the new one takes it.
        currentSelected = pos;
        notifyDataSetChanged();
    }

    public void refreshItems(List<TxtChapter> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
