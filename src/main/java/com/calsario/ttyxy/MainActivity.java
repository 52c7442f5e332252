/*
 * Declares the app's main activity, which adds nothing to the platform Activity.
 */
package com.calsario.ttyxy;

import android.app.Activity;

public class MainActivity extends Activity {
}
