/*
 * Lookup of template model items by key, plus the collection of all names that can be looked up.
 */
package defaultpackage;

import java.util.Collection;

/**
 * Template model items looked up by name.
 */
public interface NamedModelProvider {

	ModelItem getItem(String key);

	Collection getNames();

}
