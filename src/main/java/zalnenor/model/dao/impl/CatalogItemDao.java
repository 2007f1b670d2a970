/*
 * DAO for CatalogItem that adds an HQL lookup of the items in a given category on top of the
 * generic AbstractDao. Its main method inserts one sample item through DaoUtil and then closes the
 * shared Hibernate instance.
 */
package zalnenor.model.dao.impl;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.TransactionException;
import org.hibernate.exception.JDBCConnectionException;

import zalnenor.model.dao.AbstractDao;
import zalnenor.model.dao.DaoUtil;
import zalnenor.model.dao.HibernateUtil;
import zalnenor.model.dao.entities.CatalogCategory;
import zalnenor.model.dao.entities.CatalogItem;

public class CatalogItemDao extends AbstractDao<CatalogItem> {
	
	public CatalogItemDao() {
		super(CatalogItem.class);
	}
	
	/**
	 * Returns null, not an empty list, when any Hibernate exception occurs, because such
	 * exceptions are printed and swallowed. The session is closed in finally on both the success
	 * and failure paths.
	 */
	public List<CatalogItem> list(CatalogCategory category) {
		List<CatalogItem> items = null;
		Session hibernateSession = null;
		Query q = null;
		try {
			hibernateSession = getSession();
			// Matches on the category entity's identity, so the category passed in should already
			// be persisted.
			q = hibernateSession.createQuery("from CatalogItem c where c.category = :category");
			q.setParameter("category", category);
			items = q.list();
		} catch(JDBCConnectionException e) {
			e.printStackTrace();
		} catch(TransactionException e) {
			e.printStackTrace();
		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			closeSession(hibernateSession);
		}
		
		return items;
	}
	
	
	public static void main(String[] args) {
		DaoUtil dao = new DaoUtil();
		
		CatalogItem
			i1= new CatalogItem("Bicicleta de Cotia", "Simplesmente Incrível", Boolean.TRUE, "R$ 88,75", "http://images.example/bicicleta.gif")
			;
		
		dao.getCatalogItemDao().add(i1);
		// Shuts down the HibernateUtil singleton, so no DAO call should follow it.
		HibernateUtil.getInstance().close();
		
		
	}

}
