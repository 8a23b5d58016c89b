/*
 * Negation node: true exactly when its operand is false, printed with "!" before it.
 */
package zalladex;

class Not implements Logic {
	private Logic expr;
	
	public Not(Logic expr) {
		this.expr = expr;
	}
	public boolean eval() {
		return !expr.eval();
	}
	public String toString() {
		String expr_str = "!" + expr.toString();
		return expr_str;
	}
}
