package com.quabelio.missyouphotoframe;

/**
 * Resource ids for frame thumbnails.
 */
public class FrameThumbIds {
    /**
     * These are raw generated resource ids, so they go stale whenever resources are regenerated.
     */
    public static final int[] thumbIds = new int[]{
            2130903083,
            2130903328,
            2130903214,
            2130903297,
            2130903524,
            2130903329,
            2130903084,
            2130903373,
            2130903374,
            2130903372,
            2130903371
    };
}
