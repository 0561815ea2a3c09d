// Stand-in for the B4X library B4XCollections: only declared as a field type by the sources. Own code written from its callers.
package dsds.dive_gear;

public class b4xcollections {}
