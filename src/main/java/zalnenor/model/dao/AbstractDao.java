package zalnenor.model.dao;

import java.io.Serializable;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.TransactionException;
import org.hibernate.exception.JDBCConnectionException;

import zalnenor.util.MyLogger;

/**
 * Classe que representa um DAO generico
 */
public abstract class AbstractDao <T> implements Serializable {
	
	protected MyLogger logger = new MyLogger(MyLogger.Tier.DATA_ACCESS);

	protected Class<T> entityClass;

	private HibernateUtil hibernate = HibernateUtil.getInstance();

	/**
	 * Atualiza ou salva o objeto
	 * @param pojo
	 */
	public void addOrUpdate(T pojo) {
		Session hibernateSession = null;
		try {
			hibernateSession = this.getSession();
			Transaction transation = hibernateSession.beginTransaction();
			hibernateSession.saveOrUpdate(pojo);
			if (!transation.wasCommitted()) {
				transation.commit();
			}
		} catch (JDBCConnectionException e) {
			e.printStackTrace();
		} catch (TransactionException e) {
			e.printStackTrace();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			this.closeSession(hibernateSession);
		}
	}

	/**
	 * Salva o objeto
	 * @param pojo
	 */
	public void add(T pojo) {
		Session hibernateSession = null;
		try {
			hibernateSession = this.getSession();
			Transaction transaction = hibernateSession.beginTransaction();
			hibernateSession.persist(pojo);
			if (!transaction.wasCommitted()) {
				transaction.commit();
			}
		} catch (JDBCConnectionException e) {
			e.printStackTrace();
		} catch (TransactionException e) {
			e.printStackTrace();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			this.closeSession(hibernateSession);
		}
	}

	/**
	 * Atualiza o objeto
	 * @param pojo
	 */
	public void update(T pojo) {
		Session hibernateSession = null;
		try {
			hibernateSession = this.getSession();
			Transaction transaction = hibernateSession.beginTransaction();
			hibernateSession.update(pojo);
			if (!transaction.wasCommitted()) {
				transaction.commit();
			}
		} catch (JDBCConnectionException e) {
			e.printStackTrace();
		} catch (TransactionException e) {
			e.printStackTrace();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			this.closeSession(hibernateSession);
		}
	}

	/**
	 * Exclui o objeto passado para o metodo
	 * @param pojo
	 */
	public void remove(T pojo) {
		Session hibernateSession = null;
		try {
			hibernateSession = this.getSession();
			Transaction transaction = hibernateSession.beginTransaction();

			hibernateSession.delete(pojo);
			
			if (!transaction.wasCommitted()) {
				transaction.commit();
			}
		} catch (JDBCConnectionException e) {
			e.printStackTrace();
		} catch (TransactionException e) {
			e.printStackTrace();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			this.closeSession(hibernateSession);
		}
	}
	
	public void remove(Serializable key) {
		this.remove(this.get(key));
	}

	/**
	 * Retorna um objeto por seu identificador unico
	 * @param key
	 * @return
	 */
	public T get(Serializable key) {
		Session hibernateSession = null;
		T pojo = null;
		try {
			hibernateSession = this.getSession();
			pojo = (T) hibernateSession.get(this.entityClass, key);

		} catch (JDBCConnectionException e) {
			e.printStackTrace();
		} catch (TransactionException e) {
			e.printStackTrace();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			this.closeSession(hibernateSession);
		}
		
		return pojo;
	}

	/**
	 * Retorna um objeto por query (HQL)
	 * @param queryPrefix query HQL
	 * @param args parametros para query
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public T get(String queryPrefix, Object... args) {
		Session hibernateSession = null;
		T pojo = null;
		try {
			hibernateSession = this.getSession();
			Query query = hibernateSession.createQuery(queryPrefix);

			for (int i = 1; i <= args.length; i++) {
				Object param = args[i - 1];
				System.out.println("@Devuser Logging: GenericDAO getPojoByQuery: testa parametro= " + param.toString());
				query.setParameter(i - 1, param);
			}
			pojo = (T) query.uniqueResult();
			
		} catch (JDBCConnectionException e) {
			e.printStackTrace();
		} catch (TransactionException e) {
			e.printStackTrace();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			this.closeSession(hibernateSession);
		}
		return pojo;
	}

	/**
	 * Retorna uma lista do objeto
	 * @return
	 */
	@SuppressWarnings({ "unchecked" })
	public List<T> list() {
		Session hibernateSession = null;
		List<T> pojos = null;
		try {
			hibernateSession = this.getSession();
			Query query = hibernateSession.createQuery("from "+ this.entityClass.getName());
			pojos = query.list();

		} catch (JDBCConnectionException e) {
			e.printStackTrace();
		} catch (TransactionException e) {
			e.printStackTrace();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			this.closeSession(hibernateSession);
		}
		
		return pojos;
	}
	
	/**
	 * Retorna uma lista do objeto por query (HQL)
	 * @param queryPrefix query HQL
	 * @param args parametros para query
	 * @return
	 */
	@SuppressWarnings({ "unchecked" , "deprecation" })
	public List<T> list(String queryPrefix, Object... args) {
		Session hibernateSession = null;
		List<T> objects = null;
		try {
			hibernateSession = this.getSession();
			Query query = hibernateSession.createQuery(queryPrefix);

			for (int i = 1; i <= args.length; i++) {
				Object param = args[i - 1];
				query.setParameter(i - 1, param);
			}
			objects = (List<T>) query.list();

		} catch (JDBCConnectionException e) {
			e.printStackTrace();
		} catch (TransactionException e) {
			e.printStackTrace();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			this.closeSession(hibernateSession);
		}
		return objects;
	}

	/**
	 * Retorna um inteiro contendo o total de registros para este objeto
	 * @return
	 */
	public int count() {
		return list().size();
	}

	protected Session getSession() {
		return hibernate.getSession();
	}

	protected void closeSession(Session hibernateSession) {
		hibernate.closeSession(hibernateSession);
	}
	
	public AbstractDao(Class<T> entityClass) {
		this.entityClass = entityClass;
		
		if(!MyLogger.isEnabled()){
			MyLogger.setEnabled(true);
		}
	}

	protected static final long serialVersionUID = 1L;

}
