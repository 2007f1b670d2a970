/*
 * Ties the generic AbstractDao to CatalogCategory, with no extra queries.
 */
package zalnenor.model.dao.impl;

import zalnenor.model.dao.AbstractDao;
import zalnenor.model.dao.entities.CatalogCategory;

public class CatalogCategoryDao extends AbstractDao<CatalogCategory> {
	
	public CatalogCategoryDao() {
		super(CatalogCategory.class);
	}
	
}
