// Stands in for the BASIC-to-Android runtime library, which no registry serves: the members main.java calls.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** An options menu item; this app adds none. */
public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
