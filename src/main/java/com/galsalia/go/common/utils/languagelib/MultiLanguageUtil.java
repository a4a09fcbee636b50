/*
 * Picks the UI locale from a stored language choice and applies it either to the application's
 * resources or to a newly wrapped context for each screen. Every read goes through typeOf, which
 * maps the stored code, or the system locale when nothing usable is stored, to English or
 * simplified Chinese; localeOf then turns that into a Locale. The singleton holds an application
 * context and is created by init, or lazily on the first getInstance.
 */
package com.galsalia.go.common.utils.languagelib;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.galsalia.aiyou.app.App;
import com.luck.picture.lib.tools.languagelib.CommSharedUtil;
import com.luck.picture.lib.tools.languagelib.LanguageType;

import java.util.Locale;

/**
 * The app's language, English (1) or simplified Chinese (2), codes of {@link LanguageType}.
 * The choice is kept with {@link CommSharedUtil} (preferences file "app_info") under the key
 * {@link #SAVE_LANGUAGE}; nothing stored (0) follows the system language. Every base activity
 * wraps its context with {@link #attachBaseContext(Context)} so a newly opened screen shows the
 * chosen language.
 */
public class MultiLanguageUtil {
    public static final String SAVE_LANGUAGE = "save_language";

    private static MultiLanguageUtil instance;
    private final Context context;

    private MultiLanguageUtil(Context context) {
        // Holding the application context, when there is one, keeps a screen's context out of this
        // long-lived singleton.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new MultiLanguageUtil(context);
        }
    }

    public static MultiLanguageUtil getInstance() {
        if (instance == null) {
            // Without an earlier init, the context from App is used; init is synchronized and
            // checks again, so two racing first calls still end with one instance.
            init(App.getContext());
        }
        return instance;
    }

    /** 1 for English, 2 for Chinese. */
    public int getLanguageType() {
        return typeOf(context);
    }

    /** Stores the language and applies it to the application's resources. */
    public void updateLanguage(int languageType) {
        CommSharedUtil.getInstance(context).putInt(SAVE_LANGUAGE, languageType);
        // The locale comes from re-reading the stored value through typeOf, so every code is
        // folded: storing the traditional Chinese code applies simplified Chinese, and storing 0
        // applies the current system language.
        Locale locale = localeOf(typeOf(context));
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Only the application's resources change here; a screen gets the language from
        // attachBaseContext when it is created.
        resources.updateConfiguration(configuration, metrics);
    }

    /** Context whose resources speak the stored language. */
    public static Context attachBaseContext(Context base) {
        Locale locale = localeOf(typeOf(base));
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and later, the locale list is set to just the chosen locale as well.
            configuration.setLocales(new LocaleList(locale));
        }
        if (Build.VERSION.SDK_INT >= 17) {
            return base.createConfigurationContext(configuration);
        }
        // Before API 17 there is no configuration context, so base's own resources are updated in
        // place and base itself is returned.
        base.getResources().updateConfiguration(configuration, base.getResources().getDisplayMetrics());
        return base;
    }

    private static int typeOf(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Reads the preferences of the application context, and a missing entry counts as
        // follow-system.
        int stored = CommSharedUtil.getInstance(app).getInt(SAVE_LANGUAGE, LanguageType.LANGUAGE_FOLLOW_SYSTEM);
        if (stored == LanguageType.LANGUAGE_EN) {
            return LanguageType.LANGUAGE_EN;
        }
        if (stored == LanguageType.LANGUAGE_CHINESE_SIMPLIFIED || stored == LanguageType.LANGUAGE_CHINESE_TRADITIONAL) {
            return LanguageType.LANGUAGE_CHINESE_SIMPLIFIED;
        }
        // For follow-system, only the language of the first system locale matters: a phone set to
        // zh-TW gives simplified Chinese, and one set to French gives English.
        Locale system = Build.VERSION.SDK_INT >= 24
                ? Resources.getSystem().getConfiguration().getLocales().get(0)
                : Resources.getSystem().getConfiguration().locale;
        return "zh".equals(system.getLanguage()) ? LanguageType.LANGUAGE_CHINESE_SIMPLIFIED : LanguageType.LANGUAGE_EN;
    }

    private static Locale localeOf(int type) {
        return type == LanguageType.LANGUAGE_EN ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
    }
}
