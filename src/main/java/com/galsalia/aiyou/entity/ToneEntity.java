/*
 * Chart point whose coordinates are fixed by the constructor; callers read the value through getY.
 */
package com.galsalia.aiyou.entity;

/**
 * One point of the tone line chart.
 */
public class ToneEntity {
    private float x;
    private float y;

    public ToneEntity(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
