/*
 * Holds one row of a list in which each entry is either an app entry (icon, title, description,
 * optional link) or a plain section heading, and tipo says which. Each constructor sets tipo to
 * match the fields it fills, so readers should check getTipo before trusting the other getters.
 */
package pe.garrerix.fallingrocks.model;

public class App {

    public static final int TIPO_APP = 0;
    public static final int TIPO_TITULO = 1;

    private int icon;
    private String titulo_app;
    private String descrp_app;
    /**
     * Starts as the four-letter text "null", not a null reference, so getEnlace returns that text
     * for entries built without a link.
     */
    private String enlace = "null";
    private int tipo;
    private String titulo;

    public  App(int icon, String titulo_app, String descrp_app){
        this.icon = icon;
        this.titulo_app = titulo_app;
        this.descrp_app = descrp_app;
        this.tipo = TIPO_APP;
    }

    /**
     * Heading entry: only titulo is set, so icon stays 0 and the app text fields stay null.
     */
    public App(String titulo){
        this.titulo = titulo;
        this.tipo = TIPO_TITULO;
    }

    public App(int icon, String titulo_app, String descrp_app, String enlace) {
        this.icon = icon;
        this.titulo_app = titulo_app;
        this.descrp_app = descrp_app;
        this.enlace = enlace;
        this.tipo = TIPO_APP;
    }


    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitulo_app() {
        return titulo_app;
    }

    public void setTitulo_app(String titulo_app) {
        this.titulo_app = titulo_app;
    }

    public String getDescrp_app() {
        return descrp_app;
    }

    public void setDescrp_app(String descrp_app) {
        this.descrp_app = descrp_app;
    }

    public String getEnlace() {
        return enlace;
    }

    public void setEnlace(String enlace) {
        this.enlace = enlace;
    }
}
