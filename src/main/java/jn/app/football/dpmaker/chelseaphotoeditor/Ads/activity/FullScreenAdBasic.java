/*
 * Shows one full-screen promotion for another app, picked in turn from the shared list
 * UpdateUtils.fullAdData, then closes and hands a result code back to the caller. onCreate reads
 * the result code from the launching intent, takes the entry at AdsConfig.fullAdIndex, moves that
 * shared index on for the next ad screen, wires the views and fills them from the entry. onClick
 * then ends the screen in one of two ways: a tap on the ad content passes the app package to
 * RequestUtils.selectRateUs before finishing, and the close button finishes at once.
 */
package jn.app.football.dpmaker.chelseaphotoeditor.Ads.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import jn.app.football.dpmaker.chelseaphotoeditor.Ads.adsconfig.AdsConfig;
import jn.app.football.dpmaker.chelseaphotoeditor.Ads.rest.model.HomeAdsData;
import jn.app.football.dpmaker.chelseaphotoeditor.Ads.utils.RequestUtils;
import jn.app.football.dpmaker.chelseaphotoeditor.Ads.utils.UpdateUtils;
import jn.app.football.dpmaker.chelseaphotoeditor.R;

@SuppressLint("ClickableViewAccessibility")
public class FullScreenAdBasic extends AppCompatActivity implements View.OnClickListener {

    /**
     * Echoed back through setResult on every exit, so the caller gets the code it passed in; it
     * stays 0 when the intent has no extras.
     */
    private int resultCode;

    /**
     * The entry shown on this screen; it is read again in onClick to get the package to open.
     */
    private HomeAdsData.FullAdsSubData fullSubAdData;
    private ImageView imgAppIcon, imgAppBanner;


    @Override
    public void onClick(View v) {
        // The ad text, images and the root view all share one action, so a tap anywhere on the ad
        // counts as a click-through; only btnClose exits without it.
        switch (v.getId()) {
            case R.id.rootView:
            case R.id.imgAppIcon:
            case R.id.txtAppName:
            case R.id.imgAppBanner:
            case R.id.txtRating:
            case R.id.txtInstalls:
            case R.id.txtDescription1:
            case R.id.txtDescription2:
                // With no entry or no package, the tap does nothing and the screen stays open; the
                // user must then leave with the close button.
                if (fullSubAdData != null && fullSubAdData.getAppPackage() != null) {
                    RequestUtils.selectRateUs(this, fullSubAdData.getAppPackage());
                    setResult(resultCode);
                    finish();
                }
                break;

            case R.id.btnClose:
                // Closing returns the same code as a click-through, so the caller cannot tell the
                // two exits apart from the result alone.
                setResult(resultCode);
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_ad_basic);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                resultCode = bundle.getInt("resultCode", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Round-robin over the shared list: with 3 entries and index 2, entry 2 is shown, the
        // index becomes 3, which is past size - 1, so it wraps to 0. The list must hold at least
        // one entry or get throws.
        fullSubAdData = UpdateUtils.fullAdData.get(AdsConfig.fullAdIndex);
        AdsConfig.fullAdIndex++;
        if (AdsConfig.fullAdIndex > UpdateUtils.fullAdData.size() - 1) {
            AdsConfig.fullAdIndex = 0;
        }

        findViewById(R.id.rootView).setOnClickListener(this);
        imgAppIcon = findViewById(R.id.imgAppIcon);
        imgAppIcon.setOnClickListener(this);
        TextView txtAppName = findViewById(R.id.txtAppName);
        txtAppName.setOnClickListener(this);
        imgAppBanner = findViewById(R.id.imgAppBanner);
        imgAppBanner.setOnClickListener(this);
        TextView txtRating = findViewById(R.id.txtRating);
        txtRating.setOnClickListener(this);
        TextView txtInstalls = findViewById(R.id.txtInstalls);
        txtInstalls.setOnClickListener(this);
        TextView txtDescription1 = findViewById(R.id.txtDescription1);
        txtDescription1.setOnClickListener(this);
        TextView txtDescription2 = findViewById(R.id.txtDescription2);
        txtDescription2.setOnClickListener(this);
        findViewById(R.id.btnClose).setOnClickListener(this);

        if (fullSubAdData != null) {
            String url;
            // Icon and banner values are relative paths joined to a fixed base address; an empty
            // value leaves the layout's default image in place.
            if (!fullSubAdData.getAppIcon().isEmpty()) {
                url = "http://ads.example/" + fullSubAdData.getAppIcon();
                Glide.with(getApplicationContext())
                        .load(url)
                        .into(imgAppIcon);
            }
            if (!fullSubAdData.getAppName().isEmpty()) {
                txtAppName.setText(fullSubAdData.getAppName());
            }
            if (!fullSubAdData.getAppBanner().isEmpty()) {
                url = "http://ads.example/" + fullSubAdData.getAppBanner();
                Glide.with(getApplicationContext())
                        .load(url)
                        .into(imgAppBanner);
            }

            txtRating.setText(fullSubAdData.getAppRating());
            txtInstalls.setText(fullSubAdData.getAppDownload());

            if (!fullSubAdData.getAppDescription().isEmpty()) {
                // Splits on literal periods. "Fast. Free." gives ["Fast", " Free"], filling both
                // lines; text with no period gives one part, shown on the second line alone.
                String[] appDescriptionSplit = fullSubAdData.getAppDescription().split("\\.");
                // String.split drops trailing empty parts, so "Fast." also gives one part and goes
                // to the second line with the first line hidden.
                if (appDescriptionSplit.length == 1) {
                    txtDescription1.setVisibility(View.GONE);
                    txtDescription2.setText(appDescriptionSplit[0]);
                } else {
                    // Only parts 0 and 1 are ever shown: for "A. B. C" each pass with i of 2 or
                    // more writes part 1 again, so " C" is dropped. A leading period, as in ". B",
                    // gives an empty part 0 and hides the first line.
                    for (int i = 0; i < appDescriptionSplit.length; i++) {
                        if (i == 0) {
                            if (!appDescriptionSplit[0].isEmpty()) {
                                txtDescription1.setText(appDescriptionSplit[0]);
                            } else {
                                txtDescription1.setVisibility(View.GONE);
                            }
                        } else {
                            if (!appDescriptionSplit[1].isEmpty()) {
                                txtDescription2.setText(appDescriptionSplit[1]);
                            } else {
                                txtDescription2.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

}
