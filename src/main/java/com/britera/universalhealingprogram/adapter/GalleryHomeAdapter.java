package com.britera.universalhealingprogram.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Gallery cells: one image view a URL, loaded with the loader and placeholders of the video rows.
 */
public class GalleryHomeAdapter extends VideoHomeAdapter {

    public GalleryHomeAdapter(Context mainActivity, ArrayList<String> imageslist) {
        super(mainActivity, null, imageslist);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only image views that this adapter made come back as convertView, so the cast holds. A
        // reused view keeps its adjusted bounds and only gets the new URL.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
        }
        imgLoader.displayImage(imageslist.get(position), imageView, options);
        return imageView;
    }

}
