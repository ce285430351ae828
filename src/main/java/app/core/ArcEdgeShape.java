package app.core;

 public final class ArcEdgeShape extends InstanceFactory {

                            public final float radius;

                            public ArcEdgeShape(float radius) {
        super(0);
        // The stored radius is 0.001 below the argument, so 10 becomes 9.999.
        radius = radius - 0.001f;
        this.radius = radius;
    }

                            @Override
                            public final void drawPoint (float half, float x, float y, PathBuilder path){

        // This is the 45° point, so topY comes out equal to topX. For radius 10, both are about
        // 7.071.
        float topX = (float) (radius * Math.sqrt(2)/2);
        float topY = (float) Math.sqrt(Math.pow(radius, 2) - Math.pow(topX, 2));
        // The peak sits at y = -(r·√2 - r), which is about -4.142 for radius 10. The path runs
        // from the left 45° point to the peak above x, then down to the right 45° point.
        path.reset(x - topX, - (float) (radius * Math.sqrt(2) - radius) + topY, 270.0f, 0.0f);
        path.lineTo(x, - (float) (radius * Math.sqrt(2) - radius));
        path.lineTo(x + topX, - (float) (radius * Math.sqrt(2) - radius) + topY);
    }

}
