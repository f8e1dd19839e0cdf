/*
 * Feeds a ViewPager one ImageView per image URL, borrowing GalleryHomeAdapter's count and getView.
 * The page view is also the key object that instantiateItem returns, so destroyItem removes it
 * directly and isViewFromObject is plain identity.
 */
package com.britera.universalhealingprogram.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Photo pages: each page is the image view that GalleryHomeAdapter makes for that URL.
 */
public class GalleryViewPagerAdapter extends PagerAdapter {
    GalleryHomeAdapter pages;

    public GalleryViewPagerAdapter(Context mainActivity, ArrayList<String> imageslist) {
        pages = new GalleryHomeAdapter(mainActivity, imageslist);
    }

    @Override
    public int getCount() {
        return pages.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A null convertView makes GalleryHomeAdapter build a new ImageView for every page.
        View page = pages.getView(position, null, container);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
