/*
 * Mapped superclass that gives entities a String primary key stored in column id, plus creation
 * and update timestamps that subclasses inherit. The key is non-null and has no generator, so
 * callers must set it before persisting.
 */
package zalnenor.model.dao;

import java.io.Serializable;
import java.util.Calendar;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;

import zalnenor.util.CBDateTimeUtil;

@MappedSuperclass
public class PersistedKeyBasedObj implements Serializable {
	@Transient
	private static final long serialVersionUID = 1L;
	
	@Id
	@Basic(optional = false)
	@NotNull
	@Column(name = "id", updatable = false, nullable = false)
	private String key; //primary key
	
	@Column(name = "created_at")
	@Temporal(TemporalType.TIMESTAMP)
	protected Calendar createdAt;
	
	@Column(name = "updated_at")
	@Temporal(TemporalType.TIMESTAMP)
	protected Calendar updatedAt;
	
	public PersistedKeyBasedObj(){
		// Both timestamps start as the same Calendar object, so a new entity reports updatedAt
		// equal to createdAt.
		this.createdAt = CBDateTimeUtil.getCurrentDateAndTime();
		this.updatedAt = this.createdAt;
	}

	public String getKey() {
		return this.key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Calendar getCreatedAt() {
		return this.createdAt;
	}

	public Calendar getUpdatedAt() {
		return this.updatedAt;
	}
	
}
