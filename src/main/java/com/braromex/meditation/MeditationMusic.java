/*
 * An Android activity that plays one bundled audio track, either once or restarting whenever it
 * completes, and keeps four buttons and a cover image in step with the player's state. Both play
 * handlers set the loop flag and call StartMusic, which creates the shared MediaPlayer on first
 * use and attaches a completion listener. That listener reads the flag to either show the finished
 * image or restart playback. Pause and stop act on the same player, and stop prepares it again so
 * a later start begins from zero; onDestroy frees the banner and player.
 */
package com.braromex.meditation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class MeditationMusic extends Activity {
	/**
	 * Stays null until the first play, which is why pause, stop and onDestroy check it before use.
	 */
	private MediaPlayer mp = null;
	private AdView ad = null;

	// 0 = play once, 1 = restart when the track completes
	private int loop = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {


		try {
			super.onCreate(savedInstanceState);


			setContentView(R.layout.main);

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			
			// Only the two play buttons start enabled, since pause and stop need a player that
			// does not exist yet.
			final Button btnPause = (Button) findViewById(R.id.pausebtn);
			btnPause.setEnabled(false);
			final Button btnStop = (Button) findViewById(R.id.stopbtn);
			btnStop.setEnabled(false);
			final Button btnPlay8Minutes = (Button) findViewById(R.id.play8MinutesBtn);
			btnPlay8Minutes.setEnabled(true);
			final Button btnPlayInLoop = (Button) findViewById(R.id.playInLoopBtn);
			btnPlayInLoop.setEnabled(true);

			LinearLayout layout = (LinearLayout) findViewById(R.id.addmob);
				String adID = "YOUR_ADMOB_PUBLISHER_ID";
				
				
				ad = new AdView(this, AdSize.BANNER, adID);
				layout.addView(ad);

				// Loads the ads
				loadAd();

			// Keeps the banner container drawn above its sibling views.
			layout.bringToFront();

		} catch (Exception e) {
		}
	}

	public void loadAd() {
		// When called from the UI thread, as from onCreate, runOnUiThread runs the request at once
		// instead of queueing it.
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AdRequest request = new AdRequest();
				ad.loadAd(request);
			}

		});
	}

	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// STOP ADS
		if (ad != null) {
			ad.destroy();
		}
		// Will release the media player
		if (mp != null) {
			if (mp.isPlaying()) {
				mp.stop();
			}
			mp.release();
		}

	}

	private class musicCompletionListener implements MediaPlayer.OnCompletionListener {

		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			// A single play has ended, so only Stop stays enabled, and pressing it is the way back
			// to the play buttons.
			if (loop == 0) {
				final Button btnPause = (Button) findViewById(R.id.pausebtn);
				btnPause.setEnabled(false);
				final Button btnStop = (Button) findViewById(R.id.stopbtn);
				btnStop.setEnabled(true);
				final Button btnPlay8Minutes = (Button) findViewById(R.id.play8MinutesBtn);
				btnPlay8Minutes.setEnabled(false);
				final Button btnPlayInLoop = (Button) findViewById(R.id.playInLoopBtn);
				btnPlayInLoop.setEnabled(false);
				
				
				ImageView placeImage = (ImageView) findViewById(R.id.imageView1);
				placeImage.setImageResource(R.drawable.meditation_complete);

				

			} else {
				// Restarts through the same handler, which keeps loop at 1; start() on a completed
				// player plays again from the beginning.
				onPlayInLoopButtonClicked(findViewById(android.R.id.content));
			}
		}

	}

	
	private void StartMusic(View v) {

		// Later plays reuse this instance, so Play after Pause resumes from the paused position
		// rather than from zero.
		if (mp == null) {
			
			mp = MediaPlayer.create(this.getApplicationContext(),
					R.raw.divinelove32kbps);


		}

		// A new listener is attached on every start, replacing the one set before.
		mp.setOnCompletionListener(new musicCompletionListener());
		mp.start();

		
		ImageView placeImage = (ImageView) findViewById(R.id.imageView1);
		placeImage.setImageResource(R.drawable.cover_old);
		
		final Button btnPause = (Button) findViewById(R.id.pausebtn);
		btnPause.setEnabled(true);
		final Button btnStop = (Button) findViewById(R.id.stopbtn);
		btnStop.setEnabled(true);
		final Button btnPlayInLoop = (Button) findViewById(R.id.playInLoopBtn);
		btnPlayInLoop.setEnabled(false);
		final Button btnPlay8Minutes = (Button) findViewById(R.id.play8MinutesBtn);
		btnPlay8Minutes.setEnabled(false);
	}

	/**
	 * The two play handlers differ only in the loop flag, which the completion listener reads when
	 * the track ends.
	 */
	public void onPlay8MinutesButtonClicked(View v) {
		loop = 0;

		StartMusic(v);

		
	}

	public void onPlayInLoopButtonClicked(View v) {
		loop = 1;

		
		StartMusic(v);

		
	}

	public void onPauseButtonClicked(View v) {
		try {
			if(mp!=null)
			{
				// pause() is only called while playing, but the UI switches to the paused state
				// either way.
				if(mp.isPlaying())
				{
					mp.pause();
				}
				
				ImageView placeImage = (ImageView) findViewById(R.id.imageView1);
				placeImage.setImageResource(R.drawable.paused);
				final Button btnPause = (Button) findViewById(R.id.pausebtn);
				btnPause.setEnabled(false);
				final Button btnStop = (Button) findViewById(R.id.stopbtn);
				btnStop.setEnabled(true);
				final Button btnPlay8Minutes = (Button) findViewById(R.id.play8MinutesBtn);
				btnPlay8Minutes.setEnabled(true);
				final Button btnPlayInLoop = (Button) findViewById(R.id.playInLoopBtn);
				btnPlayInLoop.setEnabled(true);

			}
		}
		catch(Exception e)
		{
		}
	}

	public void onStopButtonClicked(View v) {
		try {
			if(mp!=null)
			{
				// A stopped player cannot start again until prepared, so prepare and seekTo(0)
				// return it to the start for either play button.
				mp.stop();

				// Prepare again so the track can be restarted from the beginning
				mp.prepare();
				mp.seekTo(0);
				
				
				ImageView placeImage = (ImageView) findViewById(R.id.imageView1);
				placeImage.setImageResource(R.drawable.cover);

				final Button btnPause = (Button) findViewById(R.id.pausebtn);
				btnPause.setEnabled(false);
				final Button btnStop = (Button) findViewById(R.id.stopbtn);
				btnStop.setEnabled(false);
				final Button btnPlay8Minutes = (Button) findViewById(R.id.play8MinutesBtn);
				btnPlay8Minutes.setEnabled(true);
				final Button btnPlayInLoop = (Button) findViewById(R.id.playInLoopBtn);
				btnPlayInLoop.setEnabled(true);
			}
		}
		catch(Exception e)
		{
		}
	}
}
