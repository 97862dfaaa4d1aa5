/*
 * Blends two packed ARGB colours at a ratio. Each colour channel is decoded from sRGB to linear
 * light, interpolated there and encoded back, while alpha is interpolated without the curve. The
 * two private converters are inverses of each other, and only evaluate calls them.
 */
package com.airbnb.lottie.utils;

public class GammaEvaluator {
    /**
     * Converts one sRGB channel in 0..1 to linear light. Values at or below 0.04045 use the
     * straight-line segment instead of the power curve.
     */
    private static float EOCF_sRGB(float srgb) {
        if (srgb <= 0.04045f) {
            return srgb / 12.92f;
        } else {
            return (float)Math.pow((srgb + 0.055f) / 1.055f, 2.4f);
        }
    }

    /**
     * Inverse of the conversion above: takes a linear channel back to sRGB.
     */
    private static float OECF_sRGB(float linear) {
        if (linear <= 0.0031308f) {
            return linear * 12.92f;
        } else {
            return (float) (Math.pow(linear, 1.0f / 2.4f) * 1.055f - 0.055f);
        }
    }

    /**
     * Colour channels are blended in linear space and alpha is blended directly. Example: ratio
     * 0.5 between black and white gives about 188 per channel, not 128.
     */
    public static int evaluate(float ratio, int color1, int color2) {
        // Each shift brings one byte to the bottom and the mask keeps 8 bits, so the channel is
        // 0..255 before it is scaled to 0..1.
        float a1 = (color1 >> 24 & 0xFF) / 255f;
        float r1 = EOCF_sRGB((color1 >> 16 & 0xFF) / 255f);
        float g1 = EOCF_sRGB((color1 >> 8 & 0xFF) / 255f);
        float b1 = EOCF_sRGB((color1 & 0xFF) / 255f);

        float a2 = (color2 >> 24 & 0xFF) / 255f;
        float r2 = EOCF_sRGB((color2 >> 16 & 0xFF) / 255f);
        float g2 = EOCF_sRGB((color2 >> 8 & 0xFF) / 255f);
        float b2 = EOCF_sRGB((color2 & 0xFF) / 255f);

        // Ratio 0 gives the first colour and 1 gives the second. The ratio is not clamped.
        float a = a1 + (a2 - a1) * ratio;
        float r = r1 + (r2 - r1) * ratio;
        float g = g1 + (g2 - g1) * ratio;
        float b = b1 + (b2 - b1) * ratio;

        int ai = Math.round(a * 255f);
        int ri = Math.round(OECF_sRGB(r) * 255f);
        int gi = Math.round(OECF_sRGB(g) * 255f);
        int bi = Math.round(OECF_sRGB(b) * 255f);
        // The bytes are repacked in the same ARGB order they were read in.
        return (ai << 24) | (ri << 16) | (gi << 8) | bi;
    }
}
