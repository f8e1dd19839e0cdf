/*
 * Shows one list row per thumbnail URL, pairing each index of imageslist with the contactList map
 * at that index for the title, video link and id. On the first call for a row, getView inflates
 * the layout and tags it with a viewHolder; recycled rows reuse that holder and only have their
 * data rebound. Thumbnails come through the shared Universal Image Loader instance set up in the
 * constructor. Tapping the thumbnail or the play button opens VideoPlay with the row's link, id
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

public class VideoHomeCategory2Adapter extends BaseAdapter {
    Context context;
    ArrayList<HashMap<String, String>> contactList;
    ArrayList<String> imageslist;
    WebService ws;
    ImageLoader imgLoader;
    ImageLoaderConfiguration config;

    /**
     * The launcher icon covers loading, an empty URI and failure; with RGB_565 each pixel takes 2
     * bytes, so a 160x120 image needs 38,400 bytes instead of 76,800.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_launcher) // resource or drawable
            .showImageForEmptyUri(R.drawable.ic_launcher) // resource or drawable
            .showImageOnFail(R.drawable.ic_launcher) // resource or drawable
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public VideoHomeCategory2Adapter(Context mainActivity,
            ArrayList<HashMap<String, String>> contactList,
            ArrayList<String> imageslist) {
        context = mainActivity;
        this.contactList = contactList;
        this.imageslist = imageslist;

        // Every adapter reaches the same process-wide ImageLoader, so each constructor initialises
        // that one object.
        imgLoader = ImageLoader.getInstance();
        config = new ImageLoaderConfiguration.Builder(context)
                .build();
        imgLoader.init(config);
    }

    @Override
    public int getCount() {
        // The count follows imageslist, while getView also indexes contactList by position, so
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
        // With no view to recycle, the layout is inflated and each child is looked up once; the
        // tagged holder serves every later bind of that view.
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

        // A map lacking "name" gives null, which TextView renders as empty text.
        holder.txtTitle.setText(contactList.get(position).get("name"));

        imgLoader.displayImage(imageslist.get(position).toString(), holder.imgVideo, options);
        // The link and id are kept in the row's own text views so the click listeners can read
        // them back.
        holder.videourl.setText(contactList.get(position).get("video_link"));
        holder.videoid.setText(contactList.get(position).get("id"));
        // These listeners are set again on each bind, replacing the old ones, and read the holder
        // when tapped, so they match the row as it is shown.
        holder.imgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent videoplay = new Intent(context,VideoPlay.class);
                // getText() returns a CharSequence, so these values are stored as CharSequence
                // extras.
                videoplay.putExtra("videourl",holder.videourl.getText());
                videoplay.putExtra("videoid",holder.videoid.getText());
                videoplay.putExtra("videoname",holder.txtTitle.getText());
                context.startActivity(videoplay);
            }
        });
        // Both paths send the title as "videoname".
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

    /**
     * Holds the cached child views of one row, reused for as long as that view is recycled.
     */
    private class viewHolder {
        TextView txtTitle,videourl,videoid;
        ImageView imgVideo;
        Button btnPlay;
    }

}
