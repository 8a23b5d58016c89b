/*
 * Disjunction node printed as left "v" right; eval returns false only when both operands are false
 * and skips the right one once the left is true.
 */
package zalladex;

class Or implements Logic {
	private Logic left;
	private Logic right;
	public Or(Logic left, Logic right) {
		this.left = left;
		this.right = right;
	}
	public boolean eval() {
		if (!left.eval() && !right.eval()) {
			return false;
		}
		return true;
	}
	public String toString() {
		String expr_str = left.toString() + "v" + right.toString();
		return expr_str;
	}
}
