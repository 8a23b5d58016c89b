/*
 * Checks that each hint removes the first listed error and restores that cell from the original
 * grid. Repeating hints must end with a grid equal to the original and marked matched.
 */
package zalladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HintGeneratorTest {

	@Test
	public void hintsRestoreTheOldestErrorUntilThePuzzleIsSolved() {
		DNF.var_count = 4;
		DNF.term_count = 3;
		DNF.term_size = 2;
		PuzzlePanel panel = new PuzzlePanel(new DNF());
		Grid grid = panel.working_grid;
		HintGenerator hint = new HintGenerator(panel);
		int errors = grid.errors.size();
		Tuple<Integer, Integer> oldest = grid.errors.get(0);
		hint.actionPerformed(null);
		assertEquals(errors - 1, grid.errors.size());
		assertEquals(panel.orig.cells.get(oldest), grid.cells.get(oldest));
		while (!grid.errors.isEmpty()) {
			hint.actionPerformed(null);
		}
		assertEquals(panel.orig, grid);
		assertTrue(grid.matched);
	}
}
