/*
 * Drives the edit screen in Robolectric with a 300-by-300 photo of one known colour, so each test
 * can check pixels. The tests cover frame choice, brightness, stickers, saving to the app folder,
 * and the save preview's share and back behaviour. Saving runs the background task inline and then
 * idles the main looper, so the saved file and the started preview are ready to inspect. Helpers
 * read bitmaps out of drawables and compare JPEG pixels within a small tolerance.
 */
package com.quabelio.missyouphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditScreenTest {
    /**
     * The known photo colour; its red clips when doubled, which the brightness test relies on.
     */
    private static final int PHOTO = Color.rgb(200, 100, 50);
    private final Application app = RuntimeEnvironment.getApplication();
    private EditFrameActivity edit;

    @Before
    public void openEditScreen() throws Exception {
        // FileProvider keeps the storage root it read first, and each test has a new one.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Set before the activity is built, because onCreate reads the photo from this field.
        AppConstants.sourceBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        AppConstants.sourceBitmap.eraseColor(PHOTO);
        edit = Robolectric.buildActivity(EditFrameActivity.class).setup().get();
        // The save runs its background work at once; its result still goes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
    }

    private static Bitmap bitmapOf(Drawable drawable) {
        // Assumes a BitmapDrawable; any other drawable fails the cast.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    private File appFolder() {
        // The same path that PreviewTask writes to.
        return new File(Environment.getExternalStorageDirectory(), AppConfig.appName);
    }

    private Save_PreViewActivity saveAndOpenPreview() {
        edit.findViewById(R.id.btn_save).performClick();
        // Delivers onPostExecute, which records the path and starts the preview.
        shadowOf(Looper.getMainLooper()).idle();
        Intent preview = shadowOf(edit).getNextStartedActivity();
        assertEquals(Save_PreViewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview is built from the intent the edit screen started, as the system would build
        // it.
        return Robolectric.buildActivity(Save_PreViewActivity.class, preview).setup().get();
    }

    private static boolean near(int expected, int actual) {
        // Allows a difference below 12 per channel for JPEG loss and ignores alpha: 200 against
        // 190 passes, while 200 against 188 fails.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 12 && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
    }

    @Test
    public void eachFrameOfTheStripShowsItsFrameAndSetsItsState() {
        Bitmap first = bitmapOf(app.getResources().getDrawable(R.mipmap.miss2));
        // Before any click, the frame image shows miss2.
        assertTrue(bitmapOf(edit.frameImage.getDrawable()).sameAs(first));

        // All thumbnails share the parent of frame_option2; the strip's 25 children are checked in
        // layout order.
        ViewGroup strip = (ViewGroup) edit.findViewById(R.id.frame_option2).getParent();
        int[] states = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26};
        assertEquals(states.length, strip.getChildCount());
        for (int i = 0; i < states.length; i++) {
            ImageView thumb = (ImageView) strip.getChildAt(i);
            thumb.performClick();
            // Thumbnail i must set scaleState to states[i] and show the same bitmap as the
            // thumbnail itself.
            assertEquals(states[i], edit.scaleState);
            assertTrue("frame " + states[i], bitmapOf(edit.frameImage.getDrawable()).sameAs(bitmapOf(thumb.getDrawable())));
        }
    }

    @Test
    public void frameThumbnailIdsNameFrameImages() {
        for (int id : FrameThumbIds.thumbIds) {
            // Each listed id must be a mipmap resource, the type the frame images use.
            assertEquals("mipmap", app.getResources().getResourceTypeName(id));
        }
    }

    @Test
    public void seekBarDarkensAndBrightensThePhoto() {
        SeekBar seekBar = (SeekBar) edit.findViewById(R.id.seek_brightness);
        // 100 is the starting progress and leaves the photo as it is.
        assertEquals(100, seekBar.getProgress());

        seekBar.setProgress(50);
        // Progress 50 halves every channel: (200, 100, 50) becomes (100, 50, 25).
        assertEquals(Color.rgb(100, 50, 25), bitmapOf(edit.photoView.getDrawable()).getPixel(10, 10));
        seekBar.setProgress(200);
        // Progress 200 doubles them, with red clipped at 255: (400, 200, 100) shows as (255, 200,
        // 100). Doubling the halved result would give (200, 100, 50) instead, so each change
        // starts from the original photo.
        assertEquals(Color.rgb(255, 200, 100), bitmapOf(edit.photoView.getDrawable()).getPixel(10, 10));
        seekBar.setProgress(100);
        // Back at 100, the exact colour returns.
        assertEquals(PHOTO, bitmapOf(edit.photoView.getDrawable()).getPixel(10, 10));
    }

    @Test
    public void pickedStickerLandsInTheEditingArea() {
        edit.findViewById(R.id.btn_sticker).performClick();
        // The sticker button starts the picker for a result, which Robolectric records instead of
        // running.
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(StickerSelectorListActivity.class.getName(), request.intent.getComponent().getClassName());

        StickerSelectorListActivity list = Robolectric.buildActivity(StickerSelectorListActivity.class, request.intent).setup().get();
        GridView grid = (GridView) list.findViewById(R.id.gv);
        // The picker offers 40 stickers.
        assertEquals(40, grid.getAdapter().getCount());
        // Position 4 is the fifth sticker, drawable s5; choosing it finishes the picker with
        // RESULT_OK.
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

        // Hands the picker's result back to the edit screen, as the system would.
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        ViewGroup area = (ViewGroup) edit.findViewById(R.id.edit_area);
        // The photo and the frame are the first two children, so the new sticker is the third and
        // is drawn above both.
        assertEquals(3, area.getChildCount());
        ImageView sticker = (ImageView) area.getChildAt(2);
        assertTrue(bitmapOf(sticker.getDrawable()).sameAs(bitmapOf(app.getResources().getDrawable(R.drawable.s5))));
    }

    @Test
    public void saveWritesTheFramedPhotoAndOpensThePreview() {
        Save_PreViewActivity preview = saveAndOpenPreview();

        File[] saved = appFolder().listFiles();
        // One save leaves exactly one file in the folder.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        // More than 1 KB, so a real picture was written and not an empty file.
        assertTrue(saved[0].length() > 1024);
        assertEquals(saved[0].getPath(), AppConfig.savedImagePath);
        // The path was also handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        // The frame's border is at the edge of the picture and the photo shows in the middle.
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        int border = bitmapOf(app.getResources().getDrawable(R.mipmap.miss2)).getPixel(0, 0);
        assertTrue(near(border, picture.getPixel(2, 2)));
        assertTrue(near(PHOTO, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2)));

        assertEquals(saved[0].getPath(), ((TextView) preview.findViewById(R.id.ic_path)).getText().toString());
        Bitmap shown = bitmapOf(((ImageView) preview.findViewById(R.id.PreviewImagView)).getDrawable());
        // The preview shows the saved picture at its saved width.
        assertEquals(picture.getWidth(), shown.getWidth());

        // A second save goes under a new name.
        saveAndOpenPreview();
        assertEquals(2, appFolder().listFiles().length);
    }

    @Test
    public void saveThatCannotWriteSaysSoAndStays() throws Exception {
        // A file where the folder should be: nothing can be written into it.
        assertTrue(appFolder().createNewFile());
        edit.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The failure toast appears and no preview is started.
        assertEquals("Unable to save the picture", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void previewSharesThePictureOrSaysTheAppIsMissing() {
        Save_PreViewActivity preview = saveAndOpenPreview();

        preview.findViewById(R.id.iv_Share_More).performClick();
        // The share button wraps an ACTION_SEND in a chooser. The stream is a content URI from the
        // app's FileProvider, not a file path.
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.quabelio.missyouphotoframe.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(new File(AppConfig.savedImagePath).getName()));

        // From here on, Robolectric starts only activities that some installed app can handle, so
        // sharing to an app that isn't installed fails and the screen shows a toast.
        shadowOf(app).checkActivities(true);
        preview.findViewById(R.id.iv_whatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewBackAndHomeReturnToTheEditScreen() {
        Save_PreViewActivity preview = saveAndOpenPreview();
        // Back starts the edit screen and finishes the preview.
        preview.onBackPressed();
        assertEquals(EditFrameActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());

        // A new preview, because the first one is finishing.
        preview = saveAndOpenPreview();
        // The toolbar's home item does the same as back.
        preview.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(EditFrameActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }
}
