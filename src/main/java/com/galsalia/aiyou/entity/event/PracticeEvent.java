/*
 * Carries one boolean flag, given at construction and changeable through setEasy; isEasy returns
 * the stored value.
 */
package com.galsalia.aiyou.entity.event;

public class PracticeEvent {

    private boolean isEasy;

    public PracticeEvent(boolean isEasy) {
        this.isEasy = isEasy;
    }

    public boolean isEasy() {
        return isEasy;
    }

    public void setEasy(boolean easy) {
        isEasy = easy;
    }
}
