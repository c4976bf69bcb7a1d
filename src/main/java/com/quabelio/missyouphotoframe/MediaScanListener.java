/*
 * Media scanner scan-completion callback bound to the frame item it was built with; its completion
 * method takes no action.
 */
package com.quabelio.missyouphotoframe;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
final EditFrameActivity.FrameItem frame;
MediaScanListener(EditFrameActivity.FrameItem frameitem){
this.frame = frameitem;
}
@Override
public void onScanCompleted(String path, Uri uri) {


    }
}
