/*
 * Checks that PuzzleNew rebuilds the puzzle from the static settings in force when it runs, not
 * those used to build the panel.
 */
package zalladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class PuzzleNewTest {

	@Test
	public void newBuildsAFreshPuzzleWithTheCurrentSettings() {
		DNF.var_count = 6;
		DNF.term_count = 3;
		DNF.term_size = 2;
		PuzzlePanel panel = new PuzzlePanel(new DNF());
		Grid old_puzzle = panel.puzzle_grid;
		// Four variables give a 4 by 4 grid.
		DNF.var_count = 4;
		new PuzzleNew(panel, null).actionPerformed(null);
		assertNotSame(old_puzzle, panel.puzzle_grid);
		assertEquals(4, panel.orig.width);
		assertEquals(4, panel.working_grid.height);
	}
}
