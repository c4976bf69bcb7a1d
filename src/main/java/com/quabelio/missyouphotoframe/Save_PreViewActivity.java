/*
 * Preview screen for the framed image that was just saved, whose path is read from the static
 * AppConfig.savedImagePath. onCreate decodes that file into the preview, shows its path as text
 * and sets up the toolbar and a banner ad. onClick dispatches on the ids of four share buttons: it
 * builds one image share intent and either opens a chooser or aims it at WhatsApp, Facebook or
 * Instagram by package name. The back key and the toolbar's home button return to
 * EditFrameActivity.
 */
package com.quabelio.missyouphotoframe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.File;

public class Save_PreViewActivity extends AppCompatActivity {
    ImageView  previewImage;
    TextView pathText;
    ImageView shareMoreButton;
    ImageView facebookButton;
    ImageView instagramButton;
    ImageView whatsappButton;
    AdView adView;
    @Override
    public void onBackPressed(){
        try
    {
    	// CLEAR_TOP brings an existing EditFrameActivity back to the top and removes what sits
    	// above it, and finish drops this preview; super is not called.
    	Intent myIntent = new Intent(Save_PreViewActivity.this, EditFrameActivity.class);
    	myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    	this.finish();
    }
    catch (Exception e) {
       e.printStackTrace();        }
   


    }

    public void onClick(View v)
    {
    	// The intent is built once, before the switch, so all four buttons share the same image
    	// stream and text, and only the target package differs.
    	Intent share=new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		String extra=AppConfig.shareText+ AppConfig.storeUrl;
		share.putExtra(Intent.EXTRA_TEXT, extra);
		// The saved path must point inside the provider's configured roots; otherwise
		// getUriForFile throws before any branch runs.
		Uri uri= FileProvider.getUriForFile(getApplicationContext(), "com.quabelio.missyouphotoframe.provider",new File(AppConfig.savedImagePath));
		share.putExtra(Intent.EXTRA_STREAM, uri);
		
    	// Any view id other than these four does nothing once the intent has been built.
    	switch(v.getId()){
	        case R.id.iv_Share_More:
	        	startActivity(Intent.createChooser(share, "Share Image using"));
	        	break;
	       case R.id.iv_whatsapp:
	        	try
	        {
	        	// setPackage limits the send to that one app. If the app is missing, startActivity
	        	// throws ActivityNotFoundException, and the catch turns it into a toast.
	        	share.setPackage("com.whatsapp");
	        	startActivity(share);
	           }
	           catch(Exception e)
	           {
	        	   Toast.makeText(Save_PreViewActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
	        	   }
	        	break;
	       case R.id.iv_facebook:
	        	try
	        {
	        	// Same targeting as the WhatsApp branch, aimed at the Facebook app package.
	        	share.setPackage("com.facebook.katana");
	        	startActivity(share);
	           }
	           catch(Exception e)
	           {
	        	   Toast.makeText(Save_PreViewActivity.this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
	        	   }
	        	break;
	       case R.id.iv_instagram:
	    	   try
		        {
		        	// Same targeting as the WhatsApp branch, aimed at the Instagram app package.
		        	share.setPackage("com.instagram.android");
		        	startActivity(share);
		           }
		           catch(Exception e)
		           {
		        	   Toast.makeText(Save_PreViewActivity.this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
		        	   }
	    	   break;
        }


    
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_image_preview);

    	
    	
         final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
         toolbar.setTitle(R.string.app_name);
         TextView mTitleTextView = (TextView)toolbar.findViewById(R.id.toolbar_title);

        // This screen takes its toolbar font from AppConfig.previewTitleFont rather than from the
        // titleFont used on the other screens.
        Typeface myTypeface=Typeface.createFromAsset(getAssets(), AppConfig.previewTitleFont);
         mTitleTextView.setTypeface(myTypeface);
         setSupportActionBar(toolbar);
         getSupportActionBar().setTitle(null);
         ActionBar actionBar = getSupportActionBar();
         actionBar.setDisplayHomeAsUpEnabled(true);
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
             //Do something for lollipop and above versions
             actionBar.setElevation(25);
         }


        previewImage=(ImageView) findViewById(R.id.PreviewImagView);
        pathText=(TextView) findViewById(R.id.ic_path);
        // decodeFile returns null when the file is missing or cannot be decoded, so the preview
        // stays empty while the path text still shows.
        Bitmap bitmap = BitmapFactory.decodeFile(AppConfig.savedImagePath);
        previewImage.setImageBitmap(bitmap);
        pathText.setText(AppConfig.savedImagePath);
        whatsappButton=(ImageView) findViewById(R.id.iv_whatsapp);
        instagramButton=(ImageView) findViewById(R.id.iv_instagram);
        facebookButton=(ImageView) findViewById(R.id.iv_facebook);
        shareMoreButton=(ImageView) findViewById(R.id.iv_Share_More);



            // The banner's ad listener is attached after loadAd has been called.
            adView = (AdView) findViewById(R.id.ad_view);
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            adView.loadAd(adRequest);

            SavePreviewAdListener adListener = new SavePreviewAdListener(this);
            adView.setAdListener(adListener);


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
                // Goes back the same way as onBackPressed: an existing EditFrameActivity is
                // brought forward and this preview is finished.
                Intent myIntent = new Intent(Save_PreViewActivity.this, EditFrameActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
                this.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (item.getItemId() == R.id.share_app) {
            // Shares plain text made of the share message followed by the store URL, with no
            // chooser.
            String shareData = AppConfig.shareText + AppConfig.storeUrl;
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, shareData);
            startActivity(i);
        }
        else if (item.getItemId() == R.id.moreapp) {
            Uri uri = Uri.parse(AppConfig.moreAppsUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
    }
    else if (item.getItemId() == R.id.rate_us) {
            Uri uri1 = Uri.parse(AppConfig.storeUrl);
            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
            try {
                startActivity(intent1);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        // The share, more-apps and rate branches fall through to this superclass call instead of
        // returning true.
        return super.onOptionsItemSelected(item);
    }
}
