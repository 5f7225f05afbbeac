/*
 * A single test shows that NamedModelMap pairs names with items by position. With a repeated name,
 * getItem returns the item at its first position; an unknown name gives null, and getNames keeps
 * the list as given, duplicates included.
 */
package defaultpackage;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.*;

public class NamedModelMapTest {

    @Test
    public void itemsByNamePosition() {
        ModelItem title = new ModelItem() {}, body = new ModelItem() {}, other = new ModelItem() {};
        NamedModelMap map = new NamedModelMap(null, Arrays.asList("title", "body", "title"),
                new ModelItem[]{title, body, other});
        assertSame(title, map.getItem("title"));
        assertSame(body, map.getItem("body"));
        assertNull(map.getItem("footer"));
        assertEquals(Arrays.asList("title", "body", "title"), map.getNames());
    }
}
