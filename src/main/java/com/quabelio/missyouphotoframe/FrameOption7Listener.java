/*
 * Click handler for frame option 7: it records scale state 6 on the edit activity and swaps the
 * frame image to miss7.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class FrameOption7Listener implements View.OnClickListener {
  final EditFrameActivity activity;
   FrameOption7Listener(EditFrameActivity editframeactivity){
    this.activity = editframeactivity;

   }
   @Override
   public void onClick(View v)
   { activity.scaleState = 6;
     activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss7));
   }
}
