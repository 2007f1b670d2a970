/*
 * JPA static metamodel for PersistedIdBasedObj; the provider fills these attribute handles at
 * startup so Criteria queries can name id, createdAt and updatedAt with type checking.
 */
package zalnenor.model.dao;

import java.util.Calendar;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(PersistedIdBasedObj.class)
public abstract class PersistedIdBasedObj_ {

	public static volatile SingularAttribute<PersistedIdBasedObj, Calendar> updatedAt;
	public static volatile SingularAttribute<PersistedIdBasedObj, Long> id;
	public static volatile SingularAttribute<PersistedIdBasedObj, Calendar> createdAt;

}
