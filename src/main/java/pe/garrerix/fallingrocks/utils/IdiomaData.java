/*
 * Builds the lists of Idioma entries that a language or about screen can show, taking each name
 * from string resources through the given Context. getListaIdioma returns language names and
 * getListaAcerca returns a single about-us entry. Each call builds fresh objects and a new
 * ArrayList, so a caller may change the result without affecting later calls. Only the name field
 * of each Idioma is set.
 */
package pe.garrerix.fallingrocks.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import pe.garrerix.fallingrocks.R;

public class IdiomaData {


    public static List<Idioma> getListaIdioma(Context ctx) {
        // Names are resolved when this runs, so they follow whatever locale the resources of ctx
        // hold at that moment.
        List<Idioma> listapaises = new ArrayList<>();
        Idioma pais1 = new Idioma();
        pais1.setName(ctx.getString(R.string.spanish_latam));//español
        Idioma pais2 = new Idioma();
        pais2.setName(ctx.getString(R.string.english));//Inglés
        Idioma pais3 = new Idioma();
        pais3.setName(ctx.getString(R.string.french));//francés
        Idioma pais4 = new Idioma();
        pais4.setName(ctx.getString(R.string.portugues));//portugués
        Idioma pais5 = new Idioma();
        pais5.setName(ctx.getString(R.string.chinese));//chino
        Idioma pais6 = new Idioma();
        pais6.setName(ctx.getString(R.string.japanese));//japonés
        Idioma pais7 = new Idioma();
        pais7.setName(ctx.getString(R.string.aleman));//Aleman
        Idioma pais8 = new Idioma();
        pais8.setName(ctx.getString(R.string.coreano));//Coreano
        Idioma pais9 = new Idioma();
        pais9.setName(ctx.getString(R.string.italiano));//Italiano
        // Seven entries go in, in this order: Spanish, English, Japanese, Chinese, German, Korean,
        // Italian. An index into the list maps to a language by this order; for example, position
        // 2 is Japanese.
        listapaises.add(pais1);
        listapaises.add(pais2);
        listapaises.add(pais6);//japonés
        listapaises.add(pais5);//chino
        listapaises.add(pais7);//Alemán
        listapaises.add(pais8);//Coreano
        listapaises.add(pais9);//Italiano

        return listapaises;
    }

    /**
     * Returns a one-item list, so callers that expect the same list type as getListaIdioma can
     * reuse it.
     */
    public static List<Idioma> getListaAcerca(Context ctx) {
        List<Idioma> listapaises = new ArrayList<>();
        Idioma pais1 = new Idioma();
        pais1.setName(ctx.getString(R.string.about_us));//Sobre nosotros

        listapaises.add(pais1);

        return listapaises;
    }


}
