/*
 * Opens the creations list from the start screen's button, over a folder seeded with real pictures
 * and unusable files. It checks which pictures are listed, their sizes, and what each row's
 * picture, share and delete buttons do, along with the screen's menu, back and home. Storage
 * permission is granted first so the start screen opens without its dialog. Deleting goes through
 * a content provider registered under the media authority that removes the file on disk, so the
 * tests can see the file is gone.
 */
package com.quabelio.missyouphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File jpg;
    private File png;
    private File small;
    private MyCreationActivity list;

    /** Stands in for the device's media provider, which deletes the file of the row it removes. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Answers 1 only for a delete by file path (_data=?) whose file was removed, and 0 for
            // anything else.
            return "_data=?".equals(selection) && new File(selectionArgs[0]).delete() ? 1 : 0;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Writes a 120-by-120 picture in the given format with a varied pixel pattern, so the file
     * holds real image data.
     */
    private static File picture(File folder, String name, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                // Red is 2x, green is 2y and blue is x*y mod 256; at x=10, y=20 the pixel is (20,
                // 40, 200).
                bitmap.setPixel(x, y, 0xFF000000 | (x * 2 << 16) | (y * 2 << 8) | (x * y % 256));
            }
        }
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(format, 100, out);
        out.close();
        return file;
    }

    /** A folder with two saved pictures, a broken small save and a file that is no picture. */
    @Before
    public void openFromTheStartScreen() throws Exception {
        // FileProvider keeps the storage root it read first, and each test has a new one.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        File folder = new File(Environment.getExternalStorageDirectory(), AppConfig.appName);
        // mkdirs must create the folder, so the folder must not exist yet when each test begins.
        assertTrue(folder.mkdirs());
        jpg = picture(folder, "frame_1.jpg", Bitmap.CompressFormat.JPEG);
        png = picture(folder, "frame_2.png", Bitmap.CompressFormat.PNG);
        small = new File(folder, "frame_3.jpg");
        // A 100-byte file of zeros named like a save: it is no picture and is under 1 KB.
        new FileOutputStream(small).write(new byte[100]);
        // A 4096-byte text file, so size alone does not separate it from the pictures.
        FileOutputStream text = new FileOutputStream(new File(folder, "notes.txt"));
        text.write(new byte[4096]);
        text.close();

        // Granted before the start screen is built, so its storage dialog does not open.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_my_creation).performClick();
        // Built from the intent that the creations button started.
        list = Robolectric.buildActivity(MyCreationActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    private RecyclerView.ViewHolder row(int position) {
        // Gives null for a row that is not laid out.
        RecyclerView grid = (RecyclerView) list.findViewById(R.id.rv_mycreation);
        return grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void gridListsTheValidPicturesWithTheirSize() {
        // Only the JPEG and the PNG are listed, in any order; the broken save and the text file
        // are left out.
        assertEquals(new HashSet<>(Arrays.asList(jpg.getPath(), png.getPath())), new HashSet<>(MyCreationActivity.imagePaths));
        RecyclerView grid = (RecyclerView) list.findViewById(R.id.rv_mycreation);
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            // The size label is in whole kilobytes, rounded down: 5000 bytes reads "4 KB".
            long kb = new File(MyCreationActivity.imagePaths.get(i)).length() / 1024;
            assertEquals(kb + " KB", ((TextView) row(i).itemView.findViewById(R.id.img_size)).getText().toString());
        }
    }

    @Test
    public void rowShareSendsThatPictureInAChooser() {
        // Row 1's share button must send row 1's picture, not the first one.
        row(1).itemView.findViewById(R.id.imgShare).performClick();

        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture goes out as a content URI of the app's FileProvider.
        assertEquals("com.quabelio.missyouphotoframe.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(new File(MyCreationActivity.imagePaths.get(1)).getName()));
        // The share text ends with a store link to this app's package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.quabelio.missyouphotoframe"));
    }

    @Test
    public void tappingAPictureOpensItInCreationZoom() {
        row(0).itemView.findViewById(R.id.iv_creationimage).performClick();

        Intent zoom = shadowOf(list).getNextStartedActivity();
        assertEquals(CreationZoom.class.getName(), zoom.getComponent().getClassName());
        // The list hands the picture over through AppConfig.zoomImageUri, whose path is the file
        // path.
        assertEquals(MyCreationActivity.imagePaths.get(0), AppConfig.zoomImageUri.getPath());
        CreationZoom screen = Robolectric.buildActivity(CreationZoom.class, zoom).setup().get();
        ImageView shown = (ImageView) screen.findViewById(R.id.iv_zoom);
        // The zoom screen shows the picture at its full width of 120 pixels.
        assertEquals(120, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void deleteAsksFirstThenRemovesThePictureFromTheMediaStoreAndTheGrid() {
        // Deletes on the media authority now reach MediaProvider, which removes the file.
        ShadowContentResolver.registerProviderInternal("media", Robolectric.setupContentProvider(MediaProvider.class));
        String first = MyCreationActivity.imagePaths.get(0);

        row(0).itemView.findViewById(R.id.imgDelete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling keeps both the file and the list entry.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(new File(first).exists());
        assertEquals(2, MyCreationActivity.imagePaths.size());

        row(0).itemView.findViewById(R.id.imgDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work the delete left queued before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new File(first).exists());
        // After the delete, the success toast shows and one entry and one row remain.
        assertEquals("Image deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, MyCreationActivity.imagePaths.size());
        RecyclerView grid = (RecyclerView) list.findViewById(R.id.rv_mycreation);
        assertEquals(1, grid.getChildCount());
        // The row that moved up now deletes its own picture.
        String second = MyCreationActivity.imagePaths.get(0);
        row(0).itemView.findViewById(R.id.imgDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(second).exists());
        // Deleting the last picture leaves the grid empty.
        assertEquals(0, grid.getChildCount());
    }

    @Test
    public void backAndHomeGoToTheStartScreen() {
        list.onBackPressed();
        Intent back = shadowOf(list).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), back.getComponent().getClassName());
        // Back starts the start screen in a new task and clears the old one, with exactly these
        // two flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());

        list.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Home does the same and finishes the list.
        assertEquals(StartActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void menuSharesTheAppAndOpensTheStore() {
        list.onOptionsItemSelected(new RoboMenuItem(R.id.share_app));
        Intent share = shadowOf(list).getNextStartedActivity();
        // The shared text is shareText followed by storeUrl, with no package added.
        assertEquals(AppConfig.shareText + AppConfig.storeUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        list.onOptionsItemSelected(new RoboMenuItem(R.id.rate_us));
        // Rate opens storeUrl as the intent's data.
        assertEquals(AppConfig.storeUrl, shadowOf(list).getNextStartedActivity().getDataString());

        // Once only resolvable activities can start, the more-apps item fails and shows this
        // toast, leading space included.
        shadowOf(app).checkActivities(true);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.moreapp));
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
