// Stands in for the BASIC-to-Android runtime library, which no registry serves: the members main.java calls.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(String text) {
		getObject().setText(text);
	}

	/** In the unit setTextSize takes (sp). */
	public float getTextSize() {
		return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
}
