/*
 * Checks that the application Robolectric builds from the manifest is a MyApp.
 */
package com.ch.fyte4uch;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

	@Test
	public void hostCreatesMyAppFromTheManifest() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
	}
}
