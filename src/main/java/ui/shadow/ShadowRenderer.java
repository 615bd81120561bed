/*
 * Holds the paints, path, colors and gradient arrays used to draw a shadow. The constructor gives
 * the corner and edge paints a fill style and sets the ambient paint to the ambient color. The
 * static gradient and corner arrays belong to the class, so a write to them is seen by every
 * renderer.
 */
package ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {
    public int ambientColor;
    public int clearColor;
    public int spotColor;
    /**
     * Each color array pairs one to one with the stop array below it: three colors with three
     * stops, and four corner colors with four corner stops.
     */
    public static final int[] gradientColors = new int[3];
    public static final float[] gradientStops = {0.0f, 0.5f, 1.0f};
    public static final int[] cornerColors = new int[4];
    public static final float[] cornerStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path path = new Path();
    public final Paint cornerPaint = new Paint(Paint.DITHER_FLAG);
    public final Paint edgePaint;
    public final Paint centerPaint = new Paint();
    public final Paint ambientPaint = new Paint();

    public ShadowRenderer() {
        this.cornerPaint.setStyle(Paint.Style.FILL);
        // copied after the style is set so the edge paint also fills
        this.edgePaint = new Paint(this.cornerPaint);
        this.ambientColor = ColorUtils.e(Color.BLACK, 68);
        this.spotColor = ColorUtils.e(Color.BLACK, 20);
        this.clearColor = ColorUtils.e(Color.BLACK, 0);
        this.ambientPaint.setColor(this.ambientColor);
        this.centerPaint.setColor(Color.TRANSPARENT);
    }
}
