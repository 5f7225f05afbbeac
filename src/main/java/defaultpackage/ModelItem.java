package defaultpackage;

/**
 * An item of a template model, as held by NamedModelMap.
 */
public interface ModelItem {

}
