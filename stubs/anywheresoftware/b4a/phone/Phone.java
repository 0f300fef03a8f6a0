// Stands in for the BASIC-to-Android runtime library, which no registry serves: the members main.java calls.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	/** Android's speech recognizer; its answer raises "eventname_result" (success, matches). */
	public static class VoiceRecognition {
		private String eventName;
		private String language = "";

		public void Initialize(String eventName) {
			this.eventName = eventName;
		}

		public void setLanguage(String language) {
			this.language = language;
		}

		public void Listen(final BA ba) {
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			if (language.length() > 0)
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
			ba.startActivityForResult(new BA.IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent data) {
					ArrayList<String> found = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					boolean success = resultCode == Activity.RESULT_OK && found != null && found.size() > 0;
					List matches = new List();
					matches.Initialize();
					if (success)
						matches.getObject().addAll(found);
					ba.raiseEvent(null, eventName + "_result", success, matches);
				}
			}, intent);
		}
	}
}
