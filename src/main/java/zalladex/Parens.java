/*
 * Grouping node that evaluates exactly as its operand and only adds parentheses to the printed
 * form.
 */
package zalladex;

class Parens implements Logic {
	private Logic expr;
	
	public Parens(Logic expr) {
		this.expr = expr;
	}
	public boolean eval() {
		return expr.eval();
	}
	public String toString() {
		String expr_str = "(" + expr.toString() + ")";
		return expr_str;
	}

}
