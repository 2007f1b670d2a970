/*
 * Catalog product row with a title, detail, price, enabled flag and photo URL, plus a many-to-one
 * link to its CatalogCategory. Each text field is capped at 255 characters by bean validation. The
 * five-argument constructor fills everything but the category, which callers set separately before
 * saving. JPA requires the empty constructor.
 */
package zalnenor.model.dao.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.Size;

import org.hibernate.annotations.Type;

import zalnenor.model.dao.PersistedIdBasedObj;

/**
 * Persisted to catalog_items; id, createdAt and updatedAt come from PersistedIdBasedObj.
 */
@Entity
@Table(name="catalog_items")
public class CatalogItem extends PersistedIdBasedObj {
	
	@Size(max=255)
	private String title;
	
	@Size(max=255)
	private String detail;
	
	@Size(max=255)
	private String price;
	
	/**
	 * NumericBooleanType stores the flag in an integer column as 0 or 1 instead of a boolean
	 * column.
	 */
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean enable;
	
	@Size(max=255)
	private String photoUrl;
	
	/**
	 * Owning side of the relation mapped by CatalogCategory.items.
	 */
	@ManyToOne
	private CatalogCategory category;
	
	/**
	 * The parameter order differs from the field order. The flag comes third and the price fourth,
	 * so swapping them still compiles when both arguments are literals of the right types.
	 */
	public CatalogItem(String title, String detail, Boolean enable, String price, String photoUrl) {
		this.title = title;
		this.detail = detail;
		this.enable = enable;
		this.price = price;
		this.photoUrl = photoUrl;
	}
	
	public CatalogItem() {
		
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public CatalogCategory getCategory() {
		return category;
	}

	public void setCategory(CatalogCategory category) {
		this.category = category;
	}
	
}
