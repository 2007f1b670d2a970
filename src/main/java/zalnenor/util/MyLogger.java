/*
 * Console tracer that prints the caller's class, method or line, indented and labelled by a tier.
 * Output is gated by a static enabled flag, except in logEntries. The tier is also static, so
 * constructing any MyLogger or calling setTier changes the prefix for every instance. A tier must
 * be set before any enabled logging call; otherwise getIndentPrefix dereferences null. Callers are
 * found through stack-trace indexes, so each public method must be called directly by the code
 * being traced.
 */
package zalnenor.util;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MyLogger implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * indentation is the number of pad characters put before each line, and value is the label
	 * printed in the start banners; for example, MANAGED_BEAN prefixes three spaces.
	 */
	public enum Tier {
		
		DATA_ACCESS(1, "Model > Dados"),
		POJO(1, "Model > Pojo"),
		BUSINESS(1, "Model > Negocio"),
		TEST(1, "Model > Teste"), 
		
		MANAGED_BEAN(3, "Controller > ManagedBean"),
		LISTENER(3, "Controller > Listener"),
		
		MODEL(1, "Model"),
		VIEW(3, "View"),
		CONTROLLER(2, "Controller"),
		
		;
		
		private int indentation;
		private String value;
		
		private Tier(int indentation, String value) {
			this.indentation = indentation;
			this.value = value;
		}
		
		public String value() {
			return this.value;
		}
		
		public int indentation() {
			return this.indentation;
		}
	};
	
	/**
	 * Starts false, so nothing is printed until setEnabled(true) is called.
	 */
	private static boolean enabled;
	
	private static final String ZALNENOR = "Zalnenor ";

	/**
	 * Shared by all instances, so the last constructor or setTier call wins.
	 */
	private static Tier tier; 
	
	public static boolean isEnabled() {
		return enabled;
	}

	/**
	 * Prints the start banner only when enabling.
	 */
	public static void setEnabled(boolean enabled) {
		if(enabled) {
			System.out.println("Initializing " + ZALNENOR + "MyLogger...");
			System.out.println("Developed by Marta Lins.");
		}
		
		MyLogger.enabled = enabled;
	}
	
	public void startMethod() {
		if(enabled) {
			// Index 0 is getStackTrace itself and index 1 is this method, so index 2 is the code
			// that called startMethod.
			String methodName = Thread.currentThread().getStackTrace()[2].getMethodName(),
				   className = Thread.currentThread().getStackTrace()[2].getClassName();
			System.out.println(getIndentPrefix(' ', MyLogger.tier) + "###@" + ZALNENOR + "MyLogger [Tier: " + MyLogger.tier.value + ", Class/Method: " + className + "." + methodName + "()] starting...");
		}
	}
	
	public void endMethod() {
		if(enabled) {
			String methodName = Thread.currentThread().getStackTrace()[2].getMethodName(),
				   className = Thread.currentThread().getStackTrace()[2].getClassName();
			System.out.println(getIndentPrefix(' ', MyLogger.tier) + "#ending [Class/Method: " + className + "." + methodName + "()]...");
			System.out.println(" ");
		}		
	}

	/**
	 * Prints the caller's line number and the message, ending it with a period.
	 */
	public void log(String msg) {
		if(enabled) {
			String methodName = Thread.currentThread().getStackTrace()[2].getMethodName(),
			        className = Thread.currentThread().getStackTrace()[2].getClassName();
			className = className.substring(className.lastIndexOf(".")+1);
			System.out.println(getIndentPrefix(' ', MyLogger.tier) + "   >logging [Line:" + getLineNumber() + "]: " + msg + ".");
		}
	}
		
	/**
	 * This method is important to display a major (external to all other phases) area to contain children logs.
	 * 
	 * @param phase
	 */
	public void startPhase(String phase) {
		if(enabled) {
			String methodName = Thread.currentThread().getStackTrace()[2].getMethodName(),
			        className = Thread.currentThread().getStackTrace()[2].getClassName();
			className = className.substring(className.lastIndexOf(".")+1);
			// Phase markers use the same tier indentation as the other lines and print only the
			// phase name.
			System.out.println(getIndentPrefix(' ', MyLogger.tier) + "   <<<Phase " + phase + " started");
		}	
	}

	/**
	 * This method is important to display a major (external to all other phases) area to contain children logs.
	 * 
	 * @param phase
	 */
	public void endPhase(String phase) {
		if(enabled) {
			String methodName = Thread.currentThread().getStackTrace()[2].getMethodName(),
			        className = Thread.currentThread().getStackTrace()[2].getClassName();
			className = className.substring(className.lastIndexOf(".")+1);
			System.out.println(getIndentPrefix(' ', MyLogger.tier) + "   Phase " + phase + " ended>>>");
		}
	}

	public void error(String msg) {
		if(enabled) {
			String methodName = Thread.currentThread().getStackTrace()[2].getMethodName(),
			        className = Thread.currentThread().getStackTrace()[2].getClassName();
			className = className.substring(className.lastIndexOf(".")+1);
			// Same format as log, but written to stderr.
			System.err.println(getIndentPrefix(' ', MyLogger.tier) + "   >logging [Line:" + getLineNumber() + "]: " + msg + ".");
		}
	}

	/**
	 * Quick mode!
	 * 
	 * @param msg
	 */
	public void qLog(String msg) {
		// Prints the start banner, message line and end banner in one call. The line number still
		// points at the caller because getLineNumber adds its own frame.
		if(enabled) {
			String methodName = Thread.currentThread().getStackTrace()[2].getMethodName(),
			        className = Thread.currentThread().getStackTrace()[2].getClassName();
			className = className.substring(className.lastIndexOf(".")+1);
			System.out.println(getIndentPrefix(' ', MyLogger.tier) + "###@" + ZALNENOR + "MyLogger [Tier: " + MyLogger.tier.value + ", Class/Method: " + className + "." + methodName + "()] starting...");
			System.out.println(getIndentPrefix(' ', MyLogger.tier) + "   >logging [Line:" + getLineNumber() + "]: " + msg + ".");
			System.out.println(getIndentPrefix(' ', MyLogger.tier) + "#ending [Class/Method: " + className + "." + methodName + "()]...");
			System.out.println(" ");
		}		
	}
	
	/**
	 * Runs even when logging is disabled. It needs a set of Map.Entry elements, such as
	 * map.entrySet(), and any other element type throws ClassCastException.
	 */
	public void logEntries(Set entries) {
		
		Iterator i = entries.iterator();
        while(i.hasNext()) {
          Map.Entry me = (Map.Entry)i.next();
          System.out.println("Objeto " + me.toString() + ", contendo o Map<" + me.getKey() + "," + me.getValue() + ">.");
        }		
	}
	
	/**
	 * Index 3 skips getStackTrace, this method and the public logging method that called it, which
	 * leaves that method's caller.
	 */
	private int getLineNumber() {
		return Thread.currentThread().getStackTrace()[3].getLineNumber();
	}

	/**
	 * Repeats c tier.indentation() times; for example, CONTROLLER gives two spaces.
	 */
	private String getIndentPrefix(char c, Tier tier) {
		String charIndent = "";
		for(int i = 0; i < tier.indentation(); i++)
			charIndent = charIndent.concat(String.valueOf(c));
		
		return charIndent;
	}

	public static void setTier(Tier tier) {
		MyLogger.tier = tier;
	}

	/**
	 * Sets the static tier, which also changes the tier used by every other instance.
	 */
	public MyLogger(Tier tier) {
		MyLogger.tier = tier;
	}

}
