/*
 * Each test drives the activity main through Robolectric on a 1212x800 dp screen: launch() builds
 * and starts a fresh main, and the test then taps its views, feeds recognizer answers through
 * Launch.answer or calls main's static subs, and checks label text and size, layout params, the
 * bitmaps shown and whether the process was killed. main._vr is static, so the tests that set its
 * language reach the listening through the class, not the instance. Recognizer intents are read in
 * the order they were started, so each tap that listens must be answered or taken before the next
 * one.
 */
package com.briletra.speechbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Process;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

/** The app's jobs, through main as the runtime joins it, on a screen of the code's 1212x800 reference size. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1212dp-h800dp-mdpi")
public class MainTest {
	/**
	 * Label sizes are asserted as a base size times this factor, so a base of 100 expects 133.125.
	 */
	static final float SCALE = 1.33125f;
	ActivityController<main> controller;
	main activity;

	@Before
	public void launch() {
		// setup() runs the activity through create, start and resume before any test step.
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		// Runs the main-looper work that falls due within the first 20 ms, so every test starts
		// from the settled screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	/**
	 * Comparing the four values as one list makes a failure show all of them at once; a view
	 * without BALayout params fails with a ClassCastException.
	 */
	static void assertPlace(ViewWrapper<?> view, int left, int top, int width, int height) {
		BALayout.LayoutParams lp = (BALayout.LayoutParams) view.getObject().getLayoutParams();
		assertEquals(Arrays.asList(left, top, width, height), Arrays.asList(lp.left, lp.top, lp.width, lp.height));
	}

	/**
	 * Takes the intent off the started-for-result queue, so a second call sees the next listening;
	 * with none started, the null result fails with a NullPointerException.
	 */
	Intent nextListening() {
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, intent.getAction());
		return intent;
	}

	void assertLabel(String text, float size) {
		assertEquals(text, activity._result.getText());
		// The expected size is scaled first, so a base of 200 expects 266.25, within 0.01.
		assertEquals(size * SCALE, activity._result.getTextSize(), 0.01);
	}

	@Test
	public void startLaysOutTheMainScreen() {
		assertEquals(SCALE, main._text_scale, 0.0001);
		assertPlace(activity._bgview, 0, 0, 1212, 800);
		assertPlace(activity._bubbleview, 0, 0, 1212, 800);
		assertPlace(activity._splashscr, 0, 0, 1212, 800);
		assertPlace(activity._result, 151, 40, 909, 560);
		// Every view must sit directly in the activity's BALayout, not in a nested group.
		for (ViewWrapper<?> view : Arrays.asList(activity._bgview, activity._bubbleview, activity._result, activity._splashscr))
			assertSame(activity.layout, view.getObject().getParent());
		Typeface typeface = activity._result.getObject().getTypeface();
		assertSame(activity._default_font_bold_italic.getObject(), typeface);
		assertEquals(Typeface.BOLD_ITALIC, typeface.getStyle());
		assertEquals(100 * SCALE, activity._result.getTextSize(), 0.01);
		assertEquals(View.VISIBLE, activity._splashscr.getObject().getVisibility());
	}

	@Test
	public void splashTapListens() {
		activity._splashscr.getObject().performClick();
		// isShown is false once the splash or any ancestor is not visible.
		assertFalse(activity._splashscr.getObject().isShown());
		assertFalse(activity._splashscr.getObject().isEnabled());
		assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, nextListening().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
	}

	@Test
	public void answerFillsTheLabelAndCancelLeavesIt() {
		activity._splashscr.getObject().performClick();
		// Of two matches, the expected label shows only the first, upper-cased and ending in "!".
		Launch.answer(activity, "hi", "high");
		assertLabel("HI!", 200);
		activity._result.getObject().performClick();
		// No matches sends RESULT_CANCELED with null data, and the label must stay as it was.
		Launch.answer(activity);
		assertLabel("HI!", 200);
	}

	/** On a phone the recognizer's answer arrives while main is paused, before it resumes. */
	@Test
	public void answerArrivingWhilePausedShowsOnResume() {
		activity._splashscr.getObject().performClick();
		// The answer is delivered while paused; the label is checked only after resume and an idle
		// of the looper.
		controller.pause();
		Launch.answer(activity, "hello");
		controller.resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertLabel("HELLO!", 180);
	}

	@Test
	public void labelTapListensAgainAndLongTextIsCut() {
		activity._splashscr.getObject().performClick();
		Launch.answer(activity, "hello");
		activity._result.getObject().performClick();
		// 120 characters; the expected label keeps the first 100, upper-cased, plus "!", which is
		// 101 characters at size 60.
		String said = "abcdefghij".repeat(12);
		Launch.answer(activity, said);
		assertLabel(said.substring(0, 100).toUpperCase() + "!", 60);
	}

	@Test
	public void languageCommandSetsTheNextListeningsLanguage() {
		main._vr.setLanguage("xx-XX");
		activity._splashscr.getObject().performClick();
		// Peeks rather than takes, so Launch.answer can still take this same intent.
		assertEquals("xx-XX", shadowOf(activity).peekNextStartedActivityForResult().intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
		Launch.answer(activity, "set language to german");
		activity._result.getObject().performClick();
		// After the command, the next listening is expected to carry no language extra at all.
		assertNull(nextListening().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
	}

	@Test
	public void userClosingTheAppResetsTheLanguage() throws Exception {
		main._vr.setLanguage("xx-XX");
		controller.pause();
		// Called straight on the class while main is paused, as no tap can reach it then.
		main._startvoicerecognition();
		assertEquals("xx-XX", nextListening().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
		controller.resume();
		activity.finish();
		// After finish() the same paused call must no longer carry the language set earlier.
		controller.pause();
		main._startvoicerecognition();
		assertNull(nextListening().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
	}

	@Test
	public void bubbleTapShowsTheNextBubble() throws Exception {
		String[] bubbles = {"talk_right.png", "think.png", "talk_left.png"};
		// The label's top follows the bubble: 40 for talk_right, 80 for think, back to 40 for
		// talk_left.
		int[] tops = {40, 80, 40};
		for (int i = 0; i < 3; i++) {
			activity._bubbleview.getObject().performClick();
			assertEquals(bubbles[i], Launch.shown(activity._bubbleview));
			assertPlace(activity._result, 151, tops[i], 909, 560);
		}
	}

	@Test
	public void nextBackgroundGoesRound() throws Exception {
		// From the starting background, one step shows bg2 and a second wraps back to bg1.
		main._next_background();
		assertEquals("bg2.jpg", Launch.shown(activity._bgview));
		main._next_background();
		assertEquals("bg1.jpg", Launch.shown(activity._bgview));
	}

	@Test
	public void backKeyShowsTheAdThenExits() {
		// Guards the test's premise: no kill has been recorded before the key is pressed.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Runs the work the key press posted, so the kill has happened before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// The process ends, but the activity itself is not finishing.
		assertFalse("_activity_keypress returned true", activity.isFinishing());
	}
}
