/*
 * Button handler that repairs one altered cell per press, taking the oldest entry in the working
 * grid's errors, restoring the solution's value there, marking the board solved once it matches,
 * and repainting.
 */
package zalladex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HintGenerator implements ActionListener {
	PuzzlePanel puzzle;
	
	public HintGenerator(PuzzlePanel puzzle) {
		this.puzzle = puzzle;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (puzzle.working_grid.errors.size() > 0) {
			Tuple<Integer, Integer> error_coord = puzzle.working_grid.errors.get(0);
			puzzle.working_grid.errors.remove(error_coord);
			int correct_cell_state = puzzle.orig.cells.get(error_coord);
			puzzle.working_grid.cells.put(error_coord, correct_cell_state);
			if (puzzle.working_grid.equals(puzzle.orig)) {
				puzzle.working_grid.matched = true;
			}
			puzzle.repaint();
		}
	}

}
