/*
 * Shows one saved picture read from the shared AppConfig.zoomImageUri rather than from the intent,
 * so whoever starts this screen must set that field first.
 */
package com.quabelio.missyouphotoframe;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Shows the saved picture at AppConfig.zoomImageUri full screen.
 */
public class CreationZoom extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_zoom);
        ImageView zoomImage = (ImageView) findViewById(R.id.iv_zoom);
        zoomImage.setImageURI(AppConfig.zoomImageUri);
    }
}
