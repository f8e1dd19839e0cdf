/*
 * Backs a list or grid with a shared list of string maps, one row per map, each drawn as a
 * TextView showing that map's cat_name. getItem and getItemId both return the position, so click
 * handlers look the row up in the same list themselves.
 */
package com.britera.universalhealingprogram.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Category rows: each shows its "cat_name". The list is kept by reference, so the screens read
 * the tapped row's id from the same list by position.
 */
public class VideoCategoryAdapter extends BaseAdapter {
    Context context;
    ArrayList<HashMap<String, String>> contactList;

    public VideoCategoryAdapter(Context mainActivity,
            ArrayList<HashMap<String, String>> contactList) {
        context = mainActivity;
        this.contactList = contactList;
    }

    @Override
    public int getCount() {
        return contactList.size();
    }

    @Override
    public Object getItem(int position) {
        // The position itself, not the row's map, is the item; callers index contactList with it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The root of simple_list_item_1 is a TextView, which the cast below relies on; false
            // leaves attaching the row to the list.
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(contactList.get(position).get("cat_name"));
        return convertView;
    }

}
