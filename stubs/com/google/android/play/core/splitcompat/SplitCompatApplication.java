// Stand-in for Play Core's SplitCompatApplication (not served): an Application; with no split APKs
// installed here there is nothing to load.
package com.google.android.play.core.splitcompat;

import android.app.Application;

public class SplitCompatApplication extends Application {
}
