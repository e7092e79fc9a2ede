// Stand-in for the ad SDK, which no registry here serves: an ad that the app requested.
package com.google.ads;

public interface Ad {
}
