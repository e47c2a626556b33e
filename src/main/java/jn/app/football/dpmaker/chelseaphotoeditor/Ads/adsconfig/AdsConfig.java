package jn.app.football.dpmaker.chelseaphotoeditor.Ads.adsconfig;

/**
 * Static, so the index lasts for the whole process; tests reset it before each case.
 */
public class AdsConfig {

    // The rotation index into UpdateUtils.fullAdData that all full-screen ad screens share.
    public static int fullAdIndex = 0;
}
