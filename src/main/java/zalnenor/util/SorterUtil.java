package zalnenor.util;

import java.util.Map;
import java.util.TreeMap;

public class SorterUtil<T> {

	private Map<Integer, T> original;
	/**
	 * TreeMap keeps the keys of desired in ascending position order.
	 */
	private TreeMap<Integer, T> desired = new TreeMap<Integer, T>();

	private Integer op, dp;
	
	/**
	 * @param original the map to reorder, keyed by position
	 */
	public SorterUtil(Map<Integer, T> original) {
		this.original = original;
	}
	
	/**
	 * This method's own type parameter T hides the class's T, so the returned map's value type is
	 * chosen by the caller.
	 */
	@SuppressWarnings("unchecked")
	public <T>TreeMap<Integer, T> sortMap(Integer op, Integer dp) {
		// inserting source origin - dest position (op, dp -> position origin, position destiny);
		changePos(op, dp);
		
		// the entries between op and dp move one place toward op; the others keep theirs
		for (Integer key : original.keySet()) {
			if (op < dp && key > op && key <= dp) {
				decrease1(key);
			} else if (op > dp && key >= dp && key < op) {
				increase1(key);
			} else if (!key.equals(op)) {
				desired.put(key, original.get(key));
			}
		}
		
		return (TreeMap<Integer, T>) desired;
	}
	
	private void increase1(Integer key) {
		desired.put(key + 1, original.get(key));
	}
	
	private void changePos ( Integer op, Integer dp) {
		T t = original.get(op);
		desired.put(dp, t);
	}
	
	private void decrease1(Integer key) {
		desired.put(key - 1, original.get(key));
	}
	
}
