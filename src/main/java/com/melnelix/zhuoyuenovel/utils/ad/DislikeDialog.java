package com.melnelix.zhuoyuenovel.utils.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.melnelix.zhuoyuenovel.databinding.DlgDislikeCustomBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 穿山甲模板广告的自定义不感兴趣弹窗
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    private final DislikeInfo mDislikeInfo;
    private OnDislikeItemClick mOnDislikeItemClick;
    private OnPersonalizationPromptClick mOnPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        mDislikeInfo = dislikeInfo;
    }

    /**
     * Lists the ad's dislike reasons by name. Picking one, or the personalisation prompt, closes
     * the dialog and reports the choice. Without a prompt its row is hidden.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgDislikeCustomBinding binding = DlgDislikeCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        List<FilterWord> filterWords = mDislikeInfo.getFilterWords();
        List<String> names = new ArrayList<>();
        for (FilterWord filterWord : filterWords) {
            names.add(filterWord.getName());
        }
        binding.lvDislikeCustom.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        binding.lvDislikeCustom.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (mOnDislikeItemClick != null) {
                mOnDislikeItemClick.onItemClick(filterWords.get(position));
            }
        });

        PersonalizationPrompt personalizationPrompt = mDislikeInfo.getPersonalizationPrompt();
        if (personalizationPrompt == null) {
            binding.tvPersonalizePrompt.setVisibility(View.GONE);
        } else {
            binding.tvPersonalizePrompt.setText(personalizationPrompt.getName());
            binding.tvPersonalizePrompt.setOnClickListener(v -> {
                dismiss();
                if (mOnPersonalizationPromptClick != null) {
                    mOnPersonalizationPromptClick.onClick(personalizationPrompt);
                }
            });
        }
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        mOnPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
