/*
 * JPA static metamodel for CatalogCategory, which lets Criteria queries refer to its attributes in
 * a type-safe way. The persistence provider fills these static fields at startup, and each field
 * name must match an entity field.
 */
package zalnenor.model.dao.entities;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import zalnenor.model.dao.PersistedIdBasedObj_;

@StaticMetamodel(CatalogCategory.class)
public abstract class CatalogCategory_ extends PersistedIdBasedObj_ {

	public static volatile SingularAttribute<CatalogCategory, String> detail;
	public static volatile SingularAttribute<CatalogCategory, String> title;
	/**
	 * A ListAttribute because items is a List-valued one-to-many association, not a single column.
	 */
	public static volatile ListAttribute<CatalogCategory, CatalogItem> items;
	public static volatile SingularAttribute<CatalogCategory, String> photoRepresUrl;
	public static volatile SingularAttribute<CatalogCategory, Boolean> enable;

}
