package com.priretro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.priretro.nav.NavDrawerItem;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, the Android host here, as a user would:
 * mvn -B test -Dtest=Launch -Dscreen="Crota Timer"
 * It taps the drawer row named (a raid's Loot row as "Oryx Loot"), prints the drawer and the title
 * shown, and saves the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void launch() throws Exception {
		String screen = System.getProperty("screen", "Checklist");
		TestScreens.knownMedia();
		MainActivity activity = TestScreens.start();
		ListView drawer = (ListView) activity.findViewById(R.id.drawerList);
		String header = "";
		int position = -1;
		for (int i = 0; i < drawer.getCount(); i++) {
			NavDrawerItem item = (NavDrawerItem) drawer.getItemAtPosition(i);
			System.out.println((item.isHeader() ? "" : "    ") + item.getNavTitle());
			if (item.isHeader()) {
				header = item.getNavTitle();
			} else if (position < 0 && (screen.equals(item.getNavTitle()) || screen.equals(header + " " + item.getNavTitle()))) {
				position = i;
			}
		}
		if (position < 0) {
			throw new IllegalArgumentException("No drawer row named " + screen);
		}
		TestScreens.open(activity, position);
		// Lets a download or other background work finish
		for (int i = 0; i < 50; i++) {
			Thread.sleep(100);
			TestScreens.idle();
		}
		System.out.println("Title shown: " + activity.getTitle());

		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: target/screen.png");
	}
}
