/*
 * Room entity stored in the Hero table, one row per character, with its name, lock state, unlock
 * progress, price and the resource ids used to draw it. estado takes ESTADO_BLOQUEADO or
 * ESTADO_DESBLOQUEADO and tipo takes JUGABLE or NO_JUGABLE, but nothing in the class checks those
 * ranges, so any int is stored as given. HeroDao reads and writes these objects by id.
 */
package pe.garrerix.fallingrocks.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "Hero")
public class Hero {

    public static final int ESTADO_BLOQUEADO = 0;
    public static final int ESTADO_DESBLOQUEADO = 1;

    public static final int JUGABLE = 2;
    public static final int NO_JUGABLE = 3;

    @PrimaryKey
    private int id;
    private String nombre;
    private int estado;
    private int tipo;
    /**
     * Stored as given; nothing in this class counts it down or changes estado when it reaches
     * zero.
     */
    private int stepsToUnlock;
    private float precio;
    private int resImage;
    /**
     * resImage through resColorTextBackground2 hold Android resource ids as plain ints, which Room
     * stores unchanged.
     */
    private int resBackground;
    private int resColorText;
    private int resColorTextBackground;
    private int resColorTextBackground2;

    /**
     * Left empty, so every field keeps its Java default (0, 0f or null) until a setter runs.
     */
    public Hero(){

    }

    /**
     * Fills every persisted field; the argument order puts tipo last, although the field is
     * declared right after estado.
     */
    public Hero(int id, String nombre, int estado, int stepsToUnlock, float precio, int resImage,
                int resBackground, int resColorText, int resColorTextBackground, int resColorTextBackground2, int tipo) {
        this.id = id;
        this.nombre = nombre;
        this.estado = estado;
        this.tipo = tipo;
        this.stepsToUnlock = stepsToUnlock;
        this.precio = precio;
        this.resImage = resImage;
        this.resBackground = resBackground;
        this.resColorText = resColorText;
        this.resColorTextBackground = resColorTextBackground;
        this.resColorTextBackground2 = resColorTextBackground2;
    }

    @Ignore
    public Hero(String nombre, int estado, int contadorBloqueo, int resImage, int resBackground, int resColorText, int resColorTextBackground, int resColorTextBackground2) {
        this.nombre = nombre;
        this.estado = estado;
        this.stepsToUnlock = contadorBloqueo;
        this.resImage = resImage;
        this.resBackground = resBackground;
        this.resColorText = resColorText;
        this.resColorTextBackground = resColorTextBackground;
        this.resColorTextBackground2 = resColorTextBackground2;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public int getStepsToUnlock() {
        return stepsToUnlock;
    }

    public void setStepsToUnlock(int stepsToUnlock) {
        this.stepsToUnlock = stepsToUnlock;
    }

    public int getResImage() {
        return resImage;
    }

    public void setResImage(int resImage) {
        this.resImage = resImage;
    }

    public int getResBackground() {
        return resBackground;
    }

    public void setResBackground(int resBackground) {
        this.resBackground = resBackground;
    }

    public int getResColorText() {
        return resColorText;
    }

    public void setResColorText(int resColorText) {
        this.resColorText = resColorText;
    }

    public int getResColorTextBackground() {
        return resColorTextBackground;
    }

    public void setResColorTextBackground(int resColorTextBackground) {
        this.resColorTextBackground = resColorTextBackground;
    }

    public int getResColorTextBackground2() {
        return resColorTextBackground2;
    }

    public void setResColorTextBackground2(int resColorTextBackground2) {
        this.resColorTextBackground2 = resColorTextBackground2;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public float getPrecio() {
        return precio;
    }

    public void setPrecio(float precio) {
        this.precio = precio;
    }
}
