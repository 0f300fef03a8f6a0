// Stands in for the BASIC-to-Android runtime library, which no registry serves: the members main.java calls.
package anywheresoftware.b4a.keywords;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

public class Common {
	public static float Density = 1;
	public static final Files File = new Files();

	public static class Files {
		public String getDirAssets() {
			return "AssetsDir";
		}
	}

	public static class LayoutValues {
		public int Width, Height;
		public float Scale;
	}

	/** The screen in pixels and its density. */
	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues values = new LayoutValues();
		values.Width = dm.widthPixels;
		values.Height = dm.heightPixels;
		values.Scale = dm.density;
		return values;
	}

	/** Percent of the activity's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	/** Percent of the activity's height. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static ObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws IOException {
		InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
				: new FileInputStream(new java.io.File(dir, fileName));
		try {
			ObjectWrapper<Bitmap> bitmap = new ObjectWrapper<Bitmap>();
			bitmap.setObject(BitmapFactory.decodeStream(in));
			return bitmap;
		} finally {
			in.close();
		}
	}

	/** Ends the process; never System.exit. */
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
