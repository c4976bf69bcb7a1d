/*
 * Runs the first screen. Picking a photo decodes it into AppConstants.sourceBitmap and opens
 * CropActivity, while the creations and rate buttons work through their own listener classes. One
 * interstitial ad is kept loaded, and the start button shows it when ready or goes straight to the
 * picker. From Android 6 on, a dialog explains the need for storage access whenever read or write
 * access is missing, and it returns after a request that leaves access missing.
 */
package com.quabelio.missyouphotoframe;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdView;

import java.io.InputStream;

/**
 * The launcher: frames a picked photo, opens the saved creations or the store page, and asks for
 * storage access when it is missing.
 */
public class StartActivity extends AppCompatActivity {
    /**
     * Request code that matches the picker's result in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;
    AdView adView;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the ad if it's ready. Otherwise go on without it.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    proceedToNext();
                }
            }
        });
        findViewById(R.id.btn_my_creation).setOnClickListener(new StartCreationClickListener(this));
        findViewById(R.id.btn_rate).setOnClickListener(new RateAppClickListener(this));

        adView = (AdView) findViewById(R.id.ad_view);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new StartAdListener(this));

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // Set before the first loadAd below, so it is in place for that load's callbacks.
        interstitialAd.setAdListener(new StartAdLoadListener(this));
        loadAd();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasStoragePermission()) {
            showPermissionDialog();
        }
    }

    private boolean hasStoragePermission() {
        // True only when both read and write are granted; missing either one counts as missing.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Says why storage access is needed, with buttons to ask for it or to open the app's settings.
     */
    private void showPermissionDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_permission);
        dialog.findViewById(R.id.btn_allow).setOnClickListener(new PermissionRequestListener(this, dialog));
        dialog.findViewById(R.id.btn_settings).setOnClickListener(new AppSettingsClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code this check expects; each request that ends without both
        // permissions brings the dialog back.
        if (requestCode == 100 && !hasStoragePermission()) {
            showPermissionDialog();
        }
    }

    /**
     * Loads a new interstitial ad unless one is already loading or loaded.
     */
    final void loadAd() {
        // Skips the request while one is loading or an ad is waiting, so repeated calls neither
        // restart a load nor throw away a ready ad.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            com.google.android.gms.ads.AdRequest ad = new com.google.android.gms.ads.AdRequest.Builder().build();
            interstitialAd.loadAd(ad);
        }
    }

    /**
     * Opens the system's image picker; the picked photo goes on to the crop screen.
     */
    final void proceedToNext() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The chooser lets the user pick which app supplies the image; only the PICK_IMAGE result
        // is handled.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, does nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri uri = data.getData();
                InputStream in = getContentResolver().openInputStream(uri);
                // The whole image is decoded at full size into the shared field the crop screen
                // reads.
                AppConstants.sourceBitmap = BitmapFactory.decodeStream(in);
                in.close();
                startActivity(new Intent(this, CropActivity.class));
            } catch (Exception e) {
                // Any failure while opening or decoding is printed, and the crop screen is not
                // opened.
                e.printStackTrace();
            }
        }
    }
}
