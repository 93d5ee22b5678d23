package com.lanlatix.frame.locale.language;

import android.content.Context;
import android.content.res.Configuration;
import com.lanlatix.frame.locale.language.data.Language;
import java.util.List;

/**
 * wrapContext returns a Context whose configuration carries the app's current locale. Written in
 * Java so that callers may read each getter as a property too (languageManager.languageCode).
 */
public interface LanguageManager {
    void init();
    void setLanguage(Language language);
    String getCountryCode();
    String getCurrentLanguageCode();
    Language getCurrentLanguage();
    String getSystemLanguageCode();
    List<Language> getSupportLanguages();
    void onConfigurationChanged(Configuration newConfig);
    Context wrapContext(Context context);

    // The names the callers read them by.
    default String getLanguageCode() { return getCurrentLanguageCode(); }
    default Language getLanguage() { return getCurrentLanguage(); }
    default List<Language> getSupportedLanguages() { return getSupportLanguages(); }
}
