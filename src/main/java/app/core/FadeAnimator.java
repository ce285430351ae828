/*
 * Computes an opacity for a point in time. Before startTime it is 0. Until a fade-in start is set,
 * it ramps from 0 to 0.5 over fadeOutDuration. Once the fade-in has begun, it rises from 1 -
 * peakAlpha to 1 over fadeInDuration.
 */
package app.core;

public final class FadeAnimator {
    public long startTime;
    public long endTime;
    public float startAlpha;
    public float endAlpha;
    public long fadeInStart;

    public int fadeInDuration;
    public int fadeOutDuration;
    public int startDelay;
    public float peakAlpha;

    public final float alphaAt(long time) {
        long start = startTime;

        if (time < start) {
            return 0.0F;
        }

        long begin = fadeInStart;
        // A negative fadeInStart means no fade-in has been scheduled, so the lower ramp applies.
        // Example: with peakAlpha 0.4 at the halfway point of fadeInDuration, the result is 0.6 +
        // 0.5 * 0.4 = 0.8.
        boolean inRange = begin >= 0 && time >= begin;

        if (inRange) {
            long elapsed = time - begin;
            float progress = (float) elapsed / (float) fadeInDuration;
            float clamped = MathUtils.clamp(progress, 0.0F, 1.0F);
            float peak = peakAlpha;
            float base = 1.0F - peak;

            return base + clamped * peak;
        } else {
            float progress = (float) (time - start) / (float) fadeOutDuration;
            float clamped = MathUtils.clamp(progress, 0.0F, 1.0F);
            float baseline = 0.5F;

            return baseline * clamped;
        }
    }

}
