/*
 * Conjoins two Logic operands: eval is true only when both are, and toString joins their text with
 * a caret.
 */
package zalladex;

class And implements Logic {
	private Logic left;
	private Logic right;
	public And(Logic left, Logic right) {
		this.left = left;
		this.right = right;
	}
	public boolean eval() {
		return left.eval() && right.eval();
	}
	public String toString() {
		String expr_str = left.toString() + "^" + right.toString();
		return expr_str;
	}
}
