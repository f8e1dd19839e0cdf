/*
 * Walks the video flow against the local server: the category grid, the category list, the
 * per-category video grid and playback. Taps store the chosen id in preferences and start the next
 * screen; the play button hands the row's link, id and name to VideoPlay as CharSequence extras.
 */
package com.britera.universalhealingprogram;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.britera.universalhealingprogram.adapter.VideoHomeCategory1Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoTest extends ServerTest {

	/**
	 * The URL the tests expect in the server's video rows, and pass to an adapter directly.
	 */
	static final String LINK = "http://localhost:18080/files/video.mp4";

	@Test
	public void videoGridShowsCategoriesAndTapOpensVideoCategory() {
		Video video = start(Video.class);
		GridView grid = (GridView) video.findViewById(R.id.gridVideo1);
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals("Hindi", text(grid.getAdapter().getView(1, null, grid)));

		// Position 1 is the second category, expected to carry id 2 and the name Hindi.
		grid.performItemClick(null, 1, 1);
		assertEquals("2", remembered("temp_selected_id"));
		assertEquals(VideoCategory.class.getName(), opened(video));
	}

	@Test
	public void videoCategoryTapOpensThatCategorysVideos() {
		VideoCategory category = start(VideoCategory.class);
		ListView list = (ListView) category.findViewById(R.id.listVideo);
		assertEquals(3, list.getAdapter().getCount());

		list.performItemClick(null, 1, 1);
		assertEquals("2", remembered("selected_id"));
		Intent intent = started(category);
		// The Intent that the tap started is used to start VideoHome, as the system would.
		VideoHome home = start(VideoHome.class, intent);
		assertEquals("VIDEO - Hindi", text(home.findViewById(R.id.txtVideoTitle)));
		assertEquals(1, ((GridView) home.findViewById(R.id.gridVideo1)).getAdapter().getCount());
		// started already took the VideoHome Intent, so back reads the one the back press started.
		assertEquals(Home.class.getName(), back(category));
	}

	@Test
	public void videoHomePlayOpensVideoPlayWithTheRow() {
		remember("selected_id", "1");
		VideoHome home = start(VideoHome.class);
		assertEquals("VIDEO - English", text(home.findViewById(R.id.txtVideoTitle)));
		GridView grid = (GridView) home.findViewById(R.id.gridVideo1);
		assertEquals(2, grid.getAdapter().getCount());

		// Row 1 is the second video of category 1, expected with id 2.
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.btnPlayVideo).performClick();
		Intent play = started(home);
		assertEquals(VideoPlay.class.getName(), play.getComponent().getClassName());
		assertEquals(LINK, play.getCharSequenceExtra("videourl").toString());
		assertEquals("2", play.getCharSequenceExtra("videoid").toString());
		assertEquals("Evening Healing", play.getCharSequenceExtra("videoname").toString());
		assertEquals(VideoCategory.class.getName(), back(home));
	}

	@Test
	public void videoPlayPlaysTheThumbnailsVideoWithItsTitle() {
		Home home = start(Home.class);
		// Tapping the thumbnail, not a play button, is also expected to start VideoPlay with the
		// row.
		new VideoHomeCategory1Adapter(home, row("id", "7", "name", "Morning Healing", "video_link", LINK), noImage())
				.getView(0, null, null).findViewById(R.id.imgVideo).performClick();
		assertPlays(start(VideoPlay.class, started(home)), LINK, "Morning Healing");
	}

	@Test
	public void categoryWithoutVideosToastsNoRecords() {
		// Category 3 has no videos, so only the title and a no-records toast are expected.
		remember("selected_id", "3");
		VideoHome home = start(VideoHome.class);
		assertEquals("VIDEO - Gujarati", text(home.findViewById(R.id.txtVideoTitle)));
		assertEquals("No Records are there", ShadowToast.getTextOfLatestToast());
	}
}
