package locale.provider;

import com.lanlatix.frame.locale.language.data.Language;
import java.util.List;
import java.util.Locale;

/**
 * Where the chosen locale is kept and which languages the app offers. Written in Java so that
 * callers may read and set the locale as a property (config.locale = locale).
 */
public interface LocaleProvider {

    List<Language> getSupportedLanguages();

    Locale getLocale();

    void setLocale(Locale locale);

    // The name the language manager reads the offered languages by.
    default List<Language> getLanguages() { return getSupportedLanguages(); }
}
