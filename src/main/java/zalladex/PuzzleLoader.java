/*
 * Button handler that lets the user pick a saved board file and makes it the current puzzle,
 * resizing the panel and packing the frame to fit. The solution grid orig is not replaced, and an
 * IOException only prints its stack trace.
 */
package zalladex;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

final class PuzzleLoader implements ActionListener {
	PuzzlePanel puzzle;
	JFrame f;
	JFileChooser fc;
	
	public PuzzleLoader(PuzzlePanel puzzle, JFrame f, JFileChooser fc) {
		this.puzzle = puzzle; this.f = f; this.fc = fc;
	}

	public void actionPerformed(ActionEvent e) {
		int returnVal = fc.showOpenDialog(f);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			try {
				// Two reads give two separate grids: the working one takes clicks while
				// puzzle_grid keeps the loaded states that paintComponent compares against.
				puzzle.working_grid = new Grid(file);
				puzzle.puzzle_grid = new Grid(file);
				// The file may hold another size, so the cells and board are sized again as in init.
				puzzle.cell_side = puzzle.max_board_side / Math.max(puzzle.working_grid.width, puzzle.working_grid.height);
				puzzle.cell_side = Math.min(puzzle.cell_side, puzzle.max_cell_side);
				puzzle.cell_side = Math.max(puzzle.cell_side, 1);
				puzzle.width = puzzle.working_grid.width * puzzle.cell_side;
				puzzle.height = puzzle.working_grid.height * puzzle.cell_side;
				puzzle.size = new Dimension(puzzle.width, puzzle.height);
				puzzle.repaint();
				f.pack();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
}
