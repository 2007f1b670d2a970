/*
 * Gets the HTTP status of a URL with a GET request. getResponseCode passes exceptions on to its
 * caller. getPrepResponseCode turns failures into the negative constants below. main loads every
 * catalog category, prints the status of each photo URL and then closes the shared Hibernate
 * instance.
 */
package zalnenor.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import zalnenor.model.dao.DaoUtil;
import zalnenor.model.dao.HibernateUtil;
import zalnenor.model.dao.entities.CatalogCategory;

public class URLUtil {

		
	/**
	 * Negative sentinels that getPrepResponseCode returns in place of a status code.
	 */
	public static final int MALFORMED_URL = -1,
		IO_PROBLEM = -2,
		UNKNOWN_PROBLEM = -3;
	
	public static int getResponseCode(String urlString) throws MalformedURLException, IOException {
		URL u = new URL(urlString); 
		// The cast throws ClassCastException for URLs that are not HTTP(S), such as file: URLs.
		HttpURLConnection urlConn = (HttpURLConnection) u.openConnection();
		urlConn.setRequestMethod("GET");
		urlConn.connect();
		int responseCode = urlConn.getResponseCode();
		urlConn.disconnect();
		return responseCode;
	}
	
	/**
	 * Never throws a checked exception; a negative result means the request failed, and otherwise
	 * the HTTP status is returned.
	 */
	public static int getPrepResponseCode(String urlString) {
		int result;
		
		try {
			URL u = new URL(urlString); 
			HttpURLConnection urlConn = (HttpURLConnection) u.openConnection();
			urlConn.setRequestMethod("GET");
			urlConn.connect();
			result = urlConn.getResponseCode();
			urlConn.disconnect();
		} catch (MalformedURLException ex) {
			result = MALFORMED_URL;
			System.out.println("problema na url");
		} catch (IOException ex) {
			result = IO_PROBLEM;
			System.out.println("problema no io");
		}catch (Exception ex) {
			result = UNKNOWN_PROBLEM;
			System.out.println("outro problema");
		}
		
		return result;
	}
	
	
	public static void main(String[] args) {
		List<CatalogCategory> cats = new DaoUtil().getCatalogCategoryDao().list();
		// Each category is checked on its own, so one bad URL does not stop the loop.
		for (CatalogCategory c : cats) {
			try {
				 System.out.println("resultado: " + getResponseCode(c.getPhotoRepresUrl()));
			} catch (MalformedURLException ex) {
				System.out.println("problema na url");
			}catch (IOException ex) {
				System.out.println("problema no io");
			}catch (Exception ex) {
				System.out.println("outro problema");
			}
		}
		// Releases Hibernate after the category list has been read and all URLs checked.
		HibernateUtil.getInstance().close();
	}

	
	
}
