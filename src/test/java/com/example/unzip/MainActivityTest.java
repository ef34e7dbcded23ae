/*
 * Robolectric test that launches MainActivity three times, checking that each launch starts the
 * Unity player activity and that extraction into the external data folder happens only when that
 * folder is absent.
 */
package com.example.unzip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private void launch() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Polls up to 100 times at 50 ms, about five seconds at most, for the activity to finish.
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			Thread.sleep(50);
		}
		assertEquals("com.unity3d.player.UnityPlayerActivity",
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unzipsOnceAndAlwaysStartsTarget() throws Exception {
		File data = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.app/data");
		data.getParentFile().mkdirs();
		// With something already at data, the first launch is expected to skip extraction.
		data.createNewFile();
		launch();
		data.delete();
		// Once data is gone, this launch should extract and create readme.txt.
		launch();
		File text = new File(data, "readme.txt");
		assertTrue(text.delete());
		launch();
		// The folder still exists, so the third launch must not extract again.
		assertFalse(text.exists());
	}
}
