// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it only lets the app's
// ad calls run. Initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
