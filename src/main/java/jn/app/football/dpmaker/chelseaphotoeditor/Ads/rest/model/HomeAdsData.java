/*
 * Holds one full-screen ad entry whose private fields are set only by reflective JSON parsing, as
 * the tests do with Gson, because the class has no constructor taking values and no setters. A key
 * missing from the JSON leaves its field null, and the matching getter returns null.
 */
package jn.app.football.dpmaker.chelseaphotoeditor.Ads.rest.model;

public class HomeAdsData {

    // One full-screen ad entry as the ad server's JSON gives it; the field names are its keys.
    public static class FullAdsSubData {

        private String appIcon;
        private String appName;
        private String appBanner;
        private String appRating;
        private String appDownload;
        private String appDescription;
        /**
         * Entries may omit this key, and the screens then treat a tap on the ad as doing nothing.
         */
        private String appPackage;

        public String getAppIcon() {
            return appIcon;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppBanner() {
            return appBanner;
        }

        public String getAppRating() {
            return appRating;
        }

        public String getAppDownload() {
            return appDownload;
        }

        public String getAppDescription() {
            return appDescription;
        }

        public String getAppPackage() {
            return appPackage;
        }
    }
}
