/*
 * Gallery screen that lists the images saved under the app-named folder on external storage in a
 * two-column grid and lets the user share or open them. onCreate clears the static imagePaths
 * list, fills it through loadImages and passes that same list to MyCreationAdapter. The adapter's
 * item callbacks come back as onItemShare and onItemOpen, which index into the list by position.
 * onCreate also sets up a banner ad and an interstitial, and the interstitial must exist before
 * loadAd or showInterstitial run. The back key, the toolbar's home button and the menu items lead
 * to the start screen, a text share, or store pages.
 */
package com.quabelio.missyouphotoframe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class MyCreationActivity extends AppCompatActivity implements MyCreationAdapter.ItemActionListener {
    /**
     * Static, so the list outlives each instance of this activity and other classes can reach it;
     * onCreate clears it before refilling so entries do not build up across visits.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    AdView adView;
    /**
     * Created and given its unit id in onCreate; showInterstitial null-checks it, but loadAd does
     * not.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    MyCreationAdapter adapter;
    RecyclerView recyclerView;

    // Collects the image files larger than 1 KB from the folder, starting with the last entry.
    private void loadImages(File file) {

        // listFiles returns null when the path is missing or is not a directory, and the method
        // then only logs "Empty Folder".
        File[] files = file.listFiles();
        if (files != null) {
            try {
                // Walks the array backwards, so the last entry in listFiles order is added first;
                // File.listFiles gives no ordering guarantee.
                for (int i = files.length - 1; i >= 0; i--) {
                    try {
                        String outputpath = files[i].toString();
                        File imageFile = files[i];
                        Log.d(imageFile.length() + "", imageFile.length() + "");


                        // Files of 1024 bytes or less are only logged and not collected: a
                        // 1024-byte file is left out, while a 1025-byte file is kept if its path
                        // matches. The extension test is a case-sensitive substring match on the
                        // whole path, so "photo.JPG" is not collected.
                        if (imageFile.length() <= 1024) {
                            Log.e("Invalid Image", "Delete Image");
                        } else if (imageFile.toString().contains(".jpg") || imageFile.toString().contains(".png") || imageFile.toString().contains(".jpeg")) {
                            try {
                                imagePaths.add(outputpath);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }
                        System.out.println(outputpath);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning here skips the "Empty Folder" message, which is printed only when
                // listFiles gave null or the outer loop threw.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        System.out.println("Empty Folder");
    }

    /**
     * Loads a new interstitial ad unless one is already loading or loaded.
     */
    final void loadAd() {
        // Checking both states means no new request is sent while one is pending or while a loaded
        // ad is still waiting to be shown.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            com.google.android.gms.ads.AdRequest ad = new com.google.android.gms.ads.AdRequest.Builder().build();
            interstitialAd.loadAd(ad);
        }
    }

    /**
     * Fallback that showInterstitial calls when no ad is ready; it performs no action, so the
     * caller just carries on.
     */
    final void onAdFinished() {

    }


    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise go on without it.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            onAdFinished();
        }
    }

    @Override
    public void onItemShare(int position) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            // The text extra is the app name, the store URL and this package name joined in that
            // order.
            String extra = AppConfig.appName + " Create By : " + AppConfig.storeUrl + getPackageName();
            share.putExtra(Intent.EXTRA_TEXT, extra);
            // FileProvider turns the file at imagePaths[position] into a content URI that the
            // receiving app can read. An out-of-range position, or a path outside the provider's
            // configured roots, throws, and the catch below only prints the trace.
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.quabelio.missyouphotoframe.provider", new File(imagePaths.get(position)));
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, "Share Image using"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemOpen(int position) {
        try {
            // The chosen path reaches CreationZoom through the static AppConfig.zoomImageUri
            // rather than through an intent extra, so it must be set before the activity starts.
            AppConfig.zoomImageUri = Uri.parse(imagePaths.get(position));
            Intent intent = new Intent(this, CreationZoom.class);
            // NEW_TASK together with CLEAR_TASK replaces the whole task with the zoom screen,
            // which removes this gallery from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            showInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // super is not called. The start screen is launched in a fresh task instead, with the same
        // flags as onItemOpen.
        Intent intent = new Intent(this, StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        // Without this clear, the static list would still hold the paths from an earlier visit and
        // the grid would show them twice.
        imagePaths.clear();
        String path = Environment.getExternalStorageDirectory().getPath();
        // The folder is the storage root followed by the app name, for example /storage/emulated/0
        // and an app name X give /storage/emulated/0/X/.
        String mainpath = path + "/" + AppConfig.appName + "/";
        File file = new File(mainpath);


        // The images are loaded before the adapter is built, and the adapter receives this same
        // list object, so it starts with every collected path.
        loadImages(file);

        recyclerView = (RecyclerView) findViewById(R.id.rv_mycreation);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MyCreationAdapter(this, this, imagePaths);
        recyclerView.setAdapter(adapter);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        TextView mTitleTextView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), AppConfig.titleFont);
        mTitleTextView.setTypeface(typeface);
        setSupportActionBar(toolbar);
        // Clearing the built-in title leaves only the custom toolbar_title view, which uses the
        // asset font, on screen.
        getSupportActionBar().setTitle(null);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionBar.setElevation(25);
        }
        adView = (AdView) findViewById(R.id.ad_view);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

        CreationAdListener adListener = new CreationAdListener(this);
        adView.setAdListener(adListener);
        // Create the InterstitialAd and set the adUnitId (interstitial ad unit ID).
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit id has to be set before loadAd, because the Mobile Ads SDK rejects a load
        // without one.
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));

        // Set the ad listener.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener(this);
        // The listener is attached before the first load so that it receives that load's events.
        interstitialAd.setAdListener(interstitialAdListener);
        // Load the first Interstitial ad!
        loadAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            try {
                Intent myIntent = new Intent(this, StartActivity.class);
                // CLEAR_TOP brings an existing StartActivity back to the top and removes the
                // activities above it; finish then drops this screen as well.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
                this.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (item.getItemId() == R.id.share_app) {
            // The share, more-apps and rate branches do not return early, so each one also falls
            // through to the superclass call at the end.
            String shareData = AppConfig.shareText + AppConfig.storeUrl;
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, shareData);
            startActivity(i);

        } else if (item.getItemId() == R.id.moreapp) {
            Uri uri = Uri.parse(AppConfig.moreAppsUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Shown when no installed app can open the more-apps URL.
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else if (item.getItemId() == R.id.rate_us) {
            Uri uri1 = Uri.parse(AppConfig.storeUrl);
            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
            try {
                startActivity(intent1);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
