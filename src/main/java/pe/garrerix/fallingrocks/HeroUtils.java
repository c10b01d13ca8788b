/*
 * Maps a hero id from 0 to 5 and a color id to the sprite region name that CreditsAssets.load
 * looks up in the heroes atlas. Color ids run across all heroes rather than per hero: hero 0 owns
 * 1–5, hero 1 owns 6–10, and so on up to hero 5, which owns 26–30. The color suffix equals id −
 * 5·heroID − 1. For example, heroID 2 with id 13 gives 13 − 10 − 1 = 2, which is "kay_color2".
 */
package pe.garrerix.fallingrocks;

public class HeroUtils {

    /**
     * Inside each case, the five ids are distinct, so at most one of the separate if checks can
     * match even though all of them run.
     */
    public static String getHeroResByIDs(int heroID, int id){
        // This initial value is returned unchanged when the pair does not match, such as heroID 1
        // with id 3, or a heroID outside 0 to 5.
        String name ="";

        // Hero ids map as 0 chavin, 1 hannan, 2 kay, 3 uku, 4 cuy and 5 llama.
        switch(heroID){
            case 0:
                if(id == 1){
                    name = "chavin_color0";
                }
                if(id == 2){
                    name = "chavin_color1";
                }
                if(id == 3){
                    name = "chavin_color2";
                }
                if(id == 4){
                    name = "chavin_color3";
                }
                if(id == 5){
                    name = "chavin_color4";
                }

                break;
            case 1:
                if(id == 6){
                    name = "hannan_color0";
                }
                if(id == 7){
                    name = "hannan_color1";
                }
                if(id == 8){
                    name = "hannan_color2";
                }
                if(id == 9){
                    name = "hannan_color3";
                }
                if(id == 10){
                    name = "hannan_color4";
                }

                break;
            case 2:
                if(id == 11){
                    name = "kay_color0";
                }
                if(id == 12){
                    name = "kay_color1";
                }
                if(id == 13){
                    name = "kay_color2";
                }
                if(id == 14){
                    name = "kay_color3";
                }
                if(id == 15){
                    name = "kay_color4";
                }

                break;

            case 3:
                if(id == 16){
                    name = "uku_color0";
                }
                if(id == 17){
                    name = "uku_color1";
                }
                if(id == 18){
                    name = "uku_color2";
                }
                if(id == 19){
                    name = "uku_color3";
                }
                if(id == 20){
                    name = "uku_color4";
                }
                break;
            case 4:
                if(id == 21){
                    name = "cuy_color0";
                }
                if(id == 22){
                    name = "cuy_color1";
                }
                if(id == 23){
                    name = "cuy_color2";
                }
                if(id == 24){
                    name = "cuy_color3";
                }
                if(id == 25){
                    name = "cuy_color4";
                }
                break;
            case 5:
                if(id == 26){
                    name = "llama_color0";
                }
                if(id == 27){
                    name = "llama_color1";
                }
                if(id == 28){
                    name = "llama_color2";
                }
                if(id == 29){
                    name = "llama_color3";
                }
                if(id == 30){
                    name = "llama_color4";
                }
                break;
        }
        return name;
    }
}
