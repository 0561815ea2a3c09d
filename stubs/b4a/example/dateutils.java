// Stand-in for the B4X library DateUtils: only declared as a field type by the sources. Own code written from its callers.
package b4a.example;

public class dateutils {}
