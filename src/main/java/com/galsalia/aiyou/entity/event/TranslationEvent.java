/*
 * Wraps one STranslationResult reference passed to the constructor. getResult hands back that same
 * object, with no copy made.
 */
package com.galsalia.aiyou.entity.event;

import com.galsalia.aiyou.entity.student.STranslationResult;

public class TranslationEvent {

    private STranslationResult result;

    public TranslationEvent(STranslationResult result) {
        this.result = result;
    }

    public STranslationResult getResult() {
        return result;
    }

    public void setResult(STranslationResult result) {
        this.result = result;
    }
}
