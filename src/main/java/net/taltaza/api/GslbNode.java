/*
 * Public node record filled by GslbFacade from internal results; its fields default to null or 0.
 */
package net.taltaza.api;

public class GslbNode {
	public String url = null;
	public String cndType = null;
	public int priority = 0;
	public int weight = 0;
}
