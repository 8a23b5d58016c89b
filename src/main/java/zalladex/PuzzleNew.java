/*
 * Button handler that prints the static DNF counts to standard output, deals a new random puzzle
 * with them, and repaints without packing the frame again.
 */
package zalladex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class PuzzleNew implements ActionListener {
	PuzzlePanel puzzle;
	JFrame f;
	
	public PuzzleNew(PuzzlePanel puzzle, JFrame f) {
		this.puzzle = puzzle; this.f = f;
	}

	public void actionPerformed(ActionEvent e) {
		System.out.println("var count " + DNF.var_count);
		System.out.println("term count " + DNF.term_count);
		System.out.println("term size" + DNF.term_size);
		DNF dnf = new DNF();
		puzzle.init(dnf);
		puzzle.repaint();
		
	}

}
