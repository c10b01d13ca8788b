/*
 * Collects the shared constants of the app: string keys for stored preferences, two-letter
 * language codes, an API base address and header string, and int values for achievement state.
 * Nothing here runs on its own; other classes read the fields. For example, Utils.setLocale passes
 * LANGUAGE_SET and LANGUAGE_COUNTRY_CODE to SharedPreferencesManager, and
 * Utils.createDefaultLogros passes LOGRO_BLOQUEADO for each achievement. Several stored strings
 * differ from their constant names, so code should refer to the constants rather than retype the
 * strings.
 */
package pe.garrerix.fallingrocks.utils;

public class Constants {
    //Huawei
    public static final String HUAWEI_TOKEN = "HUAWEI_TOKEN";
    //Firebase
    public static final String FIREBASE_TOKEN = "FIREBASE_TOKEN";
    //Preferences Languages
    public static final String LANGUAGE_CHINESE = "zh";
    /**
     * These are ISO 639 two-letter codes. Utils.setLocale writes the same codes as literals rather
     * than through these fields. Its switch has branches only for de, es, it, ja, ko and zh, so a
     * device in fr or pt is saved as en.
     */
    public static final String LANGUAGE_ESPAÑOL = "es";
    public static final String LANGUAGE_INGLES = "en";
    public static final String LANGUAGE_FRENCH = "fr";
    public static final String LANGUAGE_PORTUGUESE = "pt";
    public static final String LANGUAGE_JAPANESE = "ja";
    public static final String LANGUAGE_GERMAN = "de";
    public static final String LANGUAGE_KOREAN = "ko";
    public static final String LANGUAGE_ITALIAN = "it";

    //API
    public static final String URL = "https://api.studio.example/fallingrocks/";
    public static final String X_API_KEY = "x-api-key:YOUR_API_KEY";
    /**
     * createDefaultLogros seeds every achievement with LOGRO_BLOQUEADO. The two state values must
     * stay different so a stored state can be told apart.
     */
    public static final int LOGRO_DESBLOQUEADO=5;
    public static final int LOGRO_BLOQUEADO=4;
    public static final int STEP_TO_UNLOCK_HERO=10;


    public static final String USERNAME="USERNAME";
    public static final String GAME_COUNTER ="GAME_COUNTER";
    public static final String APP_VERSION ="APP_VERSION";
    public static final String BEST_SCORE ="BEST_SCORE";
    public static final String COINS="COINS";

    public static final String ACHIEVEMENT1_SHOWED ="ACHIEVEMENT1_SHOWED";
    public static final String ACHIEVEMENT2_SHOWED ="ACHIEVEMENT2_SHOWED";
    public static final String ACHIEVEMENT3_SHOWED ="ACHIEVEMENT3_SHOWED";
    public static final String ACHIEVEMENT4_SHOWED ="ACHIEVEMENT4_SHOWED";
    public static final String ACHIEVEMENT5_SHOWED ="ACHIEVEMENT5_SHOWED";
    public static final String ACHIEVEMENT6_SHOWED ="ACHIEVEMENT6_SHOWED";
    public static final String ACHIEVEMENT7_SHOWED ="ACHIEVEMENT7_SHOWED";
    public static final String ACHIEVEMENT8_SHOWED ="ACHIEVEMENT8_SHOWED";

    public static final String BASIC_INTEGRITY = "BASIC_INTEGRITY";
    public static final String SAFETY_NET_CASE = "SAFETY_NET_CASE";
    public static final String PROFILE_MATCH = "PROFILE_MATCH";
    public static final String DETAIL = "DETAIL";
    public static final String CURRENT_DEVICE_DATE = "CURRENT_DEVICE_DATE";


    //Preferences Sensor Status
    public static final String SENSOR_ACCELEROMETER ="ACCELEROMETER";
    /**
     * This key and SENSOR_ACCELEROMETER hold the same labels that SensorUtils.getSensorType
     * returns for the gyroscope and accelerometer types.
     */
    public static final String SENSOR_GYROSCOPE ="GYROSCOPE";


    public static final String SHOW_REWARDED_AD_TODAY="SHOW_REWARDED_AD_TODAY";
    public static final String SHOW_REWARDED_AD_MONEDAS_TODAY="SHOW_REWARDED_AD_TODAY";
    public static final String LAST_AD_SHOW_DATE="LAST_AD_SHOW_DATE";
    public static final String LAST_AD_SHOW_DATE_MINUTES="LAST_AD_SHOW_DATE_MINUTES";

    public static final String FIRST_TIME_DEAD="FIRST_TIME_DEAD";

    public static final String TEST="TEST";

    public static final String HERO="hero";

    //preferences heroes colors
    public static final String HERO_COLOR_ID="HERO_COLOR_ID";
    public static final String HERO_ID="HERO_ID";

    //preferences heroe colores succes
    public static final String COLORES_AMARU="COLORES_AMARUV2";
    public static final String COLORES_CHAVIN="COLORES_CHAVINV2";
    public static final String COLORES_MALLKU="COLORES_MALLKUV2";
    public static final String COLORES_PUMA="COLORES_PUMAV2";

    /**
     * Like the color keys above, these stored strings end in V2 while the constant names do not. A
     * lookup by the bare name string would use a different key.
     */
    public static final String COLECCIONISTA_LV1="COLECCIONISTA_LV1V2";
    public static final String COLECCIONISTA_LV2="COLECCIONISTA_LV2V2";

    public static final String TOTAL_AVAILABLE_RAM="TOTAL_AVAILABLE_RAM";

    //preferences VOLUMEN stuff
    public static final String VOLUME_MUSICA="VOLUME_MUSICA";
    public static final String VOLUME_SONIDO="VOLUME_SONIDO";
    //Preferences Indications
    public static final String SHOW_INDICATIONS="SHOW_INDICATIONS";

    public static final String TOTAL_GAME_SCORE ="TOTAL_GAME_SCORE";
    public static final String TOTAL_GAME_COINS ="TOTAL_GAME_COINS";
    //PREF DB VERSSIONS
    public static final String UPDATE_BD_HEROES_VIDEO_PRICE="UPDATE_BD_HEROES_VIDEO_PRICE";
    public static final String UPDATE_BD_LOGROS_8A13="UPDATE_BD_LOGROS_8A13";

    /**
     * Utils.setLocale applies a saved language only when this key and LANGUAGE_SET both read as
     * non-null. Otherwise it derives both from the device language and stores them.
     */
    public static final String LANGUAGE_COUNTRY_CODE="LANGUAGE_COUNTRY_CODE";
    public static final String LANGUAGE_SET="LANGUAGE_SET";
    public static final String PUSH_TOKEN="PUSH_TOKEN";

}
