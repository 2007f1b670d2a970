package zalnenor.model.dao;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.Configuration;

/**
 * Uma SessionFactory por JVM, configurada pelo hibernate.cfg.xml.
 */
public class HibernateUtil {

	private static HibernateUtil instance;

	private final SessionFactory sessionFactory;

	private HibernateUtil() {
		Configuration configuration = new Configuration().configure();
		sessionFactory = configuration.buildSessionFactory(
				new StandardServiceRegistryBuilder().applySettings(configuration.getProperties()).build());
	}

	public static synchronized HibernateUtil getInstance() {
		if (instance == null) {
			instance = new HibernateUtil();
		}
		return instance;
	}

	public Session getSession() {
		return sessionFactory.openSession();
	}

	/**
	 * Fecha a SessionFactory e o pool de conexoes, cuja thread impede a JVM de terminar
	 */
	public void close() {
		sessionFactory.close();
	}

	public void closeSession(Session session) {
		if (session != null && session.isOpen()) {
			session.close();
		}
	}
}
