/*
 * Mutable record of one result node: its URL, type label, priority and weight, copied by clone and
 * printed by toString.
 */
package gslb.client;

public class GslbResult implements Cloneable {
	public String url = null;
	public String cndType = "unknown";
	public int priority = 0;
	public int weight = 0;

	public GslbResult(String url) {
		this.url = url;
	}

	@Override
	public GslbResult clone() {
		// super.clone makes a shallow copy; the fields are primitives and immutable strings, so a
		// copy shares nothing mutable.
		try {
			return (GslbResult)super.clone();
		}
		catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this branch is not expected; sneakyThrow rethrows
			// the checked exception unchanged without declaring it.
			throw sneakyThrow(e);
		}
	}

	@Override
	public String toString() {
		return "GslbResult {" + "url:" + url
			+ ", cndType:" + cndType
			+ ", priority:" + priority
			+ ", weight:" + weight + "}";
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
