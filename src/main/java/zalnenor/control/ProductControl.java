/*
 * Session-scoped JSF bean behind the product screens, using the same cycle as the category bean.
 * The page sets toAdd, toUpdate or toRemove and productCategoryId, then calls an action. Add and
 * update check the title, check the photo URL via validateImage, attach the category looked up by
 * productCategoryId, write through the item DAO and reload the product list. productsFrom, when
 * set, narrows every reload to that category's items. Outcomes are "/produtos" on success and an
 * empty string on failure, each with a FacesMessage.
 */
package zalnenor.control;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.enterprise.context.SessionScoped;
import javax.faces.application.FacesMessage;
import javax.inject.Inject;
import javax.inject.Named;

import zalnenor.model.dao.DaoUtil;
import zalnenor.model.dao.entities.CatalogCategory;
import zalnenor.model.dao.entities.CatalogItem;
import zalnenor.util.MyLogger;
import zalnenor.util.URLUtil;

@Named
@SessionScoped
public class ProductControl implements Serializable {

	//Pseudo construtor. só executa uma vez, por causa do annotation
	@PostConstruct
	private void init(){
		this.toAdd = new CatalogItem();
		this.loadProducts();
	}

	MyLogger logger = new MyLogger(MyLogger.Tier.CONTROLLER);
	
	@Inject DaoUtil dao;
	private List<CatalogItem> products;
	
	private CatalogItem selected;
	private CatalogItem toAdd;
	private CatalogItem toUpdate;
	private CatalogItem toRemove;
	/**
	 * Id of the category chosen in the form; add and update both resolve it to an entity before
	 * saving.
	 */
	private Long productCategoryId;
	private CatalogCategory productsFrom;
	
	private boolean validImage;

	public ProductControl(){
	}
	
	public String add(){
		logger.log("adicionando produto...");
		
		if(toAdd == null || toAdd.getTitle() == null || toAdd.getTitle().equals(""))
			return "";
		
		this.validateImage(toAdd.getPhotoUrl());
		
		if(isValidImage()){
			// The category is looked up only after the image check passes. If no row has this id,
			// get returns null and the item is saved with no category.
			CatalogCategory cat = dao.getCatalogCategoryDao().get(productCategoryId);
			toAdd.setCategory(cat);
			
			if(!dao.getCatalogItemDao().add(toAdd)){
				JSFUtil.addMessage("Ops!", "Não foi possível salvar o produto!", FacesMessage.SEVERITY_ERROR);
				return "";
			}
			
			loadProducts();
			// A fresh object clears the add form. On any failure path toAdd is kept, so the user's
			// input stays on the page.
			toAdd = new CatalogItem();
			JSFUtil.addMessage("Sucesso!", "Novo produto salvo com sucesso!", FacesMessage.SEVERITY_INFO);
			return "/produtos";
		} else {
			JSFUtil.addMessage("Ops!", "URL não corresponde a uma imagem válida!", FacesMessage.SEVERITY_ERROR);
			return "";
		}			
	}
	
	public String update(){
		logger.log("atualizando produto...");
		if(toUpdate == null || toUpdate.getTitle() == null || toUpdate.getTitle().equals(""))
			return "";
		
		this.validateImage(toUpdate.getPhotoUrl());
		
		if(isValidImage()){
			CatalogCategory cat = dao.getCatalogCategoryDao().get(productCategoryId);
			toUpdate.setCategory(cat);
			
			if(!dao.getCatalogItemDao().update(toUpdate)){
				JSFUtil.addMessage("Ops!", "Não foi possível atualizar o produto!", FacesMessage.SEVERITY_ERROR);
				return "";
			}
			
			loadProducts();
			JSFUtil.addMessage("Sucesso!", "Produto atualizado com sucesso!", FacesMessage.SEVERITY_INFO);
			return "/produtos";
		} else {
			JSFUtil.addMessage("Ops!", "URL não corresponde a uma imagem válida!", FacesMessage.SEVERITY_ERROR);
			return "";
		}			
	}
	
	public String remove(){
		logger.log("removendo produto...");
		if(!dao.getCatalogItemDao().remove(toRemove)){
			JSFUtil.addMessage("Ops!", "Não foi possível remover o produto!", FacesMessage.SEVERITY_ERROR);
			return "";
		}
		
		loadProducts();
		JSFUtil.addMessage("Sucesso!", "Produto removido com sucesso!", FacesMessage.SEVERITY_INFO);
		return "/produtos";
	}
	
	public List<CatalogItem> getProducts(){
		// Queries again on every read, so the list always reflects the current productsFrom filter
		// and the latest database state.
		loadProducts();
		return this.products;
	}

	private void loadProducts() {
		// With a null productsFrom, every item is returned. After setProductsFrom(someCategory),
		// this reload and every reload after an action stay limited to that category until the
		// filter is set back to null.
		if (productsFrom == null){
			this.products = dao.getCatalogItemDao().list();
		} else {
			this.products = dao.getCatalogItemDao().list(productsFrom);
		}
	}

	public CatalogItem getSelected() {
		return selected;
	}

	public void setSelected(CatalogItem selected) {
		this.selected = selected;
	}

	public CatalogItem getToAdd() {
		return toAdd;
	}

	public void setToAdd(CatalogItem toAdd) {
		this.toAdd = toAdd;
	}

	public CatalogItem getToRemove() {
		return toRemove;
	}

	public void setToRemove(CatalogItem toRemove) {
		logger.log("chamada para toRemove...");
		this.toRemove = toRemove;
	}

	public CatalogItem getToUpdate() {
		return toUpdate;
	}

	public void setToUpdate(CatalogItem toUpdate) {
		this.toUpdate = toUpdate;
	}
	
	public Long getProductCategoryId(){
		return productCategoryId;
	}
	
	public void setProductCategoryId(Long productCategoryId){
		this.productCategoryId = productCategoryId;
	}

	public CatalogCategory getProductsFrom() {
		return productsFrom;
	}

	public void setProductsFrom(CatalogCategory productsFrom) {
		this.productsFrom = productsFrom;
	}
	
	public boolean isValidImage() {
		return validImage;
	}

	public void validateImage(String url) {
		int responseCode = URLUtil.getPrepResponseCode(url);
		// Same rule as the category bean: only a response code of zero or less, or 404, sets
		// validImage false.
		if(responseCode <= 0 || responseCode == HttpURLConnection.HTTP_NOT_FOUND)
			validImage = false;
		else
			validImage = true;
	}
}
