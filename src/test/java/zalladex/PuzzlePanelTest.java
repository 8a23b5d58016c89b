/*
 * Simulates mouse presses on PuzzlePanel. A press must flip a cell between 0 and 1, and pressing
 * until every cell equals the original must mark the grid matched. After that, presses change
 * nothing.
 */
package zalladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import org.junit.Test;

public class PuzzlePanelTest {

	private static void press(PuzzlePanel panel, int x, int y) {
		// The press lands one pixel inside the cell's top-left corner, at cell_side pixels per
		// cell, so it maps to cell (x, y).
		panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0,
				x * panel.cell_side + 1, y * panel.cell_side + 1, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void pressingCellsFlipsThemUntilTheGridMatchesThenChangesNothing() {
		DNF.var_count = 4;
		DNF.term_count = 3;
		DNF.term_size = 2;
		PuzzlePanel panel = new PuzzlePanel(new DNF());
		Grid grid = panel.working_grid;
		// With four variables the grid is 4 by 4, so (3, 2) is in range.
		Tuple<Integer, Integer> corner = new Tuple<Integer, Integer>(3, 2);
		int before = grid.cells.get(corner);
		press(panel, 3, 2);
		assertEquals((Integer) (before == 1 ? 0 : 1), grid.cells.get(corner));
		assertFalse(grid.matched);
		for (Tuple<Integer, Integer> coord : grid.cells.keySet()) {
			while (!grid.cells.get(coord).equals(panel.orig.cells.get(coord))) {
				press(panel, coord.x, coord.y);
			}
		}
		assertTrue(grid.matched);
		press(panel, 3, 2);
		assertEquals(panel.orig.cells.get(corner), grid.cells.get(corner));
	}
}
