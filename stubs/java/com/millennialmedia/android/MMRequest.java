// Stand-in for the Millennial Media SDK's request settings: the ad service is not here.
package com.millennialmedia.android;

public class MMRequest {
	/**
	 * Ignored, unlike the SDK, which sends it with requests.
	 */
	public void setIncome(String income) {}
}
