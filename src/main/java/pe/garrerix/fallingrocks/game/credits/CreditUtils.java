/*
 * Maps a credit position and a language index to a text key. Language indexes 0 to 6 each pick a
 * two-letter suffix, and order 0 to 12 picks either the pb_ key or a numbered key. Any pair
 * outside those ranges yields the fallback word.
 */
package pe.garrerix.fallingrocks.game.credits;

public class CreditUtils {

	/**
	 * Order 0 returns pb_ followed by the language suffix; orders 1 to 12 return the suffix
	 * followed by the order number, so (3, 1) gives "en3" and (0, 4) gives "pb_de". Each matching
	 * branch returns at once, so no later code runs for it.
	 */
	public static String getCreditByOrder(int order, int language){
		// Fallback result; nothing in the method reassigns it, so every unmatched call returns
		// this same value.
		String word = "";
		
		// Language indexes 0 to 6 map, in order, to the suffixes es, en, ja, zh, de, ko and it.
		switch (language) {
		case 0:
			if(order == 0) return "pb_es";	
			else if(order == 1) return "es1";		
			else if(order == 2)	return "es2";		
			else if(order == 3)	return "es3";		
			else if(order == 4)	return "es4";		
			else if(order == 5)	return "es5";		
			else if(order == 6)	return "es6";		
			else if(order == 7)	return "es7";		
			else if(order == 8)	return "es8";		
			else if(order == 9)	return "es9";		
			else if(order == 10)	return "es10";	
			else if(order == 11)	return "es11";	
			else if(order == 12)	return "es12";	
		
			// Reached only when order is negative or above 12, for example (13, 0), which then
			// leaves the switch and returns the fallback.
			break;
		case 1:
			// Same pattern as case 0 with the en suffix; the cases after this one differ only in
			// their suffix.
			if(order == 0) return "pb_en";	
			else if(order == 1) return "en1";		
			else if(order == 2)	return "en2";		
			else if(order == 3)	return "en3";		
			else if(order == 4)	return "en4";		
			else if(order == 5)	return "en5";		
			else if(order == 6)	return "en6";		
			else if(order == 7)	return "en7";		
			else if(order == 8)	return "en8";		
			else if(order == 9)	return "en9";		
			else if(order == 10)	return "en10";	
			else if(order == 11)	return "en11";	
			else if(order == 12)	return "en12";
			
			break;
		case 2:
			if(order == 0) return "pb_ja";	
			else if(order == 1) return "ja1";		
			else if(order == 2)	return "ja2";		
			else if(order == 3)	return "ja3";		
			else if(order == 4)	return "ja4";		
			else if(order == 5)	return "ja5";		
			else if(order == 6)	return "ja6";		
			else if(order == 7)	return "ja7";		
			else if(order == 8)	return "ja8";		
			else if(order == 9)	return "ja9";		
			else if(order == 10)	return "ja10";	
			else if(order == 11)	return "ja11";	
			else if(order == 12)	return "ja12";
			
			break;
		case 3:
			if(order == 0) return "pb_zh";	
			else if(order == 1) return "zh1";		
			else if(order == 2)	return "zh2";		
			else if(order == 3)	return "zh3";		
			else if(order == 4)	return "zh4";		
			else if(order == 5)	return "zh5";		
			else if(order == 6)	return "zh6";		
			else if(order == 7)	return "zh7";		
			else if(order == 8)	return "zh8";		
			else if(order == 9)	return "zh9";		
			else if(order == 10)	return "zh10";	
			else if(order == 11)	return "zh11";	
			else if(order == 12)	return "zh12";	
			
			break;
		case 4:
			if(order == 0) return "pb_de";	
			else if(order == 1) return "de1";		
			else if(order == 2)	return "de2";		
			else if(order == 3)	return "de3";		
			else if(order == 4)	return "de4";		
			else if(order == 5)	return "de5";		
			else if(order == 6)	return "de6";		
			else if(order == 7)	return "de7";		
			else if(order == 8)	return "de8";		
			else if(order == 9)	return "de9";		
			else if(order == 10)	return "de10";	
			else if(order == 11)	return "de11";	
			else if(order == 12)	return "de12";
			
			break;
		case 5:
			if(order == 0) return "pb_ko";	
			else if(order == 1) return "ko1";		
			else if(order == 2)	return "ko2";		
			else if(order == 3)	return "ko3";		
			else if(order == 4)	return "ko4";		
			else if(order == 5)	return "ko5";		
			else if(order == 6)	return "ko6";		
			else if(order == 7)	return "ko7";		
			else if(order == 8)	return "ko8";		
			else if(order == 9)	return "ko9";		
			else if(order == 10)	return "ko10";	
			else if(order == 11)	return "ko11";	
			else if(order == 12)	return "ko12";
			
			break;
		case 6:
			if(order == 0) return "pb_it";	
			else if(order == 1) return "it1";		
			else if(order == 2)	return "it2";		
			else if(order == 3)	return "it3";		
			else if(order == 4)	return "it4";		
			else if(order == 5)	return "it5";		
			else if(order == 6)	return "it6";		
			else if(order == 7)	return "it7";		
			else if(order == 8)	return "it8";		
			else if(order == 9)	return "it9";		
			else if(order == 10)	return "it10";	
			else if(order == 11)	return "it11";	
			else if(order == 12)	return "it12";	
			
			break;
		// A language index outside 0 to 6, such as 7 or -1, ignores order entirely and returns the
		// fallback.
		default:
			break;
		}
		
		// Callers receive this value rather than null for any unmatched pair.
		return word;
	}
}
