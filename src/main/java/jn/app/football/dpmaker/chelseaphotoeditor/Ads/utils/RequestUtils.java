package jn.app.football.dpmaker.chelseaphotoeditor.Ads.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class RequestUtils {

    // Opens the store page of the given package, in the web store when no store app is there.
    public static void selectRateUs(Activity activity, String appPackage) {
        // The market: scheme needs a store app. Without one, startActivity throws
        // ActivityNotFoundException and the web address is opened instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackage)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)));
        }
    }
}
