package com.melnelix.zhuoyuenovel.library.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.melnelix.zhuoyuenovel.library.api.bean.ChannelListResponse;
import com.melnelix.zhuoyuenovel.library.ui.BookDetailsActivity;
import com.melnelix.zhuoyuenovel.utils.GlideUtil;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;

import java.util.List;

/**
 * Feeds banner entries into a carousel: onCreateHolder makes one full-size, center-cropped
 * ImageView per page, and onBindView loads the entry's image into it and sets a click that opens
 * BookDetailsActivity for that entry's book. The image URL joins the HOST_STATIC string from
 * shared preferences with the entry's img path.
 */
public class ImageAdapter extends BannerAdapter<ChannelListResponse.BannerDTO, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<ChannelListResponse.BannerDTO> modelList) {
        super( modelList);
    }

    @Override
    public BannerViewHolder
    onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ChannelListResponse.BannerDTO data, int position, int size) {
        // The URL is the stored host, a slash, then the img value, so a host of h and an img of
        // a.jpg gives h/a.jpg; loading goes through the no-cache helper.
        GlideUtil.INSTANCE.loadImageNoCache(SharedPreferencesTool.Companion.getSharedPreferencesString("HOST_STATIC")+"/"+data.getImg(),holder.imageView);
        // The listener is replaced on every bind, so a recycled holder opens the book of the entry
        // it now shows, not of an earlier one.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(holder.imageView.getContext(),BookDetailsActivity.class);
                // The book id travels to the details screen as the BOOK_ID extra of the launch
                // intent.
                intent.putExtra("BOOK_ID",data.getBook_id());
                holder.imageView.getContext().startActivity(intent);
            }
        });
    }


    /**
     * Holds the single ImageView that is the whole page view, so binding needs no lookups.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
