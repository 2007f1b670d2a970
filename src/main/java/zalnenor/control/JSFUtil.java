package zalnenor.control;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

public class JSFUtil {

	/**
	 * Adiciona a mensagem ao FacesContext corrente, sem componente associado.
	 */
	public static void addMessage(String summary, String detail, FacesMessage.Severity severity) {
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(severity, summary, detail));
	}
}
