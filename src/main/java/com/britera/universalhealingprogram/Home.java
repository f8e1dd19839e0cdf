/*
 * Wires the four buttons of activity_home to start the Video, AudioCategory, GalleryHome and
 * MapLocation screens. onCreate finds each button after setContentView, then open attaches a
 * listener that starts its class with an Intent carrying no extras.
 */
package com.britera.universalhealingprogram;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Launcher menu: opens the video, audio, gallery and location screens.
 */
public class Home extends Activity {

	Button btnVideo, btnAudio, btnGallery, btnLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		btnVideo = (Button) findViewById(R.id.btnVideo);
		btnAudio = (Button) findViewById(R.id.btnAudio);
		btnGallery = (Button) findViewById(R.id.btnGallery);
		btnLocation = (Button) findViewById(R.id.btnLocation);

		open(btnVideo, Video.class);
		open(btnAudio, AudioCategory.class);
		open(btnGallery, GalleryHome.class);
		open(btnLocation, MapLocation.class);
	}

	/**
	 * screen is final so the anonymous listener can capture it; every tap builds and starts a
	 * fresh Intent.
	 */
	private void open(Button button, final Class<?> screen) {
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(Home.this, screen);
				startActivity(in);
			}
		});
	}

}
