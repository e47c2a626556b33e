package jn.app.football.dpmaker.chelseaphotoeditor.Ads.utils;

import java.util.ArrayList;
import java.util.List;

import jn.app.football.dpmaker.chelseaphotoeditor.Ads.rest.model.HomeAdsData;

/**
 * Static and shared by every screen; tests clear it so each case starts with an empty list.
 */
public class UpdateUtils {

    // The entries the full-screen ad screens rotate through; the caller fills it.
    public static List<HomeAdsData.FullAdsSubData> fullAdData = new ArrayList<>();
}
