// Stand-in for the ad SDK, which no registry here serves: a request for an ad.
package com.google.ads;

public class AdRequest {
	/** Why a load failed; the stand-in fills every load, so it never names one. */
	public enum ErrorCode {
	}
}
