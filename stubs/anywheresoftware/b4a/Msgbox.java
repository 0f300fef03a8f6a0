// Stands in for the BASIC-to-Android runtime library, which no registry serves: the members main.java calls.
package anywheresoftware.b4a;

/** Message boxes; this app shows none, so there is none to dismiss. */
public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onPause) {
	}
}
