/*
 * Session-scoped JSF bean behind the category screens. The page fills toAdd, toUpdate or toRemove
 * through the setters, then calls add, update or remove. Add and update check the title, check the
 * image URL through validateImage, write through the category DAO and reload the cached list. Each
 * action posts a FacesMessage and returns "/categorias" on success or an empty outcome on failure.
 * validImage is shared state that validateImage sets and add or update read right after, so those
 * two calls must stay in that order.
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
import zalnenor.util.MyLogger;
import zalnenor.util.URLUtil;

@Named
@SessionScoped
public class CategoryControl implements Serializable {

	//Pseudo construtor. só executa uma vez, por causa do annotation
	@PostConstruct
	private void init(){
		this.toAdd = new CatalogCategory();
		this.loadCategories();
	}

	MyLogger logger = new MyLogger(MyLogger.Tier.CONTROLLER);
	
	@Inject DaoUtil dao;
	private List<CatalogCategory> categories;
	
	private CatalogCategory selected;
	/**
	 * Backing object for the new-category form; a successful add replaces it with a fresh
	 * instance, which clears the form.
	 */
	private CatalogCategory toAdd;
	private CatalogCategory toUpdate;
	private CatalogCategory toRemove;
	
	private boolean validImage;

	public CategoryControl(){
	}
	
	public String add(){
		logger.log("adicionando categoria...");
		// A null object, null title or empty title ends the action silently with no message; a
		// title of only spaces, such as " ", still passes.
		if(toAdd == null || toAdd.getTitle() == null || toAdd.getTitle().equals(""))
			return "";
		
		this.validateImage(toAdd.getPhotoRepresUrl());
		
		if(isValidImage()){
			if(!dao.getCatalogCategoryDao().add(toAdd)){
				JSFUtil.addMessage("Ops!", "Não foi possível salvar a categoria!", FacesMessage.SEVERITY_ERROR);
				return "";
			}
			
			loadCategories();
			toAdd = new CatalogCategory();
			JSFUtil.addMessage("Sucesso!", "Novo categoria salvo com sucesso!", FacesMessage.SEVERITY_INFO);
			return "/categorias";
		} else {
			JSFUtil.addMessage("Ops!", "URL não corresponde a uma imagem válida!", FacesMessage.SEVERITY_ERROR);
			return "";
		}			
	}
	
	public String update(){
		logger.log("atualizando categoria...");
		if(toUpdate == null || toUpdate.getTitle() == null || toUpdate.getTitle().equals(""))
			return "";
		
		this.validateImage(toUpdate.getPhotoRepresUrl());
		
		if(isValidImage()){
			if(!dao.getCatalogCategoryDao().update(toUpdate)){
				JSFUtil.addMessage("Ops!", "Não foi possível atualizar a categoria!", FacesMessage.SEVERITY_ERROR);
				return "";
			}
			
			loadCategories();
			JSFUtil.addMessage("Sucesso!", "Categoria atualizada com sucesso!", FacesMessage.SEVERITY_INFO);
			return "/categorias";
		} else {
			JSFUtil.addMessage("Ops!", "URL não corresponde a uma imagem válida!", FacesMessage.SEVERITY_ERROR);
			return "";
		}			
	}
	
	public String remove(){
		logger.log("removendo categoria...");
		// toRemove goes to the DAO without a null check; the DAO reports any failure by returning
		// false.
		if(!dao.getCatalogCategoryDao().remove(toRemove)){
			JSFUtil.addMessage("Ops!", "Não foi possível remover a categoria!", FacesMessage.SEVERITY_ERROR);
			return "";
		}
		
		loadCategories();	
		JSFUtil.addMessage("Sucesso!", "Categoria removida com sucesso!", FacesMessage.SEVERITY_INFO);
		return "/categorias";
	}
	
	public List<CatalogCategory> getCategories(){
		// Reloads from the database on every read, so each page access to categories runs a query
		// instead of using the list cached by the actions.
		loadCategories();
		return this.categories;
	}

	private void loadCategories() {
		this.categories = dao.getCatalogCategoryDao().list();
	}

	public CatalogCategory getSelected() {
		return selected;
	}

	public void setSelected(CatalogCategory selected) {
		this.selected = selected;
	}

	public CatalogCategory getToAdd() {
		return toAdd;
	}

	public void setToAdd(CatalogCategory toAdd) {
		this.toAdd = toAdd;
	}

	public CatalogCategory getToRemove() {
		return toRemove;
	}

	public void setToRemove(CatalogCategory toRemove) {
		logger.log("chamada para toRemove...");
		this.toRemove = toRemove;
	}

	public CatalogCategory getToUpdate() {
		return toUpdate;
	}

	public void setToUpdate(CatalogCategory toUpdate) {
		this.toUpdate = toUpdate;
	}
	
	public boolean isValidImage() {
		return validImage;
	}

	public void validateImage(String url) {
		// Only a code at or below zero, or 404, marks the URL invalid. For example, 200 or 500
		// sets validImage true, and 404 or 0 sets it false.
		int responseCode = URLUtil.getPrepResponseCode(url);
		if(responseCode <= 0 || responseCode == HttpURLConnection.HTTP_NOT_FOUND)
			validImage = false;
		else
			validImage = true;
	}
	
}
