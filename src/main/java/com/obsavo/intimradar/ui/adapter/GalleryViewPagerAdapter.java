/*
 * Pages through a list of pictures, one data-bound image view per page. Each page's key object is
 * its binding, not its view. isViewFromObject maps a view back to its binding to match them, and
 * destroyItem uses the binding to clear and detach the page.
 */
package com.obsavo.intimradar.ui.adapter;

import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsavo.intimradar.R;
import com.obsavo.intimradar.communication.user.response.pictures.Picture;
import com.obsavo.intimradar.databinding.GalleryImageBinding;

import java.util.ArrayList;
import java.util.List;

public class GalleryViewPagerAdapter extends PagerAdapter {

    private List<Picture> data;

    /**
     * Keeps the caller's list itself, so addItem also changes that list.
     */
    public GalleryViewPagerAdapter(List<Picture> data) {
        this.data = data;
    }

    public GalleryViewPagerAdapter() {
        data = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Passing true attaches the inflated view to the container here, so the pager needs no
        // separate addView.
        GalleryImageBinding galleryImageBinding = DataBindingUtil
                .inflate(LayoutInflater.from(container.getContext()), R.layout.gallery_image, container, true);

        galleryImageBinding.setPicture(data.get(position));
        // Runs the binding now, so the picture is in place before the pager shows the page.
        galleryImageBinding.executePendingBindings();

        return galleryImageBinding;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        final GalleryImageBinding galleryImageBinding = DataBindingUtil.findBinding(view);

        return object.equals(galleryImageBinding);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(object instanceof  GalleryImageBinding) {
            GalleryImageBinding binding = (GalleryImageBinding) object;
            // Clears the image before detaching, so the removed page holds no bitmap.
            binding.touchImageViewGallery.setImageBitmap(null);
            container.removeView(binding.getRoot());
        }

    }

    public void addItem(Picture picture) {
        data.add(picture);
        // With PagerAdapter's default item position, pages already built stay as they are; only
        // the page count grows.
        notifyDataSetChanged();
    }

    public Picture getItem(int position) {
        return data.get(position);
    }

}
