/*
 * Starts a list screen with no server listening on the configured port, so the request fails and
 * the screen is expected to show its no-records-in-URL toast.
 */
package com.britera.universalhealingprogram;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoServerTest extends AppTest {

	@Test
	public void listWithoutServerToastsNoRecordsInUrl() {
		start(Video.class);
		assertEquals("No records are in URL", ShadowToast.getTextOfLatestToast());
	}
}
