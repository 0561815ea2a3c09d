// Stand-in for the B4X library DBUtils: only declared as a field type by the sources. Own code written from its callers.
package dsds.dive_gear;

public class dbutils {}
