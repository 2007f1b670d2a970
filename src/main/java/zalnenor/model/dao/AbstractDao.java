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
	 * @return false se a operacao falhou e foi desfeita
	 */
	public boolean addOrUpdate(T pojo) {
		Session hibernateSession = null;
		try {
			hibernateSession = this.getSession();
			Transaction transaction = hibernateSession.beginTransaction();
			hibernateSession.saveOrUpdate(pojo);
			if (!transaction.wasCommitted()) {
				transaction.commit();
			}
			return true;
		} catch (JDBCConnectionException e) {
			e.printStackTrace();
		} catch (TransactionException e) {
			e.printStackTrace();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			this.closeSession(hibernateSession);
		}
		return false;
	}

	/**
	 * Salva o objeto
	 * @param pojo
	 * @return false se a operacao falhou e foi desfeita
	 */
	public boolean add(T pojo) {
		Session hibernateSession = null;
		try {
			hibernateSession = this.getSession();
			Transaction transaction = hibernateSession.beginTransaction();
			hibernateSession.persist(pojo);
			if (!transaction.wasCommitted()) {
				transaction.commit();
			}
			return true;
		} catch (JDBCConnectionException e) {
			e.printStackTrace();
		} catch (TransactionException e) {
			e.printStackTrace();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			this.closeSession(hibernateSession);
		}
		return false;
	}

	/**
	 * Atualiza o objeto
	 * @param pojo
	 * @return false se a operacao falhou e foi desfeita
	 */
	public boolean update(T pojo) {
		Session hibernateSession = null;
		try {
			hibernateSession = this.getSession();
			Transaction transaction = hibernateSession.beginTransaction();
			hibernateSession.update(pojo);
			if (!transaction.wasCommitted()) {
				transaction.commit();
			}
			return true;
		} catch (JDBCConnectionException e) {
			e.printStackTrace();
		} catch (TransactionException e) {
			e.printStackTrace();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			this.closeSession(hibernateSession);
		}
		return false;
	}

	/**
	 * Exclui o objeto passado para o metodo
	 * @param pojo
	 * @return false se a operacao falhou e foi desfeita
	 */
	public boolean remove(T pojo) {
		Session hibernateSession = null;
		try {
			hibernateSession = this.getSession();
			Transaction transaction = hibernateSession.beginTransaction();

			hibernateSession.delete(pojo);
			
			if (!transaction.wasCommitted()) {
				transaction.commit();
			}
			return true;
		} catch (JDBCConnectionException e) {
			e.printStackTrace();
		} catch (TransactionException e) {
			e.printStackTrace();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			this.closeSession(hibernateSession);
		}
		return false;
	}
	
	public boolean remove(Serializable key) {
		return this.remove(this.get(key));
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
	 * @param hql query HQL
	 * @param args parametros para query
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public T get(String hql, Object... args) {
		Session hibernateSession = null;
		T pojo = null;
		try {
			hibernateSession = this.getSession();
			Query query = hibernateSession.createQuery(hql);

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
	 * @param hql query HQL
	 * @param args parametros para query
	 * @return
	 */
	@SuppressWarnings({ "unchecked" , "deprecation" })
	public List<T> list(String hql, Object... args) {
		Session hibernateSession = null;
		List<T> objects = null;
		try {
			hibernateSession = this.getSession();
			Query query = hibernateSession.createQuery(hql);

			for (int i = 1; i <= args.length; i++) {
				query.setParameter(i - 1, args[i - 1]);
			}
			objects = query.list();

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

	/**
	 * Fecha a sessao; a transacao que uma falha deixou ativa e desfeita antes, para a conexao nao
	 * voltar ao pool com ela aberta
	 */
	protected void closeSession(Session hibernateSession) {
		try {
			if (hibernateSession != null && hibernateSession.getTransaction().isActive()) {
				hibernateSession.getTransaction().rollback();
			}
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			hibernate.closeSession(hibernateSession);
		}
	}
	
	public AbstractDao(Class<T> entityClass) {
		this.entityClass = entityClass;
		
		if(!MyLogger.isEnabled()){
			MyLogger.setEnabled(true);
		}
	}

	protected static final long serialVersionUID = 1L;

}
