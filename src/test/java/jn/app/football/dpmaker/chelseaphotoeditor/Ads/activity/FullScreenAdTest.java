/*
 * Robolectric tests for the three full-screen ad screens: Basic, Gradient and RoundRect. Each test
 * clears the shared static rotation state, fills UpdateUtils.fullAdData with entries parsed by
 * Gson, and launches a screen with a "resultCode" extra. It then checks the texts, the Glide
 * requests, any started store intent, the returned result code and whether the screen is
 * finishing.
 */
package jn.app.football.dpmaker.chelseaphotoeditor.Ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.lang.reflect.Field;

import jn.app.football.dpmaker.chelseaphotoeditor.Ads.adsconfig.AdsConfig;
import jn.app.football.dpmaker.chelseaphotoeditor.Ads.rest.model.HomeAdsData;
import jn.app.football.dpmaker.chelseaphotoeditor.Ads.utils.UpdateUtils;
import jn.app.football.dpmaker.chelseaphotoeditor.Ads.views.CircleImageView;
import jn.app.football.dpmaker.chelseaphotoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {

    /**
     * The index and the list are static and outlive a test, so without this reset a screen would
     * start from whatever entry the previous test's rotation reached.
     */
    @Before
    public void resetAds() {
        AdsConfig.fullAdIndex = 0;
        UpdateUtils.fullAdData.clear();
    }

    /**
     * Gson's default parsing is lenient and accepts the single-quoted JSON used below; any key
     * left out stays null.
     */
    private static HomeAdsData.FullAdsSubData entry(String json) {
        return new Gson().fromJson(json, HomeAdsData.FullAdsSubData.class);
    }

    /**
     * For example, "Blues" gives icon "Blues.png" and banner "Blues-banner.png", and a null
     * appPackage drops that key entirely.
     */
    private static HomeAdsData.FullAdsSubData entry(String name, String appPackage) {
        return entry("{'appIcon':'" + name + ".png','appName':'" + name + "','appBanner':'" + name
                + "-banner.png','appRating':'4.5','appDownload':'10K+','appDescription':'Fast. Free.'"
                + (appPackage == null ? "" : ",'appPackage':'" + appPackage + "'") + "}");
    }

    /**
     * setup() drives the activity through create, start and resume, so its views are bound before
     * any assertion runs.
     */
    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The screens are expected to hand this code back through setResult when they close.
     */
    private static <T extends Activity> T launch(Class<T> screen, int resultCode) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("resultCode", resultCode));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // The address Glide was asked to load into the view, or null when nothing was asked.
    private static Object glideUrl(Activity activity, int id) throws Exception {
        // Glide keeps its pending request on the view under this tag; an empty address leaves the
        // tag unset.
        Object request = activity.findViewById(id).getTag(R.id.glide_custom_view_target_tag);
        if (request == null) {
            return null;
        }
        // The loaded address is read reflectively from the request's private field named "model".
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    private static void assertShowsBlues(Activity activity) throws Exception {
        assertEquals("http://ads.example/Blues.png", glideUrl(activity, R.id.imgAppIcon));
        assertEquals("http://ads.example/Blues-banner.png", glideUrl(activity, R.id.imgAppBanner));
        assertEquals("Blues", text(activity, R.id.txtAppName));
        assertEquals("4.5", text(activity, R.id.txtRating));
        assertEquals("10K+", text(activity, R.id.txtInstalls));
    }

    @Test
    public void basicShowsEntryWithDescriptionSplitOnPeriods() throws Exception {
        UpdateUtils.fullAdData.add(entry("Blues", "com.example.blues"));
        Activity activity = launch(FullScreenAdBasic.class, 7);

        assertShowsBlues(activity);
        assertEquals("Fast", text(activity, R.id.txtDescription1));
        // "Fast. Free." splits at the period into "Fast" and " Free", and the space after the
        // period is kept.
        assertEquals(" Free", text(activity, R.id.txtDescription2));
    }

    @Test
    public void gradientShowsEntryWithCircleIcon() throws Exception {
        UpdateUtils.fullAdData.add(entry("Blues", "com.example.blues"));
        Activity activity = launch(FullScreenAdGradient.class, 7);

        // Only the Gradient screen is checked for the circular icon view.
        assertTrue(activity.findViewById(R.id.imgAppIcon) instanceof CircleImageView);
        assertShowsBlues(activity);
    }

    @Test
    public void roundRectShowsEntry() throws Exception {
        UpdateUtils.fullAdData.add(entry("Blues", "com.example.blues"));
        Activity activity = launch(FullScreenAdRoundRect.class, 7);

        assertShowsBlues(activity);
    }

    @Test
    public void screensShareOneRotationThatWrapsToTheFirstEntry() {
        UpdateUtils.fullAdData.add(entry("First", null));
        UpdateUtils.fullAdData.add(entry("Second", null));

        // The Basic screen takes entry 0 and moves the index to 1. Gradient then takes entry 1 and
        // wraps the index back to 0, so RoundRect shows "First" again.
        assertEquals("First", text(launch(FullScreenAdBasic.class, 7), R.id.txtAppName));
        assertEquals("Second", text(launch(FullScreenAdGradient.class, 7), R.id.txtAppName));
        assertEquals(0, AdsConfig.fullAdIndex);
        assertEquals("First", text(launch(FullScreenAdRoundRect.class, 7), R.id.txtAppName));
    }

    @Test
    public void contentTapOpensStorePageReturnsCodeAndCloses() {
        UpdateUtils.fullAdData.add(entry("Blues", "com.example.blues"));
        Activity activity = launch(FullScreenAdBasic.class, 7);

        // A tap on any content view, here the second description line, counts as a tap on the ad.
        activity.findViewById(R.id.txtDescription2).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.blues", store.getDataString());
        assertEquals(7, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeReturnsCodeAndCloses() {
        UpdateUtils.fullAdData.add(entry("Blues", "com.example.blues"));
        Activity activity = launch(FullScreenAdRoundRect.class, 7);

        activity.findViewById(R.id.btnClose).performClick();

        // Closing starts no store page and still returns the code.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(7, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyValuesKeepLayoutAndDescriptionWithoutPeriodShowsOnSecondLine() throws Exception {
        UpdateUtils.fullAdData.add(entry("{'appIcon':'','appName':'','appBanner':'',"
                + "'appRating':'4.5','appDownload':'10K+','appDescription':'Fast and free'}"));
        Activity activity = launch(FullScreenAdBasic.class, 7);

        // With empty addresses no Glide request is made. A description without a period hides the
        // first line and puts the whole text on the second.
        assertNull(glideUrl(activity, R.id.imgAppIcon));
        assertNull(glideUrl(activity, R.id.imgAppBanner));
        assertEquals("", text(activity, R.id.txtAppName));
        assertEquals(View.GONE, activity.findViewById(R.id.txtDescription1).getVisibility());
        assertEquals("Fast and free", text(activity, R.id.txtDescription2));
    }

    @Test
    public void tapWithoutPackageLeavesScreenOpen() {
        UpdateUtils.fullAdData.add(entry("Blues", null));
        Activity activity = launch(FullScreenAdGradient.class, 7);

        // Without a package the tap has nothing to open, so the screen stays open.
        activity.findViewById(R.id.rootView).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closeWithoutExtrasReturnsZero() {
        UpdateUtils.fullAdData.add(entry("Blues", "com.example.blues"));
        Activity activity = launch(FullScreenAdGradient.class,
                new Intent(RuntimeEnvironment.getApplication(), FullScreenAdGradient.class));

        activity.findViewById(R.id.btnClose).performClick();

        // With no "resultCode" extra the screen falls back to 0.
        assertEquals(0, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
