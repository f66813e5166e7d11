/*
 * Paints soft shadows for rectangles and arc wedges with gradient shaders. setShadowColor derives
 * startColor, midColor and endColor from one base color through c_2.k with 68, 20 and 0; the
 * rectangle shadow runs a linear gradient through them and the arc shadow a radial one. Both draw
 * methods modify the RectF they are given, apply the caller's Matrix between save and restore, and
 * fill the static color and stop arrays that every instance shares before each gradient is built.
 */
package app.shadow;

import D0.c_2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public class ShadowPainter
{
    public ShadowPainter()
    {
        this( Color.BLACK );
    }
    
    public ShadowPainter( int shadowColor )
    {
        setShadowColor( shadowColor );
        clipPaint.setColor( Color.TRANSPARENT );
        // rectPaint is copied from arcPaint, so both get the dither flag and fill style.
        arcPaint = new Paint( Paint.DITHER_FLAG );
        arcPaint.setStyle( Paint.Style.FILL );
        rectPaint = new Paint( arcPaint );
    }
    
    public void drawArcShadow( Canvas canvas, Matrix matrix, RectF rectF, int shadowSize, float startAngle, float sweepAngle )
    {
        // A negative sweep counts as clockwise and takes the branch that builds no wedge path and
        // does not grow rectF.
        boolean clockwise = sweepAngle < 0;
        
        Path outerRegionPath = arcPath;
        if( clockwise )
        {
            arcColors[0] = 0;
            arcColors[1] = endColor;
            arcColors[2] = midColor;
            arcColors[3] = startColor;
        }
        else
        {
            // The wedge runs from the center along the arc and back, then rectF grows by
            // shadowSize on every side so the gradient reaches past the original oval.
            outerRegionPath.rewind();
            outerRegionPath.moveTo( rectF.centerX(), rectF.centerY() );
            outerRegionPath.arcTo( rectF, startAngle, sweepAngle );
            outerRegionPath.close();
            rectF.inset( -shadowSize, -shadowSize );
            // From the center the gradient blends from 0, which is transparent, toward startColor
            // at innerStop; the wedge clip below excludes that inner area.
            arcColors[0] = 0;
            arcColors[1] = startColor;
            arcColors[2] = midColor;
            arcColors[3] = endColor;
        }
        float shadowRadius = (rectF.width() / 2f);
        // A zero or negative width ends the call without drawing.
        if( shadowRadius <= 0 )
            return;
        // Example: original width 100 and shadowSize 10 give width 120 after the inset, radius 60,
        // innerStop 1 - 10/60 ≈ 0.833 and midStop ≈ 0.917, so startColor sits on the original edge
        // at radius 50 and fades to endColor at 60.
        float innerStop = 1 - shadowSize / shadowRadius;
        float midStop = ((1 - innerStop) / 2 + innerStop);
        arcStops[1] = innerStop;
        arcStops[2] = midStop;
        
        RadialGradient gradient = new RadialGradient( rectF.centerX(), rectF.centerY(), shadowRadius, arcColors, arcStops, Shader.TileMode.CLAMP );
        
        arcPaint.setShader( gradient );
        
        canvas.save();
        canvas.concat( matrix );
        
        // Scales y by height over width so the circular gradient stretches to the rect's aspect
        // ratio.
        canvas.scale( 1, rectF.height() / rectF.width() );
        
        if( !clockwise )
        {
            // Clipping out the wedge path excludes its area from the arc fill drawn next.
            canvas.clipPath( outerRegionPath, Region.Op.DIFFERENCE );
            canvas.drawPath( outerRegionPath, clipPaint );
        }
        canvas.drawArc( rectF, startAngle, sweepAngle, true, arcPaint );
        
        // restore removes the matrix, scale and clip, leaving the caller's canvas state as it was.
        canvas.restore();
    }
    
    public void drawRectShadow( Canvas canvas, Matrix matrix, RectF rectF, int shadowSize )
    {
        // The net effect moves the top up by shadowSize and keeps the bottom: top 0, bottom 20 and
        // size 5 become top -5, bottom 20.
        rectF.bottom += shadowSize;
        rectF.offset( 0, -shadowSize );
        
        // Top to bottom the gradient runs endColor, midColor, startColor at stops 0, 0.5 and 1, so
        // the strongest color sits on the bottom edge.
        rectColors[0] = endColor;
        rectColors[1] = midColor;
        rectColors[2] = startColor;
        
        LinearGradient gradient = new LinearGradient( rectF.left, rectF.top, rectF.left, rectF.bottom, rectColors, rectStops, Shader.TileMode.CLAMP );
        
        rectPaint.setShader( gradient );
        
        canvas.save();
        canvas.concat( matrix );
        canvas.drawRect( rectF, rectPaint );
        canvas.restore();
    }
    
    private final Path arcPath = new Path();
    /**
     * paint holds startColor for callers of getPaint; clipPaint is set transparent in the
     * constructor.
     */
    private final Paint paint = new Paint(), clipPaint = new Paint(), arcPaint, rectPaint;
    
    public Paint getPaint() { return paint; }
    
    public void setShadowColor( int color )
    {
        startColor = c_2.k( color, 68 );
        midColor = c_2.k( color, 20 );
        endColor = c_2.k( color, 0 );
        paint.setColor( startColor );
    }
    
    
    private int startColor, midColor, endColor;
    /**
     * Static, so every instance and every call rewrites the same arrays.
     */
    private static final int[] arcColors = new int[4];
    /**
     * Entries 1 and 2 are overwritten on each arc draw; only the 0 and 1 at the ends stay fixed.
     */
    private static final float[] arcStops = new float[]{0, 0, 0.5f, 1};
    private static final int[] rectColors = new int[3];
    private static final float[] rectStops = new float[]{0, 0.5f, 1};
}
