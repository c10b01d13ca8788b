package pe.garrerix.fallingrocks.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * A hero row with every HeroCustomColor whose heroId is the hero's id; HeroDao_Impl fills both
 * fields directly.
 */
public class HeroWithCustomColors {

    @Embedded
    public Hero hero;

    /**
     * Pairs Hero.id with HeroCustomColor.heroId; a colour with another heroId never appears in
     * colors.
     */
    @Relation(parentColumn = "id", entityColumn = "heroId")
    public List<HeroCustomColor> colors;

    public Hero getHero() {
        return hero;
    }

    public List<HeroCustomColor> getColors() {
        return colors;
    }
}
