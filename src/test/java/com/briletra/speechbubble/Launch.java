package com.briletra.speechbubble;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import anywheresoftware.b4a.objects.ImageViewWrapper;

/**
 * The start: mvn -q test -Dtest=Launch -Dsay="hello world|set language to german|" launches main, taps the
 * splash, answers each listening with the next phrase (an empty one is cancelled), tapping the label for the
 * next, then taps the bubble and presses back, printing what the screen shows after each step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1212dp-h800dp-mdpi")
public class Launch {
	static final String[] IMAGES = {"talk_left.png", "talk_right.png", "think.png", "bg1.jpg", "bg2.jpg"};

	/** Which of the app's images the view shows. */
	static String shown(ImageViewWrapper view) throws IOException {
		Bitmap bitmap = ((BitmapDrawable) view.getObject().getDrawable()).getBitmap();
		for (String name : IMAGES)
			if (bitmap.sameAs(BitmapFactory.decodeStream(view.getObject().getContext().getAssets().open(name))))
				return name;
		return "none of " + Arrays.toString(IMAGES);
	}

	/** The recognizer answers the listening just started; no matches is a cancelled recognition. */
	static void answer(main activity, String... matches) {
		Intent listening = shadowOf(activity).getNextStartedActivityForResult().intent;
		Intent data = matches.length == 0 ? null
				: new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList(matches)));
		shadowOf(activity).receiveResult(listening, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void print(String step, main activity) throws IOException {
		System.out.println(step + ": label \"" + activity._result.getText() + "\" (text size " + activity._result.getTextSize()
				+ "), bubble " + shown(activity._bubbleview) + ", background " + shown(activity._bgview)
				+ ", splash " + (activity._splashscr.getObject().isShown() ? "shows" : "hidden")
				+ (ShadowProcess.wasKilled(Process.myPid()) ? ", the app has ended" : ""));
	}

	@Test
	public void run() throws IOException {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		print("start", activity);
		View tapped = activity._splashscr.getObject();
		for (String phrase : System.getProperty("say", "hello world").split("\\|", -1)) {
			tapped.performClick();
			if (phrase.isEmpty())
				answer(activity);
			else
				answer(activity, phrase);
			print("tap " + (tapped == activity._result.getObject() ? "the label" : "the splash")
					+ (phrase.isEmpty() ? ", recognition cancelled" : ", say \"" + phrase + "\""), activity);
			tapped = activity._result.getObject();
		}
		activity._bubbleview.getObject().performClick();
		print("tap the bubble", activity);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		print("back key", activity);
	}
}
