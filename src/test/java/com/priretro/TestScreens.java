package com.priretro;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Drives the app as a user does: start MainActivity, tap drawer rows, press the action bar items.
 */
public class TestScreens {

	/**
	 * Robolectric's MediaPlayer plays nothing and asks for each sound's length; this is the host's
	 * part, not the app's.
	 */
	public static void knownMedia() {
		players.clear();
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
				return new ShadowMediaPlayer.MediaInfo(500, 0);
			}
		});
		ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
			@Override
			public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
				players.add(shadow);
			}
		});
	}

	public static List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	/** Whether the last player made for a raw sound is playing. */
	public static boolean playing(int rawId) {
		for (int i = players.size() - 1; i >= 0; i--) {
			if (players.get(i).getSourceResId() == rawId) {
				return players.get(i).getState() == ShadowMediaPlayer.State.STARTED;
			}
		}
		throw new AssertionError("no player for " + rawId);
	}

	public static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps drawer row position and returns the screen it shows. */
	public static Fragment open(MainActivity activity, int position) {
		ListView drawer = (ListView) activity.findViewById(R.id.drawerList);
		drawer.performItemClick(drawer.getChildAt(position), position, position);
		idle();
		return shown(activity);
	}

	public static Fragment shown(MainActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
	}

	public static void home(MainActivity activity) {
		activity.onMenuItemSelected(0, new RoboMenuItem(android.R.id.home));
		// The drawer slides as frames are drawn
		View decor = activity.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		for (int frame = 0; frame < 60; frame++) {
			decor.draw(canvas);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}
}
