/*
 * JPA entity for the catalog_categories table: it holds a category's title, detail text, photo URL
 * and enable flag, plus its catalog items. The items list is the inverse side of CatalogItem's
 * category field, and every other member is a plain accessor.
 */
package zalnenor.model.dao.entities;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.Size;

import org.hibernate.annotations.Type;

import zalnenor.model.dao.PersistedIdBasedObj;

@Entity
@Table(name="catalog_categories")
public class CatalogCategory extends PersistedIdBasedObj {
	
	@Size(max=255)
	private String title;
	
	@Size(max=255)
	private String detail;
	
	@Size(max=255)
	private String photoRepresUrl;
	
	/**
	 * Stored as a numeric 0/1 column through Hibernate's NumericBooleanType instead of a boolean
	 * column type.
	 */
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean enable;
	
	/**
	 * Because of mappedBy, the category field in CatalogItem owns the foreign key, so changing
	 * only this list does not change which category an item belongs to.
	 */
	@OneToMany(mappedBy="category")
	private List<CatalogItem> items;
	
	/**
	 * Leaves photoRepresUrl and items null until they are set.
	 */
	public CatalogCategory(String title, String detail, Boolean enable) {
		this.title = title;
		this.detail = detail;
		this.enable = enable;
	}
	
	/**
	 * JPA needs a no-argument constructor to build instances when it loads rows.
	 */
	public CatalogCategory() {
		
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public List<CatalogItem> getItems() {
		return items;
	}

	public void setItems(List<CatalogItem> items) {
		this.items = items;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPhotoRepresUrl() {
		return photoRepresUrl;
	}

	public void setPhotoRepresUrl(String photoRepresUrl) {
		this.photoRepresUrl = photoRepresUrl;
	}
	
	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	
}
