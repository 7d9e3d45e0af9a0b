package com.braromex.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeditationMusicTest {
	private MeditationMusic activity = Robolectric.setupActivity(MeditationMusic.class);

	private Button button(int id) {
		return (Button) activity.findViewById(id);
	}

	private int picture() {
		return shadowOf(((ImageView) activity.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void launchShowsCoverButtonsAndBanner() {
		assertEquals(R.drawable.cover, picture());
		assertEquals("Play 8 minutes", button(R.id.play8MinutesBtn).getText().toString());
		assertEquals("Play in loop", button(R.id.playInLoopBtn).getText().toString());
		assertEquals("Pause", button(R.id.pausebtn).getText().toString());
		assertEquals("Stop", button(R.id.stopbtn).getText().toString());
		assertTrue(button(R.id.play8MinutesBtn).isEnabled());
		assertTrue(button(R.id.playInLoopBtn).isEnabled());
		assertFalse(button(R.id.pausebtn).isEnabled());
		assertFalse(button(R.id.stopbtn).isEnabled());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue(((LinearLayout) activity.findViewById(R.id.addmob)).getChildAt(0) instanceof AdView);
	}
}
