// A plain stand-in for the ad service's runtime wrapper: no network, no key, and never an ad to show.
package anywheresoftware.b4a.adbuddizwrapper;

import anywheresoftware.b4a.BA;

public class adbuddizwrapper {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName, String publisherKey, boolean testMode) {
		this.ba = ba;
		this.eventName = eventName;
	}

	/** There is nothing to fetch. */
	public void cacheAds() {
	}

	/** There is no ad to show, so it is reported hidden at once. */
	public void showAd() {
		ba.raiseEvent(null, eventName + "_didHideAd");
	}
}
