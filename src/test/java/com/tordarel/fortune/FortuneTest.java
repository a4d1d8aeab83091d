/*
 * Runs the launcher activity under Robolectric and checks how it stacks the game view and the ad
 * banner. Each test gets a fresh activity started from the package's launch intent and taken
 * through setup. Tests then inspect the content view tree, the reported banner pixel size, posted
 * visibility changes, and the messages logged per tag in call order.
 */
package com.tordarel.fortune;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FortuneTest {
	private final Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.tordarel.fortune");
	/**
	 * setup() runs create, start and resume, so the banner has already loaded before any test body
	 * runs.
	 */
	private final ActivityController<fortune> controller = Robolectric.buildActivity(fortune.class, launch).setup();
	private final fortune activity = controller.get();

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
	}

	private View banner() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// The game view must be child 0; the banner is the first child of the container at index
		// 1, drawn above it.
		return ((ViewGroup) content.getChildAt(1)).getChildAt(0);
	}

	@Test
	public void startsFromLauncherWithGameAndBannerOverIt() {
		assertEquals("com.tordarel.fortune.fortune", launch.getComponent().getClassName());
		assertTrue(banner() instanceof AdView);
		assertEquals(View.VISIBLE, banner().getVisibility());
		assertTrue(logs("AdView").get(0).startsWith("loadAd ca-app-pub-0000000000000000/0000000000 "));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void reportsBannerSizeInPixels() {
		// xhdpi density is 2, so the 320 by 50 dp banner becomes 640 by 100 pixels.
		assertEquals(640, activity.getAdWidthInPixels());
		assertEquals(100, activity.getAdHeightInPixels());
	}

	@Test
	public void showsAndHidesBannerOnMainThread() {
		activity.setAdVisiable(false);
		// The change is posted to the main looper, so it only takes effect after idle() runs the
		// queued work.
		assertEquals(View.VISIBLE, banner().getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, banner().getVisibility());
		activity.setAdVisiable(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	@Test
	public void bannerFollowsActivityLife() {
		// Clears the loadAd line from setup so only lifecycle calls remain.
		ShadowLog.clear();
		controller.pause().resume().destroy();
		assertEquals(List.of("pause", "resume", "destroy"), logs("AdView"));
	}

	@Test
	public void rotationKeepsTheSameActivity() {
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The same instance means the activity handles the change itself instead of being
		// recreated.
		assertSame(activity, controller.configurationChange(landscape).get());
		assertEquals(List.of("onConfigurationChanged()"), logs("fortune"));
	}
}
