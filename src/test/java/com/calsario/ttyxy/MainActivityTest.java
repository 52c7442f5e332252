/*
 * Robolectric tests that check the package's launch intent opens MainActivity, that the activity
 * starts with the app name as its window title and AppTheme as its theme, and that the build has
 * debugging off.
 */
package com.calsario.ttyxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void launchIntentOpensMainActivity() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// The class named by the g_class_name string must load as MainActivity, so renaming the
		// activity without updating that string fails here.
		assertEquals(MainActivity.class, Class.forName(context.getString(R.string.g_class_name)));

		// setup() moves the activity through create, start and resume, so its window and title
		// view exist before they are read.
		Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		CharSequence title = ((TextView) activity.findViewById(android.R.id.title)).getText();
		assertEquals(context.getString(R.string.app_name), title.toString());
		assertEquals(R.style.AppTheme, (int) shadowOf(activity).callGetThemeResId());
		System.out.println("Started " + activity.getComponentName().flattenToShortString()
				+ ", window titled \"" + title + "\", theme " + context.getResources().getResourceEntryName(R.style.AppTheme));
	}

	@Test
	public void buildIsRelease() {
		// Fails when run against a debug build variant.
		assertFalse(BuildConfig.DEBUG);
	}
}
