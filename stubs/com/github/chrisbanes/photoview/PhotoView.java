/*
 * Stand-in: com.github.chrisbanes:PhotoView 2.x, whose class this is, is not served here. It keeps
 * that name and hands on to the served uk.co.senab.photoview.PhotoView of
 * com.github.chrisbanes.photoview:library 1.2.4, which does the zooming.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
