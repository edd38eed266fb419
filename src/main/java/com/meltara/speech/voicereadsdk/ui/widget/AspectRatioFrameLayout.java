/*
 * Measures as a plain FrameLayout, then, when a positive ratio is set, narrows one side to match
 * and measures again with both sides exact.
 */
package com.meltara.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A FrameLayout that measures itself to a width/height ratio; 0 keeps the measured size.
 */
public class AspectRatioFrameLayout extends FrameLayout {
    private float aspectRatio;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Equal values skip requestLayout, so repeated sets cause no layout pass.
     */
    public void setAspectRatio(float ratio) {
        if (aspectRatio != ratio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // A zero side gives no ratio to keep, so the first measurement stands.
        if (width == 0 || height == 0) {
            return;
        }
        // Keep the side that already fits and shrink the other to the ratio.
        if ((float) width / height > aspectRatio) {
            // Example: 1600x600 at 4/3 gives 2.67 > 1.33, so width becomes round(600 × 1.333) =
            // 800, leaving 800x600.
            width = Math.round(height * aspectRatio);
        } else {
            height = Math.round(width / aspectRatio);
        }
        // The second measure with EXACTLY specs lays out the children at the corrected size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
