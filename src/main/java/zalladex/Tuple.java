package zalladex;

/**
 * A pair of values; equal pairs hash alike, so a Tuple serves as a map key.
 */
class Tuple<X, Y> {
	public final X x;
	public final Y y;
	public Tuple(X x, Y y) {
		this.x = x;
		this.y = y;
	}
	public boolean equals(Object obj) {
		if (!(obj instanceof Tuple)) {
			return false;
		}
		Tuple<?, ?> obj_tuple = (Tuple<?, ?>) obj;
		return x.equals(obj_tuple.x) && y.equals(obj_tuple.y);
	}
	public int hashCode() {
		return 31 * x.hashCode() + y.hashCode();
	}
}
