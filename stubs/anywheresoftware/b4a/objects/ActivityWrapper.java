// Stands in for the BASIC-to-Android runtime library, which no registry serves: the members main.java calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The activity's BALayout. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
	}

	/**
	 * Inflates the layout resource of this name (lower case) into the BALayout and joins each view to the
	 * activity's field "_viewname"; a click on the view raises "viewname_click".
	 */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String layoutName, final BA ba) throws Exception {
		Context context = ba.context;
		int id = context.getResources().getIdentifier(layoutName.toLowerCase(BA.cul), "layout", context.getPackageName());
		ViewGroup views = (ViewGroup) LayoutInflater.from(context).inflate(id, null);
		while (views.getChildCount() > 0) {
			final View view = views.getChildAt(0);
			views.removeViewAt(0);
			getObject().addView(view);
			final String name = context.getResources().getResourceEntryName(view.getId());
			((ViewWrapper<View>) ba.activity.getClass().getField("_" + name).get(ba.activity)).setObject(view);
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, name + "_click");
				}
			});
		}
	}
}
