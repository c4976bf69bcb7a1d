package com.quabelio.missyouphotoframe;

/**
 * Resource ids for frame thumbnails.
 */
public class FrameThumbIds {
    /**
     * The first eleven frames in the edit screen's order, named through R so that they follow the
     * resources whenever these are regenerated.
     */
    public static final int[] thumbIds = new int[]{
            R.mipmap.miss2,
            R.mipmap.miss3,
            R.mipmap.miss4,
            R.mipmap.miss6,
            R.mipmap.miss7,
            R.mipmap.miss8,
            R.mipmap.miss9,
            R.mipmap.miss10,
            R.mipmap.miss11,
            R.mipmap.miss12,
            R.mipmap.miss13
    };
}
