/*
 * Tests DNF in two ways: it captures what main prints and re-evaluates each printed formula from
 * its own literal values, and it checks how set_vars spreads an integer's bits over the variables.
 */
package zalladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DNFTest {

	@Test
	public void mainPrintsThreeFormulasWhoseValuesAgreeWithTheirVariables() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			DNF.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Each line must end in "=<0>" or "=<1>"; cutting four characters leaves the formula.
		// Terms are split on "v" and literals on "^". A literal is true when it ends in "<1>",
		// unless it starts with "!". For example, "!a<0>" is true.
		String[] lines = printed.toString().trim().split("\\R");
		assertEquals(3, lines.length);
		for (String line : lines) {
			assertTrue(line, line.matches(".*=<[01]>"));
			String formula = line.substring(0, line.length() - 4);
			boolean value = false;
			for (String term : formula.split("v")) {
				boolean term_value = true;
				for (String literal : term.replaceAll("[()]", "").split("\\^")) {
					term_value &= literal.startsWith("!") != literal.endsWith("<1>");
				}
				value |= term_value;
			}
			assertEquals(line, value ? "<1>" : "<0>", line.substring(line.length() - 3));
		}
	}

	@Test
	public void setVarsReadsBitsLowestFirstAndClearsTheRest() {
		DNF.var_count = 3;
		DNF.term_count = 1;
		DNF.term_size = 1;
		DNF dnf = new DNF();
		// All variables are set true first, so the next call must clear variable 0. The value 6 is
		// 110 in binary, which makes variable 0 false and variables 1 and 2 true.
		dnf.set_vars(dnf.all_true);
		dnf.set_vars(6);
		assertFalse(dnf.variables.get(0).value);
		assertTrue(dnf.variables.get(1).value);
		assertTrue(dnf.variables.get(2).value);
		dnf.set_vars(1);
		assertTrue(dnf.variables.get(0).value);
		assertFalse(dnf.variables.get(1).value);
		assertFalse(dnf.variables.get(2).value);
	}
}
