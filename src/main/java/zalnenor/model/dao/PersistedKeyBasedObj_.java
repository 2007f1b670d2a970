/*
 * JPA static metamodel for PersistedKeyBasedObj, exposing key, createdAt and updatedAt as typed
 * attributes that the JPA provider sets at startup for Criteria queries.
 */
package zalnenor.model.dao;

import java.util.Calendar;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(PersistedKeyBasedObj.class)
public abstract class PersistedKeyBasedObj_ {

	public static volatile SingularAttribute<PersistedKeyBasedObj, Calendar> updatedAt;
	public static volatile SingularAttribute<PersistedKeyBasedObj, Calendar> createdAt;
	public static volatile SingularAttribute<PersistedKeyBasedObj, String> key;

}
