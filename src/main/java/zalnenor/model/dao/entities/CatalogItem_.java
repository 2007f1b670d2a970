/*
 * JPA static metamodel for CatalogItem, filled in by the persistence provider for type-safe
 * Criteria queries. The field names must match the entity's fields, and price is typed as a String
 * here.
 */
package zalnenor.model.dao.entities;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import zalnenor.model.dao.PersistedIdBasedObj_;

@StaticMetamodel(CatalogItem.class)
public abstract class CatalogItem_ extends PersistedIdBasedObj_ {
	
	/**
	 * A single-valued association, the owning side that CatalogCategory.items maps by.
	 */
	public static volatile SingularAttribute<CatalogItem,CatalogCategory> category;
	public static volatile SingularAttribute<CatalogItem, String> detail;
	public static volatile SingularAttribute<CatalogItem, String> title;
	public static volatile SingularAttribute<CatalogItem, String> price;
	public static volatile SingularAttribute<CatalogItem, Boolean> enable;
	public static volatile SingularAttribute<CatalogItem, String> photoUrl;

}
