/*
 * Carries one int language code in a public field set at construction.
 */
package com.luck.picture.lib.tools.languagelib;

public class OnChangeLanguageEvent {

    public int languageType;

    public OnChangeLanguageEvent(int languageType){
        this.languageType = languageType;
    }
}
