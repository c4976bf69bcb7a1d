/*
 * Robolectric tests drive the app from its launcher entry through the start, crop and edit
 * screens, checking the intents each screen starts and what it shows. launch() builds the activity
 * the manifest names, and pickPicture() clicks Start, answers the chooser with a generated PNG and
 * builds CropActivity from the intent that follows. The static AppConstants.sourceBitmap carries
 * the picked photo between screens, so tests read it and one resets it. grantStorage() must run
 * before launch() wherever the permission dialog would get in the way.
 */
package com.quabelio.missyouphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity the launcher would, as the manifest names it. */
    private StartActivity launch() {
        // The launch intent comes from the package manager, so this fails if the manifest's
        // launcher entry stops pointing at StartActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Runs work posted to the main looper during setup, such as a dialog being shown, before
        // the caller asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void grantStorage() {
        // Without this grant the start screen opens its storage dialog on launch, as the dialog
        // tests show.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A 200x100 picture, red on the left half and blue on the right. */
    private Uri pictureFile() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Columns 100 to 199 are blue, so a point such as (150, 50) is blue and one such as (50,
        // 50) stays red.
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        File file = new File(app.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the exact RED and BLUE values survive and pixel checks can use
        // assertEquals.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(file);
    }

    private CropActivity pickPicture(StartActivity start) throws Exception {
        start.findViewById(R.id.btn_start).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(start).getNextStartedActivityForResult();
        // The started intent is a chooser, and the real GET_CONTENT request is wrapped inside it
        // under EXTRA_INTENT.
        Intent target = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, target.getAction());
        assertEquals("image/*", target.getType());

        // Delivers a successful pick with the file URI as data, as if the user chose it, which
        // makes the start screen start the crop screen.
        shadowOf(start).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(pictureFile()));
        Intent crop = shadowOf(start).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // Robolectric only records started intents, so the crop activity is built from the
        // recorded one.
        return Robolectric.buildActivity(CropActivity.class, crop).setup().get();
    }

    @Test
    public void pickedPhotoOpensTheCropScreen() throws Exception {
        grantStorage();
        CropActivity crop = pickPicture(launch());

        Bitmap shown = ((BitmapDrawable) crop.cropFrame.getDrawable()).getBitmap();
        // The crop view must show the very bitmap object stored in the shared static, not a copy.
        assertSame(AppConstants.sourceBitmap, shown);
        assertEquals(200, shown.getWidth());
        // (150, 50) lies in the blue right half, so the picture reached the screen unturned and
        // unmirrored.
        assertEquals(Color.BLUE, shown.getPixel(150, 50));
    }

    @Test
    public void cancelledPickLeavesTheStartScreen() {
        grantStorage();
        // Cleared so a bitmap left by an earlier test can't make the assertNull below pass or fail
        // by accident.
        AppConstants.sourceBitmap = null;
        StartActivity start = launch();
        start.findViewById(R.id.btn_start).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(start).getNextStartedActivityForResult();

        shadowOf(start).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);

        // The picker stays the last screen started: no crop screen follows.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(start).getNextStartedActivity().getAction());
        assertNull(AppConstants.sourceBitmap);
        assertFalse(start.isFinishing());
    }

    @Test
    public void rotateThenDoneOpensTheEditScreenWithThePhotoTurned() throws Exception {
        grantStorage();
        CropActivity crop = pickPicture(launch());

        crop.findViewById(R.id.btn_rotate).performClick();
        // One click turns the view a quarter turn; the bitmap itself is only expected to change
        // once Done is pressed.
        assertEquals(90f, crop.cropFrame.getRotation(), 0f);
        crop.findViewById(R.id.btn_done).performClick();

        Intent edit = shadowOf(crop).getNextStartedActivity();
        assertEquals(EditFrameActivity.class.getName(), edit.getComponent().getClassName());
        Bitmap turned = AppConstants.sourceBitmap;
        // After Done the test expects a square bitmap.
        assertEquals(turned.getWidth(), turned.getHeight());
        // A quarter turn clockwise puts the left (red) half on top and the right (blue) below.
        assertEquals(Color.RED, turned.getPixel(turned.getWidth() / 2, turned.getHeight() / 4));
        // Three quarters down the middle column lies in the bottom half, which should hold the
        // former right (blue) half.
        assertEquals(Color.BLUE, turned.getPixel(turned.getWidth() / 2, turned.getHeight() * 3 / 4));
        EditFrameActivity editActivity = Robolectric.buildActivity(EditFrameActivity.class, edit).setup().get();
        // The edit screen must display the same object that Done stored in the shared static.
        assertSame(turned, ((BitmapDrawable) editActivity.photoView.getDrawable()).getBitmap());
    }

    @Test
    public void storagePermissionDialogAsksOpensSettingsAndComesBackOnRefusal() {
        StartActivity start = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_allow).performClick();
        // Clicking Allow should issue the runtime request with request code 100 and close the
        // dialog.
        assertEquals(100, shadowOf(start).getLastRequestedPermission().requestCode);
        assertFalse(dialog.isShowing());

        // A refusal is simulated by calling the callback directly with both permissions denied.
        start.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog again = ShadowDialog.getLatestDialog();
        // A new dialog must appear; showing the first one again would not pass.
        assertTrue(again != dialog && again.isShowing());

        again.findViewById(R.id.btn_settings).performClick();
        Intent settings = shadowOf(start).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is opened for this app's package through a package: URI.
        assertEquals("package:com.quabelio.missyouphotoframe", settings.getData().toString());
        assertFalse(again.isShowing());
    }

    @Test
    public void grantedStorageShowsNoDialog() {
        grantStorage();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateOpensTheMarketLinkOrSaysThereIsNoStore() {
        grantStorage();
        StartActivity start = launch();
        start.findViewById(R.id.btn_rate).performClick();
        Intent market = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.quabelio.missyouphotoframe", market.getDataString());

        // From here an intent no activity resolves makes startActivity throw, so the second click
        // must take the fallback path.
        shadowOf(app).checkActivities(true);
        start.findViewById(R.id.btn_rate).performClick();
        // The toast text is matched exactly, leading space included.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCreationsOpensTheList() {
        grantStorage();
        StartActivity start = launch();
        start.findViewById(R.id.btn_my_creation).performClick();

        Intent list = shadowOf(start).getNextStartedActivity();
        assertNotNull(list);
        assertEquals(MyCreationActivity.class.getName(), list.getComponent().getClassName());
        // Opening the list also finishes the start screen.
        assertTrue(start.isFinishing());
    }
}
