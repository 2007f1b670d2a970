/*
 * Base mapping for entities whose primary key is an identity column filled by the database, and
 * which carry a created and an updated timestamp. Subclasses inherit these three columns through
 * @MappedSuperclass. The constructor stamps both times from CBDateTimeUtil and leaves id null.
 */
package zalnenor.model.dao;

import java.io.Serializable;
import java.util.Calendar;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import zalnenor.util.CBDateTimeUtil;

@MappedSuperclass
public class PersistedIdBasedObj implements Serializable {
	@Transient
	private static final long serialVersionUID = 1L;
	
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id", updatable = false, nullable = false)
	private Long id; //primary key
	
	@Column(name = "created_at")
	@Temporal(TemporalType.TIMESTAMP)
	protected Calendar createdAt;
	
	@Column(name = "updated_at")
	@Temporal(TemporalType.TIMESTAMP)
	protected Calendar updatedAt;
	
	public PersistedIdBasedObj(){
		this.createdAt = CBDateTimeUtil.getCurrentDateAndTime();
		// updatedAt is the same Calendar object as createdAt, not a copy, so changing either one
		// in place changes both.
		this.updatedAt = this.createdAt;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Calendar getCreatedAt() {
		return this.createdAt;
	}

	public Calendar getUpdatedAt() {
		return this.updatedAt;
	}
	
}
