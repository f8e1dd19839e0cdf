/*
 * Drives the audio screens against the local server on port 18080. The tests seed the preference
 * keys the screens read, tap rows or buttons, and check both the stored id and the next started
 * screen, including the screen that back leads to. Row counts and names are those the server
 * returns for each category id.
 */
package com.britera.universalhealingprogram;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.britera.universalhealingprogram.adapter.AudioHomeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AudioTest extends ServerTest {

	/**
	 * Served from the local server's files path, so the expected URL resolves during the tests.
	 */
	static final String LINK = "http://localhost:18080/files/audio.m4a";

	@Test
	public void audioCategoryTapOpensAudioHome() {
		AudioCategory category = start(AudioCategory.class);
		assertEquals("AUDIO", text(category.findViewById(R.id.txtVideoTitle)));
		ListView list = (ListView) category.findViewById(R.id.listVideo);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("English", text(list.getAdapter().getView(0, null, list)));

		// Position 0 selects the first category, whose id the test expects stored under
		// selected_id.
		list.performItemClick(null, 0, 0);
		assertEquals("1", remembered("selected_id"));
		assertEquals(AudioHome.class.getName(), opened(category));
		assertEquals(Home.class.getName(), back(category));
	}

	@Test
	public void audioHomePlayOpensVideoPlayWithTheAudioUrl() {
		// AudioHome is expected to read its category from selected_id, so the key is set before it
		// starts.
		remember("selected_id", "2");
		AudioHome home = start(AudioHome.class);
		assertEquals("AUDIO - Hindi", text(home.findViewById(R.id.txtVideoTitle)));
		GridView grid = (GridView) home.findViewById(R.id.gridVideo1);
		assertEquals(1, grid.getAdapter().getCount());
		View row = grid.getAdapter().getView(0, null, grid);
		assertEquals("Dhyan", text(row.findViewById(R.id.txtTitle)));

		row.findViewById(R.id.btnPlayVideo).performClick();
		Intent play = started(home);
		assertEquals(VideoPlay.class.getName(), play.getComponent().getClassName());
		assertEquals(LINK, play.getCharSequenceExtra("videourl").toString());
		assertEquals(AudioCategory.class.getName(), back(home));
	}

	@Test
	public void audioHomeAdapterPlayOpensAudioPlay() {
		Home home = start(Home.class);
		// Builds the adapter directly from one row and one image entry, without the server.
		View view = new AudioHomeAdapter(home, row("id", "1", "name", "Breathing", "audio_link", LINK), noImage())
				.getView(0, null, null);
		assertEquals("Breathing", text(view.findViewById(R.id.txtTitle)));

		view.findViewById(R.id.btnPlayVideo).performClick();
		Intent intent = started(home);
		assertEquals(AudioPlay.class.getName(), intent.getComponent().getClassName());
		assertPlays(start(AudioPlay.class, intent), LINK, "Breathing");
	}

	@Test
	public void categoryWithoutAudioToastsNoRecords() {
		// Id 3 has no audio rows, so the server's reply is marked failed and the screen is
		// expected to toast.
		remember("selected_id", "3");
		AudioHome home = start(AudioHome.class);
		assertEquals("AUDIO - Gujarati", text(home.findViewById(R.id.txtVideoTitle)));
		assertEquals("No Records are there", ShadowToast.getTextOfLatestToast());
	}
}
