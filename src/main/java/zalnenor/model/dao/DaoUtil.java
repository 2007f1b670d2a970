/*
 * Lazily creates one category DAO and one item DAO per DaoUtil instance and hands them out, so the
 * beans that inject it reuse the same DAO objects across calls.
 */
package zalnenor.model.dao;

import java.io.Serializable;

import zalnenor.model.dao.impl.CatalogCategoryDao;
import zalnenor.model.dao.impl.CatalogItemDao;

public class DaoUtil implements Serializable {

	private CatalogCategoryDao catalogCategoryDao;	
	private CatalogItemDao catalogItemDao;	

	public CatalogCategoryDao getCatalogCategoryDao(){
		if(catalogCategoryDao == null) {
			catalogCategoryDao = new CatalogCategoryDao();
		}
		return catalogCategoryDao;
	}
	
	public CatalogItemDao getCatalogItemDao(){
		if(catalogItemDao == null) {
			catalogItemDao = new CatalogItemDao();
		}
		return catalogItemDao;
	}
}
