/*
 * Formats an integer CEP as "NNNNN-NNN", putting back the leading zero that the int form drops.
 * For example, 1310100 has 7 digits and becomes "0"+"1310"+"-"+"100" = "01310-100". A null
 * argument throws NullPointerException.
 */
package zalnenor.util;

public class EnderecoUtil {

	public static String getCepFormatted(Integer cep) {
		String parte1, parte2; 
		
		if (cep.toString().length() < 8) {
			parte1 = "0".concat(Integer.toString(cep).substring(0, 4));
			parte2 = Integer.toString(cep).substring(4);
		} else {
			parte1 = Integer.toString(cep).substring(0, 5);
			parte2 = Integer.toString(cep).substring(5);
		}
		
		return parte1.concat("-").concat(parte2);
	}
	
}
