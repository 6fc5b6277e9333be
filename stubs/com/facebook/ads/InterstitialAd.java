// Stand-in for the ad service's full-screen ad: the ad library can't be had here, and it shows nothing.
package com.facebook.ads;

public class InterstitialAd {
	public void show() {
	}

	public void destroy() {
	}
}
