/*
 * Static helpers for packed ARGB colour ints: alpha compositing, contrast ratios of the form (L1 +
 * 0.05) / (L2 + 0.05), a search for the lowest foreground alpha that still meets a contrast
 * target, and RGB-to-HSL conversion. contrastRatio first composites a translucent foreground over
 * the opaque background with compositeOver, then compares the relative luminance of both colours.
 * minAlphaForContrast calls withAlpha and contrastRatio repeatedly. The only shared state is a
 * per-thread scratch array used by relativeLuminance.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtils {

   
    // XYZ変換用の作業配列
    private static final ThreadLocal xyzCache = new ThreadLocal();
    
    /**
     * 背景色をブレンドするメソッド
     */
    public static int compositeOver(int fg, int bg) {
        // 1. アルファ値を読み込み
        int bgAlpha = Color.alpha(bg);
        int fgAlpha = Color.alpha(fg);
        
        // 2. 変換
        int a = 255 - ((255 - bgAlpha) * (255 - fgAlpha)) / 255;
        
        // The combined alpha above is computed in integer arithmetic, so an opaque background
        // (255) always gives 255 and two fully transparent colours give 0; each channel is then
        // blended against that alpha.
        int r = blendChannel(Color.red(fg), fgAlpha,
                Color.red(bg), bgAlpha, a);
        
        int g = blendChannel(Color.green(fg), fgAlpha,
                Color.green(bg), bgAlpha, a);
        
        int b = blendChannel(Color.blue(fg), fgAlpha,
                Color.blue(bg), bgAlpha, a);
        
        // 3. 出力
        return Color.argb(a, r, g, b);
    }
    
    /**
     * Weights the source channel by its alpha and the destination by its alpha times the share the
     * source leaves uncovered, then divides by the output alpha; for example src 255 at alpha 128
     * over dest 0 at alpha 255 with outA 255 gives (255·255·128)/(255·255) = 128, with integer
     * division truncating.
     */
    private static int blendChannel(int src, int srcA, int dest, int destA,
            int outA) {
        // outA is 0 only when both inputs are fully transparent, and returning 0 here avoids a
        // division by zero.
        if (outA == 0) {
            return 0;
        }
        
        return (255 * src * srcA + dest * destA * (255 - srcA)) / (255 * outA);
    } 
    
    /**
     * Returns luminance in 0..1: each 8-bit channel is linearised with the sRGB curve, mapped to
     * CIE XYZ, and Y divided by 100 is returned, so white gives 1.0 and black 0.
     */
    private static double relativeLuminance(int colour) {
        // Each thread gets its own three-element array, created on its first call and reused
        // afterwards, so concurrent callers do not write into the same array.
        double[] result = (double[]) xyzCache.get();
        if (result == null) {
            result = new double[3];
            xyzCache.set(result);
        }
        
        int r = Color.red(colour);
        int g = Color.green(colour);
        int b = Color.blue(colour);
        
        if (result.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        
        // Values below 0.04045 use the linear segment and the rest use the 2.4 power curve.
        double sr = r / 255.0;
        sr = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);

        double sg = g / 255.0;
        sg = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);

        double sb = b / 255.0;
        sb = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);

        // X, Y and Z are scaled to 0..100; only result[1] feeds the return value.
        result[0] = 100 * (sr * 0.4124 + sg * 0.3576 + sb * 0.1805);
        result[1] = 100 * (sr * 0.2126 + sg * 0.7152 + sb * 0.0722);
        result[2] = 100 * (sr * 0.0193 + sg * 0.1192 + sb * 0.9505);
        
        return result[1] / 100;
    }
    
    /**
     * The larger luminance is divided by the smaller, so argument order does not matter and the
     * result runs from 1 for equal luminance to 21 for white against black (1.05 / 0.05).
     */
    public static double contrastRatio(int foreground, int background) {
        if (Color.alpha(background) != 255) {
            throw new IllegalArgumentException("background can not be "
            + "translucent: #" + Integer.toHexString(background));
        }
        // With an opaque background compositeOver returns alpha 255, so both luminances describe
        // opaque colours.
        if (Color.alpha(foreground) < 255) {
            // 半透明の前景色は背景色に合成してから比較する
            foreground = compositeOver(foreground, background);
        }
        
        double luminance1 = relativeLuminance(foreground) + 0.05;
        double luminance2 = relativeLuminance(background) + 0.05;
        
        return Math.max(luminance1, luminance2) / Math.min(luminance1, luminance2);
    }
    
    /**
     * Returns the smallest alpha, from 1 to 255, at which the foreground over the opaque
     * background reaches minContrastRatio, or -1 when even full opacity falls short; a translucent
     * background throws IllegalArgumentException.
     */
    public static int minAlphaForContrast(int foreground, int background, float minContrastRatio) {
        int low = 0;
        int high = 255;
        
        if (Color.alpha(background) != 255) {
            throw new IllegalArgumentException("background can not be "
            + "translucent: #" + Integer.toHexString(background));
        }
        
        // 1. 不透明でもコントラストが足りなければ -1
        final int testForeground = withAlpha(foreground, 255);
        final double testPeak = contrastRatio(testForeground, background);
        if (testPeak < minContrastRatio) {
            return -1;
        }
        
        // 2. 二分探索で最小のアルファ値を求める
        for (int i = 0; i <= 10 && (high - low) > 1; i++) {
            // Binary search: low starts at 0 untested, and high always holds an alpha that met the
            // ratio; each probe halves the gap until it is 1, which takes 8 steps over 0..255,
            // inside the 11-step cap. The first probe is 127; if it meets the ratio high becomes
            // 127, otherwise low becomes 127 and the next probe is 191.
            final int testAlpha = (low + high) / 2;
            
            final int testColor = withAlpha(foreground, testAlpha);
            final double testRatio = contrastRatio(testColor, background);
            
            if (testRatio < minContrastRatio) {
                low = testAlpha;
            } else {
                high = testAlpha;
            }
        }
        
        return high;
    }
    
    /**
     * Writes hue in degrees (0..360), saturation and lightness (0..1) into hsl[0], hsl[1] and
     * hsl[2], so hsl needs at least three elements.
     */
    public static void rgbToHsl(int red, int green, int blue,
            float[] hsl) {
        final float rN = red  / 255f;
        final float gN = green / 255f;
        final float bN = blue   / 255f;

        final float max = Math.max(rN, Math.max(gN, bN));
        final float min = Math.min(rN, Math.min(gN, bN));
        final float deltaMaxMin = max - min;

        float h, s;
        final float l = (max + min) / 2f;

        if (max == min) {

            // カラーなし
            h = s = 0f;
        } else {
            // The hue sector is chosen by the largest channel, and in the red case the remainder
            // can be negative: for (255, 0, 128) it is (0 − 0.502) / 1 = −0.502, times 60 about
            // −30.1, and adding 360 below gives about 329.9.
            if (max == rN) {
                h = ((gN - bN) / deltaMaxMin) % 6f;
            } else if (max == gN) {
                h = ((bN - rN) / deltaMaxMin) + 2f;
            } else {
                h = ((rN - gN) / deltaMaxMin) + 4f;
            }

            // For pure red, l is 0.5, so s = 1 / (1 − 0) = 1.
            s = deltaMaxMin / (1f - Math.abs(2f * l - 1f));
        }

        h = (h * 60f) % 360f;
        if (h < 0) {
            h += 360f;
        }

        hsl[0] = clamp(h, 0f, 360f);
        hsl[1] = clamp(s, 0f, 1f);
        hsl[2] = clamp(l, 0f, 1f);
    }
    
    public static void colorToHsl(int color, float[] hsl) {
        rgbToHsl(Color.red(color), Color.green(color), Color.blue(color), hsl);
    }

    /**
     * & binds tighter than |, so the RGB bits are kept and the top byte is replaced:
     * withAlpha(0xFF112233, 0x80) gives 0x80112233.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return color & 0x00ffffff | (alpha << 24);
    }

    /**
     * NaN passes through unchanged because both comparisons are false.
     */
    private static float clamp(float value, float low, float high) {
        if (value < low) {
            return low;
        } else if (value > high) {
            return high;
        }
        return value;
    }
}
