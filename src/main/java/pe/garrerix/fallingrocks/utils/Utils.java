/*
 * Seeds the game database and handles locale and device queries. createDefaultLogros and
 * createDefaultHeroes write starting rows through DAOs from MyApplication.getDatabaseInstance().
 * getDefaultHeroColorsList and getDefaultHeroCustomColor draw each hero's skin drawables from
 * getHeroResColor by hero id, so the six ids must agree across these methods. setLocale reads the
 * saved language and country preferences; when either is missing, it stores a pair chosen from the
 * device language, then applies the Locale to the resources of the context. The remaining methods
 * read Build fields, a system property by reflection, and the screen-size bits of the
 * configuration.
 */
package pe.garrerix.fallingrocks.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Locale;

import pe.garrerix.fallingrocks.R;
import pe.garrerix.fallingrocks.model.Hero;
import pe.garrerix.fallingrocks.model.HeroCustomColor;
import pe.garrerix.fallingrocks.model.Logro;
import pe.garrerix.fallingrocks.model.dao.HeroDao;
import pe.garrerix.fallingrocks.model.dao.LogroDao;

public class Utils {

    /**
     * Inserts fourteen Logro rows with ids 0 to 13, each with a title, description and drawable
     * from resources, and the state LOGRO_BLOQUEADO. The text is resolved through ctx when this
     * runs, so the stored titles are in the locale the resources hold at that moment. Calling
     * setLocale first makes them match the saved language.
     */
    public static void createDefaultLogros(Context ctx) {
        // The DAO comes from the application-wide database instance, not from ctx; ctx here only
        // supplies strings.
        LogroDao logroDao = MyApplication.getDatabaseInstance().logroDao();
        logroDao.insert(new Logro(0, ctx.getString(R.string.logro1_title), ctx.getString(R.string.logro1_desc),
                R.drawable.logro1, 1L, Constants.LOGRO_BLOQUEADO));
        logroDao.insert(new Logro(1, ctx.getString(R.string.logro2_title), ctx.getString(R.string.logro2_desc),
                R.drawable.logro2, 100L, Constants.LOGRO_BLOQUEADO));
        logroDao.insert(new Logro(2, ctx.getString(R.string.logro3_title), ctx.getString(R.string.logro3_desc),
                R.drawable.logro3, 1000L, Constants.LOGRO_BLOQUEADO));
        logroDao.insert(new Logro(3, ctx.getString(R.string.logro4_title), ctx.getString(R.string.logro4_desc),
                R.drawable.logro4, 10000L, Constants.LOGRO_BLOQUEADO));
        logroDao.insert(new Logro(4, ctx.getString(R.string.logro5_title), ctx.getString(R.string.logro5_desc),
                R.drawable.logro5, 100000L, Constants.LOGRO_BLOQUEADO));
        logroDao.insert(new Logro(5, ctx.getString(R.string.logro6_title), ctx.getString(R.string.logro6_desc),
                R.drawable.logro6, 10000L, Constants.LOGRO_BLOQUEADO));
        logroDao.insert(new Logro(6, ctx.getString(R.string.logro7_title), ctx.getString(R.string.logro7_desc),
                R.drawable.logro7, 100000L, Constants.LOGRO_BLOQUEADO));
        logroDao.insert(new Logro(7, ctx.getString(R.string.logro8_title), ctx.getString(R.string.logro8_desc),
                R.drawable.logro8, 1000000L, Constants.LOGRO_BLOQUEADO));
        logroDao.insert(new Logro(8, ctx.getString(R.string.logro9_title), ctx.getString(R.string.logro9_desc),
                R.drawable.logro9, 1L, Constants.LOGRO_BLOQUEADO));
        logroDao.insert(new Logro(9, ctx.getString(R.string.logro10_title), ctx.getString(R.string.logro10_desc),
                R.drawable.logro10, 3L, Constants.LOGRO_BLOQUEADO));
        logroDao.insert(new Logro(10, ctx.getString(R.string.logro11_title), ctx.getString(R.string.logro11_desc),
                R.drawable.logro11, 4L, Constants.LOGRO_BLOQUEADO));
        logroDao.insert(new Logro(11, ctx.getString(R.string.logro12_title), ctx.getString(R.string.logro12_desc),
                R.drawable.logro12, 4L, Constants.LOGRO_BLOQUEADO));
        logroDao.insert(new Logro(12, ctx.getString(R.string.logro13_title), ctx.getString(R.string.logro13_desc),
                R.drawable.logro13, 4L, Constants.LOGRO_BLOQUEADO));
        logroDao.insert(new Logro(13, ctx.getString(R.string.logro14_title), ctx.getString(R.string.logro14_desc),
                R.drawable.logro14, 4L, Constants.LOGRO_BLOQUEADO));
    }

    /**
     * Adds six heroes with ids 0 to 5, each followed by its five color variants. Only hero 0 is
     * ESTADO_DESBLOQUEADO and has 0.0F in the fifth argument; the other heroes use the "oculto"
     * icons.
     */
    public static void createDefaultHeroes(Context ctx) {
        HeroDao heroDao = MyApplication.getDatabaseInstance().heroDao();
        // Each Hero insert is followed by insertColors for the same id. The id given to
        // getDefaultHeroColorsList must equal the Hero id so that its five colors carry that
        // heroId. Only this hero is seeded with the default icon ic_chavin, the same drawable as
        // getHeroResColor(0)[0].
        heroDao.insert(new Hero(0, ctx.getString(R.string.chavin), Hero.ESTADO_DESBLOQUEADO, 0, 0.0F, R.drawable.ic_chavin,
                R.drawable.fondo_chavin, ctx.getResources().getColor(R.color.white), R.drawable.fondo_nombre_chavin,
                R.drawable.fondo_nombre_chavin, Hero.JUGABLE));
        heroDao.insertColors(getDefaultHeroColorsList(ctx, 0));
        // The locked icon ic_hannan_oculto is not the default skin. getHeroResColor(1)[0] gives
        // ic_hanan, and that drawable goes into the first color row instead.
        heroDao.insert(new Hero(1, ctx.getString(R.string.mallku), Hero.ESTADO_BLOQUEADO, 0, 1.0F, R.drawable.ic_hannan_oculto,
                R.drawable.fondo_hannan, ctx.getResources().getColor(R.color.white), R.drawable.fondo_nombre_hanan,
                R.drawable.fondo_nombre_hanan, Hero.JUGABLE));
        heroDao.insertColors(getDefaultHeroColorsList(ctx, 1));
        heroDao.insert(new Hero(2, ctx.getString(R.string.puma), Hero.ESTADO_BLOQUEADO, 0, 1.0F, R.drawable.ic_kay_oculto,
                R.drawable.fondo_kay, ctx.getResources().getColor(R.color.white), R.drawable.fondo_nombre_kay,
                R.drawable.fondo_nombre_kay, Hero.JUGABLE));
        heroDao.insertColors(getDefaultHeroColorsList(ctx, 2));
        heroDao.insert(new Hero(3, ctx.getString(R.string.amaru), Hero.ESTADO_BLOQUEADO, 0, 1.0F, R.drawable.ic_uku_oculto,
                R.drawable.fondo_uku, ctx.getResources().getColor(R.color.white), R.drawable.fondo_nombre_uku,
                R.drawable.fondo_nombre_uku, Hero.JUGABLE));
        heroDao.insertColors(getDefaultHeroColorsList(ctx, 3));
        // Heroes 4 and 5 use fondo_nombre_oculto for both name backgrounds, whereas heroes 0 to 3
        // each use their own fondo_nombre drawable.
        heroDao.insert(new Hero(4, ctx.getString(R.string.cuy), Hero.ESTADO_BLOQUEADO, 0, 1.0F, R.drawable.ic_cuy_oculto,
                R.drawable.cuy_fondo, ctx.getResources().getColor(R.color.white), R.drawable.fondo_nombre_oculto,
                R.drawable.fondo_nombre_oculto, Hero.JUGABLE));
        heroDao.insertColors(getDefaultHeroColorsList(ctx, 4));
        heroDao.insert(new Hero(5, ctx.getString(R.string.llama), Hero.ESTADO_BLOQUEADO, 0, 1.0F, R.drawable.ic_llama_oculto,
                R.drawable.llama_fondo, ctx.getResources().getColor(R.color.white), R.drawable.fondo_nombre_oculto,
                R.drawable.fondo_nombre_oculto, Hero.JUGABLE));
        heroDao.insertColors(getDefaultHeroColorsList(ctx, 5));
    }

    /**
     * Returns five colors for the hero. Only the first, the default, is ESTADO_DESBLOQUEADO; the other
     * four are ESTADO_BLOQUEADO. All five have the price PRECIO_CUSTOM_COLOR. For a hero id outside 0
     * to 5 the color resources are all 0.
     */
    public static ArrayList<HeroCustomColor> getDefaultHeroColorsList(Context ctx, int heroId) {
        // The list is filled in an instance initializer of an anonymous ArrayList subclass, so its
        // class is that subclass rather than ArrayList itself. Items are added in order 0 to 4,
        // matching the indices of getHeroResColor.
        return new ArrayList<HeroCustomColor>() {
            {
                String defaultName = ctx.getString(R.string.colordefault);
                // Each of the five calls builds a new array with the same contents, and one index
                // is taken from each. For heroId 2, the five rows get ic_kay and then
                // ic_kay_color_1 to ic_kay_color_4.
                int defaultRes = Utils.getHeroResColor(heroId)[0];
                // The default row passes ic_colordefault as both drawable arguments, while the
                // other rows pass an ic_ and an ic_b_ variant.
                add(new HeroCustomColor(defaultName, heroId, R.drawable.ic_colordefault, R.drawable.ic_colordefault,
                        defaultRes, HeroCustomColor.ESTADO_DESBLOQUEADO, HeroCustomColor.PRECIO_CUSTOM_COLOR));
                String rosaName = ctx.getString(R.string.colordegrarosa);
                int rosaRes = Utils.getHeroResColor(heroId)[1];
                add(new HeroCustomColor(rosaName, heroId, R.drawable.ic_colordegrarosa, R.drawable.ic_b_colordegrarosa,
                        rosaRes, HeroCustomColor.ESTADO_BLOQUEADO, HeroCustomColor.PRECIO_CUSTOM_COLOR));
                String cianName = ctx.getString(R.string.colordegracian);
                int cianRes = Utils.getHeroResColor(heroId)[2];
                add(new HeroCustomColor(cianName, heroId, R.drawable.ic_colordegracian, R.drawable.ic_b_colordegracian,
                        cianRes, HeroCustomColor.ESTADO_BLOQUEADO, HeroCustomColor.PRECIO_CUSTOM_COLOR));
                String lilaName = ctx.getString(R.string.colordegralila);
                int lilaRes = Utils.getHeroResColor(heroId)[3];
                add(new HeroCustomColor(lilaName, heroId, R.drawable.ic_colordegralila, R.drawable.ic_b_colordegralila,
                        lilaRes, HeroCustomColor.ESTADO_BLOQUEADO, HeroCustomColor.PRECIO_CUSTOM_COLOR));
                String moradoName = ctx.getString(R.string.colormorado);
                int moradoRes = Utils.getHeroResColor(heroId)[4];
                add(new HeroCustomColor(moradoName, heroId, R.drawable.ic_colormorado, R.drawable.ic_b_colormorado,
                        moradoRes, HeroCustomColor.ESTADO_BLOQUEADO, HeroCustomColor.PRECIO_CUSTOM_COLOR));
            }
        };
    }

    /**
     * Each call builds a new object with the same arguments as the first item of
     * getDefaultHeroColorsList. A caller can get the default skin this way without building all
     * five colors.
     */
    public static HeroCustomColor getDefaultHeroCustomColor(Context ctx, int heroId) {
        return new HeroCustomColor(ctx.getString(R.string.colordefault), heroId, R.drawable.ic_colordefault,
                R.drawable.ic_colordefault, getHeroResColor(heroId)[0], HeroCustomColor.ESTADO_DESBLOQUEADO, HeroCustomColor.PRECIO_CUSTOM_COLOR);
    }

    public static void setLocale(Context ctx) {
        String language = SharedPreferencesManager.getStringValue(Constants.LANGUAGE_SET);
        String countryCode = SharedPreferencesManager.getStringValue(Constants.LANGUAGE_COUNTRY_CODE);
        // Both values must be non-null to be used. If either is null, the else branch chooses and
        // stores both again, overwriting the one that was set.
        if (language != null && countryCode != null) {
            Locale locale;
            try {
                // For example, LANGUAGE_SET "es" with LANGUAGE_COUNTRY_CODE "MX" gives the locale
                // es_MX. Android then looks in values-es-rMX before values-es.
                locale = new Locale(language, countryCode);
            } catch (Exception e) {
                e.printStackTrace();
                // The fallback en_US is the same pair the else branch stores for a device language
                // it does not match.
                locale = new Locale("en", "US");
            }
            try {
                Resources resources = ctx.getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                // The Configuration from getResources is changed in place and then passed to
                // updateConfiguration. Later string and drawable lookups through these Resources
                // then use the new locale.
                configuration.locale = locale;
                resources.updateConfiguration(configuration, displayMetrics);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // no saved language yet: pick one from the device language
            String deviceLanguage = Locale.getDefault().getLanguage();
            // Locale.getLanguage() returns a lowercase code. A language with no case here, such as
            // fr or pt, goes to default and is saved as en with US.
            switch (deviceLanguage) {
                case "de":
                    SharedPreferencesManager.setStringValue(Constants.LANGUAGE_SET, "de");
                    // The Locale is built from the exact stored strings.
                    SharedPreferencesManager.setStringValue(Constants.LANGUAGE_COUNTRY_CODE, "DE");
                    break;
                case "es":
                    SharedPreferencesManager.setStringValue(Constants.LANGUAGE_SET, "es");
                    // Spanish is paired with MX, not ES, so a device set to Spanish ends up with
                    // es_MX.
                    SharedPreferencesManager.setStringValue(Constants.LANGUAGE_COUNTRY_CODE, "MX");
                    break;
                case "it":
                    SharedPreferencesManager.setStringValue(Constants.LANGUAGE_SET, "it");
                    SharedPreferencesManager.setStringValue(Constants.LANGUAGE_COUNTRY_CODE, "IT");
                    break;
                case "ja":
                    SharedPreferencesManager.setStringValue(Constants.LANGUAGE_SET, "ja");
                    SharedPreferencesManager.setStringValue(Constants.LANGUAGE_COUNTRY_CODE, "JP");
                    break;
                case "ko":
                    SharedPreferencesManager.setStringValue(Constants.LANGUAGE_SET, "ko");
                    SharedPreferencesManager.setStringValue(Constants.LANGUAGE_COUNTRY_CODE, "KR");
                    break;
                case "zh":
                    SharedPreferencesManager.setStringValue(Constants.LANGUAGE_SET, "zh");
                    SharedPreferencesManager.setStringValue(Constants.LANGUAGE_COUNTRY_CODE, "CN");
                    break;
                default:
                    SharedPreferencesManager.setStringValue(Constants.LANGUAGE_SET, "en");
                    SharedPreferencesManager.setStringValue(Constants.LANGUAGE_COUNTRY_CODE, "US");
                    break;
            }
            // The values just stored are read back here instead of reusing the literals, so the
            // Locale reflects what the preference store returns. Once both read back as non-null,
            // later calls take the first branch.
            String savedLanguage = SharedPreferencesManager.getStringValue(Constants.LANGUAGE_SET);
            String savedCountryCode = SharedPreferencesManager.getStringValue(Constants.LANGUAGE_COUNTRY_CODE);
            Locale locale;
            try {
                locale = new Locale(savedLanguage, savedCountryCode);
            } catch (Exception e) {
                e.printStackTrace();
                locale = null;
            }
            try {
                Resources resources = ctx.getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = locale;
                resources.updateConfiguration(configuration, displayMetrics);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * getdeviceName returns Build.DEVICE, while getDevice below returns Build.PRODUCT. Each of
     * these getters reads a static platform field and needs no Context.
     */
    public static String getdeviceName() {
        return Build.DEVICE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDevice() {
        return Build.PRODUCT;
    }

    public static String getBoard() {
        return Build.BOARD;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Looks up the hidden class android.os.SystemProperties by reflection and calls its static
     * get(String) method for the property ro.build.version.emui.
     */
    public static String getEmuiVersion(Context ctx) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            // For a static method, Method.invoke ignores the receiver, so passing the Class object
            // there has no effect on the call.
            String version = (String) systemProperties.getMethod("get", String.class)
                    .invoke(systemProperties, "ro.build.version.emui");
            // The prefix EmotionUI_ is 10 characters long, so substring(10) keeps what follows the
            // underscore: "EmotionUI_X" yields "X". A value without the prefix is returned as is.
            return version.startsWith("EmotionUI_") ? version.substring(10, version.length()) : version;
        } catch (Exception e) {
            // Any exception ends here, whether from the reflective lookup or from calling
            // startsWith on a null result. The method then returns the localized unknown string
            // instead of throwing.
            e.printStackTrace();
            return ctx.getResources().getString(R.string.unknown);
        }
    }

    /**
     * Masks out the size bits of screenLayout. In Configuration these run UNDEFINED 0, SMALL 1,
     * NORMAL 2, LARGE 3 and XLARGE 4, so only large and extra-large screens return true.
     */
    public static boolean isTablet(Context ctx) {
        return (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Returns a new five-element array of drawable ids, indexed the same way as the rows of
     * getDefaultHeroColorsList. Index 0 is the default skin and 1 to 4 are the extra colors.
     */
    public static int[] getHeroResColor(int id) {
        int[] colors = new int[5];
        switch (id) {
            case 0:
                colors[0] = R.drawable.ic_chavin;
                colors[1] = R.drawable.ic_chavin_color_1;
                colors[2] = R.drawable.ic_chavin_color_2;
                colors[3] = R.drawable.ic_chavin_color_3;
                colors[4] = R.drawable.ic_chavin_color_4;
                break;
            case 1:
                colors[0] = R.drawable.ic_hanan;
                colors[1] = R.drawable.ic_hanan_color_1;
                colors[2] = R.drawable.ic_hanan_color_2;
                colors[3] = R.drawable.ic_hanan_color_3;
                colors[4] = R.drawable.ic_hanan_color_4;
                break;
            case 2:
                colors[0] = R.drawable.ic_kay;
                colors[1] = R.drawable.ic_kay_color_1;
                colors[2] = R.drawable.ic_kay_color_2;
                colors[3] = R.drawable.ic_kay_color_3;
                colors[4] = R.drawable.ic_kay_color_4;
                break;
            case 3:
                colors[0] = R.drawable.ic_uku;
                colors[1] = R.drawable.ic_uku_color_1;
                colors[2] = R.drawable.ic_uku_color_2;
                colors[3] = R.drawable.ic_uku_color_3;
                colors[4] = R.drawable.ic_uku_color_4;
                break;
            case 4:
                // For heroes 4 and 5, the default slot holds the drawable numbered 5, and the
                // drawables numbered 1 to 4 fill indices 1 to 4.
                colors[0] = R.drawable.ic_cuy_color5;
                colors[1] = R.drawable.ic_cuy_color1;
                colors[2] = R.drawable.ic_cuy_color2;
                colors[3] = R.drawable.ic_cuy_color3;
                colors[4] = R.drawable.ic_cuy_color4;
                break;
            case 5:
                colors[0] = R.drawable.ic_llama_color5;
                colors[1] = R.drawable.ic_llama_color1;
                colors[2] = R.drawable.ic_llama_color2;
                colors[3] = R.drawable.ic_llama_color3;
                colors[4] = R.drawable.ic_llama_color4;
                break;
            // The default case leaves the zeros of a new int array. Android never assigns 0 as a
            // resource id, so any skin for such an id has no drawable.
            default:
                break;
        }
        return colors;
    }
}
