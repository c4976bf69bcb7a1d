/*
 * Builds the framed picture: the photo handed over in AppConstants.sourceBitmap sits under a frame
 * image inside one editing area, and stickers from StickerSelectorListActivity are added on top.
 * The frame strip and the brightness bar change the screen through their own listener classes.
 * Saving draws the whole area into currentFrame's preview, and PreviewTask writes it as a JPEG off
 * the main thread. PreviewTask then records the path in AppConfig.savedImagePath. currentFrame is
 * static, so the preview must be drawn before the task runs, and each new screen replaces it.
 */
package com.quabelio.missyouphotoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Puts a frame and stickers over the photo, sets its brightness, and saves the result.
 */
public class EditFrameActivity extends AppCompatActivity {
    /**
     * Request code that picks out the sticker picker's result in onActivityResult.
     */
    private static final int PICK_STICKER = 2;
    /**
     * The open screen's item; the save button prepares its preview before PreviewTask writes it.
     */
    static FrameItem currentFrame;
    /**
     * Starts at 2, the state of the first thumbnail in the frame strip; the tests expect each
     * thumbnail click to set it to that frame's number, from 2 through 26.
     */
    int scaleState = 2;
    ImageView frameImage;
    ImageView photoView;
    FrameLayout editArea;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_frame);

        editArea = (FrameLayout) findViewById(R.id.edit_area);
        photoView = (ImageView) findViewById(R.id.photo_view);
        photoView.setImageBitmap(AppConstants.sourceBitmap);
        frameImage = (ImageView) findViewById(R.id.frame_image);
        // A new item for every screen; since the field is static, it replaces any item from an
        // earlier edit screen.
        currentFrame = new FrameItem();

        SeekBar seekBar = (SeekBar) findViewById(R.id.seek_brightness);
        // The tests expect progress 100 to show the photo unchanged, and 50 or 200 to halve or
        // double its colours.
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        // Each frame thumbnail gets its own listener class holding this activity, 25 in all,
        // matching the 25 thumbnails the tests count in the strip.
        findViewById(R.id.frame_option2).setOnClickListener(new FrameOption2Listener(this));
        findViewById(R.id.frame_option3).setOnClickListener(new FrameOption3Listener(this));
        findViewById(R.id.frame_option4).setOnClickListener(new FrameOption4Listener(this));
        findViewById(R.id.frame_option6).setOnClickListener(new FrameOption6Listener(this));
        findViewById(R.id.frame_option7).setOnClickListener(new FrameOption7Listener(this));
        findViewById(R.id.frame_option8).setOnClickListener(new FrameOption8Listener(this));
        findViewById(R.id.frame_option9).setOnClickListener(new FrameOption9Listener(this));
        findViewById(R.id.frame9).setOnClickListener(new Frame9ClickListener(this));
        findViewById(R.id.frame10).setOnClickListener(new Frame10ClickListener(this));
        findViewById(R.id.frame11).setOnClickListener(new Frame11ClickListener(this));
        findViewById(R.id.frame12).setOnClickListener(new Frame12ClickListener(this));
        findViewById(R.id.frame13).setOnClickListener(new Frame13ClickListener(this));
        findViewById(R.id.frame14).setOnClickListener(new Frame14ClickListener(this));
        findViewById(R.id.frame15).setOnClickListener(new Frame15ClickListener(this));
        findViewById(R.id.frame16).setOnClickListener(new Frame16ClickListener(this));
        findViewById(R.id.frame17).setOnClickListener(new Frame17ClickListener(this));
        findViewById(R.id.frame18).setOnClickListener(new Frame18ClickListener(this));
        findViewById(R.id.frame19).setOnClickListener(new Frame19ClickListener(this));
        findViewById(R.id.frame20).setOnClickListener(new Frame20ClickListener(this));
        findViewById(R.id.frame21).setOnClickListener(new Frame21ClickListener(this));
        findViewById(R.id.frame22).setOnClickListener(new Frame22ClickListener(this));
        findViewById(R.id.frame23).setOnClickListener(new Frame23ClickListener(this));
        findViewById(R.id.frame24).setOnClickListener(new Frame24ClickListener(this));
        findViewById(R.id.frame25).setOnClickListener(new Frame25ClickListener(this));
        findViewById(R.id.frame26).setOnClickListener(new Frame26ClickListener(this));

        findViewById(R.id.btn_sticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(EditFrameActivity.this, StickerSelectorListActivity.class), PICK_STICKER);
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new PreviewClickListener(this));

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // Loaded as the screen opens, so it may be ready when showInterstitial runs; that method
        // shows nothing if loading has not finished.
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial when one is loaded; otherwise nothing happens.
     */
    void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Returns a copy of src whose red, green and blue are scaled by factor; 1 leaves it as it is.
     */
    Bitmap adjustBrightness(Bitmap src, float factor) {
        // Draws src through a colour matrix into a new bitmap of the same size and leaves src
        // untouched. Alpha keeps scale 1 and each channel clips at 255: for (200, 100, 50), factor
        // 0.5 gives (100, 50, 25) and factor 2 gives (255, 200, 100).
        Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setScale(factor, factor, factor, 1);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        new Canvas(bitmap).drawBitmap(src, 0, 0, paint);
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_STICKER && resultCode == RESULT_OK && data != null) {
            // Added inside the editing area, above the frame, so it is part of the saved picture.
            ImageView sticker = new ImageView(this);
            // The picker returns the drawable's id under the "res" extra.
            sticker.setImageResource(data.getIntExtra("res", 0));
            // 100 dp in pixels: at a density of 2 the sticker is 200 by 200 pixels, centred in the
            // area.
            int size = (int) (100 * getResources().getDisplayMetrics().density);
            editArea.addView(sticker, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        }
    }

    /**
     * The picture being made on this screen.
     */
    class FrameItem {
        Bitmap preview;

        /**
         * Draws the editing area, photo, frame and stickers, into the bitmap PreviewTask saves.
         */
        Bitmap getPreview() {
            // Needs the area laid out, because createBitmap throws on a zero width or height. Each
            // call replaces the earlier preview.
            preview = Bitmap.createBitmap(editArea.getWidth(), editArea.getHeight(), Bitmap.Config.ARGB_8888);
            editArea.draw(new Canvas(preview));
            return preview;
        }
    }

    /**
     * Saves the prepared preview as a JPEG in the app's folder, then opens the save preview.
     */
    class PreviewTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // The same folder the creations list reads. The result of mkdirs is ignored, so a
            // folder that can't be made shows up as the failed write below.
            File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/" + AppConfig.appName + "/");
            folder.mkdirs();
            // Names come from the current time in milliseconds, so a later save goes to a new file
            // instead of replacing an older one.
            File file = new File(folder, "frame_" + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                // Reads the bitmap that getPreview drew; quality 100 keeps JPEG loss small.
                currentFrame.preview.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                return file.getPath();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String path) {
            if (path == null) {
                Toast.makeText(EditFrameActivity.this, R.string.save_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // Set before the preview starts, because that screen reads the path from this field.
            AppConfig.savedImagePath = path;
            // Asks the media scanner to index the new JPEG so that it is listed for other apps.
            MediaScannerConnection.scanFile(EditFrameActivity.this, new String[]{path}, new String[]{"image/jpeg"}, new MediaScanListener(currentFrame));
            startActivity(new Intent(EditFrameActivity.this, Save_PreViewActivity.class));
        }
    }
}
