/*
 * Stores the application object at construction so getInstance can return it from anywhere.
 */
package amplified.bible;

import android.app.Application;

public class BibleApplication extends Application {

	private static BibleApplication instance;

	public BibleApplication() { instance = this; }

	public static BibleApplication getInstance() { return instance; }

}
