package zalnenor.util;

public class StringUtils {
	
	static final String DASH_CHAR  = "-";
	
	/**
	 * 
	 * @param strWithDash String containing a "dash" character.
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static String getBeforeDashPart(String strWithDash) throws IllegalArgumentException {
		
		// Returns the text before the first dash, e.g. "12345-678" gives "12345". Input without a
		// dash throws IllegalArgumentException.
		if(strWithDash.indexOf(DASH_CHAR) != -1) {
			return strWithDash.substring(0, strWithDash.indexOf(DASH_CHAR));
		} else {
			throw new IllegalArgumentException("Marta L. says: String parameter must contain a 'dash' character!");
		}
		
	}

	public static Long cnpjToLong(String cnpj) {
		// Strips dots, slashes and dashes, then parses, e.g. "12.345.678/0001-95" gives
		// 12345678000195. Any other character, or a value beyond the long range, throws
		// NumberFormatException.
		return Long.parseLong(cnpj.replace(".", "").replace("/", "").replace(DASH_CHAR, ""));
	}
	
	/**
	 * Removes all dots, slashes, dashes inside a String value.<br/>
	 * May be useful for getting Digits, or ID from documents, as CPF, CNPJ, RG,..
	 * @param any
	 * @return
	 */
	public static String onlyNumbers(String any) {
		// Only those three characters are removed; spaces and letters remain.
		return any.replace(".", "").replace("/", "").replace(DASH_CHAR, "");
	}	
	
	
	
	/**
	 * Capitalizes a sentence bunding words to the first letter uppercase, and other letters lowercase. 
	 * @param sentence
	 * @return
	 */
	public static String capitalize(String sentence)
	{
		// Prints the input and the result to stdout on every call.
		System.out.println("what was# " + sentence);

		StringBuilder sb = new StringBuilder();

 		// Splits on single spaces. Two spaces in a row produce an empty word, and substring(0,1)
 		// on it throws StringIndexOutOfBoundsException.
 		for (String string : sentence.split(" "))
		{
			sb.append(string.substring(0,1).toUpperCase());
			sb.append(string.substring(1).toLowerCase());
			sb.append(" ");
		}

		
		// trim drops the space appended after the last word.
		sentence = sb.toString().trim();
		
		System.out.println("turned to# " + sentence);
		return sentence;
	}
	
	public static void main(String[] args) {

		System.out.println("Testando capitalize()....");
		
		String sentence = "whY dId tHe Duck Eat sTuFF 111!@#$%^&*()";
		
		System.out.println("result# " + capitalize(sentence));
	}
	
}
