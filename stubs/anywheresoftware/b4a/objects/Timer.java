// Stands in for the BASIC-to-Android runtime library, which no registry serves: the members main.java calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** A timer; nothing in this app enables it, so it never ticks. */
public class Timer {
	public void Initialize(BA ba, String eventName, long interval) {
	}
}
