/*
 * Shows one full-screen promotion for another app on the rounded-rectangle layout, filled from the
 * next entry of UpdateUtils.fullAdData. onCreate picks the entry at the shared
 * AdsConfig.fullAdIndex and advances it, wrapping to 0 after the last entry, so successive ad
 * screens cycle through the list. Icon and banner load from a fixed base address plus the entry's
 * path, and name, rating and install count go into text views. A tap on any ad view opens the
 * package through RequestUtils.selectRateUs and finishes; the close button only finishes.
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
public class FullScreenAdRoundRect extends AppCompatActivity implements View.OnClickListener {

    /**
     * Copied from the launching intent and returned unchanged on both ways out.
     */
    private int resultCode;

    private HomeAdsData.FullAdsSubData fullSubAdData;
    private ImageView imgAppIcon, imgAppBanner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_ad_round_rect);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // A missing extra or missing bundle leaves the code at 0.
                resultCode = bundle.getInt("resultCode", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cycles through the list: for 4 entries the index runs 0, 1, 2, 3 and back to 0. An empty
        // list makes get fail here, so at least one entry must be loaded first.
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
        findViewById(R.id.btnClose).setOnClickListener(this);

        if (fullSubAdData != null) {
            String url;
            // Glide loads the image and puts it into the view; an empty path skips the load and
            // keeps the placeholder from the layout.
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

            // These two fields are written directly, without the empty check the other fields get.
            txtRating.setText(fullSubAdData.getAppRating());
            txtInstalls.setText(fullSubAdData.getAppDownload());
        }
    }


    @Override
    public void onClick(View v) {
        // Six ad views share one click-through path; btnClose is the only other handled view.
        switch (v.getId()) {
            case R.id.rootView:
            case R.id.imgAppIcon:
            case R.id.txtAppName:
            case R.id.imgAppBanner:
            case R.id.txtRating:
            case R.id.txtInstalls:
                // Without a package the tap is ignored, so the screen can then be left only by the
                // close button.
                if (fullSubAdData != null && fullSubAdData.getAppPackage() != null) {
                    RequestUtils.selectRateUs(this, fullSubAdData.getAppPackage());
                    setResult(resultCode);
                    finish();
                }
                break;

            // Finishing here skips the package step but returns the same resultCode.
            case R.id.btnClose:
                setResult(resultCode);
                finish();
                break;
        }
    }

}
