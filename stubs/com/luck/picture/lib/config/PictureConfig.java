// Stand-in for PictureSelector (com.luck.picture.lib; served only for AndroidX): selection constants.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1, MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
