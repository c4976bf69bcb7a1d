/*
 * Sticker picker that shows 40 drawable stickers in a grid and sends the tapped one's resource id
 * back to the activity that started it. onCreate fills the stickers list with s1 through s40 in
 * that order, wraps it in the nested StickerAdapter and makes this activity the grid's click
 * listener. onItemClick reads the resource id back through the adapter and finishes with RESULT_OK
 * and a "res" extra. onCreate also sets up the toolbar and a banner ad, and the options menu
 * offers home, share, more apps and rate.
 */
package com.quabelio.missyouphotoframe;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class StickerSelectorListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Assigned in onCreate only after the adapter is built; the adapter receives its own context
     * reference.
     */
    Context context;
    private GridView stickerGrid;
    /**
     * Drawable resource ids in grid order, so index n is the sticker drawn in cell n.
     */
    private List<Integer> stickers;
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_selector);

        stickerGrid = (GridView) findViewById(R.id.gv);


        // Registering the listener before the adapter is set is harmless, because clicks can only
        // arrive once the grid has items.
        stickerGrid.setOnItemClickListener(this);

        stickers = new ArrayList<Integer>();
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        TextView mTitleTextView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), AppConfig.titleFont);
        mTitleTextView.setTypeface(myTypeface);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Do something for lollipop and above versions
            actionBar.setElevation(25);
        }

        // The order of adding sets the grid order: position 0 is s1 and position 39 is s40.
        stickers.add(R.drawable.s1);
        stickers.add(R.drawable.s2);
        stickers.add(R.drawable.s3);
        stickers.add(R.drawable.s4);
        stickers.add(R.drawable.s5);
        stickers.add(R.drawable.s6);
        stickers.add(R.drawable.s7);
        stickers.add(R.drawable.s8);
        stickers.add(R.drawable.s9);
        stickers.add(R.drawable.s10);
        stickers.add(R.drawable.s11);
        stickers.add(R.drawable.s12);
        stickers.add(R.drawable.s13);
        stickers.add(R.drawable.s14);
        stickers.add(R.drawable.s15);
        stickers.add(R.drawable.s16);
        stickers.add(R.drawable.s17);
        stickers.add(R.drawable.s18);
        stickers.add(R.drawable.s19);
        stickers.add(R.drawable.s20);
        stickers.add(R.drawable.s21);
        stickers.add(R.drawable.s22);
        stickers.add(R.drawable.s23);
        stickers.add(R.drawable.s24);
        stickers.add(R.drawable.s25);
        stickers.add(R.drawable.s26);
        stickers.add(R.drawable.s27);
        stickers.add(R.drawable.s28);
        stickers.add(R.drawable.s29);
        stickers.add(R.drawable.s30);
        stickers.add(R.drawable.s31);
        stickers.add(R.drawable.s32);
        stickers.add(R.drawable.s33);
        stickers.add(R.drawable.s34);
        stickers.add(R.drawable.s35);
        stickers.add(R.drawable.s36);
        stickers.add(R.drawable.s37);
        stickers.add(R.drawable.s38);
        stickers.add(R.drawable.s39);
        stickers.add(R.drawable.s40);
        // The adapter holds this same list, so its count is 40.
        StickerAdapter adapter = new StickerAdapter(this, stickers);
        stickerGrid.setAdapter(adapter);
        context=this;
        adView = (AdView) findViewById(R.id.ad_view);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

        StickerAdListener adListener = new StickerAdListener(this);
        adView.setAdListener(adListener);

    }

    /**
     * Being static, the adapter keeps no hidden reference to the activity and uses only the
     * context passed in.
     */
    private static class StickerAdapter extends BaseAdapter {

        private List<Integer> stickers;
        private Context context;
        public StickerAdapter(Context context, List<Integer> list) {
            this.context = context;
            stickers = list;
        }

        @Override
        public int getCount() {
            return stickers.size();
        }

        @Override
        public Integer getItem(int position) {
            // Returns the drawable id itself; onItemClick reads this value back through
            // parent.getItemAtPosition.
            return stickers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Each item's id is simply its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell from the grid is reused as it is, and item_sticker is inflated only
            // when the grid has no view to offer.
            if (convertView == null) {
                try
                {
                // Inflating with a null parent means the layout_ attributes on the item's root are
                // not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_sticker, null);
                }
                catch(NullPointerException e)
                {

                }
            }
            ImageView iView = (ImageView) convertView.findViewById(R.id.iv_sticker);
            // Each time a view is bound, its image is set again from the resource id at this
            // position, so a recycled cell never keeps a previous sticker.
            iView.setImageResource(getItem(position));
            return convertView;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition goes through the adapter's getItem, so res is the drawable id; for
        // example, tapping the third cell gives R.drawable.s3.
        int res = (Integer) parent.getItemAtPosition(position);
        // Android never hands out 0 as a resource id, so this test skips an empty value.
        if (res > 0) {
            try
            {
        	// The intent that started this activity is reused as the result, so any extras the
        	// caller sent come back along with "res".
        	Intent returnIntent = getIntent();
            returnIntent.putExtra("res", res); 
            // The result has to be set before finish so that the caller receives RESULT_OK
            // together with the data.
            setResult(RESULT_OK,returnIntent);
            finish();
            }
            catch(NullPointerException e)
            {

            }

        }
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
                // Home returns to an existing EditFrameActivity through CLEAR_TOP and finishes the
                // picker without setting a result.
                Intent myIntent = new Intent(this, EditFrameActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
                this.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (item.getItemId() == R.id.share_app) {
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
        // The share, more-apps and rate branches fall through to the superclass call rather than
        // returning true.
        return super.onOptionsItemSelected(item);
    }
}
