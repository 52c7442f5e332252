/*
 * Robolectric tests that check every generated resource id loads through the app's Resources with
 * the expected type and name, then check that chosen themes pick up boolean window attributes from
 * their parent styles. The first test walks each nested class of R by reflection, and the second
 * reads one attribute per theme through the flag helper.
 */
package com.calsario.ttyxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private final Resources res = RuntimeEnvironment.getApplication().getResources();

	@Test
	public void everyIdLoadsAsItsType() throws Exception {
		int count = 0;
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				String name = field.getName();
				assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
				// Style names may contain dots, which become underscores in R field names, so the
				// entry name is converted before it is compared.
				assertEquals(name, name, res.getResourceEntryName(id).replace('.', '_'));
				switch (type.getSimpleName()) {
				case "string":
					assertFalse(name, res.getString(id).isEmpty());
					break;
				case "color":
					// There is no assertion here because getColor throws if the id does not
					// resolve, and that fails the test.
					res.getColor(id, null);
					break;
				case "drawable":
					assertNotNull(name, res.getDrawable(id, null));
					break;
				case "raw":
					try (InputStream in = res.openRawResource(id)) {
						// read() returns -1 only at end of stream, so this requires the raw
						// resource to have at least one byte.
						assertTrue(name, in.read() >= 0);
					}
					break;
				case "style":
					Resources.Theme theme = res.newTheme();
					theme.applyStyle(id, true);
					assertTrue(name, theme.resolveAttribute(android.R.attr.windowBackground, new TypedValue(), true));
					break;
				}
				count++;
			}
		}
		// Adding or removing any resource changes this total, so the number must be updated to
		// match.
		assertEquals(231, count);
	}

	@Test
	public void stylesTakeTheirParents() {
		assertTrue(flag(R.style.Theme_billing_dialog, android.R.attr.windowIsFloating));
		assertTrue(flag(R.style.Theme_leaderboard_dialog, android.R.attr.windowIsFloating));
		assertTrue(flag(R.style.Dialog_Fullscreen, android.R.attr.windowFullscreen));
		assertFalse(flag(R.style.AppTheme, android.R.attr.windowIsFloating));
		assertTrue(flag(R.style.AppTheme, android.R.attr.isLightTheme));
	}

	private boolean flag(int style, int attr) {
		Resources.Theme theme = res.newTheme();
		theme.applyStyle(style, true);
		TypedArray a = theme.obtainStyledAttributes(new int[] { attr });
		try {
			// An attribute that the theme does not set reads as false.
			return a.getBoolean(0, false);
		} finally {
			a.recycle();
		}
	}
}
