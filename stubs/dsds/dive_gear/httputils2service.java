// Stand-in for the B4X library HttpUtils2's service module: only its type is named (as a field type). Own code written from its callers.
package dsds.dive_gear;

public class httputils2service {
}
