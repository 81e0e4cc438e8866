package com.syrovio.app.student.backend;

/*
 * The app's start in its host here, Robolectric: not a test. It starts the backend stand-in on
 * loopback, points the app's URL settings at it, launches MainActivity as the launcher does and
 * lets it run to IndexActivity (first run: the guide pages and the enter button; else the splash),
 * writing a PNG of each screen it shows to target/screens/NN-name.png (the -Dbuild.dir folder if
 * given) and printing the path. Run:
 *   mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.syrovio.app.student.IndexActivity;
import com.syrovio.app.student.MainActivity;
import com.syrovio.app.student.R;
import com.syrovio.app.student.util.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	private final File dir = new File(System.getProperty("build.dir", "target"), "screens");
	private int shots;

	@Test
	public void start() throws Exception {
		BackendServer server = BackendServer.start();
		server.pointAppAt();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
		Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		ViewPager guide = (ViewPager) main.findViewById(R.id.viewpager);
		if (guide.getAdapter() != null) {
			// the ads of the start request (reply 1701) come in while the guide is read
			for (int i = 0; i < guide.getAdapter().getCount(); i++) {
				guide.setCurrentItem(i, false);
				run(1000);
				shot(main, "guide" + (i + 1));
			}
			for (int i = 0; i < 50 && AppStore.getAdInfoList() == null; i++) {
				run(100);
			}
			main.findViewById(R.id.iv_enter_app).performClick();
		} else {
			shot(main, "splash");
			shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
		}
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity index = Robolectric.buildActivity(IndexActivity.class, next).setup().get();
		run(2000);
		shot(index, "home");
		server.stop();
	}

	/** Runs the main looper for ms of real time, while the app's threads and the server answer. */
	private static void run(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private void shot(Activity activity, String name) throws Exception {
		View decor = activity.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(b));
		dir.mkdirs();
		File f = new File(dir, String.format("%02d-%s.png", ++shots, name));
		FileOutputStream out = new FileOutputStream(f);
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screen: " + f.getAbsolutePath());
	}
}
