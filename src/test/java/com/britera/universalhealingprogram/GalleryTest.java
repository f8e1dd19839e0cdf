/*
 * Covers the gallery grid and the photo pager. A grid tap stores the chosen gallery's id under
 * temp_selected_id, which GalleryViewPager then reads to load its photos; an id with no photos
 * yields a toast. The last test queues the AsyncTasks to check that leaving the pager mid-load
 * hides its loading dialog and that a load finishing afterwards still fills the adapter.
 */
package com.britera.universalhealingprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import android.support.v4.view.ViewPager;
import android.widget.GridView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends ServerTest {

	@Test
	public void galleryHomeTapOpensViewPager() {
		GalleryHome gallery = start(GalleryHome.class);
		GridView grid = (GridView) gallery.findViewById(R.id.gridVideo);
		assertEquals(2, grid.getAdapter().getCount());

		// Position 1, the second gallery, is expected to store id 2.
		grid.performItemClick(null, 1, 1);
		assertEquals("2", remembered("temp_selected_id"));
		assertEquals(GalleryViewPager.class.getName(), opened(gallery));
		assertEquals(Home.class.getName(), back(gallery));
	}

	@Test
	public void viewPagerShowsOnePagePerPhoto() {
		remember("temp_selected_id", "2");
		GalleryViewPager pager = start(GalleryViewPager.class);
		ViewPager view = (ViewPager) pager.findViewById(R.id.pager);
		assertEquals(3, view.getAdapter().getCount());
		// A ViewPager only adds pages near the current one, so 3 photos give 2 child views at page
		// 0 with the default offscreen limit of 1.
		assertEquals(2, view.getChildCount());
		assertEquals(GalleryHome.class.getName(), back(pager));
	}

	@Test
	public void galleryWithoutPhotosToastsNoRecords() {
		remember("temp_selected_id", "9");
		start(GalleryViewPager.class);
		assertEquals("No Records are there", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void viewPagerLeftWhileLoadingClosesItsDialog() {
		remember("temp_selected_id", "2");
		ArrayList<Runnable> loads = new ArrayList<Runnable>();
		// Queues each task instead of running it, so the dialog is still up when the screen is
		// closed.
		ShadowPausedAsyncTask.overrideExecutor(loads::add);
		ActivityController<GalleryViewPager> pager = Robolectric.buildActivity(GalleryViewPager.class).setup();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		pager.pause().stop().destroy();
		assertFalse(loading.isShowing());
		loads.get(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, ((ViewPager) pager.get().findViewById(R.id.pager)).getAdapter().getCount());
	}
}
