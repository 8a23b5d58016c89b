/*
 * Builds a random formula in disjunctive normal form from the static counts of variables, terms
 * and literals per term, and evaluates it for settings packed into an int. The constructor reads
 * those counts, so they must be set before each new instance; set_vars then sets each variable
 * from one bit of its argument, and eval or toString reports the result.
 */
package zalladex;

import java.util.ArrayList;
import java.util.Random;

public class DNF implements Logic {
	ArrayList<Variable> variables;
	private Logic expr; // Evaluates to the formula's value for the current variable settings
	public static int var_count, term_count, term_size;
	
	/**
	 * Two to the power var_count, minus one, which is the setting with every variable true: 3
	 * variables give 7, binary 111.
	 */
	public int all_true;
	
	public DNF() {
		variables = new ArrayList<Variable>();
		all_true = 1;
		// A false Variable kept outside the variables list, so set_vars never changes it and the
		// Or chain starts false even when term_count is zero.
		expr = new Variable(false);
		for (int i = 0; i < var_count; i++) {
			variables.add(new Variable(false));
			all_true *= 2;
		}
		all_true--;
		Random rand = new Random();
		// Literals hold each variable and its negation, 2 * var_count entries, drawn with
		// repetition, so a term may repeat a literal or pair a variable with its negation; with no
		// variables and term_count above zero, nextInt(0) throws.
		ArrayList<Logic> literals = new ArrayList<Logic>();
		for (int i = 0; i < var_count; i++) {
			Variable var = variables.get(i);
			Not not_var = new Not(var);
			literals.add(var);
			literals.add(not_var);
		}
		for (int i = 0; i < term_count; i++) {
			Logic term = literals.get(rand.nextInt(literals.size()));
			for (int j = 1; j < term_size; j++) {
				Logic literal = literals.get(rand.nextInt(literals.size()));
				term = new And(term, literal);
			}
			term = new Parens(term);
			expr = new Or(expr,term);
		}
	}
	
	public void set_vars(int val) {
		int i = 0;
		// Lowest bit first: val 6, binary 110, with three variables sets false, true, true; a zero
		// or negative val skips this loop and the next one clears every variable.
		while (val > 0) {
			Variable var = variables.get(i);
			if (val % 2 == 1) {
				var.value = true;
			}
			else {
				var.value = false;
			}
			val /= 2;
			i++;
		}
		for (; i < variables.size(); i++) {
			Variable var = variables.get(i);
			var.value = false;
		}
	}
	
	public String toString() {
		String expr_str = expr.toString() + "=" + "<" + (expr.eval() ? "1" : "0") + ">";
		return expr_str;
	}
	
	public boolean eval() {
		return expr.eval();
	}
	
	public static void main(String[] args) {
		var_count = 10;
		term_count = 4;
		term_size = 3;
		DNF dnf = new DNF();
		Random rand = new Random();
		dnf.set_vars(dnf.all_true);
		System.out.println(dnf);
		dnf.set_vars(rand.nextInt(dnf.all_true));
		System.out.println(dnf);
		dnf.set_vars(0);
		System.out.println(dnf);
	}
}
