/*
 * Shows one list row per thumbnail URL, pairing each index of imageslist with the contactList map
 * at the same index for the title, video link and id. The first getView for a row inflates the
 * layout and stores a viewHolder as the view's tag; recycled rows reuse that holder and are only
 * rebound. Thumbnails come from the shared Universal Image Loader instance configured in the
 * constructor. Tapping the thumbnail or the play button starts VideoPlay with the row's link, id
 * and title.
 */
package com.britera.universalhealingprogram.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.britera.universalhealingprogram.R;
import com.britera.universalhealingprogram.VideoPlay;
import com.britera.universalhealingprogram.extra.WebService;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoHomeAdapter extends BaseAdapter {
    Context context;
    ArrayList<HashMap<String, String>> contactList;
    ArrayList<String> imageslist;
    WebService ws;
    ImageLoader imgLoader;
    ImageLoaderConfiguration config;

    /**
     * The launcher icon covers loading, an empty URI and failure; RGB_565 stores 2 bytes per
     * pixel, so a 100x100 image decodes to 20,000 bytes instead of 40,000.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_launcher) // resource or drawable
            .showImageForEmptyUri(R.drawable.ic_launcher) // resource or drawable
            .showImageOnFail(R.drawable.ic_launcher) // resource or drawable
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public VideoHomeAdapter(Context mainActivity,
            ArrayList<HashMap<String, String>> contactList,
            ArrayList<String> imageslist) {
        context = mainActivity;
        this.contactList = contactList;
        this.imageslist = imageslist;

        // getInstance returns the one loader shared across the process, so every adapter
        // constructor initialises that same object.
        imgLoader = ImageLoader.getInstance();
        config = new ImageLoaderConfiguration.Builder(context)
                .build();
        imgLoader.init(config);
    }

    @Override
    public int getCount() {
        // imageslist sets the row count while contactList is read at the same index, so
        // contactList must be at least as long as imageslist.
        return imageslist.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ws = new WebService(context);

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final viewHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated once and
        // its children are cached in the holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_video_home, null);
            holder = new viewHolder();

            holder.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
            holder.imgVideo = (ImageView) convertView.findViewById(R.id.imgVideo);
            holder.btnPlay = (Button) convertView.findViewById(R.id.btnPlayVideo);
            holder.videourl = (TextView) convertView.findViewById(R.id.videourl);
            holder.videoid =(TextView) convertView.findViewById(R.id.videoid);

            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }

        // A missing "name" key gives null, which TextView shows as an empty title.
        holder.txtTitle.setText(contactList.get(position).get("name"));

        imgLoader.displayImage(imageslist.get(position).toString(), holder.imgVideo, options);
        // The link and id sit in the row's own text views, which the click listeners later read.
        holder.videourl.setText(contactList.get(position).get("video_link"));
        holder.videoid.setText(contactList.get(position).get("id"));
        // Each bind replaces the previous listeners, and they read the holder only when tapped, so
        // a recycled row always sends what it currently shows.
        holder.imgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent videoplay = new Intent(context,VideoPlay.class);
                // The text is passed as a CharSequence extra, because getText() returns a
                // CharSequence.
                videoplay.putExtra("videourl",holder.videourl.getText());
                videoplay.putExtra("videoid",holder.videoid.getText());
                videoplay.putExtra("videoname",holder.txtTitle.getText());
                // context has to be able to start activities; an Activity can, whereas a
                // non-Activity context would also need FLAG_ACTIVITY_NEW_TASK, which is not set
                // here.
                context.startActivity(videoplay);
            }
        });
        holder.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent videoplay = new Intent(context,VideoPlay.class);
                videoplay.putExtra("videourl",holder.videourl.getText());
                videoplay.putExtra("videoid",holder.videoid.getText());
                videoplay.putExtra("videoname",holder.txtTitle.getText());
                context.startActivity(videoplay);
            }
        });

        return convertView;
    }

    private class viewHolder {
        TextView txtTitle,videourl,videoid;
        ImageView imgVideo;
        Button btnPlay;
    }

}
