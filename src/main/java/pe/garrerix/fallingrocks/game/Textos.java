/*
 * Holds the on-screen strings in public static fields that other classes read directly. loadTexts
 * overwrites them all for one language id, so calling it again switches language. The loading
 * screen calls it from show. Before any call, only PUNTUACION and VER_VIDEO have values and the
 * other fields are null.
 */
package pe.garrerix.fallingrocks.game;

/**
 * Clase que separa los textos para los idiomas disponibles
 * 0:Español 1:Ingles 2:Japones 3:Chino 4:Aleman 5:Coreano 6:Italiano
 */

public class Textos {
    /**
     * Null until loadTexts runs with an id from 0 to 6.
     */
    public static String VOLVER_AL_JUEGO;
    public static String SALIR_AL_MENU;

    /**
     * Initial values that are used only until loadTexts assigns a language.
     */
    public static String PUNTUACION = "PUNTUACIÓN";
    public static String MONEDAS;

    public static String VER_VIDEO = "W";
    public static String REINTENTAR;

    public static String NUEVO_RECORD;
    public static String JUGAR_DE_NUEVO;

    public static String LOGRO_TITLE;
    public static String NUEVO_LOGRO;

    /**
     * Each case sets all ten fields. An id outside 0 to 6 matches no case, because there is no
     * default, and every field keeps its previous value.
     */
    public static void loadTexts(int idIn) {
        switch (idIn) {
            case 0: //Español
                VOLVER_AL_JUEGO = "VOLVER AL JUEGO";
                SALIR_AL_MENU = "SALIR AL MENU";

                PUNTUACION = "¡PUNTUACIÓN!";
                MONEDAS = "MONEDAS";

                VER_VIDEO = "VER VIDEO PARA CONTINUAR";
                REINTENTAR = "REINTENTAR";

                NUEVO_RECORD = "NUEVO RECORD";
                JUGAR_DE_NUEVO = "¡JUGAR DE NUEVO!";

                NUEVO_LOGRO = "¡NUEVO LOGRO!";
                // LOGRO_TITLE is set to an empty string in every case.
                LOGRO_TITLE = "";
                break;
            case 1:
                VOLVER_AL_JUEGO = "BACK TO THE GAME";
                SALIR_AL_MENU = "EXIT TO MENU";

                PUNTUACION = "SCORING";
                MONEDAS = "COINS";

                VER_VIDEO = "WATCH VIDEO TO CONTINUE";
                REINTENTAR = "RETRY";

                NUEVO_RECORD = "NEW RECORD";
                JUGAR_DE_NUEVO = "PLAY AGAIN!";

                NUEVO_LOGRO = "New achievement!";
                LOGRO_TITLE = "";
                break;
            case 2:
                VOLVER_AL_JUEGO = "ゲームに戻る";
                SALIR_AL_MENU = "終了メニュー";

                PUNTUACION = "句読点";
                MONEDAS = "コイン";

                VER_VIDEO = "広告を視聴して続行";
                REINTENTAR = "リトライ";

                NUEVO_RECORD = "新記録";
                JUGAR_DE_NUEVO = "再びプレー！";

                NUEVO_LOGRO = "業績！";
                LOGRO_TITLE = "";
                break;
            case 3:
                VOLVER_AL_JUEGO = "回到遊戲";
                SALIR_AL_MENU = "退出菜單";

                PUNTUACION = "評分";
                MONEDAS = "硬幣";

                VER_VIDEO = "觀看視頻以繼續";
                REINTENTAR = "重試";

                NUEVO_RECORD = "新紀錄";
                JUGAR_DE_NUEVO = "再玩一次！";

                NUEVO_LOGRO = "成就！";
                LOGRO_TITLE = "";
                break;
            case 4:
                VOLVER_AL_JUEGO = "ZURÜCK ZUM SPIEL";
                SALIR_AL_MENU = "ZURÜCK ZUM MENÜ";

                PUNTUACION = "PUNKTESTAND";
                MONEDAS = "MÜNZEN";

                VER_VIDEO = "Siehe Anzeige, um fortzufahren";
                REINTENTAR = "WIEDERHOLEN";

                NUEVO_RECORD = "NEUER REKORD";
                JUGAR_DE_NUEVO = "NOCHMAL SPIELEN!";

                NUEVO_LOGRO = "Neuer Erfolg!";
                LOGRO_TITLE = "";
                break;
            // Korean, the same ten assignments as the other cases.
            case 5: //Corean
                VOLVER_AL_JUEGO = "게임으로 돌아가기";
                SALIR_AL_MENU = "메뉴로 나가기";

                PUNTUACION = "채점";
                MONEDAS = "코인";

                VER_VIDEO = "계속하려면 동영상을 시청하세요";
                REINTENTAR = "다시 시도";

                NUEVO_RECORD = "신기록";
                JUGAR_DE_NUEVO = "다시 플레이하세요!";

                NUEVO_LOGRO = "새로운 업적!";
                LOGRO_TITLE = "";
                break;
            case 6: //Italiano
                VOLVER_AL_JUEGO = "RITORNA AL GIOCO";
                SALIR_AL_MENU = "VAI AL MENU";

                PUNTUACION = "¡PUNTEGGIO!";
                MONEDAS = "MONETE";

                VER_VIDEO = "GUARDA IL VIDEO PER CONTINUARE";
                REINTENTAR = "RIPROVA";

                NUEVO_RECORD = "NUOVO RECORD";
                JUGAR_DE_NUEVO = "¡GIOCA DI NUOVO!";

                NUEVO_LOGRO = "¡Nuovo traguardo!";
                LOGRO_TITLE = "";
                break;
        }
    }
}
