package com.britera.universalhealingprogram.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Grid cells of the video categories: the same cells as the category list.
 */
public class VideoAdapter extends VideoCategoryAdapter {

    /**
     * Adds nothing to VideoCategoryAdapter, so grid cells show "cat_name" and share its list by
     * reference.
     */
    public VideoAdapter(Context mainActivity,
            ArrayList<HashMap<String, String>> contactList) {
        super(mainActivity, contactList);
    }

}
