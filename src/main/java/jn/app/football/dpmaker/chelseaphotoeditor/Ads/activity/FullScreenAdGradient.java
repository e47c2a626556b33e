/*
 * Shows one full-screen promotion for another app on the gradient layout, with a round icon view,
 * using the next entry from the shared list UpdateUtils.fullAdData. onCreate reads the caller's
 * result code, takes the entry at AdsConfig.fullAdIndex and advances that index with wrap-around
 * so the next ad screen shows a different entry. It then fills the icon, name, banner, rating and
 * install count. onClick either opens the advertised package through RequestUtils.selectRateUs and
 * finishes, or just finishes on the close button, returning the same code either way.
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
import jn.app.football.dpmaker.chelseaphotoeditor.Ads.views.CircleImageView;
import jn.app.football.dpmaker.chelseaphotoeditor.R;

@SuppressLint("ClickableViewAccessibility")
public class FullScreenAdGradient extends AppCompatActivity implements View.OnClickListener {

    private int resultCode;

    private HomeAdsData.FullAdsSubData fullSubAdData;
    /**
     * Declared as CircleImageView, so findViewById here needs imgAppIcon in this layout to be that
     * view type.
     */
    private CircleImageView imgAppIcon;
    private ImageView imgAppBanner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_ad_gradient);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Defaults to 0 when the extra is missing; the caller sees this value again as the
                // activity result.
                resultCode = bundle.getInt("resultCode", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Takes the current entry, then bumps the index and resets it to 0 once it passes the last
        // position; with 1 entry the index stays 0, so the same ad repeats.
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

        // Each field is checked with isEmpty, which assumes the getters return non-null strings;
        // empty fields keep the layout's defaults.
        if (fullSubAdData != null) {
            String url;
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

            // Rating and download count are set with no empty check, unlike name, icon and banner.
            txtRating.setText(fullSubAdData.getAppRating());
            txtInstalls.setText(fullSubAdData.getAppDownload());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rootView:
            case R.id.imgAppIcon:
            case R.id.txtAppName:
            case R.id.imgAppBanner:
            case R.id.txtRating:
            case R.id.txtInstalls:
                // A click-through needs both an entry and a package; otherwise the tap is ignored
                // and the ad stays up.
                if (fullSubAdData != null && fullSubAdData.getAppPackage() != null) {
                    RequestUtils.selectRateUs(this, fullSubAdData.getAppPackage());
                    setResult(resultCode);
                    finish();
                }
                break;

            // Close skips the package step but still reports resultCode, the same value a
            // click-through returns.
            case R.id.btnClose:
                setResult(resultCode);
                finish();
                break;
        }
    }

}
