// Stands in for the BASIC-to-Android runtime library, which no registry serves: the members main.java calls.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;

/** A view in the activity's BALayout: its place and size are its layout params. */
public class ViewWrapper<T extends View> extends ObjectWrapper<T> {
	public static int lastId;

	private BALayout.LayoutParams params() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	private void place() {
		getObject().setLayoutParams(params());
	}

	public void setLeft(int left) {
		params().left = left;
		place();
	}

	public void setTop(int top) {
		params().top = top;
		place();
	}

	public int getWidth() {
		return params().width;
	}

	public void setWidth(int width) {
		params().width = width;
		place();
	}

	public int getHeight() {
		return params().height;
	}

	public void setHeight(int height) {
		params().height = height;
		place();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
