package com.britera.universalhealingprogram;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Plays the "videourl" extra and shows the "videoname" extra as its title.
 */
public class VideoPlay extends Activity {

	VideoView videoView;
	TextView txtVideoName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_play);

		videoView = (VideoView) findViewById(R.id.videoView);
		txtVideoName = (TextView) findViewById(R.id.txtVideoName);

		// The adapters put the extras as CharSequence.
		txtVideoName.setText(getIntent().getCharSequenceExtra("videoname"));
		// The controller adds the play and pause buttons and the seek bar over the view.
		videoView.setMediaController(new MediaController(this));
		// A missing "videourl" extra does not throw here: String.valueOf turns null into "null",
		// and that text is what gets parsed as the URI.
		videoView.setVideoURI(Uri.parse(String.valueOf(getIntent().getCharSequenceExtra("videourl"))));
		videoView.start();
	}

}
