package app.core;

/**
 * A spring pulling a value towards finalPosition: stiffness and damping ratio set how fast and how
 * bouncy, the thresholds when the motion counts as settled.
 */
public final class SpringForce {
    public double finalPosition;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public double velocityThreshold = 0.01;
    public double positionThreshold = 0.001;

    /** Position (pointX) and velocity (pointY) after deltaMs milliseconds, integrated in 1 ms steps. */
    public FloatPoint computeStep(double position, double velocity, long deltaMs) {
        double damping = 2.0 * dampingRatio * Math.sqrt(stiffness);
        for (long t = 0; t < deltaMs; t++) {
            double acceleration = -stiffness * (position - finalPosition) - damping * velocity;
            velocity += acceleration * 0.001;
            position += velocity * 0.001;
        }
        FloatPoint point = new FloatPoint();
        point.pointX = (float) position;
        point.pointY = (float) velocity;
        return point;
    }
}
