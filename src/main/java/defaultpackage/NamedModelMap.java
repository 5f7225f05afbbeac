/*
 * Maps names to model items by position: the name at index i of the list selects the item at index
 * i of the array.
 */
package defaultpackage;

import freemarker.core.Environment;

import java.util.Collection;
import java.util.List;

public class NamedModelMap implements NamedModelProvider {

	public final ModelItem[] items;
	public final List names;

	public NamedModelMap(Environment env, List names, ModelItem[] items) {
		this.names = names;
		this.items = items;
	}

	@Override
	public ModelItem getItem(String key) {
		int i = names.indexOf(key);
		// An unknown key yields null, and with duplicate names the first match wins.
		return i != -1? items[i] : null;
	}

	@Override
	public Collection getNames() {
		return names;
	}

}
