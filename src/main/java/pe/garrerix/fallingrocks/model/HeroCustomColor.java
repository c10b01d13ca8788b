/*
 * Room entity for the HeroCustomColor table: a colour option tied to a hero through heroId, with a
 * name, colour resource and lock state. Only colorId, heroId, nombre, resColor and estado are
 * stored. The @Ignore fields live only in memory and come back as 0, 0f or false after a read
 * until the caller fills them. HeroDao inserts these in bulk and updates them one at a time by
 * colorId.
 */
package pe.garrerix.fallingrocks.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "HeroCustomColor")
public class HeroCustomColor {

    @Ignore
    public static final int ESTADO_BLOQUEADO = 0;
    public static final int ESTADO_DESBLOQUEADO = 1;
    /**
     * Price of a custom color.
     */
    public static final int PRECIO_CUSTOM_COLOR = 1000;

    @PrimaryKey (autoGenerate = true)
    private int colorId;
    private int heroId;
    private String nombre;
    private int resColor;
    private int estado;

    @Ignore
    private int resLockedColor;
    @Ignore
    private int resHeroColor;
    @Ignore
    private float precio;

    /**
     * Not persisted, so the equipped flag is lost between reads unless the caller sets it again.
     */
    @Ignore
    private boolean isEquiped;


    /**
     * The only constructor Room is not told to ignore, and it takes exactly the five stored
     * columns.
     */
    public HeroCustomColor(int colorId, int heroId, String nombre, int resColor, int estado) {
        this.colorId = colorId;
        this.heroId = heroId;
        this.nombre = nombre;
        this.resColor = resColor;
        this.estado = estado;
    }

    @Ignore
    public HeroCustomColor(String nombre, int heroId, int resColor, int resLockedColor, int resHeroColor, int estado, float precio) {
        this.heroId = heroId;
        this.nombre = nombre;
        this.resColor = resColor;
        this.resLockedColor = resLockedColor;
        this.resHeroColor = resHeroColor;
        this.estado = estado;
        this.precio = precio;
    }

    @Ignore
    public HeroCustomColor() {
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public int getHeroId() {
        return heroId;
    }

    public void setHeroId(int heroId) {
        this.heroId = heroId;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getResColor() {
        return resColor;
    }

    public void setResColor(int resColor) {
        this.resColor = resColor;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public int getResHeroColor() {
        return resHeroColor;
    }

    public void setResHeroColor(int resHeroColor) {
        this.resHeroColor = resHeroColor;
    }

    public float getPrecio() {
        return precio;
    }

    public void setPrecio(float precio) {
        this.precio = precio;
    }

    public int getResLockedColor() {
        return resLockedColor;
    }

    public void setResLockedColor(int resLockedColor) {
        this.resLockedColor = resLockedColor;
    }

    public boolean isEquiped() {
        return isEquiped;
    }

    public void setEquiped(boolean equiped) {
        isEquiped = equiped;
    }
}
