/*
 * Immutable event passing one word's translation text, fixed at construction and stored unchecked.
 */
package com.galsalia.aiyou.entity.event;

/**
 * Word handed to the exercise tab.
 */
public class TranslationExerciseEvent {
    private String translation;

    public TranslationExerciseEvent(String translation) {
        this.translation = translation;
    }

    public String getTranslation() {
        return translation;
    }
}
