/*
 * Integration tests that drive the category and product pages of the app running on localhost:8080
 * through HtmlUnit. They fill the add and update forms, click per-row buttons and read the list
 * tables. A loopback HttpServer, started once for the class, supplies one photo URL that answers
 * 200 and one that answers 404, so tests can check that a row with an unreachable photo is not
 * saved. Every title starts with PREFIX, which lets the class cleanup delete this run's rows
 * directly over JDBC.
 */
package zalnenor.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTable;
import org.htmlunit.html.HtmlTableRow;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import zalnenor.util.mysql.JDBCUtil;

/**
 * The pages of the app that the build starts in Jetty, driven over HTTP. The photo URLs point at a
 * loopback server that serves one image and 404 for anything else.
 */
public class CatalogPagesIT {

	private static final String APP = "http://localhost:8080/";
	/**
	 * The millisecond timestamp and the trailing space make titles unique per run. Rows left by
	 * other runs therefore neither satisfy this run's contains checks nor fall under its cleanup.
	 */
	private static final String PREFIX = "IT" + System.currentTimeMillis() + " ";
	private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

	private static HttpServer images;
	private static String image, missing;
	private WebClient web;

	@BeforeClass
	public static void startImageServer() throws IOException {
		// Port 0 lets the OS pick a free port, and binding to loopback keeps the server local. The
		// real port is read back after start to build both URLs.
		images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		images.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().getPath().equals("/foto.png");
			exchange.getResponseHeaders().set("Content-Type", "image/png");
			// A length of -1 sends no body, which the 404 branch uses. The 200 branch declares
			// exactly the number of bytes written just below.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? PNG.length : -1);
			if (found) {
				exchange.getResponseBody().write(PNG);
			}
			exchange.close();
		});
		images.start();
		String base = "http://127.0.0.1:" + images.getAddress().getPort();
		image = base + "/foto.png";
		missing = base + "/nada.png";
	}

	@AfterClass
	public static void cleanUp() throws Exception {
		images.stop(0);
		// Rows are deleted by title prefix, items first, because each CatalogItem points at its
		// category.
		Connection conn = new JDBCUtil.Builder("sample_product_catalog", "sample_app", "<db-password>").build().getConnection();
		for (String table : new String[] {"catalog_items", "catalog_categories"}) {
			try (PreparedStatement ps = conn.prepareStatement("DELETE FROM " + table + " WHERE title LIKE ?")) {
				ps.setString(1, PREFIX + "%");
				ps.executeUpdate();
			}
		}
	}

	@Before
	public void openBrowser() {
		web = new WebClient();
		// With JavaScript and CSS off, a click on a submit input posts the form as a plain
		// request, and click returns the resulting page directly.
		web.getOptions().setJavaScriptEnabled(false);
		web.getOptions().setCssEnabled(false);
	}

	@After
	public void closeBrowser() {
		web.close();
	}

	@Test
	public void addCategory() throws IOException {
		HtmlPage page = addCategory(PREFIX + "Bikes", image);
		assertTrue(page.asNormalizedText().contains("Sucesso!"));
		assertTrue(titles(page, "list:categories").contains(PREFIX + "Bikes"));

		int before = titles(page, "list:categories").size();
		// An empty title must be rejected. Only the row count is checked here, not any message.
		page = addCategory("", image);
		assertEquals(before, titles(page, "list:categories").size());

		// A photo URL that answers 404 must show the "Ops!" banner and add no row.
		page = addCategory(PREFIX + "Sem foto", missing);
		assertTrue(page.asNormalizedText().contains("Ops!"));
		assertFalse(titles(page, "list:categories").contains(PREFIX + "Sem foto"));
	}

	@Test
	public void editCategory() throws IOException {
		// Clicking "Editar" must return a page that carries the update form, and submit then
		// overwrites its fields.
		HtmlPage page = clickRow(addCategory(PREFIX + "Velho", image), "list:categories", PREFIX + "Velho", "Editar");
		page = submit(page, "update", PREFIX + "Novo", null, image, null);
		assertTrue(page.asNormalizedText().contains("Categoria atualizada com sucesso!"));
		assertTrue(titles(page, "list:categories").contains(PREFIX + "Novo"));
		assertFalse(titles(page, "list:categories").contains(PREFIX + "Velho"));
	}

	@Test
	public void removeCategory() throws IOException {
		HtmlPage page = clickRow(addCategory(PREFIX + "Remover", image), "list:categories", PREFIX + "Remover", "Remover");
		assertFalse(titles(page, "list:categories").contains(PREFIX + "Remover"));

		addCategory(PREFIX + "Com produto", image);
		addProduct(PREFIX + "Abajur", PREFIX + "Com produto");
		// The categories page is loaded again because addProduct returned the products page.
		page = clickRow(web.getPage(APP + "categorias.xhtml"), "list:categories", PREFIX + "Com produto", "Remover");
		// A category that still has a product must stay listed, and the error banner must show.
		assertTrue(page.asNormalizedText().contains("Ops!"));
		assertTrue(titles(page, "list:categories").contains(PREFIX + "Com produto"));
	}

	@Test
	public void addProductInCategory() throws IOException {
		addCategory(PREFIX + "Casa", image);
		HtmlPage page = addProduct(PREFIX + "Mesa", PREFIX + "Casa");
		assertTrue(page.asNormalizedText().contains("Novo produto salvo com sucesso!"));
		// In the products table, column 5 holds the category title, column 2 the price and column
		// 0 the product title.
		assertEquals(PREFIX + "Casa", cell(page, PREFIX + "Mesa", 5));
	}

	@Test
	public void showProductsOfOneCategory() throws IOException {
		addCategory(PREFIX + "Jardim", image);
		addCategory(PREFIX + "Cozinha", image);
		addProduct(PREFIX + "Pá", PREFIX + "Jardim");
		HtmlPage page = addProduct(PREFIX + "Panela", PREFIX + "Cozinha");

		page = page.getFormByName("filter").getInputByValue(PREFIX + "Jardim").click();
		assertTrue(titles(page, "list:products").contains(PREFIX + "Pá"));
		assertFalse(titles(page, "list:products").contains(PREFIX + "Panela"));

		page = page.getFormByName("filter").getInputByValue("Todos").click();
		assertTrue(titles(page, "list:products").contains(PREFIX + "Panela"));
	}

	@Test
	public void editProduct() throws IOException {
		addCategory(PREFIX + "Sala", image);
		addCategory(PREFIX + "Quarto", image);
		HtmlPage page = clickRow(addProduct(PREFIX + "Sofa", PREFIX + "Sala"), "list:products", PREFIX + "Sofa", "Editar");
		// The title, price and category change in a single update, and each new value is checked
		// in its own column.
		page = submit(page, "update", PREFIX + "Cama", "R$ 20,00", image, PREFIX + "Quarto");
		assertTrue(page.asNormalizedText().contains("Produto atualizado com sucesso!"));
		assertEquals(PREFIX + "Quarto", cell(page, PREFIX + "Cama", 5));
		assertEquals("R$ 20,00", cell(page, PREFIX + "Cama", 2));
	}

	@Test
	public void removeProduct() throws IOException {
		addCategory(PREFIX + "Garagem", image);
		HtmlPage page = clickRow(addProduct(PREFIX + "Carro", PREFIX + "Garagem"), "list:products", PREFIX + "Carro", "Remover");
		assertTrue(page.asNormalizedText().contains("Produto removido com sucesso!"));
		assertFalse(titles(page, "list:products").contains(PREFIX + "Carro"));
	}

	private HtmlPage addCategory(String title, String photo) throws IOException {
		return submit(web.getPage(APP + "categorias.xhtml"), "add", title, null, photo, null);
	}

	private HtmlPage addProduct(String title, String category) throws IOException {
		return submit(web.getPage(APP + "produtos.xhtml"), "add", title, "R$ 10,00", image, category);
	}

	/**
	 * Fills the add or update form through element ids of the form "<form>:<field>". Detail is
	 * always "Detalhe" and the enable box is always checked. Price and category are skipped when
	 * null, which is how the category pages are used.
	 */
	private HtmlPage submit(HtmlPage page, String form, String title, String price, String photo, String category) throws IOException {
		page.<HtmlInput>getHtmlElementById(form + ":title").setValue(title);
		page.<HtmlInput>getHtmlElementById(form + ":detail").setValue("Detalhe");
		page.<HtmlInput>getHtmlElementById(form + ":photo").setValue(photo);
		page.<HtmlCheckBoxInput>getHtmlElementById(form + ":enable").setChecked(true);
		if (price != null) {
			page.<HtmlInput>getHtmlElementById(form + ":price").setValue(price);
		}
		if (category != null) {
			// getOptionByText matches the visible label, so the option must show the category
			// title exactly.
			page.<HtmlSelect>getHtmlElementById(form + ":category").getOptionByText(category).setSelected(true);
		}
		return page.<HtmlElement>getHtmlElementById(form + ":save").click();
	}

	private HtmlTableRow row(HtmlPage page, String table, String title) {
		// Only the first tbody is searched, and a row matches on the exact normalized text of its
		// first cell. A missing title fails the test with an AssertionError instead of returning
		// null.
		for (HtmlTableRow row : page.<HtmlTable>getHtmlElementById(table).getBodies().get(0).getRows()) {
			if (row.getCell(0).asNormalizedText().equals(title)) {
				return row;
			}
		}
		throw new AssertionError(title + " is not listed in " + table);
	}

	private HtmlPage clickRow(HtmlPage page, String table, String title, String button) throws IOException {
		for (HtmlElement input : row(page, table, title).getElementsByTagName("input")) {
			// The row's buttons are told apart by their value label, such as "Editar" or
			// "Remover".
			if (input.getAttribute("value").equals(button)) {
				return input.click();
			}
		}
		throw new AssertionError("no " + button + " button");
	}

	private String cell(HtmlPage page, String product, int column) {
		return row(page, "list:products", product).getCell(column).asNormalizedText();
	}

	private List<String> titles(HtmlPage page, String table) {
		List<String> titles = new ArrayList<String>();
		for (HtmlTableRow row : page.<HtmlTable>getHtmlElementById(table).getBodies().get(0).getRows()) {
			titles.add(row.getCell(0).asNormalizedText());
		}
		return titles;
	}
}
