package pe.garrerix.fallingrocks.utils;

/**
 * One entry of the language and about lists built by IdiomaData.
 */
public class Idioma {

    private String name;

    public String getName() {
        return name;
    }

    /**
     * ConfigActivity shows this text as the list item.
     */
    public void setName(String name) {
        this.name = name;
    }
}
