/*
 * Button handler that writes puzzle_grid, the damaged starting board and not the player's working
 * board, as digit rows that Grid can read back, and shows a failed write's message in a dialog.
 */
package zalladex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class PuzzleSaver implements ActionListener {
	PuzzlePanel puzzle;
	JFrame f;
	JFileChooser fc;
	
	public PuzzleSaver(PuzzlePanel puzzle, JFrame f, JFileChooser fc) {
		this.puzzle = puzzle; this.f = f; this.fc = fc;
	}

	public void actionPerformed(ActionEvent e) {
		int returnVal = fc.showSaveDialog(f);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			try {
				puzzle.puzzle_grid.save(file);
			} catch (IOException e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(f, "The puzzle was not saved: " + e1.getMessage());
			}
		}
	}
}
