package com.prinerio.mobile.location;

/** A geographic location: x is the longitude and y the latitude, in degrees. */
public class SWLocationF {

    /**
     * Near longitude 111, a float holds degrees to about 4e-6, under half a metre.
     */
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
