/*
 * Runs a full-screen speech-bubble screen on the B4A runtime. onCreate creates the process-wide BA
 * once and a BALayout, then polls until the layout has a size before it builds the per-activity
 * BA, runs the globals and raises activity_create and activity_resume. Lifecycle, menu, key and
 * focus callbacks are forwarded as named events through processBA to the underscore-prefixed
 * static subs. Those subs share static fields and the views held by mostCurrent, so they work only
 * while an instance is current. Recognized speech is shown in the result label with a font size
 * chosen by its length, and bubble clicks cycle the bubble image.
 */
package com.briletra.speechbubble;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implementing B4AActivity lets the runtime hand menu items to this activity through addMenuItem
 * while activity_create runs.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static sub below dereferences it,
	 * so calling one while it is null throws a NullPointerException.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set true by WaitForLayout once the layout has a width,
	 * which ends the polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes; it chooses between creating processBA and
	 * finishing a stale instance, and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so it outlives activity recreation; all events of every instance are raised through
	 * it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Stored in onPause when the activity is not finishing, so the next onCreate can finish that
     * instance if it is still alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static Phone.VoiceRecognition _vr = null;
public static anywheresoftware.b4a.objects.Timer _show_ads = null;
public static int _device_width = 0;
public static int _device_height = 0;
public static float _device_scale = 0f;
public static float _width_ratio = 0f;
public static float _height_ratio = 0f;
/**
 * Factor applied to the result label's text size, derived in _globals from the screen size and
 * density.
 */
public static float _text_scale = 0f;
public static String _vr_text = "";
/**
 * Positions in the image lists; both start at 0, so the first advance shows index 1.
 */
public static int _bubble_index = 0;
public static int _bg_index = 0;
public static String _act_bb = "";
public static String _act_bg = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _result = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _default_font = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _default_font_bold = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _default_font_bold_italic = null;
public anywheresoftware.b4a.adbuddizwrapper.adbuddizwrapper _adbuddiz = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bubbleview = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bgview = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _splashscr = null;
public anywheresoftware.b4a.objects.collections.List _bub_images = null;
public anywheresoftware.b4a.objects.collections.List _bg_images = null;

public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Filled on the first key event, so subExists is looked up once per instance rather than on
	 * every key.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and loads the event subs; later
        // creations reuse it.
        if (isFirst) {
        	processBA = new BA(this.getApplicationContext(), null, null, "com.briletra.speechbubble", "com.briletra.speechbubble.main");
        			
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			// A weak reference may already be cleared, and the same instance can come back, so
			// both cases are skipped.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Full screen without a title bar.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Clears the old activity BA until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size yet in onCreate, so setup waits for WaitForLayout, polled every 5
		// ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Runs on the UI handler and reposts itself until the current layout is measured, then starts
	 * activity setup exactly once per creation.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// onPause may have cleared mostCurrent while polling was pending.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout is not measured yet; try again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so the layout keeps these pixel
			// dimensions from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while polling was pending; only the current
        // one builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.briletra.speechbubble", "com.briletra.speechbubble.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this creation will add.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.briletra.speechbubble.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process; activity globals run on every creation, rebuilding
        // views and lists and resetting the indices.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to another instance becoming current; resume is then left to
		// that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so that older API levels still load the class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

	}
    @Override
    public void addMenuItem(B4AMenuItem item) {
		// Created lazily; with no items onCreateOptionsMenu returns false and no menu is shown.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when the program defines a handler for its click.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Items marked addToBar are shown in the action bar when it has room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with BA.cul so that a click raises eventName_click in the
			// same form as the sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button has android.R.id.home as its id and raises its own event instead of a
    // menu-item event.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Holds the lowercased event name of one menu item and raises its _click event with the item
	 * title as sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click"); 
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Keys reach the program only when activity_keypress exists; otherwise the default
    	// handling applies.
    	if (onKeySubExist == null)
    		onKeySubExist = processBA.subExists("activity_keypress");
    	if (onKeySubExist) {
            // From API 18 the back key is consumed at once and the event runs later on the
            // handler; other keys run synchronously so their result decides whether the key is
            // consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
    	}
    	return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress either right away or later, when posted with the key code in kc.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
    	public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; false finishes the activity on back. The
			// shown _activity_keypress returns true for every key, so back never finishes it here.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
    	}
		
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (onKeyUpSubExist == null)
    		onKeyUpSubExist = processBA.subExists("activity_keyup");
    	if (onKeyUpSubExist) {
    		// Same rule as key presses: null or true consumes the key release.
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
                return true;
    	}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the launch intent.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the pause comes before afterFirstLayout ran, so there is
        // nothing to report.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A finishing activity is not kept, so the next onCreate only finishes instances that were
        // paused but left alive.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
		previousOne = null;
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting lets onResume return before the event runs, and ResumeMessage drops it if
        	// another instance is current by then.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    /**
     * Holds the resumed activity weakly so a pending message does not keep a replaced activity
     * alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // Results are passed to processBA, which routes them to the object that started the
        // request.
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * True only between onCreate or onResume and the next onPause.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }

/**
 * Loads the Main layout and sizes its views before loading fonts; the result label's typeface
 * needs the bold-italic font that _loadfonts creates, so that call must come first.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Main", mostCurrent.activityBA);
_layoutviews();
_loadfonts("comic.ttf");
mostCurrent._result.setTypeface(mostCurrent._default_font_bold_italic.getObject());
mostCurrent._adbuddiz.Initialize(mostCurrent.activityBA, "AdBuddizDelegate", "", false);
mostCurrent._adbuddiz.cacheAds();
return "";
}
/**
 * Returns true for every key, so all keys are consumed; back also shows an ad.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyEvent.KEYCODE_BACK) { 
mostCurrent._adbuddiz.showAd();
 };
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// When the user closes the activity, the recognizer's language is reset.
if (_userclosed) { 
_vr.setLanguage("");
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Hiding the ad exits the application, so the ad shown on back is the last step before exit.
 */
public static String  _adbuddizdelegate_didhidead() throws Exception{
Common.ExitApplication();
return "";
}
public static String  _bubbleview_click() throws Exception{
_next_bubble();
return "";
}
/**
 * Guarded by processGlobalsRun so the recognizer and timer are created once per process; checked
 * exceptions are wrapped in RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
public static String  _globals() throws Exception{
mostCurrent._result = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._default_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._default_font_bold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._default_font_bold_italic = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._adbuddiz = new anywheresoftware.b4a.adbuddizwrapper.adbuddizwrapper();
_device_width = 0;
_device_height = 0;
_device_scale = 0f;
// Sizes come from the activity BA, so this must run after afterFirstLayout created it.
_device_width = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
_device_height = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
_device_scale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale;
_width_ratio = 0f;
_height_ratio = 0f;
_text_scale = 0f;
// Text is scaled relative to a 1212x800 reference layout.
_width_ratio = (float) (_device_width/1212.0);
_height_ratio = (float) (_device_height/800.0);
// The smaller ratio wins so text fits both dimensions; on 1280x720, width gives about 1.056 and
// height 0.9, so text_scale is 0.9.
if (_width_ratio>=_height_ratio) { 
_text_scale = _height_ratio;};
if (_width_ratio<_height_ratio) { 
_text_scale = _width_ratio;};
// Divided by the density; with scale 2.0 the 0.9 from the example becomes 0.9*1.33125/2, about
// 0.599.
_text_scale = (float) (_text_scale*(1.33125/_device_scale));
mostCurrent._vr_text = "";
mostCurrent._bubbleview = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bgview = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._splashscr = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bub_images = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._bg_images = new anywheresoftware.b4a.objects.collections.List();
// List order sets the cycle order used by _next_bubble.
mostCurrent._bub_images.Initialize();
mostCurrent._bub_images.Add("talk_left.png");
mostCurrent._bub_images.Add("talk_right.png");
mostCurrent._bub_images.Add("think.png");
mostCurrent._bg_images.Initialize();
mostCurrent._bg_images.Add("bg1.jpg");
mostCurrent._bg_images.Add("bg2.jpg");
_bubble_index = 0;
_bg_index = 0;
_act_bb = "";
_act_bg = "";
return "";
}
/**
 * Advances to the next background, wrapping past the last entry; with two images the index goes 0,
 * 1, 0.
 */
public static String  _next_background() throws Exception{
_bg_index = _bg_index+1;
if (_bg_index>mostCurrent._bg_images.getSize()-1) { 
_bg_index = 0;
 };
// The file name is kept in _act_bg and its bitmap is loaded from the assets folder.
mostCurrent._act_bg = BA.ObjectToString(mostCurrent._bg_images.Get(_bg_index));
mostCurrent._bgview.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._act_bg).getObject());
return "";
}
/**
 * With three bubbles the index goes 1, 2, 0, showing talk_right, think and talk_left in turn.
 */
public static String  _next_bubble() throws Exception{
_bubble_index = _bubble_index+1;
if (_bubble_index>mostCurrent._bub_images.getSize()-1) { 
_bubble_index = 0;
 };
mostCurrent._act_bb = BA.ObjectToString(mostCurrent._bub_images.Get(_bubble_index));
// The think bubble sits its label lower: on an 800 px tall screen the label is 560 px high, so its
// top is 360-280=80 instead of 320-280=40.
if ((mostCurrent._act_bb).equals("think.png")) { 
mostCurrent._result.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(45,mostCurrent.activityBA)-mostCurrent._result.getHeight()/2.0));
 }else {
mostCurrent._result.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(40,mostCurrent.activityBA)-mostCurrent._result.getHeight()/2.0));
 };
mostCurrent._bubbleview.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._act_bb).getObject());
return "";
}
public static String  _process_globals() throws Exception{
// The recognizer and timer live for the whole process and survive activity recreation.
_vr = new anywheresoftware.b4a.phone.Phone.VoiceRecognition();
_vr.setLanguage(BA.__b(new byte[]{}, 416489));
_show_ads = new anywheresoftware.b4a.objects.Timer();
_show_ads.Initialize(processBA,BA.__b(new byte[]{}, 649284),(long) (100));
return "";
}
public static String  _result_click() throws Exception{
_startvoicerecognition();
return "";
}
public static String  _startvoicerecognition() throws Exception{
// The event prefix "vr" makes the recognizer's result arrive in _vr_result.
_vr.Initialize("vr");
_vr.Listen(processBA);
return "";
}
public static String  _layoutviews() throws Exception{
// The label is 75% wide and 70% high, centred horizontally with its middle at 40% of the height;
// on a 1280 px wide screen its left is 640-480=160.
mostCurrent._result.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(75,mostCurrent.activityBA));
mostCurrent._result.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(70,mostCurrent.activityBA));
mostCurrent._result.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(50,mostCurrent.activityBA)-mostCurrent._result.getWidth()/2.0));
mostCurrent._result.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(40,mostCurrent.activityBA)-mostCurrent._result.getHeight()/2.0));
// The bubble, splash and background views fill the screen, so the centring arithmetic gives left
// and top of 0.
mostCurrent._bubbleview.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._bubbleview.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._bubbleview.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(50,mostCurrent.activityBA)-mostCurrent._bubbleview.getWidth()/2.0));
mostCurrent._bubbleview.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(50,mostCurrent.activityBA)-mostCurrent._bubbleview.getHeight()/2.0));
mostCurrent._splashscr.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._splashscr.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._splashscr.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(50,mostCurrent.activityBA)-mostCurrent._splashscr.getWidth()/2.0));
mostCurrent._splashscr.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(50,mostCurrent.activityBA)-mostCurrent._splashscr.getHeight()/2.0));
mostCurrent._bgview.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._bgview.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._bgview.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(50,mostCurrent.activityBA)-mostCurrent._bgview.getWidth()/2.0));
mostCurrent._bgview.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(50,mostCurrent.activityBA)-mostCurrent._bgview.getHeight()/2.0));
// Scales whatever size the layout file set, once per call of this sub.
mostCurrent._result.setTextSize(mostCurrent._result.getTextSize()*_text_scale);
return "";
}
public static String  _loadfonts(String _font_name) throws Exception{
// The font is loaded from the assets folder; bold and bold italic are derived from it, so this
// call must succeed first.
mostCurrent._default_font.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(_font_name));
mostCurrent._default_font_bold.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.CreateNew(mostCurrent._default_font.getObject(),Typeface.BOLD));
mostCurrent._default_font_bold_italic.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.CreateNew(mostCurrent._default_font.getObject(),Typeface.BOLD_ITALIC));
return "";
}
public static String  _splashscr_click() throws Exception{
// Disabling as well as hiding keeps the splash from taking further clicks.
mostCurrent._splashscr.setEnabled(false);
mostCurrent._splashscr.setVisible(false);
_startvoicerecognition();
return "";
}
public static String  _vr_result(boolean _success,anywheresoftware.b4a.objects.collections.List _matches) throws Exception{
if (_success) { 
// Only the first, best-ranked match is used; on failure the label keeps its old text.
mostCurrent._vr_text = BA.ObjectToString(_matches.Get(0));
// Uppercasing makes the command comparisons below independent of the recognizer's casing.
mostCurrent._vr_text = mostCurrent._vr_text.toUpperCase();
// Spoken language commands switch the recognizer language.
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO PORTUGUESE")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO PORTUGAL")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("PORTUGUESE")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("PORTUGAL")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO BRAZILIAN")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO BRAZIL")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE BRAZILIAN")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE BRAZIL")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("BRAZILIAN")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("BRAZIL")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO SPANISH")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO SPAIN")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE SPANISH")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE SPAIN")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SPANISH")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SPAIN")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO ENGLISH")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO UK")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO USA")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO UNITED STATES")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO AUSTRALIA")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE ENGLISH")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE UK")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE USA")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE UNITED STATES")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE AUSTRALIA")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("ENGLISH")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("UNITED STATES")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("AUSTRALIA")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO DUTCH")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO THE NETHERLANDS")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO NETHERLANDS")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO HOLLAND")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE DUTCH")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE THE NETHERLANDS")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE NETHERLANDS")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE HOLLAND")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("DUTCH")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("THE NETHERLANDS")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("NETHERLANDS")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("HOLLAND")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO GERMAN")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO GERMANY")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE GERMAN")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE GERMANY")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("GERMAN")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("GERMANY")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO ITALIAN")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO ITALY")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE ITALIAN")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE ITALY")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("ITALIAN")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("ITALY")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO FRENCH")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO FRANCE")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE FRENCH")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE FRANCE")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("FRENCH")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("FRANCE")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO RUSSIAN")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE TO RUSSIA")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE RUSSIAN")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("SET LANGUAGE RUSSIA")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("RUSSIAN")) { 
_vr.setLanguage("");
 };
if ((mostCurrent._vr_text).equals("RUSSIA")) { 
_vr.setLanguage("");
 };
// Longer recognized text gets a smaller font.
if (mostCurrent._vr_text.length()>0) { 
// Each later threshold overrides the earlier ones: 10 characters pass >0, >4 and >6 but not >12,
// giving 120, and then about 72 after scaling by 0.599.
mostCurrent._result.setTextSize(200);};
if (mostCurrent._vr_text.length()>4) { 
mostCurrent._result.setTextSize(180);};
if (mostCurrent._vr_text.length()>6) { 
mostCurrent._result.setTextSize(120);};
if (mostCurrent._vr_text.length()>12) { 
mostCurrent._result.setTextSize(100);};
if (mostCurrent._vr_text.length()>15) { 
mostCurrent._result.setTextSize(90);};
if (mostCurrent._vr_text.length()>17) { 
mostCurrent._result.setTextSize(85);};
if (mostCurrent._vr_text.length()>21) { 
mostCurrent._result.setTextSize(80);};
if (mostCurrent._vr_text.length()>24) { 
mostCurrent._result.setTextSize(75);};
if (mostCurrent._vr_text.length()>27) { 
mostCurrent._result.setTextSize(70);};
if (mostCurrent._vr_text.length()>30) { 
mostCurrent._result.setTextSize(65);};
if (mostCurrent._vr_text.length()>33) { 
mostCurrent._result.setTextSize(60);};
// The base size is set before scaling, so scaling does not build up across results; an empty match
// sets no base size, so the previous size is scaled again.
mostCurrent._result.setTextSize(mostCurrent._result.getTextSize()*_text_scale);
// Text longer than 100 characters is cut to its first 100, so the label shows at most 101
// characters with the appended "!".
if (mostCurrent._vr_text.length()>100) { 
mostCurrent._result.setText(mostCurrent._vr_text.substring(0,100));
mostCurrent._result.setText(mostCurrent._result.getText()+"!");
 }else {
mostCurrent._result.setText(mostCurrent._vr_text+"!");
 };
 };
return "";
}
}
