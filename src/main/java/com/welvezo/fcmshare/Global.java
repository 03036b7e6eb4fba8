/*
 * Application subclass holding only static string constants. REPLACER is the prefix that
 * Dialog_Replacer puts before the typed text in its preview.
 */
package com.welvezo.fcmshare;

import android.app.Application;

public class Global extends Application {


     /*********************

      Management UIDs

      *********************/

    public static final String REPLACER = "replacer_";

    /**
     * These four ids sit under the Management heading; the lowercase pair below forms the testing
     * set.
     */
    public static final String APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    public static final String INTERSTITIAL_ADD = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String INTERSTITIAL_LIST= "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String INTERSTITIAL_SHARE= "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /*********************

    ///Testing UIDs

    *********************/

    public static final String interstitial = "ca-app-pub-3940256099942544/1033173712";
    public static final String app_id = "ca-app-pub-3940256099942544~3347511713";



}
