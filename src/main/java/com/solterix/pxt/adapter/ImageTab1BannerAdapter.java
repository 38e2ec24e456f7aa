/*
 * Feeds a banner with image URLs drawn in rounded tiles. onCreateHolder builds a full-size,
 * center-cropped RoundedImageView with corner radius 10 and caches the parent's context.
 * onBindView loads each page's URL through Glide using that context.
 */
package com.solterix.pxt.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageTab1BannerAdapter extends BannerAdapter<String, ImageTab1BannerAdapter.BannerViewHolder> {

    Context context;

    public ImageTab1BannerAdapter(List<String> mData) {
        super(mData);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // onBindView uses this context, so a holder must be created before any page is bound.
        context = parent.getContext();
        RoundedImageView roundedImageView = new RoundedImageView(parent.getContext());
        roundedImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Rounds the page's corners. Together with CENTER_CROP, the picture fills the tile and is
        // clipped at the rounded edges.
        roundedImageView.setCornerRadius(10);
        BannerViewHolder bannerViewHolder = new BannerViewHolder(roundedImageView);
        return bannerViewHolder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        Glide.with(context).load(data).into(holder.imageView);
    }

    /**
     * Holds the RoundedImageView as a plain ImageView, which is all Glide needs to load into it.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
