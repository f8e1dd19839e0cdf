/*
 * Checks navigation to and from the launcher: each Home button starts its screen, and each listed
 * screen's menu control starts Home. Screens without an imgMenu view are checked through their
 * imgBack view instead.
 */
package com.britera.universalhealingprogram;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ServerTest {

	@Test
	public void eachButtonOpensItsScreen() {
		Home home = start(Home.class);
		int[] buttons = {R.id.btnVideo, R.id.btnAudio, R.id.btnGallery, R.id.btnLocation};
		Class<?>[] screens = {Video.class, AudioCategory.class, GalleryHome.class, MapLocation.class};
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			// opened consumes each started Intent, so the loop sees one per click, in order.
			assertEquals(screens[i].getName(), opened(home));
		}
	}

	@Test
	public void everyScreenMenuButtonReturnsHome() {
		Class<?>[] screens = {Video.class, VideoCategory.class, VideoHome.class, AudioCategory.class,
				AudioHome.class, GalleryHome.class};
		for (Class<?> screen : screens) {
			Activity activity = start(screen.asSubclass(Activity.class));
			View button = activity.findViewById(R.id.imgMenu);
			(button != null ? button : activity.findViewById(R.id.imgBack)).performClick();
			// The screen's class name is the failure message, naming the screen that failed.
			assertEquals(screen.getName(), Home.class.getName(), opened(activity));
		}
	}
}
