package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request, which no registry here serves; AdView loads nothing with it.
 */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
