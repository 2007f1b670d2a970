package zalnenor.control.listener;

import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

import zalnenor.util.MyLogger;
import zalnenor.util.mysql.MyKeepA;

/**
 * PhaseListener da aplicacao; ao carregar a classe habilita o log e inicia o MyKeepA.
 */
public class ApplicationListener implements PhaseListener {

	static{
		System.out.println("chamado para inicializador estatico de ApplicationListener");
		MyLogger.setEnabled(true);
		MyKeepA.start("sample_product_catalog","sample_app","<db-password>");
	}
	
	public void afterPhase(PhaseEvent event) {
	}

	public void beforePhase(PhaseEvent event) {
	}

	public PhaseId getPhaseId() {

		return PhaseId.ANY_PHASE;
	}
	
	/**
	 * Este metodo usa o FacesContext para pegar o id da view corrente
	 * @param event
	 * @return
	 */
	private String getViewId(PhaseEvent event) {
		return event.getFacesContext().getViewRoot().getViewId();
	}

	public ApplicationListener() {
		System.out.println("chamado para o construtor de ApplicationListener");
	}
	
	
	MyLogger logger = new MyLogger(MyLogger.Tier.LISTENER);

}
