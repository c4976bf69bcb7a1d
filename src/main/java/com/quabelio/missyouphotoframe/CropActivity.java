package com.quabelio.missyouphotoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

/**
 * Shows the picked photo in a square area, where it can be turned before it goes to the edit
 * screen.
 */
public class CropActivity extends AppCompatActivity {
    ImageView cropFrame;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        cropFrame = (ImageView) findViewById(R.id.crop_frame);
        cropFrame.setImageBitmap(AppConstants.sourceBitmap);
        findViewById(R.id.btn_rotate).setOnClickListener(new RotateClickListener(this));
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The square area is drawn as shown, turn included, and becomes the photo to frame.
                View cropArea = findViewById(R.id.crop_area);
                // Uses the area's laid-out size; a zero width or height makes createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(cropArea.getWidth(), cropArea.getHeight(), Bitmap.Config.ARGB_8888);
                cropArea.draw(new Canvas(bitmap));
                // Replaces the picked photo, so the edit screen gets the turned square and the
                // original is no longer held here.
                AppConstants.sourceBitmap = bitmap;
                startActivity(new Intent(CropActivity.this, EditFrameActivity.class));
            }
        });

        adView = (AdView) findViewById(R.id.ad_view);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new CropAdListener(this));
    }
}
