/*
 * Room entity for the Logro table, one row per achievement with a title, description, icon
 * resource id, a long target value objetivo and an int estado. LogroDao reads and writes it by id.
 * LogroDao_Impl rebuilds rows from a cursor through the no-argument constructor and the setters.
 */
package pe.garrerix.fallingrocks.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Logro")
public class Logro {


    @PrimaryKey
    private int id;
    private String titulo;
    private String desc;
    private int resIcon;
    private long objetivo;
    private int estado;


    public Logro(int id, String titulo, String desc, int resIcon, long objetivo, int estado) {
        this.id = id;
        this.titulo = titulo;
        this.desc = desc;
        this.resIcon = resIcon;
        this.objetivo = objetivo;
        this.estado = estado;
    }

    public Logro(){

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getObjetivo() {
        return objetivo;
    }

    public void setObjetivo(long objetivo) {
        this.objetivo = objetivo;
    }

    public int getResIcon() {
        return resIcon;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }
}
