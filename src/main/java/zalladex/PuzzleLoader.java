package zalladex;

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
				// Two separate reads, so player edits never alter puzzle_grid. orig is kept and
				// errors starts empty, so hints do nothing.
				puzzle.working_grid = new Grid(file);
				puzzle.puzzle_grid = new Grid(file);
				puzzle.repaint();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
}
