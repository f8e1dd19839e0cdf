/*
 * Shows one list row per thumbnail URL, taking the title, audio link and id from the contactList
 * map at the same index. getView inflates a row only when no recycled view is passed in, keeps the
 * row's child views in a viewHolder stored as the view's tag, and rebinds them on every call.
 * Thumbnails load through the shared Universal Image Loader instance that the constructor sets up.
 * Tapping the thumbnail or the play button starts AudioPlay with values read back from the row's
 * own text views.
 */
package com.britera.universalhealingprogram.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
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
import com.britera.universalhealingprogram.AudioPlay;
import com.britera.universalhealingprogram.R;
import com.britera.universalhealingprogram.extra.WebService;

import java.util.ArrayList;
import java.util.HashMap;

public class AudioHomeAdapter extends BaseAdapter {
    Context context;
    ArrayList<HashMap<String, String>> contactList;
    ArrayList<String> imageslist;
    WebService ws;
    ImageLoader imgLoader;
    ImageLoaderConfiguration config;

    /**
     * RGB_565 drops alpha to halve decoded memory, so a 200x200 thumbnail takes 80,000 bytes
     * instead of 160,000 with ARGB_8888.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_launcher) // resource or drawable
            .showImageForEmptyUri(R.drawable.ic_launcher) // resource or drawable
            .showImageOnFail(R.drawable.ic_launcher) // resource or drawable
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public AudioHomeAdapter(Context mainActivity,
            ArrayList<HashMap<String, String>> contactList,
            ArrayList<String> imageslist) {
        context = mainActivity;
        this.contactList = contactList;
        this.imageslist = imageslist;

        // ImageLoader is a process-wide singleton, so each adapter built here initialises that
        // same loader.
        imgLoader = ImageLoader.getInstance();
        config = new ImageLoaderConfiguration.Builder(context)
                .build();
        imgLoader.init(config);
    }

    @Override
    public int getCount() {
        // The row count comes from imageslist alone, so contactList needs at least as many maps;
        // with 5 URLs and 4 maps, binding row 4 throws IndexOutOfBoundsException.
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
        // Inflation and the findViewById lookups run only for a new row; a recycled row gets its
        // holder back from the tag.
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

        // A map without "name" yields null, which TextView shows as empty text.
        holder.txtTitle.setText(contactList.get(position).get("name"));

        imgLoader.displayImage(imageslist.get(position).toString(), holder.imgVideo, options);
        // The link is kept in a row text view so the click listeners can read it later; this row
        // reuses the video layout and its view ids.
        holder.videourl.setText(contactList.get(position).get("audio_link"));
        Log.v("AUDIOURL", ""+holder.videourl.getText());
        holder.videoid.setText(contactList.get(position).get("id"));
        // Listeners are replaced on every bind and read the holder at click time, so a recycled
        // row sends its current values rather than those of its earlier position.
        holder.imgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent videoplay = new Intent(context, AudioPlay.class);
                // getText() returns a CharSequence, so these extras go through the CharSequence
                // overload of putExtra, under "video" key names.
                videoplay.putExtra("videourl", holder.videourl.getText());
                Log.d("AudioURL", holder.videourl.getText().toString());
                videoplay.putExtra("videoid", holder.videoid.getText());
                videoplay.putExtra("videoname", holder.txtTitle.getText());
                context.startActivity(videoplay);
            }
        });
        holder.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent videoplay = new Intent(context, AudioPlay.class);
                videoplay.putExtra("videourl", holder.videourl.getText());
                Log.d("AudioURL", holder.videourl.getText().toString());
                videoplay.putExtra("videoid", holder.videoid.getText());
                videoplay.putExtra("videoname", holder.txtTitle.getText());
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
