/*
 * Round-trip tests of the category and item DAOs handed out by DaoUtil, run against the configured
 * database. The first test adds, updates, reads, filters items by category and removes rows,
 * comparing counts with a baseline taken at the start so existing data does not matter. The second
 * checks that positional ? arguments bind in the order given. Both tests delete their rows only at
 * the end, so a failed assertion leaves them behind.
 */
package zalnenor.model.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import zalnenor.model.dao.entities.CatalogCategory;
import zalnenor.model.dao.entities.CatalogItem;
import zalnenor.model.dao.impl.CatalogCategoryDao;
import zalnenor.model.dao.impl.CatalogItemDao;

public class DaoUtilTest {

	@Test
	public void roundTripThroughDaoUtil() {
		DaoUtil dao = new DaoUtil();
		CatalogCategoryDao categories = dao.getCatalogCategoryDao();
		CatalogItemDao items = dao.getCatalogItemDao();
		// Later count checks compare against this baseline instead of an absolute number.
		int before = categories.count();

		CatalogCategory bikes = new CatalogCategory("Bikes", "Duas rodas", Boolean.TRUE);
		CatalogCategory other = new CatalogCategory("Outros", "Resto", Boolean.FALSE);
		categories.add(bikes);
		categories.add(other);
		assertEquals(before + 2, categories.count());
		// The test relies on add writing the generated id into the object passed in, because every
		// later get, update and remove uses that id.
		assertTrue(categories.list().stream().anyMatch(c -> c.getId().equals(bikes.getId())));

		bikes.setTitle("Bicicletas");
		categories.update(bikes);
		assertEquals("Bicicletas", categories.get(bikes.getId()).getTitle());

		CatalogItem bike = new CatalogItem("Bicicleta", "Aro 29", Boolean.TRUE, "R$ 88,75", "http://localhost/b.png");
		bike.setCategory(bikes);
		// addOrUpdate and add are both used for a new item, so both paths must insert.
		items.addOrUpdate(bike);
		CatalogItem lamp = new CatalogItem("Lampada", "LED", Boolean.FALSE, "R$ 5,00", "http://localhost/l.png");
		lamp.setCategory(other);
		items.add(lamp);

		// Only bike belongs to bikes, so exactly one row must come back. The enable flag must also
		// read back as TRUE here and as FALSE for lamp.
		List<CatalogItem> ofBikes = items.list(bikes);
		assertEquals(1, ofBikes.size());
		assertEquals(bike.getId(), ofBikes.get(0).getId());
		assertEquals(Boolean.TRUE, ofBikes.get(0).getEnable());
		assertEquals(Boolean.FALSE, items.get(lamp.getId()).getEnable());

		items.remove(bike);
		// Removal is exercised both by entity and by id, and get must return null afterwards.
		items.remove(lamp.getId());
		assertNull(items.get(bike.getId()));
		assertNull(items.get(lamp.getId()));
		categories.remove(bikes);
		categories.remove(other.getId());
		assertEquals(before, categories.count());
	}

	@Test
	public void queryArgumentsBindInOrder() {
		CatalogCategoryDao categories = new DaoUtil().getCatalogCategoryDao();
		// nanoTime makes the title unique, so the count of 2 below counts only these two rows.
		String title = "Consulta " + System.nanoTime();
		CatalogCategory first = new CatalogCategory(title, "Primeira", Boolean.TRUE);
		CatalogCategory second = new CatalogCategory(title, "Segunda", Boolean.TRUE);
		categories.add(first);
		categories.add(second);

		assertEquals(2, categories.list("from CatalogCategory where title = ?", title).size());
		List<CatalogCategory> both = categories.list("from CatalogCategory where title = ? and detail = ?", title, "Segunda");
		assertEquals(1, both.size());
		assertEquals(second.getId(), both.get(0).getId());
		// The arguments come in the order detail then title, matching the placeholders, so a
		// binding that ignored the order would not return first.
		assertEquals(first.getId(), categories.get("from CatalogCategory where detail = ? and title = ?", "Primeira", title).getId());
		// A Long argument must bind too, not only strings.
		assertEquals(second.getId(), categories.get("from CatalogCategory where id = ?", second.getId()).getId());

		categories.remove(first);
		categories.remove(second);
	}
}
