// Stand-in for the AdMob ad request: the ad service is not rebuilt here, and nothing is requested.
package com.google.ads;

public class AdRequest {
}
