/*
 * Drives the MeditationMusic activity under Robolectric by clicking its buttons and advancing the
 * main looper's clock by hand. Each test then checks the picture, which of the four buttons are
 * enabled, and the state of the player the activity created. The activity plays a registered
 * three-second track, so "end of track" arrives after a few seconds of fake time.
 */
package com.braromex.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MeditationMusicTest {
	/**
	 * Field initializers run when JUnit builds each test instance, before tellHostTheTrack, so the
	 * activity is already set up and a player made during launch would not be recorded.
	 */
	private ActivityController<MeditationMusic> controller = Robolectric.buildActivity(MeditationMusic.class).setup();
	private MeditationMusic activity = controller.get();
	private final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void tellHostTheTrack() {
		// The URI must match what the activity loads, or the shadow player has no info for it;
		// MediaInfo gives a 3000 ms duration and zero preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
				"android.resource://com.braromex.meditation/" + R.raw.divinelove32kbps),
				new ShadowMediaPlayer.MediaInfo(3000, 0));
		// The listener is static, so every player created afterwards, in any activity, lands in
		// this list.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	private Button button(int id) {
		return (Button) activity.findViewById(id);
	}

	private void click(int id) {
		assertTrue(button(id).isEnabled());
		button(id).performClick();
		// Idling for zero milliseconds runs tasks the click already posted without moving the
		// clock.
		advance(0);
	}

	private void advance(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private MediaPlayer player() {
		// Fails if the activity created more than one player or none.
		assertEquals(1, players.size());
		return players.get(0);
	}

	private void assertScreen(int picture, boolean play8Minutes, boolean playInLoop, boolean pause, boolean stop) {
		ImageView image = (ImageView) activity.findViewById(R.id.imageView1);
		// Compares the resource id the drawable was loaded from, not the image itself.
		assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(play8Minutes, button(R.id.play8MinutesBtn).isEnabled());
		assertEquals(playInLoop, button(R.id.playInLoopBtn).isEnabled());
		assertEquals(pause, button(R.id.pausebtn).isEnabled());
		assertEquals(stop, button(R.id.stopbtn).isEnabled());
	}

	@Test
	public void launchShowsCoverButtonsAndBanner() {
		assertScreen(R.drawable.cover, true, true, false, false);
		assertEquals("Play 8 minutes", button(R.id.play8MinutesBtn).getText().toString());
		assertEquals("Play in loop", button(R.id.playInLoopBtn).getText().toString());
		assertEquals("Pause", button(R.id.pausebtn).getText().toString());
		assertEquals("Stop", button(R.id.stopbtn).getText().toString());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue(((LinearLayout) activity.findViewById(R.id.addmob)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void playOnceEndsWithCompletePicture() {
		click(R.id.play8MinutesBtn);
		assertTrue(player().isPlaying());
		assertScreen(R.drawable.cover_old, false, false, true, true);
		// 3100 ms passes the 3000 ms track end by 100 ms, so the completion callback has fired.
		advance(3100);
		assertScreen(R.drawable.meditation_complete, false, false, false, true);
		advance(3100);
		assertFalse(player().isPlaying());
	}

	@Test
	public void playInLoopStartsAgainWhenTrackEnds() {
		click(R.id.playInLoopBtn);
		advance(3100);
		assertTrue(player().isPlaying());
		// A position under 1000 ms after 3100 ms of playing means playback wrapped back to the
		// start.
		assertTrue(player().getCurrentPosition() < 1000);
		assertScreen(R.drawable.cover_old, false, false, true, true);
	}

	@Test
	public void pauseThenPlayGoesOnFromThere() {
		click(R.id.play8MinutesBtn);
		advance(1000);
		click(R.id.pausebtn);
		assertEquals(State.PAUSED, shadowOf(player()).getState());
		assertScreen(R.drawable.paused, true, true, false, true);
		int pausedAt = player().getCurrentPosition();
		assertTrue(pausedAt >= 1000);
		click(R.id.play8MinutesBtn);
		assertTrue(player().isPlaying());
		// Resuming stays within 100 ms of the paused position rather than restarting from zero.
		assertTrue(player().getCurrentPosition() - pausedAt < 100);
	}

	@Test
	public void stopResetsAndPlayStartsFromBeginning() {
		click(R.id.play8MinutesBtn);
		advance(1000);
		click(R.id.stopbtn);
		assertEquals(State.PREPARED, shadowOf(player()).getState());
		assertEquals(0, player().getCurrentPosition());
		assertScreen(R.drawable.cover, true, true, false, false);
		click(R.id.playInLoopBtn);
		assertTrue(player().isPlaying());
		assertTrue(player().getCurrentPosition() < 100);

		click(R.id.stopbtn);
		click(R.id.play8MinutesBtn);
		// Stopping after the track has already completed must still leave the player able to start
		// again.
		advance(3100);
		click(R.id.stopbtn);
		click(R.id.play8MinutesBtn);
		assertTrue(player().isPlaying());
	}

	@Test
	public void closeReleasesPlayerWhilePlayingAndWhilePaused() {
		click(R.id.play8MinutesBtn);
		// State END means the player was released during this teardown.
		controller.pause().stop().destroy();
		assertEquals(State.END, shadowOf(player()).getState());

		// Clearing lets player() see only the second activity's player, since the static listener
		// keeps collecting.
		players.clear();
		controller = Robolectric.buildActivity(MeditationMusic.class).setup();
		activity = controller.get();
		click(R.id.play8MinutesBtn);
		click(R.id.pausebtn);
		controller.pause().stop().destroy();
		assertEquals(State.END, shadowOf(player()).getState());
	}

	@Test
	public void pauseOrStopBeforePlayChangesNothing() {
		// The handlers are called directly because both buttons are disabled here, and click()
		// would fail its enabled check.
		activity.onPauseButtonClicked(button(R.id.pausebtn));
		activity.onStopButtonClicked(button(R.id.stopbtn));
		assertScreen(R.drawable.cover, true, true, false, false);
		assertTrue(players.isEmpty());
	}
}
